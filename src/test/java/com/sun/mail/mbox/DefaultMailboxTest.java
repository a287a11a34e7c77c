/*
 * Checks how DefaultMailbox.filename resolves mailbox names against the user's home directory and
 * that getMailFile returns a File at the resolved path.
 */
package com.sun.mail.mbox;

import org.junit.Test;

import java.io.File;

import static org.junit.Assert.assertEquals;

public class DefaultMailboxTest {

    @Test
    public void filenameAndMailFile() {
        String home = System.getProperty("user.home");
        String sep = File.separator;
        DefaultMailbox mailbox = new DefaultMailbox();

        // An absolute path is kept as it is.
        assertEquals(sep + "var" + sep + "mail", mailbox.filename(null, sep + "var" + sep + "mail"));
        // A leading ~ is replaced by the home directory.
        assertEquals(home + sep + "x", mailbox.filename(null, "~" + sep + "x"));
        // The name inbox becomes INBOX under home.
        assertEquals(home + sep + "INBOX", mailbox.filename(null, "inbox"));
        // Other relative names are put under home.
        assertEquals(home + sep + "mail" + sep + "x", mailbox.filename(null, "mail" + sep + "x"));
        assertEquals(home + sep + "x", ((File) mailbox.getMailFile(null, "x")).getPath());
    }
}
