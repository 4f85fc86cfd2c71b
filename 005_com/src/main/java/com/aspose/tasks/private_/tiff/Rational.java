/*
 * Holds a TIFF rational as a long numerator and a long denominator, with float and double
 * conversion, text output, and exact field equality. The default constructor leaves both fields at
 * 0.
 */
package com.aspose.tasks.private_.tiff;

import com.aspose.tasks.private_.NumericConverter.ArrayConverter;
import com.aspose.tasks.private_.decimal.DoubleUtil;
import com.aspose.tasks.private_.decimal.LongParser;
import com.aspose.tasks.private_.decimal.ObjectHelper;
import com.aspose.tasks.private_.decimal.StringHelper;

/**
 * Represents TIFF RATIONAL value.
 */
public class Rational {
    private long denominator;
    private long numerator;

    public Rational() {
    }

    /**
     * A whole number is stored over a denominator of 1, so new Rational(5) converts to 5.0.
     */
    public Rational(long num) {
        numerator = num;
        denominator = 1;
    }

    public Rational(long num, long den) {
        numerator = num;
        denominator = den;
    }

    public long getDenominator() {
        return denominator;
    }

    public long getNumerator() {
        return numerator;
    }

    public float toFloat() {
        // Both parts are converted before dividing, so 1/3 keeps its fraction and a zero
        // denominator gives infinity or NaN.
        return ArrayConverter.toFloatOf(numerator, 10) / ArrayConverter.toFloatOf(denominator, 10);
    }

    public double toDouble() {
        return ArrayConverter.toDoubleOf(numerator, 10) / ArrayConverter.toDoubleOf(denominator, 10);
    }

    @Override
    public String toString() {
        // Joins the value formatted with the F2 pattern and the raw fraction in parentheses, in
        // the form value (num/den).
        return StringHelper.concatObjects(new Object[] {DoubleUtil.formatDoubleWithPattern(toDouble(), "F2"), " (", LongParser.formatLong(numerator), "/", LongParser.formatLong(denominator), ArrayConverter.toObject(')')});
    }

    /**
     * Equal only when both numerators and both denominators match, so 2/4 does not equal 1/2. Two
     * nulls count as equal.
     */
    public static boolean valuesEqual(Rational r1, Rational r2) {
        if (!ObjectHelper.referenceEquals(r1, null) && !ObjectHelper.referenceEquals(r2, null)) {
            return ArrayConverter.wrapLong((Long) r1.numerator, 10) == ArrayConverter.wrapLong((Long) r2.numerator, 10)
                    && ArrayConverter.wrapLong((Long) r1.denominator, 10) == ArrayConverter.wrapLong((Long) r2.denominator, 10);
        }

        return ObjectHelper.referenceEquals(r1, null) && ObjectHelper.referenceEquals(r2, null);
    }

    @Override
    public boolean equals(Object obj) {
        return valuesEqual(this, ArrayConverter.castTo(obj, Rational.class));
    }

    @Override
    public int hashCode() {
        // XORs the two longs and then narrows the result to int, so equal fields give equal
        // hashes.
        return ArrayConverter.toIntOf((Long) (ArrayConverter.wrapLong((Long) numerator, 10) ^ ArrayConverter.wrapLong((Long) denominator, 10)), 10);
    }
}
