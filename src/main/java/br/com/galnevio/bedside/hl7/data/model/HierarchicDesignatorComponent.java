/*
 * Models a hierarchic designator with three children: a namespace id drawn from a user table, a
 * universal id string of up to 999 characters, and that id's type from an HL7 table. The id and
 * its type are marked C, while the namespace is marked O. getDataConverter lazily builds a
 * ComponentConverter seeded with message and segment state.
 */
package br.com.galnevio.bedside.hl7.data.model;

import static br.com.galnevio.bedside.hl7.Utils.createList;
import static br.com.galnevio.bedside.hl7.data.Data.Optionality.C;
import static br.com.galnevio.bedside.hl7.data.Data.Optionality.O;

import br.com.galnevio.bedside.hl7.data.Component;
import br.com.galnevio.bedside.hl7.data.Data;
import br.com.galnevio.bedside.hl7.data.converter.ComponentConverter;
import br.com.galnevio.bedside.hl7.data.converter.DataConverter;

public class HierarchicDesignatorComponent extends Component<HierarchicDesignatorComponent> {

    /**
     * These children use field initializers, which Java runs after super(...) returns and before
     * the rest of the constructor body. They therefore already exist when createList is called
     * below.
     */
    public final CodedValuesUserTableData HD_1 = new CodedValuesUserTableData(1, 20, O, "Namespace Id");
    public final StringData HD_2 = new StringData(2, 999, C, "Universal Id");
    public final CodedValuesHL7TableData HD_3 = new CodedValuesHL7TableData(3, 6, C, "Universal Id Type");

    public HierarchicDesignatorComponent(Integer position, Integer maxLength, Data.Optionality optionality, String name) {
        super(position, maxLength, optionality, name);
        fields = createList(HD_1, HD_2, HD_3);
    }

    /**
     * The converter is created on the first call only and reused afterwards, with state copied at
     * creation.
     */
    @Override
    public DataConverter<HierarchicDesignatorComponent> getDataConverter() {
        if (dataConverter == null) {
            dataConverter = new ComponentConverter<>(this);
            dataConverter.setMessageState(getMessageState());
            dataConverter.setSegmentState(getSegmentState());
        }
        return dataConverter;
    }
}
