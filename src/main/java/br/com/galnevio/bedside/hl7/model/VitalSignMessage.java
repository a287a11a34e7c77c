/*
 * Vital-sign message model that bundles patient, monitor and observation parts with the
 * parsed-message base. All three parts are created at construction, so hasAlarm and
 * hasMeasurements work on a fresh object. Both read only the ObservationInfo, and both throw
 * NullPointerException if a setter has replaced it with null.
 */
package br.com.galnevio.bedside.hl7.model;

public class VitalSignMessage extends ParsedHL7Message {
    private PatientInfo patientInfo = new PatientInfo();
    private MonitorInfo monitorInfo = new MonitorInfo();
    private ObservationInfo observationInfo = new ObservationInfo();

    public PatientInfo getPatientInfo() {
        return patientInfo;
    }

    public void setPatientInfo(PatientInfo patientInfo) {
        this.patientInfo = patientInfo;
    }

    public MonitorInfo getMonitorInfo() {
        return monitorInfo;
    }

    public void setMonitorInfo(MonitorInfo monitorInfo) {
        this.monitorInfo = monitorInfo;
    }


    public ObservationInfo getObservationInfo() {
        return observationInfo;
    }

    public void setObservationInfo(ObservationInfo observationInfo) {
        this.observationInfo = observationInfo;
    }

    public boolean hasAlarm() {
        return this.observationInfo.getAlarm() != null && !this.observationInfo.getAlarm().isEmpty();
    }

    public boolean hasMeasurements() {
        return this.observationInfo.hasMeasurements();
    }

    /**
     * Leaves out monitorInfo, so monitor details never appear in the printed form.
     */
    @Override
    public String toString() {
        return "VitalSignMessage{" +
                "messageInfo=" + messageInfo +
                ", patientInfo=" + patientInfo +
                ", observationInfo=" + observationInfo +
                ", hl7Message=" + hl7Message +
                '}';
    }
}
