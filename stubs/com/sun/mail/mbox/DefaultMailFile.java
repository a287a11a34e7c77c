/*
 * Stand-in for com.sun.mail.mbox.DefaultMailFile from JavaMail's mbox provider, which was never
 * published to Maven Central. It holds only what DefaultMailbox uses.
 */
package com.sun.mail.mbox;

import java.io.File;

/**
 * The mailbox file at the given path.
 */
public class DefaultMailFile extends File implements MailFile {

    public DefaultMailFile(String name) {
        super(name);
    }
}
