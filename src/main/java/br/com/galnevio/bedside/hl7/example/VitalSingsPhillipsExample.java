package br.com.galnevio.bedside.hl7.example;

import br.com.galnevio.bedside.hl7.model.ObservationInfo;
import br.com.galnevio.bedside.hl7.model.VitalSignMessage;

import java.text.SimpleDateFormat;
import java.util.Date;

public class VitalSingsPhillipsExample {

	public static String getSingleMessage(String patientId) {
		StringBuilder sb = new StringBuilder();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		String dateFormated = sdf.format(new Date());

		// start header
		sb.append("\u000bMSH|^~\\&|^EfficiaCM Demo||||").append(dateFormated)
				.append("||ORU^R01^ORU_R01|CN626093090000000002|P|2.4|||||||||2.16.840.1.113883.9.2.1\r");
		// end header

		// start PID
		sb.append("PID|||").append(patientId).append("||sobrenome^nome^\r");

		// start PV1
		sb.append("PV1|||^^|||||||||||||||A|\r");

		sb.append("ORC|NW|||||||||||||||||CN62609309\r");

		sb.append("OBR||||MONITOR|||").append(dateFormated).append("|||123456\r");

		sb.append("OBX||TX|1^Red Alarm^MDIL-ALERT|0|ASYSTOLE||||||F\r");
		sb.append("OBX||TX|2^Yellow Alarm^MDIL-ALERT|0|HR LOW HR=55||||||F\r");
		sb.append("OBX||TX|6^Soft Inop^MDIL-ALERT|0|TEMP LOW TEMP=35.0||||||F\r");

		sb.append("OBX||NM|0002-4182^HR^MDIL||60|0004-0aa0^bpm^MDIL|||||F\r");
		sb.append("OBX||NM|0002-4261^PVC^MDIL||0|0004-09e0^/min^MDIL|||||F\r");
		sb.append("OBX||NM|0002-0301^ST-I^MDIL||0.0|0004-0512^mm^MDIL|||||F\r");
		sb.append("OBX||NM|0002-0302^ST-II^MDIL||0.0|0004-0512^mm^MDIL|||||F\r");
		sb.append("OBX||NM|0002-033d^ST-III^MDIL||0.0|0004-0512^mm^MDIL|||||F\r");
		sb.append("OBX||NM|0002-033e^ST-aVR^MDIL||0.0|0004-0512^mm^MDIL|||||F\r");
		sb.append("OBX||NM|0002-033f^ST-aVL^MDIL||0.0|0004-0512^mm^MDIL|||||F\r");
		sb.append("OBX||NM|0002-0340^ST-aVF^MDIL||0.0|0004-0512^mm^MDIL|||||F\r");
		sb.append("OBX||NM|0002-0343^ST-V^MDIL||0.0|0004-0512^mm^MDIL|||||F\r");
		sb.append("OBX||NM|0002-034b^ST-MCL^MDIL||0.0|0004-0512^mm^MDIL|||||F\r");
		sb.append("OBX||NM|0002-5000^Resp^MDIL||15|0004-0ae0^rpm^MDIL|||||F\r");
		sb.append("OBX||NM|0002-4bb8^SpO2^MDIL||99|0004-0220^%^MDIL|||||F\r");
		sb.append("OBX||NM|0002-4bb0^Perf^MDIL||4.0|0004-0000^^MDIL|||||F\r");
		sb.append("OBX||NM|0002-480a^Pulse^MDIL||83|0004-0aa0^bpm^MDIL|||||F||||||0002-4bb8^SpO2^MDIL\r");

		sb.append("OBX||NM|0002-f0c7^T1^MDIL||36.8|0004-17a0^C^MDIL|||||F\r");
		sb.append("OBX||NM|0002-f0c8^T2^MDIL||36.8|0004-17a0^C^MDIL|||||F\r");

		// end message
		sb.append("\u001C").append("\r");

		return sb.toString();
	}

	public static String getAlarmMessage(String patientId) {
		StringBuilder sb = new StringBuilder();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		String dateFormated = sdf.format(new Date());

		sb.append("\u000bMSH|^~\\&|^EfficiaCM||||").append(dateFormated)
				.append("||ORU^R01^ORU_R01|CN626093100000000604|P|2.4|||||||||2.16.840.1.113883.9.2.1\r");

		sb.append("PID|||").append(patientId).append("||^teste^\r");

		sb.append("PV1|||^^|||||||||||||||A|559999\r");

		sb.append("ORC|NW|||||||||||||||||CN62609310\r");

		sb.append("OBR||||ALARM|||").append(dateFormated).append("|||\r");

		sb.append("OBX||TX|2^Yellow Alarm^MDIL-ALERT||Freq Resp Min, RESP = 7 rpm||||||F|||").append(dateFormated)
				.append("\r");

		// end message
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

	public static boolean assertSingleMessage(VitalSignMessage message) {
		try {
			ObservationInfo observationInfo = message.getObservationInfo();

			if (!observationInfo.getAlarm().toString().equals("[ASYSTOLE, HR LOW HR=55, TEMP LOW TEMP=35.0]"))
				throw new AssertionError("alarms are wrong");

			if (!"nome sobrenome".equals(message.getPatientInfo().getPatientName()))
				throw new AssertionError("patient name is wrong");

			if (observationInfo.getPulseRateOximetry().intValue() != 83)
				throw new AssertionError("pulse rate oximetry is not 83");

			if (observationInfo.getPulseRate().intValue() != 60)
				throw new AssertionError("pulse rate is not 60");

			if (observationInfo.getPulseOximetrySatO2().intValue() != 99)
				throw new AssertionError("pulse oximetry sat O2 is not 99");

			if (observationInfo.getTemperature().compareTo(36.8f) != 0)
				throw new AssertionError("temperature is not 36.8");

		} catch (AssertionError e) {
			System.err.println(e.getMessage());
			return false;
		}

		return true;
	}
}
