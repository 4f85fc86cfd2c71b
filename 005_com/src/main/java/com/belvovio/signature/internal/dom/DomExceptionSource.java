package com.belvovio.signature.internal.dom;

/**
 * Implemented by anything that can supply a DOM exception descriptor.
 */
public interface DomExceptionSource {
    /**
     * Returns the exception descriptor.
     */
    DomExceptionDescriptor getDescriptor();
}
