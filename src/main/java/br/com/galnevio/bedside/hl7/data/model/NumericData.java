/*
 * Defines numeric data as Data holding Float values, with each instance given its own new
 * FloatConverter. The second constructor also passes a PopulateMessageState<Float> through to the
 * superclass.
 */
package br.com.galnevio.bedside.hl7.data.model;

import br.com.galnevio.bedside.hl7.data.Data;
import br.com.galnevio.bedside.hl7.data.converter.FloatConverter;

public class NumericData extends Data<Float> {

    public NumericData(Integer position, Integer maxLength, Data.Optionality optionality, String name) {
        super(position, maxLength, optionality, name, new FloatConverter());
    }

    public NumericData(int position, int maxLength, Optionality optionality, String name, PopulateMessageState<Float> messageState) {
        super(position, maxLength, optionality, name, new FloatConverter(), messageState);
    }
}
