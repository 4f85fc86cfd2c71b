/*
 * SystemException variant whose inner cause must be a BaseException; the no-argument form stores
 * an empty message, and getMessage returns the parent's text unchanged.
 */
package com.belvovio.signature.internal.animation.exceptions;

public class WrappedSystemException extends SystemException {
    public WrappedSystemException(){
        super("");
    }
    public WrappedSystemException(String message, BaseException inner) {
        super(message, inner);
    }

    public WrappedSystemException(String message) {
        super(message, null);
    }

    @Override
    public String getMessage(){
        return super.getMessage();
    }
}
