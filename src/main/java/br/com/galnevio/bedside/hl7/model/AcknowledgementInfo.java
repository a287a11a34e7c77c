/*
 * Mutable holder for acknowledgement details: one AckCode plus five plain strings (message control
 * id, text message, expected sequence, delayed-ack type, error condition). All fields start null
 * and are filled through setters with no checks. ACKMessage and NMRMessage each hold one instance.
 * ACKMessage.isAccept dereferences ackCode, so that field must be set before isAccept is called.
 */
package br.com.galnevio.bedside.hl7.model;

public class AcknowledgementInfo {
    /**
     * The only typed field; ACKMessage.isAccept compares it with AckCode.AA.
     */
    private AckCode ackCode;
    private String delayedAckType;
    private String errorCondition;
    private String expectedSequence;
    private String messageControlId;
    private String textMessage;

    public AckCode getAckCode() {
        return ackCode;
    }

    public void setAckCode(AckCode ackCode) {
        this.ackCode = ackCode;
    }

    public String getMessageControlId() {
        return messageControlId;
    }

    public void setMessageControlId(String messageControlId) {
        this.messageControlId = messageControlId;
    }

    public String getTextMessage() {
        return textMessage;
    }

    public void setTextMessage(String textMessage) {
        this.textMessage = textMessage;
    }

    public String getExpectedSequence() {
        return expectedSequence;
    }

    public void setExpectedSequence(String expectedSequence) {
        this.expectedSequence = expectedSequence;
    }

    public String getDelayedAckType() {
        return delayedAckType;
    }

    public void setDelayedAckType(String delayedAckType) {
        this.delayedAckType = delayedAckType;
    }

    public String getErrorCondition() {
        return errorCondition;
    }

    public void setErrorCondition(String errorCondition) {
        this.errorCondition = errorCondition;
    }
}
