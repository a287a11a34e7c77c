package br.com.galnevio.bedside.utils.model.response;

import java.util.Date;

/**
 * Plain holder for one vital-sign reading. Every field is a boxed type, so any of them can be null
 * until its setter is called.
 */
public class VitalSignDTO {

	private Date observationDate;
	private Float temperature;
	private Integer heartFrequency;
	private Integer respiratoryFrequency;
	private Integer systolicAP;
	private Integer diastolicAP;
	private Integer meanAP;
	private Integer oximetry;
	private Integer painScale;
	private Integer awarenessScale;
	/**
	 * @return the observationDate
	 */
	public Date getObservationDate() {
		// Returns the same Date object the setter stored, so changing it afterwards changes this
		// DTO too.
		return observationDate;
	}
	/**
	 * @param observationDate the observationDate to set
	 */
	public void setObservationDate(Date observationDate) {
		this.observationDate = observationDate;
	}
	/**
	 * @return the temperature
	 */
	public Float getTemperature() {
		return temperature;
	}
	/**
	 * @param temperature the temperature to set
	 */
	public void setTemperature(Float temperature) {
		this.temperature = temperature;
	}
	/**
	 * @return the heartFrequency
	 */
	public Integer getHeartFrequency() {
		return heartFrequency;
	}
	/**
	 * @param heartFrequency the heartFrequency to set
	 */
	public void setHeartFrequency(Integer heartFrequency) {
		this.heartFrequency = heartFrequency;
	}
	/**
	 * @return the respiratoryFrequency
	 */
	public Integer getRespiratoryFrequency() {
		return respiratoryFrequency;
	}
	/**
	 * @param respiratoryFrequency the respiratoryFrequency to set
	 */
	public void setRespiratoryFrequency(Integer respiratoryFrequency) {
		this.respiratoryFrequency = respiratoryFrequency;
	}
	/**
	 * @return the systolicAP
	 */
	public Integer getSystolicAP() {
		return systolicAP;
	}
	/**
	 * @param systolicAP the systolicAP to set
	 */
	public void setSystolicAP(Integer systolicAP) {
		this.systolicAP = systolicAP;
	}
	/**
	 * @return the diastolicAP
	 */
	public Integer getDiastolicAP() {
		return diastolicAP;
	}
	/**
	 * @param diastolicAP the diastolicAP to set
	 */
	public void setDiastolicAP(Integer diastolicAP) {
		this.diastolicAP = diastolicAP;
	}
	/**
	 * @return the meanAP
	 */
	public Integer getMeanAP() {
		return meanAP;
	}
	/**
	 * @param meanAP the meanAP to set
	 */
	public void setMeanAP(Integer meanAP) {
		this.meanAP = meanAP;
	}
	/**
	 * @return the oximetry
	 */
	public Integer getOximetry() {
		return oximetry;
	}
	/**
	 * @param oximetry the oximetry to set
	 */
	public void setOximetry(Integer oximetry) {
		this.oximetry = oximetry;
	}
	/**
	 * @return the painScale
	 */
	public Integer getPainScale() {
		return painScale;
	}
	/**
	 * @param painScale the painScale to set
	 */
	public void setPainScale(Integer painScale) {
		this.painScale = painScale;
	}
	/**
	 * @return the awarenessScale
	 */
	public Integer getAwarenessScale() {
		return awarenessScale;
	}
	/**
	 * @param awarenessScale the awarenessScale to set
	 */
	public void setAwarenessScale(Integer awarenessScale) {
		this.awarenessScale = awarenessScale;
	}
	
	

}
