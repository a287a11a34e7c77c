package br.com.galnevio.bedside.hl7.example;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CentralExample {

	public static String getPingMessage() {
		StringBuilder sb = new StringBuilder();

		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		String dateFormated = sdf.format(new Date());

		sb.append("\u000bMSH|^~\\&|CENTRAL DE MONITORIZACAO|DIXTAL|PING|HIS|").append(dateFormated)
		.append("||NMQ^N01^NMQ_N01|1595429388221|P|2.3.1\r")
		.append("NCK|22072020114948\r\u001C\r");

		return sb.toString();
	}
}
