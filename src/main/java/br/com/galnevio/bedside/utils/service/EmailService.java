/*
 * Sends an EmailEntity over SMTP with JavaMail and records the outcome on that same entity. The
 * one-argument path builds session properties from the entity, connects a Transport, hands off to
 * the three-argument sender to build and send the MIME message, then closes. Either entry runs
 * inline or on a new thread depending on isSynchronous. Failures are never thrown; they are stored
 * through setSent(false) and setException.
 */
package br.com.galnevio.bedside.utils.service;

import br.com.galnevio.bedside.utils.model.EmailEntity;

import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

public class EmailService {

	public static EmailEntity sendEmail(EmailEntity email) {
		
		// When asynchronous, the same object is returned at once and the background thread fills
		// in sent and exception later.
		if (email.isSynchronous()) {
			
			return trySendEmail(email);
			
		} else {
			
			new Thread(new Runnable() {
				public void run() {
					trySendEmail(email);
				}
			}).start();
		}
		
		return email;
	}
	
	/**
	 * Reuses a caller-held Session and Transport, which must already be connected.
	 */
	public static EmailEntity sendEmail(EmailEntity email, Session session, Transport transport) {
		
		if (email.isSynchronous()) {
			
			return trySendEmail(email, session, transport);
			
		} else {
			
			new Thread(new Runnable() {
				public void run() {
					trySendEmail(email, session, transport);
				}
			}).start();
		}
		
		return email;
	}

	private static EmailEntity trySendEmail(EmailEntity email) {
		
		try {
			
			String protocol = "smtp";
			// A server name starting with "smtps." switches every property key and the transport
			// to the smtps protocol.
			if (email.getSmtpServer().startsWith("smtps.")) {
				protocol = "smtps";
			}
			
			Properties p = new Properties();

			p.put("mail."+protocol+".auth", String.valueOf(email.isSmtpAuth()));
			p.put("mail.from", email.getAddressFrom());
			if (email.getSenderName() != null) p.put("mail.senderName", email.getSenderName());
			p.put("mail." + protocol + ".port", String.valueOf(email.getSmtpPort()));
			p.put("mail."+protocol+".starttls.enable", String.valueOf(email.isStartTls()));
			// One value is used for the connect, read and write timeouts, which JavaMail reads in
			// milliseconds; with null, no timeout is set.
			if (email.getConnectionTimeout() != null){ 
				p.put("mail."+protocol+".connectiontimeout", email.getConnectionTimeout().toString());
				p.put("mail."+protocol+".timeout", email.getConnectionTimeout().toString());
				p.put("mail."+protocol+".writetimeout", email.getConnectionTimeout().toString());
			}
			
			Session session = Session.getInstance(p);
	
			Transport transport = session.getTransport(protocol);  
			transport.connect(
					email.getSmtpServer(), 
					email.getSmtpLogin(), 
					email.getSmtpPassword());
			
			// The inner sender catches its own failures, so this outer catch only sees errors from
			// reading settings, building the session or connecting.
			email = trySendEmail(email, session, transport);
		
			transport.close();
			
		} catch (Exception e) {
			
			email.setSent(false);
			email.setException(e);
			
		}
		
		return email;
		
	}
	
	private static EmailEntity trySendEmail(EmailEntity email, Session session, Transport transport) {

		try {

			Message msg = new MimeMessage(session);
	
			msg.setSubject(email.getSubject());
	
			// A display name is added only when the sender name is non-empty.
			if ((email.getSenderName() == null) || (email.getSenderName().isEmpty())) {
				msg.setFrom(new InternetAddress(email.getAddressFrom()));
			} else {
				msg.setFrom(new InternetAddress(email.getAddressFrom(), email.getSenderName()));
			}
	
			// Addresses are given one per line; To must be present, while Cc and Bcc may be null
			// or blank and skip empty lines.
			for (String to : email.getAddressTo().split("\n")) {
				msg.addRecipient(Message.RecipientType.TO, new InternetAddress(to));
			}
			
			if (!((email.getAddressCc() == null) || (email.getAddressCc().trim().isEmpty()))) {
				for (String cc : email.getAddressCc().split("\n")) {
					if (!cc.trim().isEmpty()) {
						msg.addRecipient(Message.RecipientType.CC, new InternetAddress(cc));
					}
				}
			}
			
			if (!((email.getAddressBcc() == null) || (email.getAddressBcc().trim().isEmpty()))) {
				for (String bcc : email.getAddressBcc().split("\n")) {
					if (!bcc.trim().isEmpty()) {
						msg.addRecipient(Message.RecipientType.BCC, new InternetAddress(bcc));
					}
				}
			}
	
			// The HTML body is the first part; \r\n is replaced before a lone \n so that a Windows
			// line break becomes a single <br/>.
			Multipart multipart = new MimeMultipart();

			BodyPart messageBodyPart = new MimeBodyPart();
			
			/* preparando o conteúdo do email */
			
			// pegando o texto do email para rodar as quebras da mensagem 
			String text = email.getContent();

			// substituindo as quebras \r\n por <br/>
			text = text.replaceAll("\\r\\n", "<br/>");
			
			// substituindo as quebras \n restantes por <br/>
			text = text.replaceAll("\\n", "<br/>");

			// setando no body do email a mensagem html
			messageBodyPart.setContent(text, "text/html; charset=iso-8859-1");

			multipart.addBodyPart(messageBodyPart);
			
			/* preparando os anexos do email */

			for (DataSource source : email.getAttachments()) {

				// Each DataSource becomes its own part, named after the source.
				messageBodyPart = new MimeBodyPart();

				messageBodyPart.setDataHandler(new DataHandler(source));

				messageBodyPart.setFileName(source.getName());

				multipart.addBodyPart(messageBodyPart);

			}
	
			msg.setContent(multipart);
			
			// Updates the headers to match the multipart content before sending.
			msg.saveChanges();

			// Sends to all To, Cc and Bcc recipients; sent becomes true only if this returns
			// normally.
			transport.sendMessage(msg, msg.getAllRecipients());
			
			email.setSent(true);
			
		} catch (Exception e) {
			
			email.setSent(false);
			email.setException(e);
			
		}
		
		return email;
		
	}



}
