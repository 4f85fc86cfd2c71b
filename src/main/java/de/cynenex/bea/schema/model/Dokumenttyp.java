package de.cynenex.bea.schema.model;

/**
 * The kinds of document (code list GDS.Dokumenttyp): each with its key and its text.
 */
public enum Dokumenttyp {

    Sonstige("Sonstige", "Sonstige");

    private final String schluessel;
    private final String wert;

    Dokumenttyp(String schluessel, String wert) {
        this.schluessel = schluessel;
        this.wert = wert;
    }

    public String getSchluessel() {
        return schluessel;
    }

    public String getWert() {
        return wert;
    }
}
