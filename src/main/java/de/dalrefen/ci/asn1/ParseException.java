package de.dalrefen.ci.asn1;

/**
 * Encoded data that does not hold the expected ASN.1 structure.
 */
public class ParseException extends Exception {

    private static final long serialVersionUID = 1L;

    public ParseException(String message) {
        super(message);
    }

    public ParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
