package de.cynenex.bea.schema.model;

/**
 * The parts of a document (code list GDS.Bestandteiltyp).
 */
public enum Bestandteiltyp {

    Original("Original"),
    Signaturdatei("Signaturdatei");

    private final String schluessel;

    Bestandteiltyp(String schluessel) {
        this.schluessel = schluessel;
    }

    public String getSchluessel() {
        return schluessel;
    }
}
