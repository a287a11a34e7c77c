/*
 * Extracts header details from the MSH segment into a MessageInfo. It takes the sender namespace
 * and universal id from the first two components of MSH-3, the vendor from the first component of
 * MSH-4, the message date from MSH-7 and the sending id from MSH-10.
 */
package br.com.galnevio.bedside.hl7.interpreters.segments;

import br.com.galnevio.bedside.hl7.HL7Message;
import br.com.galnevio.bedside.hl7.interpreters.Interpreter;
import br.com.galnevio.bedside.hl7.model.MessageInfo;
import br.com.galnevio.bedside.hl7.segments.model.MSHSegment;

import java.util.Date;

public class MessageInfoInterpreter implements Interpreter<MessageInfo> {
	
	@Override
	public MessageInfo interpret(HL7Message message) {
		
		MessageInfo messageInfo = new MessageInfo();
		
		MSHSegment mshSegment = message.getSegmentFromTag("MSH", MSHSegment.class);
		
		String sendingNamespace = mshSegment.MSH_3.HD_1.getValueNullable();
		String sendingUniversalId = mshSegment.MSH_3.HD_2.getValueNullable();
		
		String sendingVendor = mshSegment.MSH_4.HD_1.getValueNullable();
		
		// MSH-7 already yields a Date, so no string parsing happens here.
		Date messageDate = mshSegment.MSH_7.getValueNullable();
		
		String sendingId = mshSegment.MSH_10.getValueNullable();
		
		messageInfo.setSendingNamespace( sendingNamespace );
		messageInfo.setSendingUniversalId( sendingUniversalId );
		messageInfo.setSendingId( sendingId );
		messageInfo.setSendingVendor( sendingVendor );
		messageInfo.setMessageDate( messageDate );
		
		return messageInfo;
	}
}
