package com.sun.mail.mbox;

import java.io.File;

public class DefaultMailbox extends Mailbox {
	private String home;
    
    public DefaultMailbox() {
	home = System.getProperty("user.home");
    }
    
    /**
     * Returns an object that represents the mailfile.
     */
    @Override
    public MailFile getMailFile(String dir, String file) {
	return new DefaultMailFile(filename(dir, file));
    }
    
    /**
     * 	Transforms the relative mailfile names to absolutes ones.
     */
    @Override
    public String filename(String dir, String file) {
	
	// An empty name makes charAt throw. The catch below then returns the name unchanged.
	try {
	    char c = file.charAt(0);
	    
	    // If the file path is absolute (beginning at '/') return
	    //	it like that.
	    if (c == File.separatorChar)
		 return file;
	    
	    // If the file path starts with ~ replace it by the user's
	    // home directory.
	    if (c == '~') {
		// Everything before the first separator is dropped and replaced by home. For example,
		// "~/mail" and "~x/mail" both become home + "/mail".
		int i = file.indexOf(File.separatorChar);
		String s = "";
		
		if (i > 0) {
		    s = file.substring(i);
		    file = file.substring(0, i);
		}
		
		return home+s;
	    }
	    
	    // Transform INBOX to it's default value.
	    if (file.equalsIgnoreCase("INBOX"))
		file = "INBOX";
	    
	    return home+File.separator+file;
	    
	} catch (StringIndexOutOfBoundsException e) {
	    return file;
	}
    }

}
