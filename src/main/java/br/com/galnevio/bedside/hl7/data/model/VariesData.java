/*
 * Holds a field whose value is typed only as Object, converted by its own new VariesConverter. The
 * second constructor also passes a PopulateMessageState for Object values to the superclass.
 */
package br.com.galnevio.bedside.hl7.data.model;

import br.com.galnevio.bedside.hl7.data.Data;
import br.com.galnevio.bedside.hl7.data.converter.VariesConverter;

/**
 * Holds the data of a varies field.
 */
public class VariesData extends Data<Object> {

    public VariesData(Integer position, Integer length, Optionality optionality, String name) {
        super(position, length, optionality, name, new VariesConverter());
    }

    /**
     * Primitive ints here mean position and length cannot be null, unlike the boxed first
     * constructor.
     */
    public VariesData(int position, int length, Optionality optionality, String name, PopulateMessageState<Object> populateMessageState) {
        super(position, length, optionality, name, new VariesConverter(), populateMessageState);
    }
}
