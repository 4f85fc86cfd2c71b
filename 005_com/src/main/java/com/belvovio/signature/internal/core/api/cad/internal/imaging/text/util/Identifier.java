package com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util;

import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.globalization.DefaultEncoding;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.identifiers.IdentifierValue;

/**
 * Wraps an identifier value built from a 64-bit integer.
 */
public class Identifier {

    /**
     * A read-only instance of the identifier class
     * that wraps the empty value.
     */
    public static final Identifier EMPTY = new Identifier(IdentifierValue.EMPTY);

    /**
     * Never null: both constructors assign it, and a null argument becomes EMPTY.
     */
    private final IdentifierValue value;

    /**
     * The number is split by IdentifierValue.fromLong, and toLong reassembles it from the high and
     * low parts.
     */
    public Identifier(long value) {
        this.value = IdentifierValue.fromLong(value);
    }

    /**
     * A null value is replaced with EMPTY so that equals, toLong and toString never dereference
     * null.
     */
    public Identifier(IdentifierValue value) {
        if (value == null) {
            value = IdentifierValue.EMPTY;
        }

        this.value = value;
    }


    /**
     * Compares this instance with the specified object.
     * @param obj The specified object to compare.
     * @return true if the obj parameter is a Identifier object
     *      and its value is equal to the value of this instance; otherwise, false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Identifier) // automatically false if obj is null
        {
            return Identifier.valuesEqual(this, (Identifier) obj);
        }

        return false;
    }
    /**
     * Returns the hash code for this instance.
     * @return A 32-bit signed integer hash code.
     */
    @Override
    public int hashCode() {
        return value != null ? value.hashCode() : 0;
    }

    public long toLong(){
        // The high part fills the upper 32 bits and the low part the lower bits. For example, high
        // 1 and low 2 give 4294967298.
        return (long) value.getHigh() << 32 | value.getLow();
    }

    /**
     * Converts the value of this instance to its equivalent String representation.
     * @return The value of the current Identifier structure.
     */
    @Override
    public String toString() {
        // Uses DefaultEncoding's provider rather than CurrentFormat's, so the text does not depend
        // on the current format settings.
        return com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.LongConverter.toStr(toLong(), DefaultEncoding.getProvider());
    }
    /**
     * Returns an value that indicates whether the value of two
     * instances of {@link Identifier} are equal.
     * @param left The first {@link Identifier} to compare.
     * @param right The second {@link Identifier} to compare.
     * @return true if the left and right parameters have the same value;
     *  otherwise, false.
     */
    public static boolean valuesEqual(Identifier left, Identifier right) {
        // Both arguments must be non-null. Equality is whatever IdentifierValue.equals decides.
        return left.value.equals(right.value);
    }

    /**
     * Returns the underlying value of this instance.
     * @return Underlying value of the identifier.
     */
    public IdentifierValue getValue() {
        return value;
    }
}
