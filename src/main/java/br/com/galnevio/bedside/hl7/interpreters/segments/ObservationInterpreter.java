/*
 * Extracts vital-sign readings and alarm texts from a message's observation segments into an
 * ObservationInfo. A static table maps each reading name to one or more identifier tuples.
 * interpret takes the observation date from OBR-7, then for each reading scans the segments for
 * the first one whose Observation Identifier matches any tuple for that name, and uses its OBX-5
 * value. Numeric readings are rounded to Integer except temperature, which stays a Float. Every
 * segment matching the ALARM tuple adds its value to the alarm list.
 */
package br.com.galnevio.bedside.hl7.interpreters.segments;

import br.com.galnevio.bedside.hl7.HL7Message;
import br.com.galnevio.bedside.hl7.Utils;
import br.com.galnevio.bedside.hl7.data.Data;
import br.com.galnevio.bedside.hl7.data.model.CodedWithExceptionsComponent;
import br.com.galnevio.bedside.hl7.interpreters.Interpreter;
import br.com.galnevio.bedside.hl7.model.ObservationInfo;
import br.com.galnevio.bedside.hl7.segments.Segment;
import br.com.galnevio.bedside.hl7.segments.model.OBRSegment;
import br.com.galnevio.bedside.hl7.segments.model.OBXSegment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ObservationInterpreter implements Interpreter<ObservationInfo> {
	/**
	 * Keys are reading names and each value holds alternative identifier tuples; a segment counts
	 * as that reading if its identifier matches any one tuple. The table is written only in the
	 * static initializer.
	 */
	private static final HashMap<String, String[][]> converter = new HashMap<>();
	
	static {
		converter.put( "PULSE_RATE_OXIMETRY",
				new String[][]{{"149530", "MDC_PULS_OXIM_PULS_RATE", "MDC"}, {"0002-480a"}, {"SPO2-R"}} );
		converter.put( "PULSE_RATE_ECG", new String[][]{{"0002-4182"}} );
		converter.put( "RESP_ECG", new String[][]{{"0002-5000"}} );
		converter.put( "PULSE_OXIMETRY_SAT_O2",
				new String[][]{{"150456", "MDC_PULS_OXIM_SAT_O2", "MDC"}, {"0002-4bb8"}, {"SPO2-%"}} );
		
		converter.put( "PRESS_BLD_NONINV_SYS",
				new String[][]{{"150021", "MDC_PRESS_BLD_NONINV_SYS", "MDC"}, {"0002-4a05"}, {"NIBP-S"}} );
		converter.put( "PRESS_BLD_NONINV_DIA",
				new String[][]{{"150022", "MDC_PRESS_BLD_NONINV_DIA", "MDC"}, {"0002-4a06"}, {"NIBP-D"}} );
		converter.put( "PRESS_BLD_NONINV_MEAN",
				new String[][]{{"150023", "MDC_PRESS_BLD_NONINV_MEAN", "MDC"}, {"0002-4a07"}, {"NIBP-M"}} );
		
		converter.put( "PRESS_BLD_INV_SYS", new String[][]{{"0002-4a15"}} );
		converter.put( "PRESS_BLD_INV_DIA", new String[][]{{"0002-4a16"}} );
		converter.put( "PRESS_BLD_INV_MEAN", new String[][]{{"0002-4a17"}} );
		
		converter.put( "TEMPERATURE", new String[][]{ {"150344", "MDC_TEMP", "MDC"}, {"0002-f0c7"}, {"0002-f0c8"}, { "TEMP1" } } );
		// The first two positions are null, so getAlarm compares this tuple with
		// equalsValuesIgnoringNull rather than equalsValues.
		converter.put("ALARM", new String[][] {{null, null,"MDIL-ALERT"}});
	}
	
	
	/**
	 * Yields null when no segment matches, and round then turns that into a null reading.
	 */
	private static Object getValueFromObservationIdentifiers(String[][] observationIdentifiers, HL7Message message) {
		Segment segment = getSegmentFromObservationIdentifier(observationIdentifiers, message);
		return getObservationValueFromSegment(segment);
	}


	private static Object getObservationValueFromSegment(Segment segment) {
		OBXSegment obxSegment = (OBXSegment) segment;
		if (obxSegment != null) {
			return obxSegment.OBX_5.getValueNullable();
		}
		return null;
	}


	private static Segment getSegmentFromObservationIdentifier(String[][] observationIdentifiers, HL7Message message) {
		// Segment order decides, not tuple order. Each segment is tested against all tuples before
		// the loop moves on, so if the third segment matches the second tuple and the fifth
		// matches the first, the third is returned.
		for (Segment segment : message.getSegments()) {

			// Segments with no data element named Observation Identifier are skipped, and only the
			// first element returned by the name filter is compared.
			List<Data<?>> dataList = Utils.filterDataName(segment.getDataList(), "Observation Identifier");
			if (!dataList.isEmpty()) {
				CodedWithExceptionsComponent codedData = (CodedWithExceptionsComponent) dataList.get(0).getValueNullable();
				for(String[] identifierData: observationIdentifiers) {
					if (codedData.equalsValues(identifierData))
						return segment;
				}
			}
		}
		return null;
	}
	private List<String> getAlarm(HL7Message message){
		List<String> alarms = new ArrayList<>();
		// Unlike the single-value lookup, every matching segment contributes, in message order.
		// Duplicates are kept, and no match gives an empty list.
		for (Segment segment : message.getSegments()) {

			List<Data<?>> dataList = Utils.filterDataName(segment.getDataList(), "Observation Identifier");
			if (!dataList.isEmpty()) {
				CodedWithExceptionsComponent codedData = (CodedWithExceptionsComponent) dataList.get(0).getValueNullable();
				String[][] identifierData = converter.get("ALARM");
				for(String[] codeValues: identifierData) {
					if (codedData.equalsValuesIgnoringNull(codeValues)){
						alarms.add((String) getObservationValueFromSegment(segment));
					}
				}
			}
		}
		return alarms;
	}
	/**
	 * Math.round(float) rounds half up, so 72.5 gives 73 and 72.4 gives 72. A null reading fails
	 * on unboxing and is caught, so absent readings stay null.
	 */
	private Integer round(Float value) {
		try {
			return Math.round( value );
		} catch (Exception e) {
			return null;
		}
	}
	
	@Override
	public ObservationInfo interpret(HL7Message message) {
		ObservationInfo observationInfo = new ObservationInfo();
		// The OBR lookup is not guarded, unlike absent OBX readings, which simply become null.
		OBRSegment obrSegment = message.getSegmentFromTag("OBR", OBRSegment.class);
		observationInfo.setObservationDate(obrSegment.OBR_7.getValueNullable());
		
		// Each lookup rescans all segments, so the message is walked once per reading name and
		// once more for alarms.
		Float pulseRateOxi = (Float) getValueFromObservationIdentifiers(converter.get("PULSE_RATE_OXIMETRY"), message);
		observationInfo.setPulseRateOximetry(round(pulseRateOxi));
		
		Float pulseRateEcg = (Float) getValueFromObservationIdentifiers(converter.get("PULSE_RATE_ECG"), message);
		observationInfo.setPulseRate(round(pulseRateEcg));
		
		Float pulseOxiSatO2 = (Float) getValueFromObservationIdentifiers(converter.get("PULSE_OXIMETRY_SAT_O2"), message);
		observationInfo.setPulseOximetrySatO2(round(pulseOxiSatO2));
		
		Float bloodPressSys = (Float) getValueFromObservationIdentifiers(converter.get("PRESS_BLD_NONINV_SYS"), message);
		observationInfo.setPressBldSys(round(bloodPressSys));
		
		Float bloodPressDia = (Float) getValueFromObservationIdentifiers(converter.get("PRESS_BLD_NONINV_DIA"), message);
		observationInfo.setPressBldDia(round(bloodPressDia));
		
		Float bloodPressMean = (Float) getValueFromObservationIdentifiers(converter.get("PRESS_BLD_NONINV_MEAN"), message);
		observationInfo.setPressBldMean(round(bloodPressMean));
		
		Float bloodPressInvSys = (Float) getValueFromObservationIdentifiers(converter.get("PRESS_BLD_INV_SYS"), message);
		observationInfo.setPressBldInvSys(round(bloodPressInvSys));
		
		Float bloodPressInvDia = (Float) getValueFromObservationIdentifiers(converter.get("PRESS_BLD_INV_DIA"), message);
		observationInfo.setPressBldInvDia(round(bloodPressInvDia));
		
		Float bloodPressInvMean = (Float) getValueFromObservationIdentifiers(converter.get("PRESS_BLD_INV_MEAN"), message);
		observationInfo.setPressBldInvMean(round(bloodPressInvMean));
		
		Float respiratoryFrequency = (Float) getValueFromObservationIdentifiers(converter.get("RESP_ECG"), message);
		observationInfo.setRespiratoryFrequency(round(respiratoryFrequency));
		
		Float temperature = (Float) getValueFromObservationIdentifiers(converter.get("TEMPERATURE"), message);
		// Temperature keeps its fractional part, so 36.7 stays 36.7, while every other reading is
		// rounded.
		observationInfo.setTemperature(temperature);

		List<String> alarm = getAlarm(message);
		observationInfo.setAlarm(alarm);

		return observationInfo;
	}
}
