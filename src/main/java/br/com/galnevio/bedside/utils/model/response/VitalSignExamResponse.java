/*
 * Wraps one VitalSignExam result together with error text; errors accumulate through
 * addErrorMessage, so one response can carry an exam and several messages.
 */
package br.com.galnevio.bedside.utils.model.response;

import br.com.galnevio.bedside.utils.model.VitalSignExam;

public class VitalSignExamResponse {

	private VitalSignExam exam = null;
	private String errorMessage = null;

	public VitalSignExam getExam() {
		return exam;
	}

	public void setExam(VitalSignExam exam) {
		this.exam = exam;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
	
	/**
	 * The first message is stored as is, and later ones are joined with a newline, so "a" then "b"
	 * gives "a\nb".
	 */
	public void addErrorMessage(String message) {
		if (this.errorMessage == null) {
			this.setErrorMessage(message);
		} else {
			this.setErrorMessage(this.errorMessage + "\n" + message);
		}
		
	}

	@Override
	public String toString() {
		return "VitalSignExamResponse [exam=" + exam + ", errorMessage=" + errorMessage + "]";
	}
}
