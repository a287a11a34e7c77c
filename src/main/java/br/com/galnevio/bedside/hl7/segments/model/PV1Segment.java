/*
 * Models an HL7 PV1 segment as 51 typed field objects, one per position, each created in the
 * constructor with a position, a second number, an optionality code and a label. The constructor
 * gathers the fields into the inherited fields list in position order. It then hands every field
 * the MessageState passed in plus a SegmentState made for this segment alone, so all fields of one
 * segment share that state. getDataList exposes that list and getSegmentName supplies the name,
 * filling it in on the first call. The fields are final, so the set and order of fields is fixed
 * once construction ends.
 */
package br.com.galnevio.bedside.hl7.segments.model;

import br.com.galnevio.bedside.hl7.MessageState;
import br.com.galnevio.bedside.hl7.Utils;
import br.com.galnevio.bedside.hl7.data.Data;
import br.com.galnevio.bedside.hl7.data.model.CodedValuesUserTableData;
import br.com.galnevio.bedside.hl7.data.model.CodedWithExceptionsComponent;
import br.com.galnevio.bedside.hl7.data.model.DateData;
import br.com.galnevio.bedside.hl7.data.model.ExtendedCompositeIdComponent;
import br.com.galnevio.bedside.hl7.data.model.ExtendedCompositeIdNameComponent;
import br.com.galnevio.bedside.hl7.data.model.NumericData;
import br.com.galnevio.bedside.hl7.data.model.PersonLocationComponent;
import br.com.galnevio.bedside.hl7.data.model.SequenceIdData;
import br.com.galnevio.bedside.hl7.data.model.StringData;
import br.com.galnevio.bedside.hl7.data.model.TimeStampComponent;
import br.com.galnevio.bedside.hl7.segments.Segment;
import br.com.galnevio.bedside.hl7.segments.SegmentState;

import java.util.List;

/**
 * Extends Segment; the messageState, segmentState, fields and segmentName members are assigned
 * here but not declared in this class.
 */
public class PV1Segment extends Segment {

    /**
     * The digit suffix of each field equals the position passed as the first constructor argument
     * below, so PV1_19 is built with 19. The declared type is the Data subclass chosen for that
     * field.
     */
    public final SequenceIdData PV1_1;
    public final CodedValuesUserTableData PV1_2;
    public final PersonLocationComponent PV1_3;
    public final CodedValuesUserTableData PV1_4;
    public final ExtendedCompositeIdComponent PV1_5;
    public final PersonLocationComponent PV1_6;
    public final ExtendedCompositeIdNameComponent PV1_7;
    public final ExtendedCompositeIdNameComponent PV1_8;
    public final ExtendedCompositeIdNameComponent PV1_9;
    public final CodedValuesUserTableData PV1_10;
    public final PersonLocationComponent PV1_11;
    public final CodedValuesUserTableData PV1_12;
    public final CodedValuesUserTableData PV1_13;
    public final CodedValuesUserTableData PV1_14;
    public final CodedValuesUserTableData PV1_15;
    public final CodedValuesUserTableData PV1_16;
    public final ExtendedCompositeIdNameComponent PV1_17;
    public final CodedValuesUserTableData PV1_18;
    public final ExtendedCompositeIdComponent PV1_19;
    public final StringData PV1_20;
    public final CodedValuesUserTableData PV1_21;
    public final CodedValuesUserTableData PV1_22;
    public final CodedValuesUserTableData PV1_23;
    public final CodedValuesUserTableData PV1_24;
    public final DateData PV1_25;
    public final NumericData PV1_26;
    public final NumericData PV1_27;
    public final CodedValuesUserTableData PV1_28;
    public final CodedValuesUserTableData PV1_29;
    public final DateData PV1_30;
    public final CodedValuesUserTableData PV1_31;
    public final NumericData PV1_32;
    public final NumericData PV1_33;
    public final CodedValuesUserTableData PV1_34;
    public final DateData PV1_35;
    public final CodedValuesUserTableData PV1_36;
    public final StringData PV1_37;
    public final CodedWithExceptionsComponent PV1_38;
    public final CodedValuesUserTableData PV1_39;
    public final CodedValuesUserTableData PV1_40;
    public final CodedValuesUserTableData PV1_41;
    public final PersonLocationComponent PV1_42;
    public final PersonLocationComponent PV1_43;
    public final TimeStampComponent PV1_44;
    public final TimeStampComponent PV1_45;
    public final NumericData PV1_46;
    public final NumericData PV1_47;
    public final NumericData PV1_48;
    public final NumericData PV1_49;
    public final ExtendedCompositeIdComponent PV1_50;
    public final CodedValuesUserTableData PV1_51;

    public PV1Segment(final MessageState messageState) {

        // Each call passes the position, a second number, the optionality and a readable label.
        // Keep the position equal to the field's suffix and to its place in the list built below,
        // since that list order is the only order the fields have.
        PV1_1 = new SequenceIdData(1,4, Data.Optionality.O,"SET ID - PV1");
        // Patient Class is the only field marked R; PV1_3, PV1_19 and PV1_51 are RE, and every
        // other field is O.
        PV1_2 = new CodedValuesUserTableData(2,1, Data.Optionality.R,"Patient Class");
        PV1_3 = new PersonLocationComponent(3,80, Data.Optionality.RE,"Patient Location");
        PV1_4 = new CodedValuesUserTableData(4,2, Data.Optionality.O,"Admission Type");
        PV1_5 = new ExtendedCompositeIdComponent(5, 250, Data.Optionality.O,"Preadmit Number");
        PV1_6 = new PersonLocationComponent(6,80, Data.Optionality.O,"Prior Patient Location");
        PV1_7 = new ExtendedCompositeIdNameComponent(7,250, Data.Optionality.O,"Attending Doctor");
        PV1_8 = new ExtendedCompositeIdNameComponent(8, 250, Data.Optionality.O,"Referring Doctor");
        PV1_9 = new ExtendedCompositeIdNameComponent(9, 250, Data.Optionality.O,"Consulting Doctor");
        PV1_10 = new CodedValuesUserTableData(10,3, Data.Optionality.O,"Hospital Service");
        PV1_11 = new PersonLocationComponent(11,80, Data.Optionality.O,"Temporary Location");
        PV1_12 = new CodedValuesUserTableData(12,2, Data.Optionality.O,"Preadmit Test Indicator");
        PV1_13 = new CodedValuesUserTableData(13,2, Data.Optionality.O,"Re-admission Indicator");
        PV1_14 = new CodedValuesUserTableData(14,6, Data.Optionality.O,"Admit Source");
        PV1_15 = new CodedValuesUserTableData(15,2, Data.Optionality.O,"Ambulatory Status");
        PV1_16 = new CodedValuesUserTableData(16,2, Data.Optionality.O,"VIP Indicator");
        PV1_17 = new ExtendedCompositeIdNameComponent(17,250, Data.Optionality.O,"Admitting Doctor");
        PV1_18 = new CodedValuesUserTableData(18,2, Data.Optionality.O,"Patient Type");
        PV1_19 = new ExtendedCompositeIdComponent(19, 250, Data.Optionality.RE,"Visit Number");
        // Financial Class is built as StringData rather than a coded type, as is PV1_37 further
        // down.
        PV1_20 = new StringData(20,2, Data.Optionality.O,"Financial Class");
        PV1_21 = new CodedValuesUserTableData(21,2, Data.Optionality.O,"Charge Price Indicator");
        PV1_22 = new CodedValuesUserTableData(22,2, Data.Optionality.O,"Courtesy Code");
        PV1_23 = new CodedValuesUserTableData(23,2, Data.Optionality.O,"Credit Rating");
        PV1_24 = new CodedValuesUserTableData(24,2, Data.Optionality.O,"Contract Code");
        PV1_25 = new DateData(25,8, Data.Optionality.O,"Contract Effective Date");
        PV1_26 = new NumericData(26,12, Data.Optionality.O,"Contract Amount");
        PV1_27 = new NumericData(27,3, Data.Optionality.O,"Contract Period");
        PV1_28 = new CodedValuesUserTableData(28,2, Data.Optionality.O,"Interest Code");
        PV1_29 = new CodedValuesUserTableData(29,4, Data.Optionality.O,"Transfer to Bad Debt Code");
        PV1_30 = new DateData(30,8, Data.Optionality.O,"Transfer to Bad Debt Date");
        PV1_31 = new CodedValuesUserTableData(31,10, Data.Optionality.O,"Bad Debt Agency Code");
        PV1_32 = new NumericData(32, 12, Data.Optionality.O,"Bad Debt Transfer Amount");
        PV1_33 = new NumericData(33, 12, Data.Optionality.O,"Bad Debt Recovery Amount");
        PV1_34 = new CodedValuesUserTableData(34,1, Data.Optionality.O,"Delete Account Indicator");
        PV1_35 = new DateData(35,8, Data.Optionality.O,"Delete Account Date");
        PV1_36 = new CodedValuesUserTableData(36,3, Data.Optionality.O,"Discharge Disposition");
        PV1_37 = new StringData(37,47, Data.Optionality.O,"Discharged to Location");
        // Diet Type is the only CodedWithExceptionsComponent in the segment.
        PV1_38 = new CodedWithExceptionsComponent(38, 250, Data.Optionality.O,"Diet Type");
        PV1_39 = new CodedValuesUserTableData(39,2, Data.Optionality.O,"Servicing Facility");
        PV1_40 = new CodedValuesUserTableData(40,1, Data.Optionality.O,"Bed Status");
        PV1_41 = new CodedValuesUserTableData(41,2, Data.Optionality.O,"Account Status");
        PV1_42 = new PersonLocationComponent(42,80, Data.Optionality.O,"Pending Location");
        PV1_43 = new PersonLocationComponent(43,80, Data.Optionality.O,"Prior Temporary Location");
        // Admit and discharge timestamps use TimeStampComponent, while PV1_25, PV1_30 and PV1_35
        // use DateData.
        PV1_44 = new TimeStampComponent(44,26, Data.Optionality.O,"Admit Date/Time");
        PV1_45 = new TimeStampComponent(45,26, Data.Optionality.O,"Discharge Date/Time");
        PV1_46 = new NumericData(46, 12, Data.Optionality.O,"Current Patient Balance");
        PV1_47 = new NumericData(47, 12, Data.Optionality.O,"Total Charges");
        PV1_48 = new NumericData(48, 12, Data.Optionality.O,"Total Adjustments");
        PV1_49 = new NumericData(49, 12, Data.Optionality.O,"Total Payments");
        PV1_50 = new ExtendedCompositeIdComponent(50,250, Data.Optionality.O,"Alternate Visit ID");
        PV1_51 = new CodedValuesUserTableData(51,1, Data.Optionality.RE,"Visit Indicator");

        // The loop below hands this same object to each field, so the segment and all its fields
        // refer to one shared message state.
        this.messageState = messageState;
        // A new SegmentState is made for each PV1Segment instance, so two PV1 segments built from
        // one MessageState share that but not this state.
        segmentState = new SegmentState();
        // The argument order fixes the list order, PV1_1 first through PV1_51 last. Adding a field
        // means declaring it, building it above and inserting it here at its position.
        fields = Utils.createList(
                PV1_1,PV1_2,PV1_3,PV1_4,PV1_5,PV1_6,PV1_7,PV1_8,PV1_9,PV1_10,PV1_11,PV1_12,
                PV1_13,PV1_14,PV1_15,PV1_16,PV1_17,PV1_18,PV1_19,PV1_20,PV1_21,PV1_22,PV1_23,
                PV1_24,PV1_25,PV1_26,PV1_27,PV1_28,PV1_29,PV1_30,PV1_31,PV1_32,PV1_33,PV1_34,
                PV1_35,PV1_36,PV1_37,PV1_38,PV1_39,PV1_40,PV1_41,PV1_42,PV1_43,PV1_44,PV1_45,
                PV1_46,PV1_47,PV1_48,PV1_49,PV1_50,PV1_51
        );

        // Runs after the list is built so that every one of the 51 fields gets both states; a
        // field left out of the list above would receive neither.
        for (final Data<?> data: fields) {
            data.setMessageState(messageState);
            data.setSegmentState(segmentState);
        }
    }

    @Override
    public List<Data<?>> getDataList() {
        // Returns the list built in the constructor itself, not a new one, so each call sees the
        // same object.
        return fields;
    }

    @Override
    public String getSegmentName() {
        // Sets the name lazily on the first call; if segmentName already holds a value, that value
        // is returned instead of PV1.
        if (segmentName == null) {
            segmentName = "PV1";
        }
        return segmentName;
    }
}
