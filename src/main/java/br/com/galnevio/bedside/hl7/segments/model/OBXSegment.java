/*
 * Models an HL7 observation result segment of twenty typed fields, where the value type in OBX-2
 * selects how the observation value in OBX-5 is handled. As in the other segments, every field
 * gets the MessageState shared by the message and a SegmentState created for this segment. OBX-2
 * also has a callback that stores a converter in that SegmentState. OBX-5 is a VariesData holding
 * the same SegmentState, so the converter picked from OBX-2 sits where OBX-5 can reach it, and it
 * is in place only once OBX-2 has been populated.
 */
package br.com.galnevio.bedside.hl7.segments.model;

import br.com.galnevio.bedside.hl7.MessageState;
import br.com.galnevio.bedside.hl7.Utils;
import br.com.galnevio.bedside.hl7.data.Data;
import br.com.galnevio.bedside.hl7.data.converter.DataConverterFactory;
import br.com.galnevio.bedside.hl7.data.model.CodedValuesHL7TableData;
import br.com.galnevio.bedside.hl7.data.model.CodedValuesUserTableData;
import br.com.galnevio.bedside.hl7.data.model.CodedWithExceptionsComponent;
import br.com.galnevio.bedside.hl7.data.model.DateTimeData;
import br.com.galnevio.bedside.hl7.data.model.EntityIdentifierComponent;
import br.com.galnevio.bedside.hl7.data.model.ExtendedCompositeIdNameComponent;
import br.com.galnevio.bedside.hl7.data.model.NumericData;
import br.com.galnevio.bedside.hl7.data.model.SequenceIdData;
import br.com.galnevio.bedside.hl7.data.model.StringData;
import br.com.galnevio.bedside.hl7.data.model.VariesData;
import br.com.galnevio.bedside.hl7.segments.Segment;
import br.com.galnevio.bedside.hl7.segments.SegmentState;

import java.util.List;

import static br.com.galnevio.bedside.hl7.data.Data.Optionality.R;
import static br.com.galnevio.bedside.hl7.data.Data.Optionality.RE;

public class OBXSegment extends Segment {

    public final SequenceIdData OBX_1 = new SequenceIdData( 1, 4, R, "Set ID");

    /**
     * Value type code; its populated value drives the callback set in the constructor.
     */
    public final CodedValuesHL7TableData OBX_2 = new CodedValuesHL7TableData( 2, 2, RE, "Value Type");

    public final CodedWithExceptionsComponent OBX_3 = new CodedWithExceptionsComponent( 3, 250, R, "Observation Identifier");

    public final StringData OBX_4 = new StringData( 4, 20, R, "Observation Sub-ID");

    /**
     * Observation value whose form depends on OBX-2; it is the only VariesData field and has the
     * largest declared size, 99999.
     */
    public final VariesData OBX_5 = new VariesData( 5, 99999, RE, "Observation Value");

    public final CodedWithExceptionsComponent OBX_6 = new CodedWithExceptionsComponent( 6, 250, RE, "Units");

    public final StringData OBX_7 = new StringData( 7, 60, RE, "Reference Range");

    public final CodedValuesUserTableData OBX_8 = new CodedValuesUserTableData( 8, 5, RE, "Abnormal Flags");

    public final NumericData OBX_9 = new NumericData( 9, 5, RE, "Probability");

    public final CodedValuesHL7TableData OBX_10 = new CodedValuesHL7TableData( 10, 2, RE, "Nature of Abnormal Test");

    /**
     * Result status is one of the R fields, together with OBX-1, OBX-3, OBX-4 and OBX-14; the rest
     * are RE.
     */
    public final CodedValuesHL7TableData OBX_11 = new CodedValuesHL7TableData( 11, 1, R, "Observation Result Status");

    public final DateTimeData OBX_12 = new DateTimeData( 12, 26, RE, "Effective Date of Reference Range");

    public final StringData OBX_13 = new StringData( 13, 20, RE, "User Defined Access Checks");

    public final DateTimeData OBX_14 = new DateTimeData( 14, 26, R, "Date/Time of the Observation");

    public final CodedWithExceptionsComponent OBX_15 = new CodedWithExceptionsComponent( 15, 250, RE, "Producers ID");

    public final ExtendedCompositeIdNameComponent OBX_16 = new ExtendedCompositeIdNameComponent(16, 250, RE, "Responsible Observer");

    public final CodedWithExceptionsComponent OBX_17 = new CodedWithExceptionsComponent( 17, 250, RE, "Observation Method");

    public final EntityIdentifierComponent OBX_18 = new EntityIdentifierComponent(18, 22, RE, "Equipment Instance Identifier");

    public final DateTimeData OBX_19 = new DateTimeData( 19, 26, RE, "Date/Time of the Analysis");

    public final CodedWithExceptionsComponent OBX_20 = new CodedWithExceptionsComponent( 20, 705, RE, "Observation Site");

    public OBXSegment(MessageState messageState) {
        this.messageState = messageState;
        this.segmentState = new SegmentState();
        // Position order matters: index i holds the field with sequence i+1, matching each field's
        // first constructor argument.
        fields = Utils.createList(OBX_1, OBX_2, OBX_3, OBX_4, OBX_5,
                OBX_6, OBX_7, OBX_8, OBX_9, OBX_10, OBX_11, OBX_12,
                OBX_13, OBX_14, OBX_15, OBX_16, OBX_17, OBX_18,
                OBX_19, OBX_20);
        for (Data data : fields) {
            data.setMessageState(messageState);
            data.setSegmentState(this.segmentState);
        }
        // A null value is ignored and leaves any stored converter as it was; any other value is
        // passed to DataConverterFactory, and its result is set on this segment's SegmentState,
        // which OBX-5 shares.
        this.OBX_2.setPopulateSegmentState(new Data.PopulateSegmentState<String>() {
            @Override
            public void populate(String value, SegmentState segmentState) {
                if (value != null) {
                    segmentState.setVariesDataConverter(DataConverterFactory.getDataConverterFromType(value));
                }
            }
        });
    }

    @Override
    public List<Data<?>> getDataList() {
        return fields;
    }

    @Override
    public String getSegmentName() {
        // Fills the inherited segmentName with "OBX" only when it is empty, and returns an already
        // set name as it is.
        if (segmentName == null) {
            segmentName = "OBX";
        }
        return segmentName;
    }
}
