/*
 * Interpreter that also reports which HL7 event type it handles.
 */
package br.com.galnevio.bedside.hl7.interpreters.events;

import br.com.galnevio.bedside.hl7.interpreters.Interpreter;

public interface EventInterpreter<T> extends Interpreter<T> {
	
	EventType getEventType();
}
