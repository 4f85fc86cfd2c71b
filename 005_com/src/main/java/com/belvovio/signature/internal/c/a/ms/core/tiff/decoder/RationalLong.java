package com.belvovio.signature.internal.c.a.ms.core.tiff.decoder;

import com.belvovio.signature.internal.components.framework.ms.lang.TypeConverter;
import com.belvovio.signature.internal.c.a.ms.convert.DoubleUtil;
import com.belvovio.signature.internal.c.a.ms.convert.ObjectHelper;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.c.a.ms.convert.UInt32Parser;

/**
 * Represents the rational number of type Rational.
 */
public class RationalLong
{
    /**
     * Initializes the new instance of the class RationalLong with
     * default values.
     */
    public RationalLong()
    {
    }

    /**
     * Initializes the new instance of the class RationalLong from
     * nominator value.
     *
     * @param nominator Nominator.
     */
    public RationalLong(long nominator)
    {
        // A whole number is stored with denominator 1, so 5 becomes 5/1.
        this.nominator = nominator;
        this.denominator = 1L;
    }

    /**
     * Initializes the new instance of the class RationalLong with
     * specified nominator and denominator.
     *
     * @param nominator Nominator.
     * @param denominator Denominator.
     */
    public RationalLong(long nominator, long denominator)
    {
        this.nominator = nominator;
        this.denominator = denominator;
    }

    /**
     * Gets the denominator.
     */
    private long denominator;
    public long getDenominator()
    {
        return this.denominator;
    }

    /**
     * Gets the nominator.
     */
    private long nominator;
    public long getNominator()
    {
        return this.nominator;
    }

    /**
     * Gets the numeric calculated value.
     */
    public float getValue()
    {
        // Division is floating point: 1/3 gives about 0.333. The 0/0 left by the default
        // constructor gives NaN rather than an exception.
        return TypeConverter.castToFloat(nominator, 10) / TypeConverter.castToFloat(denominator, 10);
    }

    public double getValueD()
    {
        return TypeConverter.castToDouble(nominator, 10) / TypeConverter.castToDouble(denominator, 10);
    }

    @Override
    public String toString()
    {
        // Formats the value with two decimals, followed by the parts: 3/2 gives "1.50 (3/2)".
        return Strings.concat(DoubleUtil.toString(getValueD(), "F2"),
                " (", UInt32Parser.toString(nominator), "/",
                UInt32Parser.toString(denominator), TypeConverter.boxing(Character.valueOf(')')));
    }

    public static boolean areEqual(RationalLong lhs, RationalLong rhs)
    {
        boolean result;

        // Two nulls are equal; a null and a non-null are not. Equality compares the parts, not the
        // value, so 1/2 and 2/4 differ.
        if (!ObjectHelper.referenceEquals(lhs, null) && !ObjectHelper.referenceEquals(rhs, null))
        {
            result = TypeConverter.castToUInt32(lhs.nominator, 10) == TypeConverter.castToUInt32(rhs.nominator, 10) &&
                    TypeConverter.castToUInt32(lhs.denominator, 10) == TypeConverter.castToUInt32(rhs.denominator, 10);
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
        return areEqual(this, TypeConverter.as(obj, RationalLong.class));
    }

    @Override
    public int hashCode()
    {
        // Uses the same castToUInt32 conversion as areEqual, so equal objects get equal hash
        // codes.
        long hashcode = TypeConverter.castToUInt32(nominator, 10) ^ TypeConverter.castToUInt32(denominator, 10);
        return TypeConverter.castToInt32(hashcode, 10);
    }
}
