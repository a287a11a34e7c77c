/*
 * Models a nine-part coded value as a Component whose children, all Optionality.O, are set up in
 * the constructor and listed in index order in the inherited fields list. getDataConverter creates
 * its ComponentConverter only on the first call, hands it the message and segment state of that
 * moment, and returns the same instance afterwards.
 */
package br.com.galnevio.bedside.hl7.data.model;

import br.com.galnevio.bedside.hl7.Utils;
import br.com.galnevio.bedside.hl7.data.Component;
import br.com.galnevio.bedside.hl7.data.Data;
import br.com.galnevio.bedside.hl7.data.converter.ComponentConverter;
import br.com.galnevio.bedside.hl7.data.converter.DataConverter;

public class CodedWithExceptionsComponent extends Component<CodedWithExceptionsComponent> {
    public final StringData CWE_1;
    public final StringData CWE_2;
    public final CodedValuesHL7TableData CWE_3;
    public final StringData CWE_4;
    public final StringData CWE_5;
    public final CodedValuesHL7TableData CWE_6;
    public final StringData CWE_7;
    public final StringData CWE_8;
    public final StringData CWE_9;

    public CodedWithExceptionsComponent(Integer fieldIndex, Integer length, Optionality optionality, String shortName) {
        super(fieldIndex, length, optionality, shortName);

        // The child lengths total 697 (20+199+20+20+199+20+10+10+199). Parents that embed this
        // component, such as XAD_15, XAD_22, CX_9 and CX_10, declare 705, which is that total plus
        // 8, one for each boundary between the nine parts.
        CWE_1= new StringData (1,20,Optionality.O,"Identifier");
        CWE_2= new StringData (2,199,Optionality.O,"Text");
        CWE_3= new CodedValuesHL7TableData (3,20,Optionality.O,"Name Of Coding System");
        CWE_4= new StringData (4,20,Optionality.O,"Alternate Identifier");
        CWE_5= new StringData (5,199,Optionality.O,"Alternative Text");
        CWE_6= new CodedValuesHL7TableData (6,20,Optionality.O,"Name Of Alternate Coding System");
        CWE_7= new StringData (7,10,Optionality.O,"Coding System Version ID");
        CWE_8= new StringData (8,10,Optionality.O,"Alternate Coding System Version ID");
        CWE_9= new StringData (9,199,Optionality.O,"Original Text");
        fields = Utils.createList(CWE_1, CWE_2, CWE_3, CWE_4, CWE_5, CWE_6, CWE_7, CWE_8, CWE_9);
    }

    @Override
    public DataConverter<CodedWithExceptionsComponent> getDataConverter() {
        // The null check makes the converter one instance per component, so later calls skip the
        // state copying below.
        if (dataConverter == null) {
            this.dataConverter = new ComponentConverter<CodedWithExceptionsComponent>(this);
            this.dataConverter.setMessageState(getMessageState());
            this.dataConverter.setSegmentState(getSegmentState());
        }
        return dataConverter;
    }
}
