package com.belvovio.signature.internal.dom;

/**
 * A descriptor that also acts as its own source and names its kind.
 */
public interface DomExceptionDescriptor extends DomExceptionSource {
    /**
     * Describes the exception kind.
     */
    DomExceptionKind getKind();
}
