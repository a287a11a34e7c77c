/*
 * Models one ORC segment as twenty typed field objects that are built once in the constructor and
 * exposed as public final fields. Each field receives the message state passed in by the caller
 * and a segment state created for this segment alone. All twenty fields of one instance therefore
 * share one SegmentState, and they share the MessageState with whatever else the caller hands it
 * to. The fields are also collected in numeric order into the inherited fields list, and the
 * segment reports its name as ORC.
 */
package br.com.galnevio.bedside.hl7.segments.model;

import br.com.galnevio.bedside.hl7.MessageState;
import br.com.galnevio.bedside.hl7.Utils;
import br.com.galnevio.bedside.hl7.data.Data;
import br.com.galnevio.bedside.hl7.data.model.CodedElementComponent;
import br.com.galnevio.bedside.hl7.data.model.CodedValuesHL7TableData;
import br.com.galnevio.bedside.hl7.data.model.EntityIdentifierComponent;
import br.com.galnevio.bedside.hl7.data.model.ExtendedCompositeIdNameComponent;
import br.com.galnevio.bedside.hl7.data.model.ParentOrderComponent;
import br.com.galnevio.bedside.hl7.data.model.PersonLocationComponent;
import br.com.galnevio.bedside.hl7.data.model.StringData;
import br.com.galnevio.bedside.hl7.data.model.TimeStampComponent;
import br.com.galnevio.bedside.hl7.data.model.TimingQuantityComponent;
import br.com.galnevio.bedside.hl7.segments.Segment;
import br.com.galnevio.bedside.hl7.segments.SegmentState;

/**
 * The field names follow the first constructor argument: ORC_n is built with n, so ORC_1 through
 * ORC_20 match the order of entries in the fields list.
 */
public class ORCSegment extends Segment {
    public final CodedValuesHL7TableData ORC_1;
    public final EntityIdentifierComponent ORC_2;
    public final EntityIdentifierComponent ORC_3;
    public final EntityIdentifierComponent ORC_4;
    public final CodedValuesHL7TableData ORC_5;
    public final CodedValuesHL7TableData ORC_6;
    public final TimingQuantityComponent ORC_7;
    public final ParentOrderComponent ORC_8;
    public final TimeStampComponent ORC_9;
    public final ExtendedCompositeIdNameComponent ORC_10;
    public final ExtendedCompositeIdNameComponent ORC_11;
    public final ExtendedCompositeIdNameComponent ORC_12;
    public final PersonLocationComponent ORC_13;
    public final StringData ORC_14;
    public final TimeStampComponent ORC_15;
    public final CodedElementComponent ORC_16;
    public final CodedElementComponent ORC_17;
    public final CodedElementComponent ORC_18;
    public final ExtendedCompositeIdNameComponent ORC_19;
    public final CodedElementComponent ORC_20;

    public ORCSegment(MessageState messageState) {
        // Only ORC_1 is built with Optionality.R. ORC_2, ORC_3, ORC_4 and ORC_6 use Optionality.C,
        // and the rest use Optionality.O. The second argument ranges from 1 for ORC_6 to 250, with
        // ORC_13 at 80 and ORC_9 and ORC_15 at 26.
        ORC_1 = new CodedValuesHL7TableData(1, 2, Data.Optionality.R, "Order Control");
        ORC_2 = new EntityIdentifierComponent(2, 22, Data.Optionality.C, "Placer Order Number");
        ORC_3 = new EntityIdentifierComponent(3, 22, Data.Optionality.C, "Filler Order Number");
        ORC_4 = new EntityIdentifierComponent(4, 22, Data.Optionality.C, "Placer Group Number");
        ORC_5 = new CodedValuesHL7TableData(5, 2, Data.Optionality.O, "Order Status");
        ORC_6 = new CodedValuesHL7TableData(6, 1, Data.Optionality.C, "Response Flag");
        ORC_7 = new TimingQuantityComponent(7, 200, Data.Optionality.O, "Quantity/Timing");
        ORC_8 = new ParentOrderComponent(8, 200, Data.Optionality.O, "Parent Order");
        ORC_9 = new TimeStampComponent(9, 26, Data.Optionality.O, "Date/Time of Transaction");
        ORC_10 = new ExtendedCompositeIdNameComponent(10, 250, Data.Optionality.O, "Entered By");
        ORC_11 = new ExtendedCompositeIdNameComponent(11, 250, Data.Optionality.O, "Verified By");
        ORC_12 = new ExtendedCompositeIdNameComponent(12, 250, Data.Optionality.O, "Ordering Provider");
        ORC_13 = new PersonLocationComponent(13, 80, Data.Optionality.O, "Enterer's Location");
        ORC_14 = new StringData(14, 250, Data.Optionality.O, "Call Back Phone Number");
        ORC_15 = new TimeStampComponent(15, 26, Data.Optionality.O, "Order Effective Date/Time");
        ORC_16 = new CodedElementComponent(16, 250, Data.Optionality.O, "Order Control Code Reason");
        ORC_17 = new CodedElementComponent(17, 250, Data.Optionality.O, "Entering Organization");
        ORC_18 = new CodedElementComponent(18, 250, Data.Optionality.O, "Entering Device");
        ORC_19 = new ExtendedCompositeIdNameComponent(19, 250, Data.Optionality.O, "Action By");
        ORC_20 = new CodedElementComponent(20, 250, Data.Optionality.O, "Advanced Beneficiary Notice Code");

        // The segment keeps the same MessageState reference that the loop below gives to every
        // field.
        this.messageState = messageState;

        // Each constructor call creates a new SegmentState, so the state of one ORC instance stays
        // apart from that of any other segment in the same message.
        this.segmentState = new SegmentState();

        // Declaring a new field is not enough: only members of this list receive the states in the
        // loop below, and the list order must stay ORC_1 through ORC_20.
        this.fields = Utils.createList(
                ORC_1,
                ORC_2,
                ORC_3,
                ORC_4,
                ORC_5,
                ORC_6,
                ORC_7,
                ORC_8,
                ORC_9,
                ORC_10,
                ORC_11,
                ORC_12,
                ORC_13,
                ORC_14,
                ORC_15,
                ORC_16,
                ORC_17,
                ORC_18,
                ORC_19,
                ORC_20
        );

        // The loop runs after the list is built, so it reaches exactly the twenty listed entries
        // and no others.
        for (Data<?> field : this.fields) {
            field.setMessageState(messageState);
            field.setSegmentState(this.segmentState);
        }
    }

    @Override
    public String getSegmentName() {
        // Fills the inherited segmentName on the first call. If segmentName is already non-null,
        // that value is returned unchanged instead of ORC.
        if (segmentName == null) {
            segmentName = "ORC";
        }
        return segmentName;
    }
}
