package de.dalrefen.cadestoolbox.signature.exception;

/**
 * A CMS signature could not be made.
 */
public class CMSSignCreationException extends Exception {

    private static final long serialVersionUID = 1L;

    public enum ErrorCode {
        /** no signer certificate was given */
        CERTIFICATE_NOT_FOUND,
        /** a requested signature property is not supported */
        UNSUPPORTED_PROPERTY
    }

    public CMSSignCreationException(final ErrorCode errorCode) {
        this(errorCode, null);
    }

    protected CMSSignCreationException(final ErrorCode errorCode, final String detail) {
        super(detail == null ? errorCode.name() : errorCode + ": " + detail);
    }
}
