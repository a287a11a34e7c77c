package br.com.galnevio.bedside.utils.model.response;

import br.com.galnevio.bedside.utils.model.Patient;

/**
 * Carries either a patient or error text. Both stay null until they are set.
 */
public class PatientResponse {

	private Patient patient = null;
	private String errorMessage = null;

	public Patient getPatient() {
		return patient;
	}

	public void setPatient(Patient patient) {
		this.patient = patient;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

}
