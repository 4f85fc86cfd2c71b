/*
 * Converts colors between Color2 and ArgbColor through their 32-bit ARGB value. Only toFillStyle
 * has an empty case, mapping an empty Color2 to ArgbColor.Empty. toFillDescriptor converts every
 * input, Empty included, through its ARGB int.
 */
package com.belvovio.signature.internal.c.a.s.i.fontrender;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.matrix.Color2;

/**
 * Static converters between Color2 and ArgbColor.
 */
public class FillConverter {
    public static ArgbColor toFillStyle(Color2 natural) {
        return natural.isEmpty() ?
                ArgbColor.Empty :
                ArgbColor.fromInt(natural.toArgb());
    }

    public static Color2 toFillDescriptor(ArgbColor colorStyle) {
        return new Color2(colorStyle.toArgb());
    }
}
