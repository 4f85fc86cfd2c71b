/*
 * Error subclass for exhausted memory, so handlers that catch Exception do not catch it.
 */
package com.belvovio.signature.internal.cad.internal.imaging.exceptions2;

public class OutOfMemoryException extends OutOfMemoryError {
    public OutOfMemoryException() {
        super("There was not enough memory to continue the execution of the program");
    }

    public OutOfMemoryException(String message) {
        super(message);
    }

    public OutOfMemoryException(String message, Throwable ex) {
        super(message);
        // The cause is attached after construction by calling initCause.
        super.initCause(ex);
    }
}
