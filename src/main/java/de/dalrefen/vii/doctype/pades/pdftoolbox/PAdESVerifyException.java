package de.dalrefen.vii.doctype.pades.pdftoolbox;

/**
 * A file that cannot be read as a PDF.
 */
public class PAdESVerifyException extends Exception {

    private static final long serialVersionUID = 1L;

    public PAdESVerifyException(String message, Throwable cause) {
        super(message, cause);
    }
}
