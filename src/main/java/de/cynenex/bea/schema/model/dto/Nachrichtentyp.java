/*
 * Lists message types per version, each carrying a label string and a flag that says whether it is
 * a Schriftgutobjekt type.
 */
package de.cynenex.bea.schema.model.dto;

public enum Nachrichtentyp {
    SCHRIFTGUTOBJEKT_2300002_V311("Schriftgutobjekt_311", true), 
    ZURUECKLAUFEND_2200007_V311("Zuruecklaufend_311", false), 
    SCHRIFTGUTOBJEKT_0005005_V321("Schriftgutobjekt_321", true), 
    ZURUECKLAUFEND_2200007_V321("Zuruecklaufend_321", false),
    SCHRIFTGUTOBJEKT_0005005_V331("Schriftgutobjekt_331", true), 
    ZURUECKLAUFEND_2200007_V331("Zuruecklaufend_331", false),
    SCHRIFTGUTOBJEKT_0005005_V341("Schriftgutobjekt_341", true), 
    ZURUECKLAUFEND_2200007_V341("Zuruecklaufend_341", false),
    SCHRIFTGUTOBJEKT_0005005_V351("Schriftgutobjekt_351", true), 
    ZURUECKLAUFEND_2200007_V351("Zuruecklaufend_351", false);

    private final String value;
    private boolean isSchriftgutobjekt;

    Nachrichtentyp(String value, boolean isSchriftgutobjekt) {
        this.value = value;
        this.isSchriftgutobjekt = isSchriftgutobjekt;
    }

    /**
     * True for each SCHRIFTGUTOBJEKT constant and false for each ZURUECKLAUFEND one, as fixed in
     * the constant list.
     */
    public boolean isSchriftgutobjekt() {
        return isSchriftgutobjekt;
    }
}
