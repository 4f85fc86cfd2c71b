package com.belvovio.signature.internal.c.a.ms.convert;

/**
 *
 *
 * Defines a generic system exception.
 *
 */
public class SystemException2 extends SystemException {

    /**
     * Initializes a new instance of the <see cref="SystemException2"/> class.
     */
    public SystemException2() {
        super("System error.");

        // Every constructor sets the same error code after super runs, so all subclasses carry it
        // unless they change it.
        super.setErrorCode(-2146233087);
    }

    /**
     * Initializes a new instance of the <see cref="SystemException2"/> class
     * with a specified error message.
     * 
     * @param message
     *            The message that can be provided to the user.
     */
    public SystemException2(String message) {
        super(message);

        super.setErrorCode(-2146233087);
    }

    /**
     * Initializes a new instance of the <see cref="SystemException2"/> class
     * with a specified error message.
     * 
     * @param message
     *            The message that can be provided to the user.
     * @param innerException
     *            The inner exception.
     */
    public SystemException2(String message, Throwable innerException) {
        super(message, innerException);

        super.setErrorCode(-2146233087);
    }
}
