package com.belvovio.signature.internal.dotnet.System;

/**
 * Indicates that a type provides a deep-copy implementation.
 */
public interface DeepCloneable {

    /**
     * Returns Object, so callers cast the result to the implementing type.
     */
    Object deepClone();

}
