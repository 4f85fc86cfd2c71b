package de.dalrefen.vii.util.xmlsignature;

/**
 * A document that holds no XML signature that can be read.
 */
public class XMLVerifyException extends Exception {

    private static final long serialVersionUID = 1L;

    public XMLVerifyException(String message, Throwable cause) {
        super(message, cause);
    }
}
