/*
 * Event kinds an EventInterpreter can report, plus an UNKNOWN value.
 */
package br.com.galnevio.bedside.hl7.interpreters.events;

public enum EventType {
	ORU, ACK, NMQ, NMR, UNKNOWN;
}
