/*
 * Models a time range as two DateTimeData children, the start at index 1 and the end at index 2,
 * each length 24 and Optionality.O, listed in that order in fields. Nothing here checks that the
 * start comes before the end. The converter is created on first request and then reused.
 */
package br.com.galnevio.bedside.hl7.data.model;

import br.com.galnevio.bedside.hl7.Utils;
import br.com.galnevio.bedside.hl7.data.Component;
import br.com.galnevio.bedside.hl7.data.Data;
import br.com.galnevio.bedside.hl7.data.converter.ComponentConverter;
import br.com.galnevio.bedside.hl7.data.converter.DataConverter;

public class DateTimeRangeComponent extends Component<DateTimeRangeComponent> {
    public final DateTimeData DR_1;
    public final DateTimeData DR_2;

    public DateTimeRangeComponent(Integer fieldIndex, Integer length, Optionality optionality, String shortName) {
        super(fieldIndex, length, optionality, shortName);
        DR_1= new DateTimeData (1,24,Optionality.O,"Range Start Date/Time");
        DR_2= new DateTimeData (2,24,Optionality.O,"Range End Date/Time");

        fields = Utils.createList(DR_1, DR_2);
    }

    @Override
    public DataConverter<DateTimeRangeComponent> getDataConverter() {
        // Message and segment state are copied only here, when the converter is first created.
        if (dataConverter == null) {
            this.dataConverter = new ComponentConverter<DateTimeRangeComponent>(this);
            this.dataConverter.setMessageState(getMessageState());
            this.dataConverter.setSegmentState(getSegmentState());
        }
        return dataConverter;
    }
}
