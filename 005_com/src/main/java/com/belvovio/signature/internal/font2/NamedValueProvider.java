package com.belvovio.signature.internal.font2;

/**
 * Provides a consumer of a named value.
 */
public interface NamedValueProvider {
    /**
     * Returns a NamedValueSink that takes strings through setValue and append.
     */
    NamedValueSink getSink();
}
