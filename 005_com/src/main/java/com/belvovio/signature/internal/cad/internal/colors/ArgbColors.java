/*
 * Converts between packed 32-bit ARGB integers and Color2 objects in both directions, and supplies
 * opaque white and black as ARGB constants. Both converters return null for null input and keep
 * element order and length.
 */
package com.belvovio.signature.internal.cad.internal.colors;

import com.belvovio.signature.internal.cad.Color2;
import com.belvovio.signature.internal.thirdparty.lib.cad.internal.runtime.ByteOrderUtil;
import com.belvovio.signature.internal.thirdparty.lib.cad.internal.types.NumberConverter;

public class ArgbColors {
    public static int whiteArgb() {
        return (int) 0xFFFFFFFF;
    }

    public static int blackArgb() {
        return (int) 0xFF000000;
    }

    public static Color2[] toColors(int[] argbs) {
        if (argbs == null) {
            return null;
        }

        final Color2[] colors = (Color2[]) ByteOrderUtil.toJavaArray(
                ByteOrderUtil.createInstance(NumberConverter.toType(Color2.class), argbs.length));

        // Each value is decoded with Color2.fromArgb and copied into colors[i] with copyTo, rather
        // than assigned to the slot.
        for (int i = 0; i < colors.length; i++) {
            final Color2 c = Color2.fromArgb(argbs[i]);
            c.copyTo(colors[i]);
        }

        return colors;
    }

    public static int[] toArgbs(Color2[] colors) {
        if (colors == null) {
            return null;
        }

        final int[] argbs = new int[colors.length];

        for (int i = 0; i < argbs.length; i++) {
            // A null element throws NullPointerException on toArgb.
            final Color2 c = colors[i];
            argbs[i] = c.toArgb();
        }

        return argbs;
    }
}
