/*
 * Sends mail through EmailService to an in-process GreenMail SMTP server and to a port with no
 * listener. email builds one fully filled entity in synchronous mode, so sendEmail returns after
 * the attempt and the sent flag, exception and the server's received messages can be checked at
 * once. The tests expect newline-separated recipient lists with blank entries dropped, line breaks
 * turned into HTML breaks, attachments as extra parts, and a failure recorded on the entity.
 */
package br.com.galnevio.bedside.utils.service;

import br.com.galnevio.bedside.utils.model.EmailEntity;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import org.junit.Test;

import java.net.ServerSocket;
import java.util.Arrays;

import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.mail.util.ByteArrayDataSource;

import static org.junit.Assert.*;

public class EmailServiceTest {

    private static EmailEntity email(int port) {
        EmailEntity email = new EmailEntity();
        // Synchronous mode makes sendEmail finish the attempt before returning, which both tests
        // rely on.
        email.setSynchronous(true);
        email.setSmtpServer("127.0.0.1");
        email.setSmtpPort(port);
        // Bounds the wait when connecting, so the closed-port test ends with a failure rather than
        // hanging.
        email.setConnectionTimeout(5000);
        email.setAddressFrom("leito@example.com");
        email.setSenderName("Leito");
        email.setSubject("Sinais vitais");
        email.setAddressTo("a@example.com\nb@example.com");
        email.setAddressCc("\nc@example.com\n ");
        // Mixed \r\n and \n breaks; both are expected to become <br/> in the HTML body.
        email.setContent("linha 1\r\nlinha 2\nlinha 3");
        return email;
    }

    @Test
    public void synchronousSendArrivesWithRecipientsBodyAndAttachment() throws Exception {
        // dynamicPort lets GreenMail pick a free port instead of 3025, read back through
        // getSmtp().getPort().
        GreenMail greenMail = new GreenMail(new ServerSetup(3025, "127.0.0.1", "smtp").dynamicPort());
        greenMail.start();
        try {
            EmailEntity email = email(greenMail.getSmtp().getPort());
            ByteArrayDataSource attachment = new ByteArrayDataSource("conteudo".getBytes("UTF-8"), "text/plain");
            attachment.setName("exame.txt");
            email.getAttachments().add(attachment);

            assertSame(email, EmailService.sendEmail(email));
            assertNull(email.getException());
            assertTrue(email.isSent());

            MimeMessage received = greenMail.getReceivedMessages()[0];
            assertEquals("Sinais vitais", received.getSubject());
            assertEquals(new InternetAddress("leito@example.com", "Leito"), received.getFrom()[0]);
            assertEquals(Arrays.asList(new InternetAddress("a@example.com"), new InternetAddress("b@example.com")),
                    Arrays.asList(received.getRecipients(Message.RecipientType.TO)));
            assertEquals(Arrays.asList(new InternetAddress("c@example.com")),
                    Arrays.asList(received.getRecipients(Message.RecipientType.CC)));
            Multipart parts = (Multipart) received.getContent();
            // Body text first, attachment second: two parts in total.
            assertEquals(2, parts.getCount());
            assertEquals("linha 1<br/>linha 2<br/>linha 3", parts.getBodyPart(0).getContent());
            assertTrue(parts.getBodyPart(0).isMimeType("text/html"));
            assertEquals("exame.txt", parts.getBodyPart(1).getFileName());
            assertEquals("conteudo", parts.getBodyPart(1).getContent());

            // without a sender name the From is the bare address
            EmailEntity plain = email(greenMail.getSmtp().getPort());
            plain.setSenderName(null);
            assertTrue(EmailService.sendEmail(plain).isSent());
            assertEquals(new InternetAddress("leito@example.com"), greenMail.getReceivedMessages()[1].getFrom()[0]);
        } finally {
            // Stops the server even when an assertion fails.
            greenMail.stop();
        }
    }

    @Test
    public void sendToClosedPortIsNotSent() throws Exception {
        int port;
        // Port 0 asks the system for a free port; closing the socket at once leaves that port with
        // no listener.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // No exception propagates; the failure is recorded on the returned entity.
        EmailEntity email = EmailService.sendEmail(email(port));
        assertFalse(email.isSent());
        assertNotNull(email.getException());
    }
}
