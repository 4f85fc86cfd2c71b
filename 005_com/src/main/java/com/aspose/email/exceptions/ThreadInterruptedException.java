/*
 * Signals an interrupted thread, with a fixed default text or a message given by the caller.
 */
package com.aspose.email.exceptions;

public class ThreadInterruptedException extends SystemException {
    public ThreadInterruptedException() {
        super("Thread interrupted");
    }

    public ThreadInterruptedException(String message) {
        super(message);
    }
}
