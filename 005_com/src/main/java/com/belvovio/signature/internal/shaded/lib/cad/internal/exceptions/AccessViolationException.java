/*
 * Unchecked exception built on RuntimeFailureException, so it carries that class's fixed error
 * code; the no-argument form supplies a stock protected-memory message.
 */
package com.belvovio.signature.internal.shaded.lib.cad.internal.exceptions;

public class AccessViolationException extends RuntimeFailureException {
    public AccessViolationException() {
        super("Attempted to read or write protected memory. This is often an indication that other memory is corrupt.");
    }

    public AccessViolationException(String message) {
        super(message);
    }

}
