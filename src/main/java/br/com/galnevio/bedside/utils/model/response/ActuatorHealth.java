package br.com.galnevio.bedside.utils.model.response;

/**
 * The server's health answer; "UP" when the server is up.
 */
public class ActuatorHealth {

	private String status;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
