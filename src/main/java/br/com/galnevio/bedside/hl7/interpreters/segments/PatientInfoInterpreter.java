/*
 * Builds a PatientInfo from the PID and PV1 segments. The code, birth date, name and sex come from
 * PID; room and bed come from the second and third components of PV1-3.
 */
package br.com.galnevio.bedside.hl7.interpreters.segments;

import br.com.galnevio.bedside.hl7.HL7Message;
import br.com.galnevio.bedside.hl7.interpreters.Interpreter;
import br.com.galnevio.bedside.hl7.model.PatientInfo;
import br.com.galnevio.bedside.hl7.segments.model.PIDSegment;
import br.com.galnevio.bedside.hl7.segments.model.PV1Segment;

public class PatientInfoInterpreter implements Interpreter<PatientInfo> {
	
	@Override
	public PatientInfo interpret(HL7Message message) {
		PatientInfo patientInfo = new PatientInfo();
		PIDSegment pidSegment = message.getSegmentFromTag("PID", PIDSegment.class);
		
		String patientCodeText = pidSegment.PID_3.CX_1.getValueNullable();
		// The code is parsed only when present and non-empty. A non-numeric value such as "12A"
		// makes Long.parseLong throw NumberFormatException.
		if (patientCodeText != null && !patientCodeText.isEmpty())
			patientInfo.setPatientCode(Long.parseLong(patientCodeText));
		
		patientInfo.setPatientBirthDay(pidSegment.PID_7.TS_1.getValueNullable());
		// XPN-2 is passed as the first name and the first sub-component of XPN-1 as the last name.
		patientInfo.setPatientName(
				getPatientFullName(pidSegment.PID_5.XPN_2.getValueNullable(), pidSegment.PID_5.XPN_1.FN_1.getValueNullable()));
		patientInfo.setPatientSex(pidSegment.PID_8.getValueNullable());
		
		PV1Segment pv1Segment = message.getSegmentFromTag("PV1", PV1Segment.class);
		String patientRoom = pv1Segment.PV1_3.PL_2.getValueNullable();
		String patientBed = pv1Segment.PV1_3.PL_3.getValueNullable();
		patientInfo.setPatientRoom(patientRoom);
		patientInfo.setPatientBed(patientBed);
		
		return patientInfo;
	}
	
	/**
	 * Joins the names with one space and trims. ("X", "Y") gives "X Y", ("X", null) gives "X", and
	 * two nulls give "", which is returned as null.
	 */
	private String getPatientFullName(String firstName, String lastName) {
		String fullName = "";
		if (firstName != null)
			fullName = firstName + " ";
		if (lastName != null)
			fullName += lastName;
		fullName = fullName.trim();
		return fullName.isEmpty() ? null : fullName;
	}
}
