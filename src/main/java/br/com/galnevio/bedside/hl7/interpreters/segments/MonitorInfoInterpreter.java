/*
 * Reads the monitor name from the first component of ORC-18 into a MonitorInfo.
 */
package br.com.galnevio.bedside.hl7.interpreters.segments;

import br.com.galnevio.bedside.hl7.HL7Message;
import br.com.galnevio.bedside.hl7.interpreters.Interpreter;
import br.com.galnevio.bedside.hl7.model.MonitorInfo;
import br.com.galnevio.bedside.hl7.segments.model.ORCSegment;

public class MonitorInfoInterpreter implements Interpreter<MonitorInfo> {

	@Override
	public MonitorInfo interpret(HL7Message message) {

		MonitorInfo monitorInfo = new MonitorInfo();
		ORCSegment orcSegment;
		try {
			orcSegment = message.getSegmentFromTag("ORC", ORCSegment.class);
		} catch (Exception e) {
			return monitorInfo;
		}

		monitorInfo.setMonitorName(orcSegment.ORC_18.CE_1.getValueNullable());

		return monitorInfo;
	}
}
