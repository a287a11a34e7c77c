/*
 * Built the same way as CodedValuesHL7TableData: a String Data leaf with a fresh StringConverter
 * per instance and no table check of its own. The components in this package declare parts such as
 * DLN_2, XAD_9 and XAD_10 with this type.
 */
package br.com.galnevio.bedside.hl7.data.model;

import br.com.galnevio.bedside.hl7.data.Data;
import br.com.galnevio.bedside.hl7.data.converter.StringConverter;

public class CodedValuesUserTableData extends Data<String> {

    public CodedValuesUserTableData(Integer fieldIndex, Integer length, Optionality optionality, String shortName) {
        super(fieldIndex, length, optionality, shortName, new StringConverter());
    }

    public CodedValuesUserTableData(int fieldIndex, int length, Optionality optionality, String shortName, PopulateMessageState<String> messageState) {
        super(fieldIndex, length, optionality, shortName, new StringConverter(), messageState);
    }
}
