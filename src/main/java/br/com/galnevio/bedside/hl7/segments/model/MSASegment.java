/*
 * Models an HL7 acknowledgement segment whose six fields are typed Data objects held as public
 * finals. The constructor gathers them in position order into the inherited fields list. It gives
 * each field the MessageState shared by the message and a SegmentState owned by this segment
 * alone. getDataList and getSegmentName expose that list and the fixed "MSA" tag.
 */
package br.com.galnevio.bedside.hl7.segments.model;

import br.com.galnevio.bedside.hl7.MessageState;
import br.com.galnevio.bedside.hl7.Utils;
import br.com.galnevio.bedside.hl7.data.Data;
import br.com.galnevio.bedside.hl7.data.model.CodedElementComponent;
import br.com.galnevio.bedside.hl7.data.model.CodedValuesHL7TableData;
import br.com.galnevio.bedside.hl7.data.model.StringData;
import br.com.galnevio.bedside.hl7.segments.Segment;
import br.com.galnevio.bedside.hl7.segments.SegmentState;

import java.util.List;

import static br.com.galnevio.bedside.hl7.data.Data.Optionality.O;
import static br.com.galnevio.bedside.hl7.data.Data.Optionality.R;

public class MSASegment extends Segment {

    /**
     * Required acknowledgement result code; fields marked R must be present, while MSA-3 to MSA-6
     * are marked O and may be omitted.
     */
    public final CodedValuesHL7TableData MSA_1 = new CodedValuesHL7TableData( 1, 2, R, "Acknowledgement code");

    public final StringData MSA_2 = new StringData(2, 20, R, "Message Control Id");

    public final StringData MSA_3 = new StringData(3, 80, O, "Text Message");

    public final CodedValuesHL7TableData MSA_4 = new CodedValuesHL7TableData( 4, 1, O, "Delayed Acknowledgement Type");

    public final StringData MSA_5 = new StringData(5, 250, O, "Error Condition");

    public final CodedElementComponent MSA_6 = new CodedElementComponent(6, 100, O, "Error Condition");

    public MSASegment(MessageState messageState) {
        this.messageState = messageState;
        this.segmentState = new SegmentState();
        // List order must follow each field's first constructor argument, so position i holds the
        // field with sequence i+1.
        fields = Utils.createList(MSA_1, MSA_2, MSA_3, MSA_4, MSA_5, MSA_6);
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
        if (segmentName == null) {
            segmentName = "MSA";
        }
        return segmentName;
    }
}
