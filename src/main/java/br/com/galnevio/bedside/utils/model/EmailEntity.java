/*
 * All state sits in private fields behind plain getters and setters that check nothing, so null
 * and out-of-range values such as a negative port are stored as given. Primitive fields start at
 * false or 0, and the boxed connectionTimeout starts at null, until a caller sets them.
 */
package br.com.galnevio.bedside.utils.model;

import java.util.ArrayList;
import java.util.List;

import javax.activation.DataSource;

/**
 * One mail for EmailService: the SMTP settings, the message, and the result of the send (sent and
 * exception). To, Cc and Bcc hold one address a line. Attachments start as an empty list.
 */
public class EmailEntity {

    private boolean synchronous;
    private String smtpServer;
    /**
     * An int, so an unset port reads as 0 rather than null.
     */
    private int smtpPort;
    private boolean smtpAuth;
    private boolean startTls;
    /**
     * A boxed Integer: null marks a timeout that was never set, as distinct from 0.
     */
    private Integer connectionTimeout;
    private String smtpLogin;
    private String smtpPassword;
    private String addressFrom;
    private String senderName;
    /**
     * An unset Cc or Bcc stays null rather than empty.
     */
    private String addressTo;
    private String addressCc;
    private String addressBcc;
    private String subject;
    private String content;
    /**
     * Starts as an empty ArrayList so a caller can add attachments without creating a list;
     * setAttachments replaces it and may store null.
     */
    private List<DataSource> attachments = new ArrayList<>();
    /**
     * sent and exception begin as false and null, so before a send the entity reports not sent and
     * no error.
     */
    private boolean sent;
    private Exception exception;

    public boolean isSynchronous() {
        return synchronous;
    }
    public void setSynchronous(boolean synchronous) {
        this.synchronous = synchronous;
    }
    public String getSmtpServer() {
        return smtpServer;
    }
    public void setSmtpServer(String smtpServer) {
        this.smtpServer = smtpServer;
    }
    public int getSmtpPort() {
        return smtpPort;
    }
    public void setSmtpPort(int smtpPort) {
        this.smtpPort = smtpPort;
    }
    public boolean isSmtpAuth() {
        return smtpAuth;
    }
    public void setSmtpAuth(boolean smtpAuth) {
        this.smtpAuth = smtpAuth;
    }
    public boolean isStartTls() {
        return startTls;
    }
    public void setStartTls(boolean startTls) {
        this.startTls = startTls;
    }
    public Integer getConnectionTimeout() {
        return connectionTimeout;
    }
    public void setConnectionTimeout(Integer connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }
    public String getSmtpLogin() {
        return smtpLogin;
    }
    public void setSmtpLogin(String smtpLogin) {
        this.smtpLogin = smtpLogin;
    }
    public String getSmtpPassword() {
        return smtpPassword;
    }
    public void setSmtpPassword(String smtpPassword) {
        this.smtpPassword = smtpPassword;
    }
    public String getAddressFrom() {
        return addressFrom;
    }
    public void setAddressFrom(String addressFrom) {
        this.addressFrom = addressFrom;
    }
    public String getSenderName() {
        return senderName;
    }
    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }
    public String getAddressTo() {
        return addressTo;
    }
    public void setAddressTo(String addressTo) {
        this.addressTo = addressTo;
    }
    public String getAddressCc() {
        return addressCc;
    }
    public void setAddressCc(String addressCc) {
        this.addressCc = addressCc;
    }
    public String getAddressBcc() {
        return addressBcc;
    }
    public void setAddressBcc(String addressBcc) {
        this.addressBcc = addressBcc;
    }
    public String getSubject() {
        return subject;
    }
    public void setSubject(String subject) {
        this.subject = subject;
    }
    public String getContent() {
        return content;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public List<DataSource> getAttachments() {
        // Returns the stored list itself, so adding to it adds attachments to this mail.
        return attachments;
    }
    public void setAttachments(List<DataSource> attachments) {
        // Keeps the caller's list, not a copy, so later changes to that list show up here.
        this.attachments = attachments;
    }
    public boolean isSent() {
        return sent;
    }
    public void setSent(boolean sent) {
        this.sent = sent;
    }
    public Exception getException() {
        return exception;
    }
    public void setException(Exception exception) {
        // Only stores the exception and does not change sent, so the two are set independently.
        this.exception = exception;
    }

}
