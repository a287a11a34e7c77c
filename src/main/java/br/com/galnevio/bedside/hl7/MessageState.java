package br.com.galnevio.bedside.hl7;

/**
 * The separators of one message. MSHSegment fills them from MSH-1 and MSH-2; every segment and
 * converter of the message reads them from here. All are null until the MSH is read or built.
 */
public class MessageState {
    private String fieldSeparator;
    private String componentSeparator;
    private String fieldRepeatSeparator;
    private String scapeCharacter;
    private String subComponentSeparator;

    public String getFieldSeparator() {
        return fieldSeparator;
    }

    public void setFieldSeparator(String fieldSeparator) {
        this.fieldSeparator = fieldSeparator;
    }

    public String getComponentSeparator() {
        return componentSeparator;
    }

    public void setComponentSeparator(String componentSeparator) {
        this.componentSeparator = componentSeparator;
    }

    public void setFieldRepeatSeparator(String fieldRepeatSeparator) {
        this.fieldRepeatSeparator = fieldRepeatSeparator;
    }

    public void setScapeCharacter(String scapeCharacter) {
        this.scapeCharacter = scapeCharacter;
    }

    public void setSubComponentSeparator(String subComponentSeparator) {
        this.subComponentSeparator = subComponentSeparator;
    }
}
