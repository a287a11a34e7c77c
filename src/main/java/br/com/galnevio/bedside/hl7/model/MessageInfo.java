/*
 * Mutable holder for message-level metadata: the message date and several values describing the
 * sender (address, id, namespace, universal id, vendor). Every ParsedHL7Message creates one when
 * it is built, so callers usually fill it through setters, though setMessageInfo can replace it.
 * Fields start null, and the setters accept any value without checks.
 */
package br.com.galnevio.bedside.hl7.model;

import java.util.Date;

public class MessageInfo {
    /**
     * The Date reference is stored as given, so later changes to the passed object show through
     * getMessageDate.
     */
    private Date messageDate;
    private String sendingAddress;
    private String sendingId;
    private String sendingNamespace;
    private String sendingUniversalId;
    private String sendingVendor;

    public String getSendingNamespace() {
        return sendingNamespace;
    }

    public void setSendingNamespace(String sendingNamespace) {
        this.sendingNamespace = sendingNamespace;
    }

    public String getSendingUniversalId() {
        return sendingUniversalId;
    }

    public void setSendingUniversalId(String sendingUniversalId) {
        this.sendingUniversalId = sendingUniversalId;
    }

    public String getSendingVendor() {
        return sendingVendor;
    }

    public void setSendingVendor(String sendingVendor) {
        this.sendingVendor = sendingVendor;
    }

    public String getSendingAddress() {
        return sendingAddress;
    }

    public void setSendingAddress(String sendingAddress) {
        this.sendingAddress = sendingAddress;
    }

    public Date getMessageDate() {
        return messageDate;
    }

    public void setMessageDate(Date messageDate) {
        this.messageDate = messageDate;
    }

    public String getSendingId() {
        return sendingId;
    }

    public void setSendingId(String sendingId) {
        this.sendingId = sendingId;
    }
}
