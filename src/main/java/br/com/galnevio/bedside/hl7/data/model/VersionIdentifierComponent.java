/*
 * Describes a version identifier as three optional subfields: a coded version ID of length 5, then
 * two nested coded-with-exceptions components of length 483 for the internationalization code and
 * the international version ID. The constructor registers them in position order as the fields
 * list. getDataConverter lazily creates one ComponentConverter for this instance.
 */
package br.com.galnevio.bedside.hl7.data.model;

import br.com.galnevio.bedside.hl7.Utils;
import br.com.galnevio.bedside.hl7.data.Component;
import br.com.galnevio.bedside.hl7.data.Data;
import br.com.galnevio.bedside.hl7.data.converter.ComponentConverter;
import br.com.galnevio.bedside.hl7.data.converter.DataConverter;

/**
 * Data type used to specify version number and internationalization code.
 * Filename VersionIdentifierComponent.java
 */

public class VersionIdentifierComponent extends Component<VersionIdentifierComponent> {

    public final CodedValuesHL7TableData VI_1 = new CodedValuesHL7TableData(1, 5, Data.Optionality.O,
            "Version ID");
    /**
     * VI_2 and VI_3 share type and length and differ only by position and label, so their order in
     * the list below is what tells them apart.
     */
    public final CodedWithExceptionsComponent VI_2 = new CodedWithExceptionsComponent(2, 483, Data.Optionality.O,
            "Internationalization Code");
    public final CodedWithExceptionsComponent VI_3 = new CodedWithExceptionsComponent(3, 483, Data.Optionality.O,
            "International Version ID");

    public VersionIdentifierComponent(Integer position, Integer length, Optionality optionality, String name) {
        super(position, length, optionality, name);
        fields = Utils.createList(VI_1, VI_2, VI_3);
    }

    @Override
    public DataConverter<VersionIdentifierComponent> getDataConverter() {
        // Message and segment state are handed over only when the converter is first built; later
        // calls return the cached instance unchanged.
        if (dataConverter == null) {
            dataConverter = new ComponentConverter<>(this);
            dataConverter.setMessageState(getMessageState());
            dataConverter.setSegmentState(getSegmentState());
        }
        return dataConverter;
    }
}
