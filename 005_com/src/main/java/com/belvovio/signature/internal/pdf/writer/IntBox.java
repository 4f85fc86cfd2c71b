package com.belvovio.signature.internal.pdf.writer;

/**
 * A simple immutable integer container.
 */
public class IntBox {

    /** The wrapped integer value. */
    private final int value;

    /** Constructs an {@code IntBox} with a default value of zero. */
    public IntBox() {
        // The no-argument form holds 0; the field is final, so the value never changes after
        // construction.
        this(0);
    }

    /**
     * Constructs an {@code IntBox} holding the supplied value.
     *
     * @param val the value to wrap.
     */
    public IntBox(int val) {
        value = val;
    }

    /**
     * Returns the wrapped integer value.
     *
     * @return the held value.
     */
    public final int getValue() {
        return value;
    }
}
