package de.dalrefen.vii.doctype.cades;

/**
 * A signature that does not meet a CAdES compliance level.
 */
public class ComplianceLevelException extends Exception {

    private static final long serialVersionUID = 1L;

    public ComplianceLevelException(String message) {
        super(message);
    }
}
