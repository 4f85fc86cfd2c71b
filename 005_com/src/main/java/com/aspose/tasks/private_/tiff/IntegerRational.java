/*
 * Holds a signed TIFF rational as an int numerator and an int denominator, and exposes it as a
 * double, as text, and with field-by-field equality.
 */
package com.aspose.tasks.private_.tiff;

import com.aspose.tasks.private_.NumericConverter.ArrayConverter;
import com.aspose.tasks.private_.decimal.DoubleUtil;
import com.aspose.tasks.private_.decimal.IntParser;
import com.aspose.tasks.private_.decimal.ObjectHelper;
import com.aspose.tasks.private_.decimal.StringHelper;

/**
 * Represents SRATIONAL TIFF value.
 */
public class IntegerRational {
    private int denominator;
    private int numerator;

    public IntegerRational() {
    }

    public IntegerRational(int num, int den) {
        numerator = num;
        denominator = den;
    }

    public int getDenominator() {
        return denominator;
    }

    public int getNumerator() {
        return numerator;
    }

    public double toDouble() {
        // The numerator becomes a double before the division, so 1/4 gives 0.25 and a zero
        // denominator yields infinity or NaN rather than throwing.
        return ArrayConverter.toDoubleOf(numerator, 9) / denominator;
    }

    @Override
    public String toString() {
        return StringHelper.concatObjects(new Object[] {DoubleUtil.formatDoubleWithPattern(toDouble(), "F2"), " (", IntParser.formatInt(numerator), "/", IntParser.formatInt(denominator), ArrayConverter.toObject(')')});
    }

    /**
     * Compares the stored fields, not the ratio, so 1/2 and 2/4 are unequal. Two nulls are equal;
     * a single null is not.
     */
    public static boolean valuesEqual(IntegerRational r1, IntegerRational r2) {
        if (!ObjectHelper.referenceEquals(r1, null) && !ObjectHelper.referenceEquals(r2, null)) {
            return (r1.numerator) == (r2.numerator) && (r1.denominator) == (r2.denominator);
        }

        return ObjectHelper.referenceEquals(r1, null) && ObjectHelper.referenceEquals(r2, null);
    }

    @Override
    public boolean equals(Object obj) {
        return valuesEqual(this, ArrayConverter.castTo(obj, IntegerRational.class));
    }

    @Override
    public int hashCode() {
        // XORs the two fields, so 1/2 and 2/1 both hash to 3. Equal values still produce equal
        // hashes.
        return (int) (numerator ^ denominator);
    }
}
