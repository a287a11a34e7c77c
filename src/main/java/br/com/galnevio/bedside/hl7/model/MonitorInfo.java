package br.com.galnevio.bedside.hl7.model;

/**
 * The sending monitor. The name is null until set.
 */
public class MonitorInfo {
    private String monitorName;

    public String getMonitorName() {
        return monitorName;
    }

    public void setMonitorName(String monitorName) {
        this.monitorName = monitorName;
    }
}
