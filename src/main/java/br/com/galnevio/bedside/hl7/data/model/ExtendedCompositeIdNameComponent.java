/*
 * Describes the 23 subcomponents of an extended composite ID-and-name value as typed child data
 * objects and exposes a converter for the whole composite. The constructor builds each child with
 * a fixed position, maximum length, optionality and label. It then registers the children in the
 * inherited fields list in position order. getDataConverter lazily creates one ComponentConverter
 * built over this instance and seeds it with the message and segment state current at that moment.
 */
package br.com.galnevio.bedside.hl7.data.model;

import static br.com.galnevio.bedside.hl7.Utils.createList;
import static br.com.galnevio.bedside.hl7.data.Data.Optionality.O;

import br.com.galnevio.bedside.hl7.data.Component;
import br.com.galnevio.bedside.hl7.data.Data;
import br.com.galnevio.bedside.hl7.data.converter.ComponentConverter;
import br.com.galnevio.bedside.hl7.data.converter.DataConverter;

public class ExtendedCompositeIdNameComponent extends Component<ExtendedCompositeIdNameComponent> {

    /**
     * Each XCN_n field holds the child built with position n, so XCN_9 is constructed with
     * position 9. XCN_2 nests a FamilyNameComponent with five children of its own, and XCN_9 and
     * XCN_14 each nest a HierarchicDesignatorComponent with three.
     */
    public final StringData XCN_1;
    public final FamilyNameComponent XCN_2;
    public final StringData XCN_3;
    public final StringData XCN_4;
    public final StringData XCN_5;
    public final StringData XCN_6;
    public final CodedValuesUserTableData XCN_7;
    public final CodedValuesUserTableData XCN_8;
    public final HierarchicDesignatorComponent XCN_9;
    public final CodedValuesHL7TableData XCN_10;
    public final StringData XCN_11;
    public final CodedValuesHL7TableData XCN_12;
    public final CodedValuesHL7TableData XCN_13;
    public final HierarchicDesignatorComponent XCN_14;
    public final CodedValuesHL7TableData XCN_15;
    public final CodedWithExceptionsComponent XCN_16;
    public final DateTimeRangeComponent XCN_17;
    public final CodedValuesHL7TableData XCN_18;
    public final DateTimeData XCN_19;
    public final DateTimeData XCN_20;
    public final StringData XCN_21;
    public final CodedWithExceptionsComponent XCN_22;
    public final CodedWithExceptionsComponent XCN_23;

    /**
     * The incoming position, maxLength, optionality and name describe this composite within its
     * parent and go to the superclass. Every child is built here with fixed values, and all of
     * them are marked O.
     */
    public ExtendedCompositeIdNameComponent(Integer position, Integer maxLength, Data.Optionality optionality, String name) {
        super(position, maxLength, optionality, name);

        // Every child must be assigned before createList below runs. A field still unassigned at
        // that point would be passed to createList as null.
        XCN_1 = new StringData(1, 15, O, "ID Number");
        XCN_2 = new FamilyNameComponent(2, 194, O, "Family Name");
        XCN_3 = new StringData(3, 30, O, "Given Name");
        XCN_4 = new StringData(4, 30, O, "Second And Further Given Names Or Initials Thereof");
        XCN_5 = new StringData(5, 20, O, "Suffix");
        XCN_6 = new StringData(6, 20, O, "Prefix");
        XCN_7 = new CodedValuesUserTableData(7, 5, O, "Degree");
        XCN_8 = new CodedValuesUserTableData(8, 4, O, "Source Table");
        XCN_9 = new HierarchicDesignatorComponent(9, 227, O, "Assigning Authority");
        XCN_10 = new CodedValuesHL7TableData(10, 1, O, "Name Type Code");
        XCN_11 = new StringData(11, 4, O, "Identifier Check Digit");
        XCN_12 = new CodedValuesHL7TableData(12, 3, O, "Check Digit Scheme");
        XCN_13 = new CodedValuesHL7TableData(13, 5, O, "Identifier Type Code");
        XCN_14 = new HierarchicDesignatorComponent(14, 227, O, "Assigning Facility");
        XCN_15 = new CodedValuesHL7TableData(15, 1, O, "Name Representation Code");
        XCN_16 = new CodedWithExceptionsComponent(16, 705, O, "Name Context");
        XCN_17 = new DateTimeRangeComponent(17, 49, O, "Name Validity Range");
        XCN_18 = new CodedValuesHL7TableData(18, 1, O, "Name Assembly Order");
        XCN_19 = new DateTimeData(19, 24, O, "Effective Date");
        XCN_20 = new DateTimeData(20, 24, O, "Expiration Date");
        XCN_21 = new StringData(21, 199, O, "Professional Suffix");
        XCN_22 = new CodedWithExceptionsComponent(22, 705, O, "Assigning Jurisdiction");
        XCN_23 = new CodedWithExceptionsComponent(23, 705, O, "Assigning Agency Or Department");

        // The list order follows positions 1 through 23. Keep it in step with the position
        // arguments when adding or moving a child, since nothing here checks that they agree.
        fields = createList(XCN_1, XCN_2, XCN_3, XCN_4, XCN_5, XCN_6, XCN_7, XCN_8, XCN_9, XCN_10, XCN_11, XCN_12, XCN_13, XCN_14, XCN_15, XCN_16, XCN_17, XCN_18, XCN_19, XCN_20, XCN_21, XCN_22, XCN_23);
    }

    /**
     * Creates the converter only on the first call and returns that same instance afterwards.
     * Message and segment state are read and handed over only at creation, so this method does not
     * push state set on the component after the first call.
     */
    @Override
    public DataConverter<ExtendedCompositeIdNameComponent> getDataConverter() {
        if (dataConverter == null) {
            dataConverter = new ComponentConverter<>(this);
            dataConverter.setMessageState(getMessageState());
            dataConverter.setSegmentState(getSegmentState());
        }
        return dataConverter;
    }

}
