/*
 * Describes a person-location value as eleven optional subfields in position order: seven coded
 * values, two hierarchic designators, one string and one entity identifier, each built with its
 * position, declared length, optionality and label. The constructor registers them as the
 * inherited fields list. getDataConverter lazily creates one ComponentConverter for this instance
 * and gives it the message and segment state current at that moment.
 */
package br.com.galnevio.bedside.hl7.data.model;

import br.com.galnevio.bedside.hl7.Utils;
import br.com.galnevio.bedside.hl7.data.Component;
import br.com.galnevio.bedside.hl7.data.Data;
import br.com.galnevio.bedside.hl7.data.converter.ComponentConverter;
import br.com.galnevio.bedside.hl7.data.converter.DataConverter;

/**
 * Data type used to describe a Person as a Location Class
 * Filename PersonLocationComponent.java
 */

public class PersonLocationComponent extends Component<PersonLocationComponent> {

    /**
     * Positions run from 1 and match the order of the fields list built in the constructor; the
     * second argument is the declared length, 20 for every coded-value subfield here.
     */
    public final CodedValuesUserTableData PL_1 = new CodedValuesUserTableData(1, 20, Optionality.O,
            "Point Of Care");
    public final CodedValuesUserTableData PL_2 = new CodedValuesUserTableData(2, 20, Optionality.O,
            "Room");
    public final CodedValuesUserTableData PL_3 = new CodedValuesUserTableData(3, 20, Optionality.O,
            "Bed");
    /**
     * Facility and the assigning authority in PL_11 use the same nested designator type with the
     * same length 227, differing only by position and label.
     */
    public final HierarchicDesignatorComponent PL_4 = new HierarchicDesignatorComponent(4, 227, Optionality.O,
            "Facility");
    public final CodedValuesUserTableData PL_5 = new CodedValuesUserTableData(5, 20, Optionality.O,
            "Location Status");
    public final CodedValuesUserTableData PL_6 = new CodedValuesUserTableData(6, 20, Optionality.O,
            "Person Location Type");
    public final CodedValuesUserTableData PL_7 = new CodedValuesUserTableData(7, 20, Optionality.O,
            "Building");
    public final CodedValuesUserTableData PL_8 = new CodedValuesUserTableData(8, 20, Optionality.O,
            "Floor");
    public final StringData PL_9 = new StringData(9, 199, Data.Optionality.O,
            "Location Description");
    public final EntityIdentifierComponent PL_10 = new EntityIdentifierComponent(10, 427, Data.Optionality.O,
            "Comprehensive Location Identifier");
    public final HierarchicDesignatorComponent PL_11 = new HierarchicDesignatorComponent(11, 227, Optionality.O,
            "Assigning Authority For Location");

    public PersonLocationComponent(Integer position, Integer length, Optionality optionality, String name) {
        super(position, length, optionality, name);
        // The list order fixes each subfield's index; a new subfield must be declared above and
        // also appended here, or it stays out of the fields list.
        fields = Utils.createList(PL_1, PL_2, PL_3, PL_4, PL_5, PL_6, PL_7, PL_8, PL_9, PL_10, PL_11);
    }

    @Override
    public DataConverter<PersonLocationComponent> getDataConverter() {
        // The converter is built once and cached in the inherited field; state is handed over only
        // on that first call, so state set on this component later does not reach the existing
        // converter.
        if (dataConverter == null) {
            dataConverter = new ComponentConverter<>(this);
            dataConverter.setMessageState(getMessageState());
            dataConverter.setSegmentState(getSegmentState());
        }
        return dataConverter;
    }
}
