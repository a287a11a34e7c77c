/*
 * Mutable holder for a patient's name, id and birthday, set through the constructor or the setters
 * with no checks, so any field may be null.
 */
package br.com.galnevio.bedside.utils.model;

import java.util.Date;

/**
 * A patient as the server identifies it: name, id and birthday.
 */
public class Patient {

    private String patientName;
    private Long patientId;
    private Date birthday;

    public Patient(String patientName, Long patientId, Date birthday) {
        this.patientName = patientName;
        this.patientId = patientId;
        this.birthday = birthday;
    }

    public String getPatientName() {
        return patientName;
    }
    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }
    public Long getPatientId() {
        return patientId;
    }
    public void setPatientId(Long patientId) {
        this.patientId = patientId;
    }
    /**
     * Returns the stored Date object itself, not a copy, so a caller that mutates it alters this
     * patient as well.
     */
    public Date getBirthday() {
        return birthday;
    }
    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

}
