/*
 * Models a ten-part identifier Component: an ID string, check-digit and type codes, two
 * HierarchicDesignatorComponent parts, two DateData dates and two CodedWithExceptionsComponent
 * parts, listed in index order in fields. Only CX_1 is marked Optionality.R. getDataConverter
 * creates one ComponentConverter over this tree on first use, with the message and segment state
 * current then, and returns it on later calls.
 */
package br.com.galnevio.bedside.hl7.data.model;

import br.com.galnevio.bedside.hl7.Utils;
import br.com.galnevio.bedside.hl7.data.Component;
import br.com.galnevio.bedside.hl7.data.Data;
import br.com.galnevio.bedside.hl7.data.converter.ComponentConverter;
import br.com.galnevio.bedside.hl7.data.converter.DataConverter;

public class ExtendedCompositeIdComponent extends Component<ExtendedCompositeIdComponent> {
    public final StringData CX_1;
    public final StringData CX_2;
    public final CodedValuesHL7TableData CX_3;
    public final HierarchicDesignatorComponent CX_4;
    public final CodedValuesHL7TableData CX_5;
    public final HierarchicDesignatorComponent CX_6;
    public final DateData CX_7;
    public final DateData CX_8;
    public final CodedWithExceptionsComponent CX_9;
    public final CodedWithExceptionsComponent CX_10;

    public ExtendedCompositeIdComponent(Integer fieldIndex, Integer length, Optionality optionality, String shortName) {
        super(fieldIndex, length, optionality, shortName);
        CX_1 = new StringData(1, 15, Optionality.R, "ID Number");
        CX_2 = new StringData(2, 4, Optionality.O, "Identifier Check Digit");
        CX_3 = new CodedValuesHL7TableData(3, 3, Optionality.O, "Check Digit Scheme");
        // CX_4 and CX_6 have the same type and the same length, 227, and differ only in index and
        // short name.
        CX_4 = new HierarchicDesignatorComponent(4, 227, Optionality.O, "Assigning Authority");
        CX_5 = new CodedValuesHL7TableData(5, 5, Optionality.O, "Identifier Type Code");
        CX_6 = new HierarchicDesignatorComponent(6, 227, Optionality.O, "Assigning Facility");
        // The effective and expiration dates use DateData with length 8, not DateTimeData.
        CX_7 = new DateData(7, 8, Optionality.O, "Effective Date");
        CX_8 = new DateData(8, 8, Optionality.O, "Expiration Date");
        // 705 again equals CodedWithExceptionsComponent's child lengths, 697, plus 8.
        CX_9 = new CodedWithExceptionsComponent(9, 705, Optionality.O, "Assigning Jurisdiction");
        CX_10 = new CodedWithExceptionsComponent(10, 705, Optionality.O, "Assigning Agency Or Department");
        fields = Utils.createList(CX_1, CX_2, CX_3, CX_4, CX_5, CX_6, CX_7, CX_8, CX_9, CX_10);
    }

    @Override
    public DataConverter<ExtendedCompositeIdComponent> getDataConverter() {
        if (dataConverter == null) {
            this.dataConverter = new ComponentConverter<ExtendedCompositeIdComponent>(this);
            this.dataConverter.setMessageState(getMessageState());
            this.dataConverter.setSegmentState(getSegmentState());
        }
        return dataConverter;
    }
}
