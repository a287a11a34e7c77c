/*
 * Models a 23-part address Component whose children mix plain strings, HL7- and user-table codes,
 * a number, date-times and three nested components. That makes it a two-level tree: XAD_15, XAD_22
 * and XAD_23 each build their own children and can build their own converter. The constructor
 * creates every child and lists them in index order in fields. getDataConverter lazily builds one
 * ComponentConverter over the whole tree, seeded with the message and segment state present at the
 * first call.
 */
package br.com.galnevio.bedside.hl7.data.model;

import br.com.galnevio.bedside.hl7.Utils;
import br.com.galnevio.bedside.hl7.data.Component;
import br.com.galnevio.bedside.hl7.data.Data;
import br.com.galnevio.bedside.hl7.data.converter.ComponentConverter;
import br.com.galnevio.bedside.hl7.data.converter.DataConverter;

public class ExtendedAddressComponent extends Component<ExtendedAddressComponent> {
    public final StringData XAD_1;
    public final StringData XAD_2;
    public final StringData XAD_3;
    public final StringData XAD_4;
    public final StringData XAD_5;
    public final CodedValuesHL7TableData XAD_6;
    public final CodedValuesHL7TableData XAD_7;
    public final StringData XAD_8;
    public final CodedValuesUserTableData XAD_9;
    public final CodedValuesUserTableData XAD_10;
    public final CodedValuesHL7TableData XAD_11;
    public final StringData XAD_12;
    public final DateTimeData XAD_13;
    public final DateTimeData XAD_14;
    public final CodedWithExceptionsComponent XAD_15;
    public final CodedValuesHL7TableData XAD_16;
    public final CodedValuesHL7TableData XAD_17;
    public final CodedValuesHL7TableData XAD_18;
    public final StringData XAD_19;
    public final StringData XAD_20;
    public final NumericData XAD_21;
    public final CodedWithExceptionsComponent XAD_22;
    public final EntityIdentifierComponent XAD_23;

    public ExtendedAddressComponent(Integer fieldIndex, Integer length, Optionality optionality, String shortName) {
        super(fieldIndex, length, optionality, shortName);
        // Indexes run from 1 to 23 with no gaps, and each matches the child's position in fields;
        // every child is Optionality.O.
        XAD_1= new StringData (1,184,Optionality.O,"Street Address");
        XAD_2= new StringData (2,120,Optionality.O,"Other Designation");
        XAD_3= new StringData (3,50,Optionality.O,"City");
        XAD_4= new StringData (4,50,Optionality.O,"State Or Province");
        XAD_5= new StringData (5,12,Optionality.O,"Zip Or Postal Code");
        XAD_6= new CodedValuesHL7TableData (6,3,Optionality.O,"Country");
        XAD_7= new CodedValuesHL7TableData (7,3,Optionality.O,"Address Type");
        XAD_8= new StringData (8,50,Optionality.O,"Other Geographic Designation");
        XAD_9= new CodedValuesUserTableData (9,20,Optionality.O,"Country/Parish Code");
        XAD_10= new CodedValuesUserTableData (10,20,Optionality.O,"Census Tract");
        XAD_11= new CodedValuesHL7TableData (11,1,Optionality.O,"Address Representation Code");
        // This part is a StringData, not a DateTimeRangeComponent, though its length of 49 equals
        // two length-24 date-times plus 1, so the range is held as a single string.
        XAD_12= new StringData (12,49,Optionality.O,"Address Validity Range");
        XAD_13= new DateTimeData (13,24,Optionality.O,"Effective Date");
        XAD_14= new DateTimeData (14,24,Optionality.O,"Expiration Date");
        // A nested CodedWithExceptionsComponent; 705 is the sum of its nine child lengths, 697,
        // plus 8.
        XAD_15= new CodedWithExceptionsComponent(15,705,Optionality.O,"Expiration Reason");
        XAD_16= new CodedValuesHL7TableData (16,1,Optionality.O,"Temporary Indicator");
        XAD_17= new CodedValuesHL7TableData (17,1,Optionality.O,"Bad Address Indicator");
        XAD_18= new CodedValuesHL7TableData (18,44,Optionality.O,"Address Usage");
        XAD_19= new StringData (19,199,Optionality.O,"Addressee");
        XAD_20= new StringData (20,199,Optionality.O,"Comment");
        // The only numeric child, with length 2.
        XAD_21= new NumericData (21,2,Optionality.O,"Preference Order");
        XAD_22= new CodedWithExceptionsComponent(22,705,Optionality.O,"Protection Code");
        // 427 is the sum of EntityIdentifierComponent's child lengths, 424, plus 3.
        XAD_23= new EntityIdentifierComponent(23,427,Optionality.O,"Address Identifier");

        // All 23 children, nested components included, appear once each in index order; a child
        // left out here would still be a public field but would be absent from fields.
        fields = Utils.createList(XAD_1, XAD_2, XAD_3, XAD_4, XAD_5, XAD_6, XAD_7, XAD_8, XAD_9, XAD_10, XAD_11, XAD_12, XAD_13, XAD_14, XAD_15, XAD_16, XAD_17, XAD_18, XAD_19, XAD_20, XAD_21, XAD_22, XAD_23);
    }

    @Override
    public DataConverter<ExtendedAddressComponent> getDataConverter() {
        if (dataConverter == null) {
            this.dataConverter = new ComponentConverter<ExtendedAddressComponent>(this);
            this.dataConverter.setMessageState(getMessageState());
            this.dataConverter.setSegmentState(getSegmentState());
        }
        return dataConverter;
    }
}
