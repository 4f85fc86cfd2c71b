/*
 * Maps a Color2 to a StyleFactory, trying the known-color identity first, then the color name,
 * then the shared EMPTY value, and using the raw ARGB value only when none of these applies.
 */
package com.belvovio.signature.internal.drawing.bridge;

import com.belvovio.signature.internal.drawing.Color2;
import com.belvovio.signature.internal.drawing.internal.imaging.StyleFactory;

public class ColorConverter
{
    public static StyleFactory convert(Color2 color)
    {
        // The checks run in this order and the first match wins; a color that meets none of them
        // is built from toArgb.
        if (color.isKnownColor())
        {
            return StyleFactory.fromKnownColor(color.toKnownColor());
        }
        else if (color.isNamedColor())
        {
            return StyleFactory.fromName(color.getName());
        }
        else if (color.isEmpty())
        {
            return StyleFactory.EMPTY;
        }
        return StyleFactory.fromArgb(color.toArgb());
    }
}
