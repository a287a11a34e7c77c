/*
 * A Date-valued Data leaf that converts through its own new DateTimeConverter instead of
 * DateConverter. Components here give it length 24, as in DR_1, DR_2, XAD_13 and XAD_14. The
 * five-argument constructor forwards a PopulateMessageState.
 */
package br.com.galnevio.bedside.hl7.data.model;

import br.com.galnevio.bedside.hl7.data.Data;
import br.com.galnevio.bedside.hl7.data.converter.DateTimeConverter;

import java.util.Date;

public class DateTimeData extends Data<Date> {

    public DateTimeData(Integer fieldIndex, Integer length, Optionality optionality, String shortName) {
        super(fieldIndex, length, optionality, shortName, new DateTimeConverter());
    }

    public DateTimeData(int fieldIndex, int length, Optionality optionality, String shortName, PopulateMessageState<Date> messageState) {
        super(fieldIndex, length, optionality, shortName, new DateTimeConverter(), messageState);
    }
}
