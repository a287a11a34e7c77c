/*
 * Message model that puts acknowledgement details and a system clock date on top of the
 * parsed-message base. Unlike the parts of VitalSignMessage, both fields start null and get no
 * default instance.
 */
package br.com.galnevio.bedside.hl7.model;

import java.util.Date;

public class NMRMessage extends ParsedHL7Message {

    private AcknowledgementInfo acknowledgementInfo;
    private Date systemClock;

    public AcknowledgementInfo getAcknowledgementInfo() {
        return acknowledgementInfo;
    }

    public void setAcknowledgementInfo(AcknowledgementInfo acknowledgementInfo) {
        this.acknowledgementInfo = acknowledgementInfo;
    }

    public Date getSystemClock() {
        return systemClock;
    }

    public void setSystemClock(Date systemClock) {
        this.systemClock = systemClock;
    }
}
