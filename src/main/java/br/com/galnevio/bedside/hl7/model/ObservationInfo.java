/*
 * Mutable holder for one set of vital-sign readings, plus the observation date and the alarm
 * texts. Every reading uses a boxed type, so null means the value was not set. hasMeasurements
 * reduces the eleven readings to a single present-or-absent answer. VitalSignMessage owns one
 * instance: its hasMeasurements delegates here, and its hasAlarm checks the alarm list separately.
 * toString prints all thirteen fields, nulls included.
 */
package br.com.galnevio.bedside.hl7.model;

import java.util.Date;
import java.util.List;

public class ObservationInfo {

    /**
     * Six pressure fields: a Dia/Sys/Mean set without Inv and a Dia/Sys/Mean set with it. Each is
     * null until set.
     */
    private Integer pressBldDia;
    private Integer pressBldSys;
    private Integer pressBldMean;
    private Integer pressBldInvDia;
    private Integer pressBldInvSys;
    private Integer pressBldInvMean;
    private Integer pulseRate;//ECG
    private Integer pulseRateOximetry;//SpO2
    private Integer pulseOximetrySatO2;
    private Integer respiratoryFrequency; //Resp
    /**
     * The only fractional reading, stored as Float.
     */
    private Float temperature;
    /**
     * hasMeasurements does not count this field, so a date alone still leaves the observation
     * empty.
     */
    private Date observationDate;
    /**
     * VitalSignMessage.hasAlarm treats both null and an empty list as no alarm. The list reference
     * is stored as given.
     */
    private List<String> alarm;

    public Integer getPressBldDia() {
        return pressBldDia;
    }

    public void setPressBldDia(Integer pressBldDia) {
        this.pressBldDia = pressBldDia;
    }

    public Integer getPressBldSys() {
        return pressBldSys;
    }

    public void setPressBldSys(Integer pressBldSys) {
        this.pressBldSys = pressBldSys;
    }

    public Integer getPressBldMean() {
        return pressBldMean;
    }

    public void setPressBldMean(Integer pressBldMean) {
        this.pressBldMean = pressBldMean;
    }

    public Integer getPressBldInvDia() {
        return pressBldInvDia;
    }

    public void setPressBldInvDia(Integer pressBldInvDia) {
        this.pressBldInvDia = pressBldInvDia;
    }

    public Integer getPressBldInvSys() {
        return pressBldInvSys;
    }

    public void setPressBldInvSys(Integer pressBldInvSys) {
        this.pressBldInvSys = pressBldInvSys;
    }

    public Integer getPressBldInvMean() {
        return pressBldInvMean;
    }

    public void setPressBldInvMean(Integer pressBldInvMean) {
        this.pressBldInvMean = pressBldInvMean;
    }

    public Integer getPulseRate() {
        return pulseRate;
    }

    public void setPulseRate(Integer pulseRate) {
        this.pulseRate = pulseRate;
    }

    public Integer getPulseRateOximetry() {
        return pulseRateOximetry;
    }

    public void setPulseRateOximetry(Integer pulseRateOximetry) {
        this.pulseRateOximetry = pulseRateOximetry;
    }

    public Integer getPulseOximetrySatO2() {
        return pulseOximetrySatO2;
    }

    public void setPulseOximetrySatO2(Integer pulseOximetrySatO2) {
        this.pulseOximetrySatO2 = pulseOximetrySatO2;
    }

    public Integer getRespiratoryFrequency() {
        return respiratoryFrequency;
    }

    public void setRespiratoryFrequency(Integer respiratoryFrequency) {
        this.respiratoryFrequency = respiratoryFrequency;
    }

    public Float getTemperature() {
        return temperature;
    }

    public void setTemperature(Float temperature) {
        this.temperature = temperature;
    }

    public Date getObservationDate() {
        return observationDate;
    }

    public void setObservationDate(Date observationDate) {
        this.observationDate = observationDate;
    }

    public List<String> getAlarm() {
        return alarm;
    }

    public void setAlarm(List<String> alarm) {
        this.alarm = alarm;
    }

    /**
     * Returns true as soon as any one of the eleven readings is non-null; the date and the alarm
     * list are ignored. Example: with only temperature=36.5f set it returns true. An object
     * holding just a date and an alarm list returns false, so an alarm-only message reports no
     * measurements.
     */
    public boolean hasMeasurements() {
        return pulseRateOximetry != null || pulseRate != null || pressBldDia != null
                || pressBldInvDia != null || pressBldInvMean != null
                || pressBldInvSys != null || pressBldMean != null
                || pressBldSys != null || pulseOximetrySatO2 != null
                || respiratoryFrequency != null || temperature != null;
    }

    /**
     * Concatenates every field, printing unset ones as null, and relies on the Date and List
     * toString for the last two.
     */
    @Override
    public String toString() {
        return "ObservationInfo{" +
                "pressBldDia=" + pressBldDia +
                ", pressBldSys=" + pressBldSys +
                ", pressBldMean=" + pressBldMean +
                ", pressBldInvDia=" + pressBldInvDia +
                ", pressBldInvSys=" + pressBldInvSys +
                ", pressBldInvMean=" + pressBldInvMean +
                ", pulseRate=" + pulseRate +
                ", pulseRateOximetry=" + pulseRateOximetry +
                ", pulseOximetrySatO2=" + pulseOximetrySatO2 +
                ", respiratoryFrequency=" + respiratoryFrequency +
                ", temperature=" + temperature +
                ", observationDate=" + observationDate +
                ", alarm=" + alarm +
                '}';
    }
}
