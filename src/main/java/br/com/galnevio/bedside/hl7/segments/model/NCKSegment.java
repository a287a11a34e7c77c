/*
 * Models a one-field segment carrying a system date/time, wired like the other segments: the field
 * receives the shared MessageState and this segment's own SegmentState, and the name is fixed to
 * "NCK".
 */
package br.com.galnevio.bedside.hl7.segments.model;

import br.com.galnevio.bedside.hl7.MessageState;
import br.com.galnevio.bedside.hl7.Utils;
import br.com.galnevio.bedside.hl7.data.Data;
import br.com.galnevio.bedside.hl7.data.model.DateTimeData;
import br.com.galnevio.bedside.hl7.segments.Segment;
import br.com.galnevio.bedside.hl7.segments.SegmentState;

import java.util.List;

import static br.com.galnevio.bedside.hl7.data.Data.Optionality.R;

public class NCKSegment extends Segment {

    public final DateTimeData NCK_1 = new DateTimeData( 1, 24, R, "System Date/Time");

    public NCKSegment(MessageState messageState) {
        this.messageState = messageState;
        this.segmentState = new SegmentState();
        fields = Utils.createList(NCK_1);
        for (Data data : fields) {
            data.setMessageState(messageState);
            data.setSegmentState(this.segmentState);
        }
    }

    @Override
    public List<Data<?>> getDataList() {
        return fields;
    }

    @Override
    public String getSegmentName() {
        // Only set when nothing was stored earlier; a name already present in the inherited field
        // is returned unchanged.
        if (segmentName == null) {
            segmentName = "NCK";
        }
        return segmentName;
    }
}
