/*
 * RuntimeFailureException subtype for calls made in the wrong object state;
 * ObjectDisposedException builds on it, and the cause-taking constructor lets a wrapped failure
 * show in toString.
 */
package com.belvovio.signature.internal.shaded.lib.cad.internal.exceptions;

public class InvalidOperationException2 extends RuntimeFailureException {
    public InvalidOperationException2() {
        super("Operation is not valid due to the current state of the object.");
    }

    public InvalidOperationException2(String message) {
        super(message);
    }

    public InvalidOperationException2(String message, Throwable cause) {
        super(message, cause);
    }

}
