/*
 * Models one PID segment as thirty-nine typed field objects that are built in the constructor and
 * exposed as public final fields. The constructor stores the caller's message state and creates
 * one SegmentState shared by all of this segment's fields. It then collects the fields in numeric
 * order into the inherited fields list and gives both states to every entry of that list.
 * getDataList returns that list and getSegmentName reports PID, so code that works through the
 * Segment type reaches the same field objects as code that uses the named fields.
 */
package br.com.galnevio.bedside.hl7.segments.model;

import br.com.galnevio.bedside.hl7.MessageState;
import br.com.galnevio.bedside.hl7.Utils;
import br.com.galnevio.bedside.hl7.data.Data;
import br.com.galnevio.bedside.hl7.data.model.CodedValuesHL7TableData;
import br.com.galnevio.bedside.hl7.data.model.CodedValuesUserTableData;
import br.com.galnevio.bedside.hl7.data.model.CodedWithExceptionsComponent;
import br.com.galnevio.bedside.hl7.data.model.DriveLicenseNumberComponent;
import br.com.galnevio.bedside.hl7.data.model.ExtendedAddressComponent;
import br.com.galnevio.bedside.hl7.data.model.ExtendedCompositeIdComponent;
import br.com.galnevio.bedside.hl7.data.model.ExtendedPersonNameComponent;
import br.com.galnevio.bedside.hl7.data.model.ExtendedTelecommunicationNumberComponent;
import br.com.galnevio.bedside.hl7.data.model.HierarchicDesignatorComponent;
import br.com.galnevio.bedside.hl7.data.model.NumericData;
import br.com.galnevio.bedside.hl7.data.model.SequenceIdData;
import br.com.galnevio.bedside.hl7.data.model.StringData;
import br.com.galnevio.bedside.hl7.data.model.TimeStampComponent;
import br.com.galnevio.bedside.hl7.segments.Segment;
import br.com.galnevio.bedside.hl7.segments.SegmentState;

import java.util.List;

/**
 * The field names follow the first constructor argument: PID_n is built with n, so PID_1 through
 * PID_39 match the order of entries in the list that getDataList returns.
 */
public class PIDSegment extends Segment {
    public final SequenceIdData PID_1;
    public final ExtendedCompositeIdComponent PID_2;
    public final ExtendedCompositeIdComponent PID_3;
    public final ExtendedCompositeIdComponent PID_4;
    public final ExtendedPersonNameComponent PID_5;
    public final ExtendedPersonNameComponent PID_6;
    public final TimeStampComponent PID_7;
    public final CodedValuesUserTableData PID_8;
    public final ExtendedPersonNameComponent PID_9;
    public final CodedWithExceptionsComponent PID_10;
    public final ExtendedAddressComponent PID_11;
    public final CodedValuesUserTableData PID_12;
    public final ExtendedTelecommunicationNumberComponent PID_13;
    public final ExtendedTelecommunicationNumberComponent PID_14;
    public final CodedWithExceptionsComponent PID_15;
    public final CodedWithExceptionsComponent PID_16;
    public final CodedWithExceptionsComponent PID_17;
    public final ExtendedCompositeIdComponent PID_18;
    public final StringData PID_19;
    public final DriveLicenseNumberComponent PID_20;
    public final ExtendedCompositeIdComponent PID_21;
    public final CodedWithExceptionsComponent PID_22;
    public final StringData PID_23;
    public final CodedValuesHL7TableData PID_24;
    public final NumericData PID_25;
    public final CodedWithExceptionsComponent PID_26;
    public final CodedWithExceptionsComponent PID_27;
    public final CodedWithExceptionsComponent PID_28;

    public final TimeStampComponent PID_29;
    public final CodedValuesHL7TableData PID_30;
    public final CodedValuesHL7TableData PID_31;
    public final CodedValuesUserTableData PID_32;
    public final TimeStampComponent PID_33;
    public final HierarchicDesignatorComponent PID_34;
    public final CodedWithExceptionsComponent PID_35;
    public final CodedWithExceptionsComponent PID_36;
    public final StringData PID_37;
    public final CodedWithExceptionsComponent PID_38;
    public final CodedWithExceptionsComponent PID_39;

    /**
     * The constructor must finish assigning every final field before building the list. A field
     * added to the class but left out of createList would get neither state from the loop and
     * would be missing from getDataList.
     */
    public PIDSegment(MessageState messageState) {

        // Only PID_1 and PID_3 are built with Optionality.R. PID_7, PID_9, PID_14 and PID_19 use
        // Optionality.O, PID_36 and PID_37 use Optionality.C, and every other field uses
        // Optionality.RE.
        PID_1 = new SequenceIdData(1, 4, Data.Optionality.R, "Set ID - PID");
        PID_2 = new ExtendedCompositeIdComponent(2, 20, Data.Optionality.RE, "Patient ID");
        PID_3 = new ExtendedCompositeIdComponent(3, 250, Data.Optionality.R, "Patient Identifier List");
        PID_4 = new ExtendedCompositeIdComponent(4, 20, Data.Optionality.RE, "Alternative Patient ID - PID");
        PID_5 = new ExtendedPersonNameComponent(5, 250, Data.Optionality.RE, "Patient Name");
        PID_6 = new ExtendedPersonNameComponent(6, 250, Data.Optionality.RE, "Mother's Maiden Name");
        PID_7 = new TimeStampComponent(7, 26, Data.Optionality.O, "Data/Time Birth");
        // PID_8, PID_12 and PID_32 use the user-table coded type, while PID_24, PID_30 and PID_31
        // use the HL7-table coded type. Both kinds take the same four arguments.
        PID_8 = new CodedValuesUserTableData(8, 1, Data.Optionality.RE, "Administrative Sex");
        PID_9 = new ExtendedPersonNameComponent(9, 250, Data.Optionality.O, "Patient Alias");
        PID_10 = new CodedWithExceptionsComponent(10, 250, Data.Optionality.RE, "Race");
        PID_11 = new ExtendedAddressComponent(11, 250, Data.Optionality.RE, "Patient Address");
        PID_12 = new CodedValuesUserTableData(12, 4, Data.Optionality.RE, "Country Code");
        PID_13 = new ExtendedTelecommunicationNumberComponent(13, 250, Data.Optionality.RE, "Phone Number - Home");
        PID_14 = new ExtendedTelecommunicationNumberComponent(14, 250, Data.Optionality.O, "Phone Number - Business");
        PID_15 = new CodedWithExceptionsComponent(15, 250, Data.Optionality.RE, "Primary Language");
        PID_16 = new CodedWithExceptionsComponent(16, 250, Data.Optionality.RE, "Marital Status");
        PID_17 = new CodedWithExceptionsComponent(17, 250, Data.Optionality.RE, "Religion");
        PID_18 = new ExtendedCompositeIdComponent(18, 250, Data.Optionality.RE, "Patient Account Number");
        // PID_19, PID_23 and PID_37 are the plain StringData fields; they are built with 16, 250
        // and 80 as the second argument.
        PID_19 = new StringData(19, 16, Data.Optionality.O, "SSN Number - Patient");
        PID_20 = new DriveLicenseNumberComponent(20, 25, Data.Optionality.RE, "Driver's License Number - Patient");
        PID_21 = new ExtendedCompositeIdComponent(21, 250, Data.Optionality.RE, "Mother's Identifier");
        PID_22 = new CodedWithExceptionsComponent(22, 250, Data.Optionality.RE, "Ethnic Group");
        PID_23 = new StringData(23, 250, Data.Optionality.RE, "Birth Place");
        PID_24 = new CodedValuesHL7TableData(24, 1, Data.Optionality.RE, "Multiple Birth Indicator");
        // PID_25 is the only NumericData field and is built with 2 as its second argument.
        PID_25 = new NumericData(25, 2, Data.Optionality.RE, "Birth Order");
        PID_26 = new CodedWithExceptionsComponent(26, 250, Data.Optionality.RE, "Citizenship");
        PID_27 = new CodedWithExceptionsComponent(27, 250, Data.Optionality.RE, "Veterans Military Status");
        PID_28 = new CodedWithExceptionsComponent(28, 250, Data.Optionality.RE, "Nationality");


        // The three TimeStampComponent fields PID_7, PID_29 and PID_33 are all built with 26 as
        // their second argument.
        PID_29 = new TimeStampComponent(29, 26, Data.Optionality.RE, "Patient Death Data and Time");
        PID_30 = new CodedValuesHL7TableData(30, 1, Data.Optionality.RE, "Patient Death Indicator");
        PID_31 = new CodedValuesHL7TableData(31, 1, Data.Optionality.RE, "Identity Unknown Indicator");
        PID_32 = new CodedValuesUserTableData(32, 20, Data.Optionality.RE, "Identity Reliability Code");
        PID_33 = new TimeStampComponent(33, 26, Data.Optionality.RE, "Last Update Date/Time");
        // PID_34 is the only HierarchicDesignatorComponent and is built with 241 rather than 250.
        PID_34 = new HierarchicDesignatorComponent(34, 241, Data.Optionality.RE, "Last Update Facility");

        PID_35 = new CodedWithExceptionsComponent(35, 250, Data.Optionality.RE, "Species Doe");
        PID_36 = new CodedWithExceptionsComponent(36, 250, Data.Optionality.C, "Breed Code");
        PID_37 = new StringData(37, 80, Data.Optionality.C, "Strain");
        PID_38 = new CodedWithExceptionsComponent(38, 250, Data.Optionality.RE, "Production Class Code");
        PID_39 = new CodedWithExceptionsComponent(39, 250, Data.Optionality.RE, "Tribal Citizenship");


        // The segment keeps the same MessageState reference that the loop below gives to every
        // field.
        this.messageState = messageState;

        // Each PIDSegment gets its own SegmentState, which keeps field state from leaking between
        // two PID segments in one message.
        this.segmentState = new SegmentState();

        // The list order here decides the order getDataList reports. Swapping two entries would
        // change positions without changing the numbers the fields were built with.
        this.fields = Utils.createList(
                PID_1,
                PID_2,
                PID_3,
                PID_4,
                PID_5,
                PID_6,
                PID_7,
                PID_8,
                PID_9,
                PID_10,
                PID_11,
                PID_12,
                PID_13,
                PID_14,
                PID_15,
                PID_16,
                PID_17,
                PID_18,
                PID_19,
                PID_20,
                PID_21,
                PID_22,
                PID_23,
                PID_24,
                PID_25,
                PID_26,
                PID_27,
                PID_28,
                PID_29,
                PID_30,
                PID_31,
                PID_32,
                PID_33,
                PID_34,
                PID_35,
                PID_36,
                PID_37,
                PID_38,
                PID_39
        );

        // This wiring happens after the list exists, so it reaches exactly the thirty-nine entries
        // above, each receiving the same two state objects.
        for (Data<?> field : this.fields) {
            field.setMessageState(messageState);
            field.setSegmentState(this.segmentState);
        }

    }

    @Override
    public List<Data<?>> getDataList() {
        return fields;
    }

    @Override
    public String getSegmentName() {
        // Fills the inherited segmentName on the first call. If segmentName is already non-null,
        // that value is returned unchanged instead of PID.
        if (segmentName == null) {
            segmentName = "PID";
        }
        return segmentName;
    }
}
