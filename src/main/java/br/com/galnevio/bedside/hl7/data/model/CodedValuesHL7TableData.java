/*
 * A String-valued Data leaf that converts through its own new StringConverter, so its values are
 * handled as plain strings and nothing here checks them against a table; the second constructor
 * also forwards a PopulateMessageState.
 */
package br.com.galnevio.bedside.hl7.data.model;

import br.com.galnevio.bedside.hl7.data.Data;
import br.com.galnevio.bedside.hl7.data.converter.StringConverter;

public class CodedValuesHL7TableData extends Data<String> {

    public CodedValuesHL7TableData(Integer fieldIndex, Integer length, Optionality optionality, String shortName) {
        super(fieldIndex, length, optionality, shortName, new StringConverter());
    }

    public CodedValuesHL7TableData(int fieldIndex, int length, Optionality optionality, String shortName, PopulateMessageState<String> messageState) {
        super(fieldIndex, length, optionality, shortName, new StringConverter(), messageState);
    }
}
