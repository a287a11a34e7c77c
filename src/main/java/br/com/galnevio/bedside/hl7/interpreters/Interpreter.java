/*
 * Common contract that turns one parsed HL7Message into a typed result object.
 */
package br.com.galnevio.bedside.hl7.interpreters;

import br.com.galnevio.bedside.hl7.HL7Message;

public interface Interpreter<T> {
	
	T interpret(HL7Message message);
}
