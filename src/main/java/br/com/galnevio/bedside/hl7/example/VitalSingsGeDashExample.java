package br.com.galnevio.bedside.hl7.example;

import br.com.galnevio.bedside.hl7.model.ObservationInfo;
import br.com.galnevio.bedside.hl7.model.VitalSignMessage;

import java.text.SimpleDateFormat;
import java.util.Date;

public class VitalSingsGeDashExample {

	public static String getSingleMessage(String patientId) {
		StringBuilder sb = new StringBuilder();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		String dateFormated = sdf.format(new Date());

		// start header
		sb.append("\u000bMSH|^~\\&|VSP^080019FFFE146737^EUI-64|GE Healthcare|||").append(dateFormated)
				.append("||ORU^R01^ORU_R01|004097146737|P|2.6|||NE|AL||UNICODE UTF-8|||PCD_DEC_001^IHE PCD^1.3.6.1.4.1.19376.1.6.1.1.1^ISO\r");
		// end header

		sb.append("PID|||").append(patientId).append("^^^PID^MR||SURNAME^NAME^^^^^L||19850402000000|\r");
		sb.append("PV1||E|X^^46737\r");
		
		sb.append("OBR|1")
				.append("|080019FFFE14673720200401102800^VSP^080019FFFE146737^EUI-64")
				.append("|080019FFFE14673720200401102800^VSP^080019FFFE146737^EUI-64")
				.append("|182777000^monitoring of patient^SCT")
				.append("|||").append(dateFormated).append("\r");

		// obxs
		sb.append("OBX|1||69965^MDC_DEV_MON_PHYSIO_MULTI_PARAM_MDS^MDC|1.0.0.0|||||||X\r");
		sb.append("OBX|2||69798^MDC_DEV_ECG_VMD^MDC|1.5.0.0|||||||X\r");
		sb.append("OBX|3|NM|147842^MDC_ECG_HEART_RATE^MDC|1.5.1.1|80|264864^MDC_DIM_BEAT_PER_MIN^MDC|||||R|||||||080019FFFE146737^B40_GE\r");
		sb.append("OBX|4|NM|148066^MDC_ECG_V_P_C_RATE^MDC|1.5.1.2|0|264864^MDC_DIM_BEAT_PER_MIN^MDC|||||R|||||||080019FFFE146737^B40_GE\r");
		sb.append("OBX|5|NM|131841^MDC_ECG_AMPL_ST_I^MDC|1.5.1.3|0.08|266419^MDC_DIM_MICRO_VOLT^MDC|||||R|||||||080019FFFE146737^B40_GE\r");
		sb.append("OBX|6|NM|131842^MDC_ECG_AMPL_ST_II^MDC|1.5.1.4|0.03|266419^MDC_DIM_MICRO_VOLT^MDC|||||R|||||||080019FFFE146737^B40_GE\r");
		sb.append("OBX|7|NM|131901^MDC_ECG_AMPL_ST_III^MDC|1.5.1.5|0.03|266419^MDC_DIM_MICRO_VOLT^MDC|||||R|||||||080019FFFE146737^B40_GE\r");
		sb.append("OBX|8|NM|131843^MDC_ECG_AMPL_ST_V1^MDC|1.5.1.6|0.00|266419^MDC_DIM_MICRO_VOLT^MDC|||||R|||||||080019FFFE146737^B40_GE\r");
		sb.append("OBX|9|NM|131902^MDC_ECG_AMPL_ST_AVR^MDC|1.5.1.7|-0.05|266419^MDC_DIM_MICRO_VOLT^MDC|||||R|||||||080019FFFE146737^B40_GE\r");
		sb.append("OBX|10|NM|131903^MDC_ECG_AMPL_ST_AVL^MDC|1.5.1.8|0.02|266419^MDC_DIM_MICRO_VOLT^MDC|||||R|||||||080019FFFE146737^B40_GE\r");
		sb.append("OBX|11|NM|131904^MDC_ECG_AMPL_ST_AVF^MDC|1.5.1.9|0.03|266419^MDC_DIM_MICRO_VOLT^MDC|||||R|||||||080019FFFE146737^B40_GE\r");
		sb.append("OBX|12||69642^MDC_DEV_ANALY_SAT_O2_VMD^MDC|1.22.0.0|||||||X\r");
		sb.append("OBX|13|NM|149530^MDC_PULS_OXIM_PULS_RATE^MDC|1.22.1.1|58|264864^MDC_DIM_BEAT_PER_MIN^MDC|||||R|||||||080019FFFE146737^B40_GE\r");
		sb.append("OBX|14|NM|150456^MDC_PULS_OXIM_SAT_O2^MDC|1.22.1.2|95|262688^MDC_DIM_PERCENT^MDC|||||R|||||||080019FFFE146737^B40_GE\r");
		sb.append("OBX|15||70686^MDC_DEV_PRESS_BLD_NONINV_VMD^MDC|1.16.0.0|||||||X\r");
		sb.append("OBX|16||70687^MDC_DEV_PRESS_BLD_NONINV_CHAN^MDC|1.16.1.0|||||||X|||20200401102800\r");
		sb.append("OBX|17|NM|150021^MDC_PRESS_BLD_NONINV_SYS^MDC|1.16.1.1|121|266016^MDC_DIM_MMHG^MDC|||||R|||20200401102800||||080019FFFE146737^B40_GE\r");
		sb.append("OBX|18|NM|150022^MDC_PRESS_BLD_NONINV_DIA^MDC|1.16.1.2|75|266016^MDC_DIM_MMHG^MDC|||||R|||20200401102800||||080019FFFE146737^B40_GE\r");
		sb.append("OBX|19|NM|150023^MDC_PRESS_BLD_NONINV_MEAN^MDC|1.16.1.3|92|266016^MDC_DIM_MMHG^MDC|||||R|||20200401102800||||080019FFFE146737^B40_GE\r");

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
			
			if (!"NAME SURNAME".equals(message.getPatientInfo().getPatientName()))
				throw new AssertionError("patient name is wrong");
			
			if (!message.getPatientInfo().getPatientBed().equals("46737"))
				throw new AssertionError("patient bed is not 46737");

			if (observationInfo.getPressBldDia().intValue() != 75)
				throw new AssertionError("press blood diastolic is not 75");
			
			if (observationInfo.getPressBldSys().intValue() != 121)
				throw new AssertionError("press blood systolic is not 121");
			
			if (observationInfo.getPressBldMean().intValue() != 92)
				throw new AssertionError("press blood mean is not 92");

			if (observationInfo.getPulseRateOximetry().intValue() != 58)
				throw new AssertionError("pulse rate Oximetry is not 58");
			
			if (observationInfo.getPulseOximetrySatO2().intValue() != 95)
				throw new AssertionError("pulse oximetry sat O2 is not 95");
			
			if (observationInfo.getTemperature() != null)
				throw new AssertionError("temperature is not null");
			
		} catch (AssertionError e) {
			System.err.println(e.getMessage());
			return false;
		}

		return true;
	}
}
