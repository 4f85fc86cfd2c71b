/*
 * Unchecked exception thrown, without a message, by each tag's failed signature check here.
 */
package com.belvovio.signature.internal.icc.iccexception;

public class IccInvalidTagException extends RuntimeException {
    public IccInvalidTagException() {
        super();
    }

    public IccInvalidTagException(String message) {
        super(message);
    }

}
