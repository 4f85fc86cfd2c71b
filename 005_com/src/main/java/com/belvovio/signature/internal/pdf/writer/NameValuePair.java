package com.belvovio.signature.internal.pdf.writer;

/**
 * A simple immutable key-value data holder.
 */
public class NameValuePair {

    /** The key. */
    public final String key;

    /** The value mapped to the key. */
    public final String value;

    /**
     * Constructs a name-value pair with the specified key and value.
     *
     * @param nm the key.
     * @param val the value.
     */
    public NameValuePair(String nm, String val) {
        // Neither argument is checked, so key and value may be null.
        key = nm;
        value = val;
    }
}
