/*
 * Models a four-part entity identifier from three strings and one HL7-table code, listed in index
 * order in fields; the converter is created lazily and then cached. EI_3 and EI_4 are the only
 * children marked Optionality.C, and nothing in this class enforces any condition between them.
 */
package br.com.galnevio.bedside.hl7.data.model;

import br.com.galnevio.bedside.hl7.Utils;
import br.com.galnevio.bedside.hl7.data.Component;
import br.com.galnevio.bedside.hl7.data.Data;
import br.com.galnevio.bedside.hl7.data.converter.ComponentConverter;
import br.com.galnevio.bedside.hl7.data.converter.DataConverter;

public class EntityIdentifierComponent extends Component<EntityIdentifierComponent> {
    public final StringData EI_1;
    public final StringData EI_2;
    public final StringData EI_3;
    public final CodedValuesHL7TableData EI_4;

    public EntityIdentifierComponent(Integer fieldIndex, Integer length, Optionality optionality, String shortName) {
        super(fieldIndex, length, optionality, shortName);
        // The child lengths 199+20+199+6 sum to 424. ExtendedAddressComponent declares 427 for
        // XAD_23, which is that sum plus 3 for the boundaries between the four parts.
        EI_1= new StringData (1,199,Optionality.O,"Entity Identifier");
        EI_2= new StringData (2,20,Optionality.O,"Namespace ID");
        EI_3= new StringData (3,199,Optionality.C,"Universal ID");
        EI_4= new CodedValuesHL7TableData (4,6,Optionality.C,"Universal ID Type");

        fields = Utils.createList(EI_1, EI_2, EI_3, EI_4);
    }

    @Override
    public DataConverter<EntityIdentifierComponent> getDataConverter() {
        if (dataConverter == null) {
            this.dataConverter = new ComponentConverter<EntityIdentifierComponent>(this);
            this.dataConverter.setMessageState(getMessageState());
            this.dataConverter.setSegmentState(getSegmentState());
        }
        return dataConverter;
    }
}
