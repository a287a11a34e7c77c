/*
 * Carries a list of VitalSignPlugin results with optional error text; setErrorMessage replaces any
 * earlier message rather than appending to it.
 */
package br.com.galnevio.bedside.utils.model.response;

import br.com.galnevio.bedside.utils.model.VitalSignPlugin;

import java.util.List;

public class VitalSignListResponse {
	
	private List<VitalSignPlugin> exams;
	private String errorMessage = null;

	public List<VitalSignPlugin> getExams() {
		return exams;
	}

	public void setExams(List<VitalSignPlugin> exams) {
		this.exams = exams;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
	
	

}
