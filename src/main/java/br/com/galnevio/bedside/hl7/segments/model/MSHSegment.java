/*
 * Models the HL7 message header segment, which both defines the message's delimiters and is
 * written with its own layout. Each field gets the MessageState shared across the message and this
 * segment's own SegmentState. MSH-1 and MSH-2 also get callbacks that copy the separator
 * characters into that MessageState when they are populated. getString overrides the default
 * writing because MSH-1's value is itself the separator that follows the segment name.
 */
package br.com.galnevio.bedside.hl7.segments.model;

import br.com.galnevio.bedside.hl7.MessageState;
import br.com.galnevio.bedside.hl7.Utils;
import br.com.galnevio.bedside.hl7.data.Data;
import br.com.galnevio.bedside.hl7.data.model.CodedValuesHL7TableData;
import br.com.galnevio.bedside.hl7.data.model.CodedWithExceptionsComponent;
import br.com.galnevio.bedside.hl7.data.model.DateTimeData;
import br.com.galnevio.bedside.hl7.data.model.EntityIdentifierComponent;
import br.com.galnevio.bedside.hl7.data.model.HierarchicDesignatorComponent;
import br.com.galnevio.bedside.hl7.data.model.MessageTypeComponent;
import br.com.galnevio.bedside.hl7.data.model.NumericData;
import br.com.galnevio.bedside.hl7.data.model.ProcessingTypeComponent;
import br.com.galnevio.bedside.hl7.data.model.StringData;
import br.com.galnevio.bedside.hl7.data.model.VersionIdentifierComponent;
import br.com.galnevio.bedside.hl7.segments.Segment;
import br.com.galnevio.bedside.hl7.segments.SegmentState;

import java.util.List;

import static br.com.galnevio.bedside.hl7.data.Data.Optionality.R;
import static br.com.galnevio.bedside.hl7.data.Data.Optionality.RE;

public class MSHSegment extends Segment {

    public final StringData MSH_1 = new StringData(1, 1, R, "Field Separator");

    public final StringData MSH_2 = new StringData(2, 4, R, "Encoding Characters");

    public final HierarchicDesignatorComponent MSH_3 = new HierarchicDesignatorComponent( 3, 227, R, "Sending Applications");

    public final HierarchicDesignatorComponent MSH_4 = new HierarchicDesignatorComponent( 4, 227, RE, "Sending Facility");

    public final HierarchicDesignatorComponent MSH_5 = new HierarchicDesignatorComponent( 5, 227, RE, "Receiving Application");

    public final HierarchicDesignatorComponent MSH_6 = new HierarchicDesignatorComponent( 6, 227, RE, "Receiving Facility");

    public final DateTimeData MSH_7 = new DateTimeData(7, 26, R, "Date/Time of Message");

    public final StringData MSH_8 = new StringData(8, 40, RE, "Security");

    public final MessageTypeComponent MSH_9 = new MessageTypeComponent(9, 15, R, "Message Type");

    public final StringData MSH_10 = new StringData( 10, 20, R, "Message Control ID");

    public final ProcessingTypeComponent MSH_11 = new ProcessingTypeComponent(11, 3, R, "Processing ID");

    public final VersionIdentifierComponent MSH_12 = new VersionIdentifierComponent(12, 60, R, "Version ID");

    public final NumericData MSH_13 = new NumericData(13, 15, RE, "Sequence Number");

    public final StringData MSH_14 = new StringData( 14, 180, RE, "Continuation Point");

    public final CodedValuesHL7TableData MSH_15 = new CodedValuesHL7TableData( 15, 2, R, "Accept Acknowledgment Type");

    public final CodedValuesHL7TableData MSH_16 = new CodedValuesHL7TableData( 16, 2, R, "Application Acknowledgment Type");

    public final CodedValuesHL7TableData MSH_17 = new CodedValuesHL7TableData( 17, 3, RE, "Country Code");

    public final CodedValuesHL7TableData MSH_18 = new CodedValuesHL7TableData( 18, 16, RE, "Character Set");

    public final CodedWithExceptionsComponent MSH_19 = new CodedWithExceptionsComponent(19, 250, RE, "Principal Language of Message");

    public final CodedValuesHL7TableData MSH_20 = new CodedValuesHL7TableData( 20, 20, RE, "Alternative Character Set Handling Scheme");

    public final EntityIdentifierComponent MSH_21 = new EntityIdentifierComponent(21, 427, R, "Message Profile Identifier");

    public MSHSegment(MessageState messageState) {
        this.messageState = messageState;
        this.segmentState = new SegmentState();
        // Kept in position order, because getString reads dataList.get(i) as the field with
        // sequence i+1.
        fields = Utils.createList(MSH_1, MSH_2, MSH_3, MSH_4,
                MSH_5, MSH_6, MSH_7, MSH_8, MSH_9, MSH_10, MSH_11,
                MSH_12, MSH_13, MSH_14, MSH_15, MSH_16, MSH_17,
                MSH_18, MSH_19, MSH_20, MSH_21);
        for (Data data : fields) {
            data.setMessageState(messageState);
            data.setSegmentState(this.segmentState);
        }
        // Whatever value MSH-1 is populated with becomes the message-wide field separator that
        // getString later appends after each field.
        this.MSH_1.setPopulateMessageState(new Data.PopulateMessageState<String>() {
            @Override
            public void populate(String value, MessageState messageState) {
                messageState.setFieldSeparator(value);
            }
        });
        // Splits the encoding characters by position, so the value needs at least four characters
        // or substring throws; the usual "^~\&" yields component '^', repeat '~', escape '\' and
        // subcomponent '&'.
        this.MSH_2.setPopulateMessageState(new Data.PopulateMessageState<String>() {
            @Override
            public void populate(String value, MessageState messageState) {
                messageState.setComponentSeparator(value.substring(0, 1));
                messageState.setFieldRepeatSeparator(value.substring(1, 2));
                messageState.setScapeCharacter(value.substring(2, 3));
                messageState.setSubComponentSeparator(value.substring(3, 4));
            }
        });
    }

    @Override
    public List<Data<?>> getDataList() {
        return fields;
    }

    @Override
    public String getSegmentName() {
        // Returns a name already stored in the inherited field, otherwise fixes it to "MSH".
        if (segmentName == null) {
            segmentName = "MSH";
        }
        return segmentName;
    }

    @Override
    public String getString() {
        // Writes the name and MSH-1's value, then every field from MSH-2 up to the last valued
        // one, each followed by the field separator, and finally trims the last separator.
        // Example: MSH-1 '|', MSH-2 '^~\&', MSH-3 'APP' and nothing later give lastSeq 3, loop
        // steps i=1 and i=2, and the result 'MSH|^~\&|APP'.
        StringBuilder segmentString = new StringBuilder();
        List<Data<?>> dataList = getDataList();
        segmentString.append(getSegmentName());
        List<Data<?>> filteredList = Utils.filterHasValue(dataList);
        int lastSeq = 0;
        try {
            // An empty filtered list makes this lookup fail; the exception is swallowed and
            // lastSeq stays 0, so only the name and MSH-1's value are written.
            Data<?> last = filteredList.get(filteredList.size() - 1);
            lastSeq = last.getSeq();
        } catch (Exception e) {
        }
        // first separator is field separator
        segmentString.append(dataList.get(0).getValueString());
        // second separator is skipped because is encoding charaters
        // and one separator is at the end of loop
        for (int i = 1; i < lastSeq; i++) {
            // Unvalued fields before lastSeq are still written with their separator, so later
            // fields keep their positions.
            segmentString.append(dataList.get(i).getValueString());
            segmentString.append(messageState.getFieldSeparator());
        }
        if (lastSeq > 0) {
            // remove last field separator
            segmentString.delete(segmentString.length() - 1, segmentString.length());
        }
        return segmentString.toString();
    }
}
