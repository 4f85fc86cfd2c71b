/*
 * Builds one ColorPairData for each ColorPair, keeping the input order, and returns null for a
 * null array.
 */
package com.belvovio.signature.internal.extensions;

import com.belvovio.signature.internal.drawing.ColorPair;
import com.belvovio.signature.internal.core.api.imaging.internal.drawing.StyleFactory;
import com.belvovio.signature.internal.core.api.imaging.internal.imageattributes.ColorPairData;

public class ColorBlendConverter
{
    public static ColorPairData[] convertColorBlend(ColorPair[] pairs)
    {
        ColorPairData[] result = null;

        if (pairs != null)
        {
            result = new ColorPairData[pairs.length];
            for (int index = 0; index < result.length; index++)
            {
                // Each color crosses over as its ARGB int, via toArgb on the source and
                // StyleFactory.fromArgb on the target; a null pair or null color in the array
                // raises a NullPointerException.
                ColorPair pair = pairs[index];
                ColorPairData pairData = new ColorPairData();
                pairData.setSecond((StyleFactory.fromArgb(pair.getSecond().toArgb())));
                pairData.setFirst((StyleFactory.fromArgb(pair.getFirst().toArgb())));
                result[index] = pairData;
            }
        }

        return result;
    }

}
