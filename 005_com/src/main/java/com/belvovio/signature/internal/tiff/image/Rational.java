package com.belvovio.signature.internal.tiff.image;

import com.belvovio.signature.internal.lib.ported.core.imaging.helpers.TypeHelper;
import com.belvovio.signature.internal.lib.ported.core.ms.System.DoubleUtil;
import com.belvovio.signature.internal.lib.ported.core.ms.System.Int64Helper;
import com.belvovio.signature.internal.lib.ported.core.ms.System.ObjectHelper;
import com.belvovio.signature.internal.lib.ported.core.ms.System.StringUtils;

/**
 * Fractional value represented by a numerator and denominator pair
 */
public class Rational {
    /**
     * The default constructor leaves both parts 0.
     */
    private long denominator;
    private long numerator;

    /**
     * Initialializes a new instance of the Rational class with no numerator and no denominator;
     */
    public Rational() {
    }

    /**
     * Initialializes a new instance of the Rational class with specified numerator;
     */
    public Rational(long numerator) {
        this.numerator = numerator;
        // The single-argument form is a whole number, so Rational(5) is 5/1.
        this.denominator = 1L;
    }

    /**
     * Initialializes a new instance of the Rational class with specified numerator and denominator;
     */
    public Rational(long numerator, long denominator) {
        this.numerator = numerator;
        this.denominator = denominator;
    }

    /**
     * Gets fractional denominator.
     */
    public long getDenominator() {
        return denominator;
    }

    /**
     * Gets fractional numerator.
     */
    public long getNumerator() {
        return numerator;
    }

    /**
     * Gets the closed floating point value of the fractional.
     */
    public float toFloat() {
        return (TypeHelper.wrapFloat(numerator, 10) / TypeHelper.wrapFloat(denominator, 10));
    }

    /**
     * Gets the closed floating point value of the fractional.
     */
    public double toDouble() {
        return (TypeHelper.wrapDouble(numerator, 10) / TypeHelper.wrapDouble(denominator, 10));
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // Two decimals followed by the raw parts, e.g. 1/3 prints as 0.33 (1/3).
        return StringUtils.concatObjects(DoubleUtil.toStringWithFormat(toDouble(), "F2"), " (", Int64Helper.longToString(numerator), "/", Int64Helper.longToString(denominator), TypeHelper.boxChar(')'));
    }

    /**
     * Checks two objects for equality by value.
     */
    public static boolean valuesEqual(Rational a, Rational b) {
        boolean result;

        // Compares the stored parts, not reduced values, so 1/2 and 2/4 are unequal. Two nulls are
        // equal. One null is not.
        if (!ObjectHelper.referenceEquals(a, null) && !ObjectHelper.referenceEquals(b, null)) {
            result = TypeHelper.unboxLong(Long.valueOf(a.numerator), 10) == TypeHelper.unboxLong(Long.valueOf(b.numerator), 10) && (TypeHelper.unboxLong(Long.valueOf(a.denominator), 10) == TypeHelper.unboxLong(Long.valueOf(b.denominator), 10));
        }
        else {
            result = ObjectHelper.referenceEquals(a, null) && ObjectHelper.referenceEquals(b, null);
        }

        return result;
    }


    /**
     * Indicates whether current instance and specified object are the same.
     */
    @Override
    public boolean equals(Object other) {
        return valuesEqual(this, TypeHelper.cast(other, Rational.class));
    }

    /**
     * Get a hash code of an instance's value.
     */
    @Override
    public int hashCode() {
        // XOR of the parts. Equal pairs hash alike, and 1/2 and 2/1 both give 3.
        return TypeHelper.wrapInt(TypeHelper.wrapLong(numerator, 10) ^ TypeHelper.wrapLong(denominator, 10), 10);
    }


}
