package com.belvovio.signature.internal.tiff.image;

import com.belvovio.signature.internal.lib.ported.core.imaging.helpers.TypeHelper;
import com.belvovio.signature.internal.lib.ported.core.ms.System.DoubleUtil;
import com.belvovio.signature.internal.lib.ported.core.ms.System.Int32Helper;
import com.belvovio.signature.internal.lib.ported.core.ms.System.ObjectHelper;
import com.belvovio.signature.internal.lib.ported.core.ms.System.StringUtils;

/**
 * Fractional value represented as a numerator and denominator pair of 32 bit integers.
 */
public class IntRational {
    /**
     * The default constructor leaves both parts 0.
     */
    private int denominator;
    private int numerator;

    /**
     * Initialializes a new instance of the IntRational class with no numerator and no denominator;
     */
    public IntRational() {

    }

    /**
     * Initialializes a new instance of the IntRational class with specified numerator and denominator;
     */
    public IntRational(int numerator, int denominator) {

        this.numerator = numerator;
        this.denominator = denominator;
    }

    /**
     * Gets fractional denominator.
     */
    public int getDenominator() {
        return denominator;
    }

    /**
     * Gets fractional numerator.
     */
    public int getNumerator() {
        return numerator;
    }

    /**
     * Gets the closed floating point value of the fractional.
     */
    public double toDouble() {
        // Divides by the stored denominator, e.g. 3/4 gives 0.75.
        return (TypeHelper.wrapDouble(numerator, 9) / denominator);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // For example, 1/4 prints as 0.25 (1/4).
        return StringUtils.concatObjects(DoubleUtil.toStringWithFormat(toDouble(), "F2"), " (", Int32Helper.intToString(numerator), "/", Int32Helper.intToString(denominator), TypeHelper.boxChar(')'));
    }

    /**
     * Checks two objects for equality by value.
     */
    public static boolean valuesEqual(IntRational _a, IntRational _b) {
        boolean result;

        if (!ObjectHelper.referenceEquals(_a, null) && !ObjectHelper.referenceEquals(_b, null)) {
            // Field-by-field comparison, so 1/2 and 2/4 are unequal. Two nulls are equal. One null
            // is not.
            result = _a.numerator == _b.numerator && (_a.denominator == _b.denominator);
        }
        else {
            result = ObjectHelper.referenceEquals(_a, null) && ObjectHelper.referenceEquals(_b, null);
        }

        return result;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object obj) {
        return valuesEqual(this, TypeHelper.cast(obj, IntRational.class));
    }

    /**
     * Get a hash code of an instance's value.
     */
    @Override
    public int hashCode() {
        // Matches equals, since equal pairs hash alike. 1/2 and 2/1 both give 3.
        return this.numerator ^ this.denominator;
    }
}
