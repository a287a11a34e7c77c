/*
 * A Date-valued Data leaf that converts through its own new DateConverter. It is used for the
 * length-8 parts DLN_3, CX_7 and CX_8, while DateTimeData covers the length-24 ones.
 */
package br.com.galnevio.bedside.hl7.data.model;

import br.com.galnevio.bedside.hl7.data.Data;
import br.com.galnevio.bedside.hl7.data.converter.DateConverter;

import java.util.Date;

public class DateData extends Data<Date> {

    public DateData(Integer fieldIndex, Integer length, Optionality optionality, String shortName) {
        super(fieldIndex, length, optionality, shortName, new DateConverter());
    }

    public DateData(int fieldIndex, int length, Optionality optionality, String shortName, PopulateMessageState<Date> messageState) {
        super(fieldIndex, length, optionality, shortName, new DateConverter(), messageState);
    }
}
