/*
 * Models a family name as five string children: the surname, the own surname prefix and surname,
 * and a partner or spouse surname prefix and surname. Only the surname is marked R; the rest are
 * marked O. Both name types in this package nest it, and getDataConverter lazily creates a
 * ComponentConverter seeded with message and segment state.
 */
package br.com.galnevio.bedside.hl7.data.model;

import static br.com.galnevio.bedside.hl7.Utils.createList;
import static br.com.galnevio.bedside.hl7.data.Data.Optionality.O;
import static br.com.galnevio.bedside.hl7.data.Data.Optionality.R;

import br.com.galnevio.bedside.hl7.data.Component;
import br.com.galnevio.bedside.hl7.data.Data;
import br.com.galnevio.bedside.hl7.data.converter.ComponentConverter;
import br.com.galnevio.bedside.hl7.data.converter.DataConverter;

public class FamilyNameComponent extends Component<FamilyNameComponent> {

    public final StringData FN_1;
    public final StringData FN_2;
    public final StringData FN_3;
    public final StringData FN_4;
    public final StringData FN_5;

    public FamilyNameComponent(Integer position, Integer maxLength, Data.Optionality optionality, String name) {
        super(position, maxLength, optionality, name);

        // The limits are 50 for each surname and 20 for each prefix, so the children sum to
        // 50+20+50+20+50 = 190. Both parent types give this component a limit of 194.
        FN_1 = new StringData(1, 50, R, "Surname");
        FN_2 = new StringData(2, 20, O, "Own Surname Prefix");
        FN_3 = new StringData(3, 50, O, "Own Surname");
        FN_4 = new StringData(4, 20, O, "Surname Prefix From Partner/Spouse");
        FN_5 = new StringData(5, 50, O, "Surname From Partner/Spouse");

        fields = createList(FN_1, FN_2, FN_3, FN_4, FN_5);
    }

    /**
     * A converter is built once, on first use, from this instance and the message and segment
     * state at that time. Later calls return the same converter.
     */
    @Override
    public DataConverter<FamilyNameComponent> getDataConverter() {
        if (dataConverter == null) {
            dataConverter = new ComponentConverter<>(this);
            dataConverter.setMessageState(getMessageState());
            dataConverter.setSegmentState(getSegmentState());
        }
        return dataConverter;
    }

}
