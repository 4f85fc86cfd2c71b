package com.belvovio.signature.internal.font2;

/**
 * Receives a named value.
 */
public interface NamedValueSink {
    /**
     * Indicates whether this sink is empty.
     */
    boolean isEmpty();

    /**
     * Receives a string-valued parameter.
     */
    void setValue(String text);

    /**
     * Appends the specified string.
     */
    void append(String str);
}
