/*
 * Base for the parsed message models. It gives each model a MessageInfo and an HL7Message created
 * at construction, so subclasses and callers can fill them without null checks.
 */
package br.com.galnevio.bedside.hl7.model;

import br.com.galnevio.bedside.hl7.HL7Message;

public class ParsedHL7Message {
    protected MessageInfo messageInfo = new MessageInfo();
    protected HL7Message hl7Message = new HL7Message();

    public MessageInfo getMessageInfo() {
        return messageInfo;
    }

    public void setMessageInfo(MessageInfo messageInfo) {
        this.messageInfo = messageInfo;
    }

    public HL7Message getHl7Message() {
        return hl7Message;
    }

    public void setHl7Message(HL7Message hl7Message) {
        this.hl7Message = hl7Message;
    }
}
