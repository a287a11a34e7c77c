/*
 * Holds a string field converted by its own new StringConverter. The second constructor also hands
 * a PopulateMessageState for String values to the superclass.
 */
package br.com.galnevio.bedside.hl7.data.model;

import br.com.galnevio.bedside.hl7.data.Data;
import br.com.galnevio.bedside.hl7.data.converter.StringConverter;

/**
 * Holds the data of a string field.
 */
public class StringData extends Data<String> {

    public StringData(Integer position, Integer length, Optionality optionality, String name) {
        super(position, length, optionality, name, new StringConverter());
    }

    /**
     * Primitive int parameters mean position and length cannot be null here, unlike the first
     * constructor.
     */
    public StringData(int position, int length, Optionality optionality, String name, PopulateMessageState<String> populateMessageState) {
        super(position, length, optionality, name, new StringConverter(), populateMessageState);
    }
}
