/*
 * Models an extended telecommunication number as 18 typed children. They cover the telephone
 * number, use and equipment codes, address text, numeric country, area, local and extension parts,
 * start and expiration dates, coded reasons, a shared identifier and a preference order. The
 * constructor builds the children and lists them by position. getDataConverter lazily creates a
 * ComponentConverter over this instance, seeded with the current message and segment state.
 */
package br.com.galnevio.bedside.hl7.data.model;

import static br.com.galnevio.bedside.hl7.Utils.createList;
import static br.com.galnevio.bedside.hl7.data.Data.Optionality.O;
import static br.com.galnevio.bedside.hl7.data.Data.Optionality.W;

import br.com.galnevio.bedside.hl7.data.Component;
import br.com.galnevio.bedside.hl7.data.Data;
import br.com.galnevio.bedside.hl7.data.converter.ComponentConverter;
import br.com.galnevio.bedside.hl7.data.converter.DataConverter;

public class ExtendedTelecommunicationNumberComponent extends Component<ExtendedTelecommunicationNumberComponent> {

    /**
     * XTN_5 to XTN_8 and XTN_18 are NumericData, so they hold Float values through a
     * FloatConverter rather than plain strings. The remaining children are strings, coded values,
     * date-times or nested composites.
     */
    public final StringData XTN_1;
    public final CodedValuesHL7TableData XTN_2;
    public final CodedValuesHL7TableData XTN_3;
    public final StringData XTN_4;
    public final NumericData XTN_5;
    public final NumericData XTN_6;
    public final NumericData XTN_7;
    public final NumericData XTN_8;
    public final StringData XTN_9;
    public final StringData XTN_10;
    public final StringData XTN_11;
    public final StringData XTN_12;
    public final DateTimeData XTN_13;
    public final DateTimeData XTN_14;
    public final CodedWithExceptionsComponent XTN_15;
    public final CodedWithExceptionsComponent XTN_16;
    public final EntityIdentifierComponent XTN_17;
    public final NumericData XTN_18;

    public ExtendedTelecommunicationNumberComponent(Integer position, Integer maxLength, Data.Optionality optionality, String name) {
        super(position, maxLength, optionality, name);

        // XTN_1 is the only child here not marked O: it is marked W and given a maxLength of 0.
        // Every other child has a positive limit.
        XTN_1 = new StringData(1, 0, W, "Telephone Number");
        XTN_2 = new CodedValuesHL7TableData(2, 3, O, "Telecommunication Use Code");
        XTN_3 = new CodedValuesHL7TableData(3, 8, O, "Telecommunication Equipment Type");
        XTN_4 = new StringData(4, 199, O, "Communication Address");
        XTN_5 = new NumericData(5, 3, O, "Country Code");
        XTN_6 = new NumericData(6, 5, O, "Area/City Code");
        XTN_7 = new NumericData(7, 9, O, "Local Number");
        XTN_8 = new NumericData(8, 5, O, "Extension");
        XTN_9 = new StringData(9, 199, O, "Any Text");
        XTN_10 = new StringData(10, 4, O, "Extension Prefix");
        XTN_11 = new StringData(11, 6, O, "Speed Dial Code");
        XTN_12 = new StringData(12, 199, O, "Unformatted Telephone Number");
        XTN_13 = new DateTimeData(13, 24, O, "Effective Start Date");
        XTN_14 = new DateTimeData(14, 24, O, "Expiration Date");
        XTN_15 = new CodedWithExceptionsComponent(15, 705, O, "Expiration Reason");
        XTN_16 = new CodedWithExceptionsComponent(16, 705, O, "Protection Code");
        XTN_17 = new EntityIdentifierComponent(17, 427, O, "Shared Telecommunication Identifier");
        XTN_18 = new NumericData(18, 2, O, "Preference Order");

        // The list holds the children in position order 1 through 18, and this is the only place
        // this component records that order.
        fields = createList(XTN_1, XTN_2, XTN_3, XTN_4, XTN_5, XTN_6, XTN_7, XTN_8, XTN_9, XTN_10, XTN_11, XTN_12, XTN_13, XTN_14, XTN_15, XTN_16, XTN_17, XTN_18);
    }

    /**
     * The converter is created lazily on the first call and reused afterwards. Message and segment
     * state are read once, when it is created.
     */
    @Override
    public DataConverter<ExtendedTelecommunicationNumberComponent> getDataConverter() {
        if (dataConverter == null) {
            dataConverter = new ComponentConverter<>(this);
            dataConverter.setMessageState(getMessageState());
            dataConverter.setSegmentState(getSegmentState());
        }
        return dataConverter;
    }
}
