/*
 * Message model that adds a single system clock date, null until set, to the parsed-message base.
 */
package br.com.galnevio.bedside.hl7.model;

import java.util.Date;

public class NMQMessage extends ParsedHL7Message {
    private Date systemClock;

    public Date getSystemClock() {
        return systemClock;
    }

    public void setSystemClock(Date systemClock) {
        this.systemClock = systemClock;
    }
}
