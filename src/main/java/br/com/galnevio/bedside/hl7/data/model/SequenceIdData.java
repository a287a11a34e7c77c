/*
 * Holds an integer-valued field converted by its own new IntegerConverter. The second constructor
 * also passes a PopulateMessageState for Integer values to the superclass.
 */
package br.com.galnevio.bedside.hl7.data.model;

import br.com.galnevio.bedside.hl7.data.Data;
import br.com.galnevio.bedside.hl7.data.converter.IntegerConverter;

/**
 * Holds the data of a sequence ID field.
 */
public class SequenceIdData extends Data<Integer> {

    public SequenceIdData(Integer position, Integer length, Optionality optionality, String name) {
        super(position, length, optionality, name, new IntegerConverter());
    }

    /**
     * Takes primitive ints, so a null position or length cannot be passed here, unlike the boxed
     * first constructor.
     */
    public SequenceIdData(int position, int length, Optionality optionality, String name, PopulateMessageState<Integer> populateMessageState) {
        super(position, length, optionality, name, new IntegerConverter(), populateMessageState);
    }
}
