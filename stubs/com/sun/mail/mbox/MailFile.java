/*
 * Stand-in for com.sun.mail.mbox.MailFile from JavaMail's mbox provider, which was never published
 * to Maven Central. DefaultMailbox uses none of its members, so it declares none.
 */
package com.sun.mail.mbox;

/**
 * A mailbox file.
 */
public interface MailFile {
}
