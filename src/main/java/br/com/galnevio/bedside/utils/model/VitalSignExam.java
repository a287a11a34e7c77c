/*
 * Mutable holder for one set of vital-sign readings tied to cdAtendimento, the userLogin and a
 * collection date, with a getter and setter per field. Identity for equals and hashCode comes from
 * every field except cdVitalSign, so two exams with the same readings but different cdVitalSign
 * values compare equal. Every field is a boxed or reference type and may be null, which equals,
 * hashCode and toString all accept.
 */
package br.com.galnevio.bedside.utils.model;

import java.util.Date;
import java.util.Objects;

public class VitalSignExam {

    /**
     * Not part of equals or hashCode, only of toString.
     */
    private Long cdVitalSign;
    private Long cdAtendimento;
    private String userLogin;
    private Date collectionDate;
    /**
     * Temperature is the one fractional reading; the other readings are whole Integers.
     */
    private Float temperature;
    private Integer heartFrequency;
    private Integer respiratoryFrequency;
    private Integer systolicAP;
    private Integer diastolicAP;
    private Integer meanAP;
    private Integer oximetry;
    private Integer painScale;
    private Integer awarenessScale;

    public Long getCdVitalSign() {
        return cdVitalSign;
    }
    public void setCdVitalSign(Long cdVitalSign) {
        this.cdVitalSign = cdVitalSign;
    }
    public Long getCdAtendimento() {
        return cdAtendimento;
    }
    public void setCdAtendimento(Long cdAtendimento) {
        this.cdAtendimento = cdAtendimento;
    }
    public String getUserLogin() {
        return userLogin;
    }
    public void setUserLogin(String userLogin) {
        this.userLogin = userLogin;
    }
    public Date getCollectionDate() {
        return collectionDate;
    }
    public void setCollectionDate(Date collectionDate) {
        this.collectionDate = collectionDate;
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
    public Integer getPainScale() {
        return painScale;
    }
    public void setPainScale(Integer painScale) {
        this.painScale = painScale;
    }
    public Integer getAwarenessScale() {
        return awarenessScale;
    }
    public void setAwarenessScale(Integer awarenessScale) {
        this.awarenessScale = awarenessScale;
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because the check uses getClass, an instance of a subclass never equals a plain
        // VitalSignExam, even with identical fields.
        if (o == null || getClass() != o.getClass()) return false;
        VitalSignExam exam = (VitalSignExam) o;
        // The negated chain of negations reduces to all twelve Objects.equals checks being true.
        // Objects.equals treats two nulls as equal, and Date compares its millisecond time.
        // Float.equals treats NaN as equal to NaN but 0.0f and -0.0f as different. For example,
        // exams that match in every field but have cdVitalSign 1 and 2 give true.
        return !(!Objects.equals(cdAtendimento, exam.cdAtendimento) || !Objects.equals(userLogin, exam.userLogin) || !Objects.equals(collectionDate, exam.collectionDate) || !Objects.equals(temperature, exam.temperature) || !Objects.equals(heartFrequency, exam.heartFrequency) || !Objects.equals(respiratoryFrequency, exam.respiratoryFrequency) || !Objects.equals(systolicAP, exam.systolicAP) || !Objects.equals(diastolicAP, exam.diastolicAP) || !Objects.equals(meanAP, exam.meanAP) || !Objects.equals(oximetry, exam.oximetry) || !Objects.equals(painScale, exam.painScale) || !Objects.equals(awarenessScale, exam.awarenessScale));
    }
    /**
     * Objects.hash over the same twelve fields as equals keeps equal exams hashing alike. Each of
     * those fields has a setter, so set them before using an exam as a key in a hash-based
     * collection.
     */
    @Override
    public int hashCode() {
        // cdVitalSign is left out to stay consistent with equals
        return Objects.hash(cdAtendimento, userLogin, collectionDate, temperature, heartFrequency, respiratoryFrequency, systolicAP, diastolicAP, meanAP, oximetry, painScale, awarenessScale);
    }
    @Override
    public String toString() {
        // Unlike equals, the text includes cdVitalSign; null fields print as null, and userLogin
        // is wrapped in single quotes.
        return "VitalSignExam{" +
                "cdVitalSign=" + cdVitalSign +
                ", cdAtendimento=" + cdAtendimento +
                ", userLogin='" + userLogin + '\'' +
                ", collectionDate=" + collectionDate +
                ", temperature=" + temperature +
                ", heartFrequency=" + heartFrequency +
                ", respiratoryFrequency=" + respiratoryFrequency +
                ", systolicAP=" + systolicAP +
                ", diastolicAP=" + diastolicAP +
                ", meanAP=" + meanAP +
                ", oximetry=" + oximetry +
                ", painScale=" + painScale +
                ", awarenessScale=" + awarenessScale +
                '}';
    }

}
