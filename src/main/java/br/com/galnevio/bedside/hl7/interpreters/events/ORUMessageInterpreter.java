/*
 * Assembles a VitalSignMessage from an observation-result message by running four segment
 * interpreters on the same HL7Message. They cover the MSH header, PID/PV1 patient data, OBR/OBX
 * observations and ORC monitor data, and each result is stored alongside the raw message.
 */
package br.com.galnevio.bedside.hl7.interpreters.events;

import br.com.galnevio.bedside.hl7.HL7Message;
import br.com.galnevio.bedside.hl7.interpreters.segments.MessageInfoInterpreter;
import br.com.galnevio.bedside.hl7.interpreters.segments.MonitorInfoInterpreter;
import br.com.galnevio.bedside.hl7.interpreters.segments.ObservationInterpreter;
import br.com.galnevio.bedside.hl7.interpreters.segments.PatientInfoInterpreter;
import br.com.galnevio.bedside.hl7.model.VitalSignMessage;

public class ORUMessageInterpreter implements EventInterpreter<VitalSignMessage> {
	
	public EventType getEventType() {
		return EventType.ORU;
	}

	public VitalSignMessage interpret(HL7Message message) {
		VitalSignMessage vitalSignMessage = new VitalSignMessage();
		vitalSignMessage.setHl7Message( message );
		vitalSignMessage.setMessageInfo( new MessageInfoInterpreter().interpret( message ) );
		vitalSignMessage.setPatientInfo( new PatientInfoInterpreter().interpret( message ) );
		vitalSignMessage.setObservationInfo( new ObservationInterpreter().interpret( message ) );
		// Only this step catches a failed ORC lookup. The other three interpreters wrap none of
		// their segment lookups in a try, so failures there propagate out of interpret.
		vitalSignMessage.setMonitorInfo( new MonitorInfoInterpreter().interpret(message ) );
		return vitalSignMessage;
	}
}
