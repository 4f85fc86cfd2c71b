package com.belvovio.signature.internal.c.a.ms.core.tiff.decoder;

import com.belvovio.signature.internal.components.framework.ms.lang.TypeConverter;
import com.belvovio.signature.internal.c.a.ms.convert.DoubleUtil;
import com.belvovio.signature.internal.c.a.ms.convert.IntFormatter;
import com.belvovio.signature.internal.c.a.ms.convert.ObjectHelper;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;

/**
 * Represents the rational number of type SRational.
 */
public class RationalInt
{
    /**
     * Initializes the new instance of the class RationalInt with
     * specified nominator and denominator.
     *
     * @param nominator Nominator.
     * @param denominator Denominator.
     */
    public RationalInt(int nominator, int denominator)
    {
        // Both parts are signed, so negative ratios are allowed.
        this.nominator = nominator;
        this.denominator = denominator;
    }

    /**
     * Initializes the new instance of the class RationalInt with
     * default values.
     */
    public RationalInt()
    {
    }

    /**
     * Gets the denominator.
     */
    private int denominator;
    public int getDenominator()
    {
        return this.denominator;
    }

    /**
     * Gets the nominator.
     */
    private int nominator;
    public int getNominator()
    {
        return this.nominator;
    }

    /**
     * Gets the numeric calculated value.
     */
    public double getValueD()
    {
        // Casting the nominator first makes the division floating point: 1/2 gives 0.5, not the
        // integer result 0. A zero denominator gives infinity or NaN.
        return TypeConverter.castToDouble(nominator, 9) / denominator;
    }

    @Override
    public String toString()
    {
        return Strings.concat(DoubleUtil.toString(getValueD(), "F2"),
                " (", IntFormatter.toString(nominator),
                "/", IntFormatter.toString(denominator), TypeConverter.boxing(Character.valueOf(')')));
    }

    public static boolean areEqual(RationalInt lhs, RationalInt rhs)
    {
        boolean result;

        if (!ObjectHelper.referenceEquals(lhs, null) && !ObjectHelper.referenceEquals(rhs, null))
        {
            // Equality compares the parts, not the value, so 1/2 and 2/4 are unequal. Two nulls
            // are equal.
            result = lhs.nominator == rhs.nominator &&
                    lhs.denominator == rhs.denominator;
        }
        else
        {
            result = ((ObjectHelper.referenceEquals(lhs, null)) &&
                    (ObjectHelper.referenceEquals(rhs, null)));
        }

        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        return areEqual(this, TypeConverter.as(obj, RationalInt.class));
    }

    @Override
    public int hashCode()
    {
        // XOR of the parts gives 1/2 and 2/1 the same hash code, which is permitted since they are
        // unequal.
        return nominator ^ denominator;
    }
}
