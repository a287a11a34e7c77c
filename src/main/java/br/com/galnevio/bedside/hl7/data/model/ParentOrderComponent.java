/*
 * Models a parent order reference as two EntityIdentifierComponent children, the parent's placer
 * and filler order numbers, both marked O. The constructor lists them in position order.
 * getDataConverter lazily builds one ComponentConverter over this instance and seeds it with
 * message and segment state at creation.
 */
package br.com.galnevio.bedside.hl7.data.model;

import static br.com.galnevio.bedside.hl7.Utils.createList;
import static br.com.galnevio.bedside.hl7.data.Data.Optionality.O;

import br.com.galnevio.bedside.hl7.data.Component;
import br.com.galnevio.bedside.hl7.data.Data;
import br.com.galnevio.bedside.hl7.data.converter.ComponentConverter;
import br.com.galnevio.bedside.hl7.data.converter.DataConverter;

public class ParentOrderComponent extends Component<ParentOrderComponent> {

    public final EntityIdentifierComponent EIP_1;
    public final EntityIdentifierComponent EIP_2;

    public ParentOrderComponent(Integer position, Integer maxLength, Data.Optionality optionality, String name) {
        super(position, maxLength, optionality, name);

        // Both children are given a maxLength of 0, the same as the telephone number child of the
        // telecommunication type.
        EIP_1 = new EntityIdentifierComponent(1, 0, O, "Parent s Placer Order Number");
        EIP_2 = new EntityIdentifierComponent(2, 0, O, "Parent s Filler Order Number");

        fields = createList(EIP_1, EIP_2);
    }

    /**
     * The converter is created on the first call and reused afterwards. The message and segment
     * state passed to it are those present at creation.
     */
    @Override
    public DataConverter<ParentOrderComponent> getDataConverter() {
        if (dataConverter == null) {
            dataConverter = new ComponentConverter<>(this);
            dataConverter.setMessageState(getMessageState());
            dataConverter.setSegmentState(getSegmentState());
        }
        return dataConverter;
    }
}
