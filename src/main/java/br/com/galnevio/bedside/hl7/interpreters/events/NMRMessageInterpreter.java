/*
 * Builds an NMRMessage from the raw message, MSH header details, MSA acknowledgement details and
 * an optional system clock taken from NCK-1.
 */
package br.com.galnevio.bedside.hl7.interpreters.events;

import br.com.galnevio.bedside.hl7.HL7Message;
import br.com.galnevio.bedside.hl7.interpreters.segments.AcknowledgementInfoInterpreter;
import br.com.galnevio.bedside.hl7.interpreters.segments.MessageInfoInterpreter;
import br.com.galnevio.bedside.hl7.model.NMRMessage;
import br.com.galnevio.bedside.hl7.segments.model.NCKSegment;

public class NMRMessageInterpreter implements EventInterpreter<NMRMessage> {
	
	public EventType getEventType() {
		return EventType.NMR;
	}

	@Override
	public NMRMessage interpret(HL7Message message) {
		NMRMessage nmrMessage = new NMRMessage();
		nmrMessage.setHl7Message( message );
		nmrMessage.setMessageInfo(new MessageInfoInterpreter().interpret(message));
		// This call is not guarded, so a failure reading MSA stops interpretation before the clock
		// is read.
		nmrMessage.setAcknowledgementInfo(new AcknowledgementInfoInterpreter().interpret( message ));
		// Failures here are ignored, so a message without a usable NCK segment still yields a
		// result with no system clock.
		try {
			nmrMessage.setSystemClock(message.getSegmentFromTag("NCK",NCKSegment.class).NCK_1.getValueNullable());
		} catch(Exception e) {}
		return nmrMessage;
	}
}
