/*
 * Acknowledgement message model that adds acknowledgement details to the shared parsed-message
 * base.
 */
package br.com.galnevio.bedside.hl7.model;

public class ACKMessage extends ParsedHL7Message {
    private AcknowledgementInfo acknowledgementInfo;

    public AcknowledgementInfo getAcknowledgementInfo() {
        return acknowledgementInfo;
    }

    public void setAcknowledgementInfo(AcknowledgementInfo acknowledgementInfo) {
        this.acknowledgementInfo = acknowledgementInfo;
    }

    /**
     * Requires acknowledgementInfo and its ackCode to be set, since a null in either throws
     * NullPointerException.
     */
    public boolean isAccept() {
        return acknowledgementInfo.getAckCode().equals(AckCode.AA);
    }
}
