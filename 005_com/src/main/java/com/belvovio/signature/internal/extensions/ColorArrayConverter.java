/*
 * Converts an array of Color2 values into StyleFactory colors one by one with ColorConverter,
 * keeping order and length; a null array gives null and an empty array gives an empty one.
 */
package com.belvovio.signature.internal.extensions;

import com.belvovio.signature.internal.drawing.Color2;
import com.belvovio.signature.internal.core.api.imaging.internal.drawing.StyleFactory;
import com.belvovio.signature.internal.drawing.bridge.ColorConverter;

public final class ColorArrayConverter
{
    public static StyleFactory[] convertColors(Color2[] colors)
    {
        StyleFactory[] result = null;

        if (colors != null)
        {
            result = new StyleFactory[colors.length];

            for (int i = 0; i < colors.length; i++)
            {
                result[i] = ColorConverter.convert(colors[i]);
            }
        }

        return result;
    }
}
