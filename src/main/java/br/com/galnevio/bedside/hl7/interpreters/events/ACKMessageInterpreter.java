/*
 * Builds an ACKMessage from a parsed acknowledgement. It keeps the raw message and fills header
 * and acknowledgement details by handing the same message to the MSH and MSA segment interpreters.
 */
package br.com.galnevio.bedside.hl7.interpreters.events;

import br.com.galnevio.bedside.hl7.HL7Message;
import br.com.galnevio.bedside.hl7.interpreters.segments.AcknowledgementInfoInterpreter;
import br.com.galnevio.bedside.hl7.interpreters.segments.MessageInfoInterpreter;
import br.com.galnevio.bedside.hl7.model.ACKMessage;

public class ACKMessageInterpreter implements EventInterpreter<ACKMessage> {
	
	public EventType getEventType() {
		return EventType.ACK;
	}
	
	public ACKMessage interpret(HL7Message message) {
		
		ACKMessage ackMessage = new ACKMessage();
		
		ackMessage.setHl7Message( message );
		ackMessage.setMessageInfo(new MessageInfoInterpreter().interpret( message ));
		// This call is not wrapped in a try, so any failure while reading MSA propagates to the
		// caller.
		ackMessage.setAcknowledgementInfo(new AcknowledgementInfoInterpreter().interpret( message ));
		
		return ackMessage;
	}
}
