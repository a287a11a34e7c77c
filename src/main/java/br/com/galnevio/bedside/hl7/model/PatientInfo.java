/*
 * Plain holder for one patient's code, name, birth date, sex, room and bed, with getters, setters
 * and a readable toString.
 */
package br.com.galnevio.bedside.hl7.model;

import java.util.Date;

/**
 * Patient identity and location. Every field is null until set.
 */
public class PatientInfo {
    /**
     * patientCode is a boxed Long so that an unknown code stays null instead of reading as 0.
     */
    private Long patientCode;
    private String patientName;
    /**
     * The Date is stored and returned as the same object, so a caller that changes it changes this
     * patient's birth date too.
     */
    private Date patientBirthDay;
    private String patientSex;
    private String patientRoom;
    private String patientBed;

    public Long getPatientCode() {
        return patientCode;
    }

    public void setPatientCode(Long patientCode) {
        this.patientCode = patientCode;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public Date getPatientBirthDay() {
        return patientBirthDay;
    }

    public void setPatientBirthDay(Date patientBirthDay) {
        this.patientBirthDay = patientBirthDay;
    }

    public String getPatientSex() {
        return patientSex;
    }

    public void setPatientSex(String patientSex) {
        this.patientSex = patientSex;
    }

    public String getPatientRoom() {
        return patientRoom;
    }

    public void setPatientRoom(String patientRoom) {
        this.patientRoom = patientRoom;
    }

    public String getPatientBed() {
        return patientBed;
    }

    public void setPatientBed(String patientBed) {
        this.patientBed = patientBed;
    }

    @Override
    public String toString() {
        // Text fields are quoted and null prints as the word. An unset name gives
        // patientName='null', while an unset code gives patientCode=null without quotes.
        return "PatientInfo{" +
                "patientCode=" + patientCode +
                ", patientName='" + patientName + '\'' +
                ", patientBirthDay=" + patientBirthDay +
                ", patientSex='" + patientSex + '\'' +
                ", patientRoom='" + patientRoom + '\'' +
                ", patientBed='" + patientBed + '\'' +
                '}';
    }
}
