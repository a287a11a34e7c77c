package br.com.galnevio.bedside.hl7.data.model;

import br.com.galnevio.bedside.hl7.Utils;
import br.com.galnevio.bedside.hl7.data.Component;
import br.com.galnevio.bedside.hl7.data.Data;
import br.com.galnevio.bedside.hl7.data.converter.ComponentConverter;
import br.com.galnevio.bedside.hl7.data.converter.DataConverter;

/**
 * Data type which specifies a point in time to the precision to which it is significant, it can't be used to express time intervals.
 * Filename TimeStampComponent.java
 */

public class TimeStampComponent extends Component<TimeStampComponent> {

    /**
     * Both fields pass length 0, as in RepeatIntervalComponent.
     */
    public final DateTimeData TS_1 = new DateTimeData(1, 0, Data.Optionality.O,
            "Time");
    public final CodedValuesHL7TableData TS_2 = new CodedValuesHL7TableData(2, 0, Data.Optionality.O,
            "Degree Of Precision");

    public TimeStampComponent(Integer position, Integer length, Data.Optionality optionality, String name) {
        super(position, length, optionality, name);
        fields = Utils.createList(TS_1, TS_2);
    }

    @Override
    public DataConverter<TimeStampComponent> getDataConverter() {
        // Created once, on first call. State set afterwards on this component is not copied into
        // the existing converter.
        if (dataConverter == null) {
            dataConverter = new ComponentConverter<>(this);
            dataConverter.setMessageState(getMessageState());
            dataConverter.setSegmentState(getSegmentState());
        }
        return dataConverter;
    }
}
