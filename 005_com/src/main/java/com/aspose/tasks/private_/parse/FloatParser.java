/*
 * Parses text to a float by reading a double through DoubleParser and narrowing it with a cast.
 * Both methods share the same overflow test; parseFloat fixes the style at 231, while parseFloatIn
 * takes the caller's style.
 */
package com.aspose.tasks.private_.parse;

import com.aspose.tasks.private_.decimal.DoubleUtil;
import com.aspose.tasks.private_.decimal.FormatProvider;
import com.aspose.tasks.private_.errors2.OverflowException2;

public final class FloatParser
{
    /**
     * Overflow is reported only when the double exceeds Float.MAX_VALUE by more than this margin
     * and is not positive infinity; any smaller excess is left to the cast.
     */
    private static double overflowLimit = 3.6147112457961776E29;

    public static float parseFloat(String s, FormatProvider f)
    {
        double value = DoubleParser.parseDoubleValue(s, 231, f);
        if (value - Float.MAX_VALUE > overflowLimit && !DoubleUtil.isPositiveInfinity(value))
        {
            throw new OverflowException2();
        }
        return (float)value;
    }

    public static float parseFloatIn(String s, int style, FormatProvider f)
    {
        double value = DoubleParser.parseDoubleValue(s, style, f);
        if (value - Float.MAX_VALUE > overflowLimit && !DoubleUtil.isPositiveInfinity(value))
        {
            throw new OverflowException2();
        }
        return (float)value;
    }

}
