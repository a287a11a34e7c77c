/*
 * Models the 14 subcomponents of an extended person name as typed children and exposes a lazily
 * created ComponentConverter for the whole value. The family name comes first as a nested
 * FamilyNameComponent. It is followed by given names, suffix and prefix as strings, then coded
 * values, a name context, validity text, two date-times and a professional suffix, all marked O.
 */
package br.com.galnevio.bedside.hl7.data.model;

import static br.com.galnevio.bedside.hl7.Utils.createList;
import static br.com.galnevio.bedside.hl7.data.Data.Optionality.O;

import br.com.galnevio.bedside.hl7.data.Component;
import br.com.galnevio.bedside.hl7.data.Data;
import br.com.galnevio.bedside.hl7.data.converter.ComponentConverter;
import br.com.galnevio.bedside.hl7.data.converter.DataConverter;

public class ExtendedPersonNameComponent extends Component<ExtendedPersonNameComponent> {

    /**
     * XPN_n is constructed with position n. XPN_1 nests a FamilyNameComponent, whose own five
     * children sit one level below this list.
     */
    public final FamilyNameComponent XPN_1;
    public final StringData XPN_2;
    public final StringData XPN_3;
    public final StringData XPN_4;
    public final StringData XPN_5;
    public final CodedValuesUserTableData XPN_6;
    public final CodedValuesHL7TableData XPN_7;
    public final CodedValuesHL7TableData XPN_8;
    public final CodedWithExceptionsComponent XPN_9;
    public final StringData XPN_10;
    public final CodedValuesHL7TableData XPN_11;
    public final DateTimeData XPN_12;
    public final DateTimeData XPN_13;
    public final StringData XPN_14;

    public ExtendedPersonNameComponent(Integer position, Integer maxLength, Data.Optionality optionality, String name) {
        super(position, maxLength, optionality, name);

        XPN_1 = new FamilyNameComponent(1, 194, O, "Family Name");
        XPN_2 = new StringData(2, 30, O, "Given Name");
        XPN_3 = new StringData(3, 30, O, "Second And Further Given Names Or Initials Thereof");
        XPN_4 = new StringData(4, 20, O, "Suffix");
        XPN_5 = new StringData(5, 20, O, "Prefix");
        XPN_6 = new CodedValuesUserTableData(6, 6, O, "Degree");
        XPN_7 = new CodedValuesHL7TableData(7, 1, O, "Name Type Code");
        XPN_8 = new CodedValuesHL7TableData(8, 1, O, "Name Representation Code");
        XPN_9 = new CodedWithExceptionsComponent(9, 705, O, "Name Context");
        XPN_10 = new StringData(10, 49, O, "Name Validity Range");
        XPN_11 = new CodedValuesHL7TableData(11, 1, O, "Name Assembly Order");
        XPN_12 = new DateTimeData(12, 24, O, "Effective Date");
        XPN_13 = new DateTimeData(13, 24, O, "Expiration Date");
        XPN_14 = new StringData(14, 199, O, "Professional Suffix");

        // Children are registered in position order 1 to 14. The fields list is set only after
        // every child above has been assigned.
        fields = createList(XPN_1, XPN_2, XPN_3, XPN_4, XPN_5, XPN_6, XPN_7, XPN_8, XPN_9, XPN_10, XPN_11, XPN_12, XPN_13, XPN_14);
    }

    /**
     * The converter is built once, on the first call, and the message and segment state are copied
     * in only at that point. Later calls return the same converter without reading the state
     * again.
     */
    @Override
    public DataConverter<ExtendedPersonNameComponent> getDataConverter() {
        if (dataConverter == null) {
            dataConverter = new ComponentConverter<>(this);
            dataConverter.setMessageState(getMessageState());
            dataConverter.setSegmentState(getSegmentState());
        }
        return dataConverter;
    }
}
