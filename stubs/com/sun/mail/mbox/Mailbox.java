/*
 * Stand-in for com.sun.mail.mbox.Mailbox from JavaMail's mbox provider, which was never published
 * to Maven Central. It holds only what DefaultMailbox uses.
 */
package com.sun.mail.mbox;

/**
 * Turns mailbox names into mail files.
 */
public abstract class Mailbox {

    /**
     * Returns the mail file of the named mailbox.
     */
    public abstract MailFile getMailFile(String dir, String file);

    /**
     * Returns the path of the named mailbox.
     */
    public abstract String filename(String dir, String file);
}
