/*
 * Three acknowledgement codes, each with a readable description from getDescription;
 * ACKMessage.isAccept tests for AA.
 */
package br.com.galnevio.bedside.hl7.model;

public enum AckCode {
    AA("Application Accept"),
    AE("Application Error"),
    AR("Application Reject");

    private final String description;

    AckCode(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
