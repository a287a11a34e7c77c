/*
 * Serializable, mutable holder for one timestamped observation of vital signs, with a getter and
 * setter per field. It carries the same readings as VitalSignExam minus the pain and awareness
 * scales, plus CO2 and intracranial pressure, and has no ids or user login. It declares no equals
 * or hashCode, so instances compare by identity as Object defines, and toString lists every field.
 */
package br.com.galnevio.bedside.utils.model;

import java.io.Serializable;
import java.util.Date;

public class VitalSignPlugin implements Serializable {

    /**
     * Serialization needs every field to be serializable; Date and the boxed number types are, so
     * any field added here must be too.
     */
    private Date observationDate;
    private Float temperature;
    private Integer heartFrequency;
    private Integer respiratoryFrequency;
    private Integer systolicAP;
    private Integer diastolicAP;
    private Integer meanAP;
    private Integer oximetry;
    private Integer co2Pressure;
    private Integer intracranialPressure;
    public Date getObservationDate() {
        // Returns the stored Date reference as is, so a caller's change to that Date also changes
        // this object's observation date.
        return observationDate;
    }
    public void setObservationDate(Date observationDate) {
        this.observationDate = observationDate;
    }
    public Float getTemperature() {
        return temperature;
    }
    public void setTemperature(Float temperature) {
        this.temperature = temperature;
    }
    public Integer getHeartFrequency() {
        return heartFrequency;
    }
    public void setHeartFrequency(Integer heartFrequency) {
        this.heartFrequency = heartFrequency;
    }
    public Integer getRespiratoryFrequency() {
        return respiratoryFrequency;
    }
    public void setRespiratoryFrequency(Integer respiratoryFrequency) {
        this.respiratoryFrequency = respiratoryFrequency;
    }
    public Integer getSystolicAP() {
        return systolicAP;
    }
    public void setSystolicAP(Integer systolicAP) {
        this.systolicAP = systolicAP;
    }
    public Integer getDiastolicAP() {
        return diastolicAP;
    }
    public void setDiastolicAP(Integer diastolicAP) {
        this.diastolicAP = diastolicAP;
    }
    public Integer getMeanAP() {
        return meanAP;
    }
    public void setMeanAP(Integer meanAP) {
        this.meanAP = meanAP;
    }
    public Integer getOximetry() {
        return oximetry;
    }
    public void setOximetry(Integer oximetry) {
        this.oximetry = oximetry;
    }
    /**
     * co2Pressure and intracranialPressure have no counterpart in VitalSignExam; like every
     * reading here they are boxed and stay null until set.
     */
    public Integer getCo2Pressure() {
        return co2Pressure;
    }
    public void setCo2Pressure(Integer co2Pressure) {
        this.co2Pressure = co2Pressure;
    }
    public Integer getIntracranialPressure() {
        return intracranialPressure;
    }
    public void setIntracranialPressure(Integer intracranialPressure) {
        this.intracranialPressure = intracranialPressure;
    }

    @Override
    public String toString() {
        // Every field appears in declaration order, and unset readings print as null.
        return "VitalSignPlugin{" +
                "observationDate=" + observationDate +
                ", temperature=" + temperature +
                ", heartFrequency=" + heartFrequency +
                ", respiratoryFrequency=" + respiratoryFrequency +
                ", systolicAP=" + systolicAP +
                ", diastolicAP=" + diastolicAP +
                ", meanAP=" + meanAP +
                ", oximetry=" + oximetry +
                ", co2Pressure=" + co2Pressure +
                ", intracranialPressure=" + intracranialPressure +
                '}';
    }

}
