package com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.d.exceptions;

/**
 * Derives from SystemException, not from CodecException, so a handler for CodecException does not
 * catch EXIF errors.
 */
public class ExifException extends com.belvovio.signature.internal.c.a.ms.convert.SystemException {
    /**
     * Initializes a new instance of the {@link ExifException} class.
     *
     * @param message The error message that explains the reason for the exception.
     */
    public ExifException(String message) {
        super(message);
    }

    /**
     * Initializes a new instance of the {@link ExifException} class.
     *
     * @param message The error message that explains the reason for the exception.
     * @param e       The exception that is the cause of the current exception.
     */
    public ExifException(String message, com.belvovio.signature.internal.c.a.ms.convert.SystemException e) {
        // Java picks this overload over the Throwable one whenever the cause is typed as
        // SystemException.
        super(message, e);
    }

    /**
     * Initializes a new instance of the {@link ExifException} class.
     *
     * @param message The error message that explains the reason for the exception.
     * @param e       The exception that is the cause of the current exception.
     */
    public ExifException(String message, Throwable e) {
        // Accepts any Throwable as the cause.
        super(message, e);
    }


}
