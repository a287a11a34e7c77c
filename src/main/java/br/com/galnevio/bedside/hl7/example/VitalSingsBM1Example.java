package br.com.galnevio.bedside.hl7.example;

import br.com.galnevio.bedside.hl7.model.ObservationInfo;
import br.com.galnevio.bedside.hl7.model.VitalSignMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VitalSingsBM1Example {

	public static String getSingleMessage(String patientId) {
		StringBuilder sb = new StringBuilder();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		String dateFormated = sdf.format(new Date());

		// start header
		sb.append("\u000bMSH|^~\\&|^BIONET PATIENT MONITOR||||")
		.append(dateFormated).append("||ORU^R01^ORU_R01|BIONET PM|P|2.4\r");
		// end header
		
		//PATIENT RECORD_
		sb.append("PID|||").append(patientId).append("||SURNAME^NAME||20000601|M\r");
		
		//VISIT RECORD
		sb.append("PV1||I|^^ \r");
		
		sb.append("ORC|NW\r");
		
		sb.append("OBR||||||").append(dateFormated).append("|").append(dateFormated).append("\r");

		sb.append("OBX||NM|SPO2-%||98|%|90-100|F\r");
		sb.append("OBX||NM|SPO2-R||81|BPM|50-150|F\r");
		sb.append("OBX||NM|NIBP-S||120|MMHG|80-200|F\r");
		sb.append("OBX||NM|NIBP-M||93|MMHG|40-140|F\r");
		sb.append("OBX||NM|NIBP-D||80|MMHG|20-120|F\r");
		sb.append("OBX||NM|TEMP1|TEMPLE|36.5|C|30.0-42.0|F\r");

		sb.append("\u001C").append("\r");

		return sb.toString();
	}

	public static String getMultipleMessage(String patientId, int qtd) {
		StringBuilder sb = new StringBuilder();

		for (int j = 0; j < qtd; j++) {
			sb.append(getSingleMessage(patientId));
		}

		return sb.toString();
	}

	public static List<String> getMultipleMessageList(String patientId, int qtd) {
		List<String> messages = new ArrayList<>();

		for (int j = 0; j < qtd; j++) {
			messages.add(getSingleMessage(patientId));
		}

		return messages;
	}

	public static boolean assertSingleMessage(VitalSignMessage message) {
		try {
			ObservationInfo observationInfo = message.getObservationInfo();
			
			if (!"NAME SURNAME".equals(message.getPatientInfo().getPatientName()))
				throw new AssertionError("patient name is wrong");

			if (observationInfo.getPressBldDia().intValue() != 80)
				throw new AssertionError("press blood diastolic is not 80");
			
			if (observationInfo.getPressBldSys().intValue() != 120)
				throw new AssertionError("press blood systolic is not 120");
			
			if (observationInfo.getPressBldMean().intValue() != 93)
				throw new AssertionError("press blood mean is not 93");

			if (observationInfo.getPulseRateOximetry().intValue() != 81)
				throw new AssertionError("pulse rate oximetry is not 81");
			
			if (observationInfo.getPulseOximetrySatO2().intValue() != 98)
				throw new AssertionError("pulse oximetry sat O2 is not 98");
			
			if (observationInfo.getTemperature().floatValue() != 36.5f)
				throw new AssertionError("temperature is not 36.5");
			
		} catch (AssertionError e) {
			System.err.println(e.getMessage());
			return false;
		}

		return true;
	}

}
