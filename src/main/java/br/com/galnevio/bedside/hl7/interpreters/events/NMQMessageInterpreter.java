/*
 * Builds an NMQMessage from the raw message, header details from MSH, and a system clock read from
 * the first field of the NCK segment.
 */
package br.com.galnevio.bedside.hl7.interpreters.events;

import br.com.galnevio.bedside.hl7.HL7Message;
import br.com.galnevio.bedside.hl7.interpreters.segments.MessageInfoInterpreter;
import br.com.galnevio.bedside.hl7.model.NMQMessage;
import br.com.galnevio.bedside.hl7.segments.model.NCKSegment;

public class NMQMessageInterpreter implements EventInterpreter<NMQMessage> {
	
	public EventType getEventType() {
		return EventType.NMQ;
	}

	@Override
	public NMQMessage interpret(HL7Message message) {
		NMQMessage nmqMessage = new NMQMessage();
		nmqMessage.setHl7Message( message );
		nmqMessage.setMessageInfo(new MessageInfoInterpreter().interpret(message));
		// Any exception while locating NCK or reading NCK-1 is swallowed, so the system clock
		// stays unset and the message is still returned.
		try {
			nmqMessage.setSystemClock(message.getSegmentFromTag("NCK",NCKSegment.class).NCK_1.getValueNullable());
		}catch(Exception e) {}
		return nmqMessage;
	}
}
