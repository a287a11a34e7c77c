/*
 * Models an HL7 observation request segment as fourteen typed fields declared as public finals.
 * The constructor gathers them in position order into the inherited fields list. It attaches to
 * each field the MessageState shared by the message and a SegmentState created for this segment
 * instance, so fields of other segment instances hold a different SegmentState.
 */
package br.com.galnevio.bedside.hl7.segments.model;

import br.com.galnevio.bedside.hl7.MessageState;
import br.com.galnevio.bedside.hl7.Utils;
import br.com.galnevio.bedside.hl7.data.Data;
import br.com.galnevio.bedside.hl7.data.model.CodedValuesHL7TableData;
import br.com.galnevio.bedside.hl7.data.model.CodedWithExceptionsComponent;
import br.com.galnevio.bedside.hl7.data.model.CompositeQuantityWithUnitsComponent;
import br.com.galnevio.bedside.hl7.data.model.DateTimeData;
import br.com.galnevio.bedside.hl7.data.model.EntityIdentifierComponent;
import br.com.galnevio.bedside.hl7.data.model.ExtendedCompositeIdNameComponent;
import br.com.galnevio.bedside.hl7.data.model.SequenceIdData;
import br.com.galnevio.bedside.hl7.data.model.StringData;
import br.com.galnevio.bedside.hl7.segments.Segment;
import br.com.galnevio.bedside.hl7.segments.SegmentState;

import java.util.List;

import static br.com.galnevio.bedside.hl7.data.Data.Optionality.O;
import static br.com.galnevio.bedside.hl7.data.Data.Optionality.R;

public class OBRSegment extends Segment {

    /**
     * Set ID is marked R, as are OBR-2, OBR-3, OBR-4 and OBR-7; every other field is marked O and
     * may be left out.
     */
    public final SequenceIdData OBR_1 = new SequenceIdData( 1, 4, R, "Set ID");

    public final EntityIdentifierComponent OBR_2 = new EntityIdentifierComponent( 2, 427, R, "Place Order Number");

    public final EntityIdentifierComponent OBR_3 = new EntityIdentifierComponent( 3, 427, R, "Filter Order Number");

    public final CodedWithExceptionsComponent OBR_4 = new CodedWithExceptionsComponent( 4, 250, R, "Universal Service Identifier");

    public final CodedValuesHL7TableData OBR_5 = new CodedValuesHL7TableData( 5, 2, O, "Priority");

    public final DateTimeData OBR_6 = new DateTimeData( 6, 26, O, "Requested Date/Time");

    public final DateTimeData OBR_7 = new DateTimeData( 7, 26, R, "Observation Date/Time");

    public final DateTimeData OBR_8 = new DateTimeData( 8, 26, O, "Observation End Date/Time");

    public final CompositeQuantityWithUnitsComponent OBR_9 = new CompositeQuantityWithUnitsComponent(9, 722, O, "Collection Volume");

    public final ExtendedCompositeIdNameComponent OBR_10 = new ExtendedCompositeIdNameComponent(10, 3220, O, "Collector Identifier");

    public final CodedValuesHL7TableData OBR_11 = new CodedValuesHL7TableData( 11, 1, O, "Specimen Action Code");

    public final CodedWithExceptionsComponent OBR_12 = new CodedWithExceptionsComponent( 12, 705, O, "Danger Code");

    public final StringData OBR_13 = new StringData( 13, 30, O, "Relevant Clinical Information");

    public final DateTimeData OBR_14 = new DateTimeData( 14, 24, O, "Specimen Received Date/Time");

    public OBRSegment(MessageState messageState) {
        this.messageState = messageState;
        this.segmentState = new SegmentState();
        // get all fields
        fields = Utils.createList(OBR_1, OBR_2, OBR_3, OBR_4, OBR_5,
                OBR_6, OBR_7, OBR_8, OBR_9, OBR_10, OBR_11, OBR_12,
                OBR_13, OBR_14);
        // Every field gets the same MessageState object passed to the constructor, so the
        // separators it holds are those of the whole message.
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
        // Stores "OBR" in the inherited segmentName only while it is still null.
        if (segmentName == null) {
            segmentName = "OBR";
        }
        return segmentName;
    }
}
