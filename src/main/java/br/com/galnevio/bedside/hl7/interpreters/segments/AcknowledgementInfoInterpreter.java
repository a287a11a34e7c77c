/*
 * Copies the six MSA fields of an acknowledgement into an AcknowledgementInfo and converts MSA-1
 * to the AckCode enum.
 */
package br.com.galnevio.bedside.hl7.interpreters.segments;

import br.com.galnevio.bedside.hl7.HL7Message;
import br.com.galnevio.bedside.hl7.interpreters.Interpreter;
import br.com.galnevio.bedside.hl7.model.AckCode;
import br.com.galnevio.bedside.hl7.model.AcknowledgementInfo;
import br.com.galnevio.bedside.hl7.segments.model.MSASegment;

public class AcknowledgementInfoInterpreter implements Interpreter<AcknowledgementInfo> {
	
	@Override
	public AcknowledgementInfo interpret(HL7Message message) {
		
		AcknowledgementInfo acknowledgementInfo = new AcknowledgementInfo();
		MSASegment segment = message.getSegmentFromTag("MSA", MSASegment.class );
		
		// Enum.valueOf needs an exact constant name. A value that names no AckCode constant throws
		// IllegalArgumentException, and a null value throws NullPointerException, so MSA-1 must be
		// present and valid.
		acknowledgementInfo.setAckCode(AckCode.valueOf( segment.MSA_1.getValueNullable() ));
		acknowledgementInfo.setMessageControlId( segment.MSA_2.getValueNullable() );
		acknowledgementInfo.setTextMessage( segment.MSA_3.getValueNullable() );
		acknowledgementInfo.setExpectedSequence( segment.MSA_4.getValueNullable() );
		acknowledgementInfo.setDelayedAckType( segment.MSA_5.getValueNullable() );
		acknowledgementInfo.setErrorCondition( segment.MSA_6.getValueString() );
		
		return acknowledgementInfo;
	}
}
