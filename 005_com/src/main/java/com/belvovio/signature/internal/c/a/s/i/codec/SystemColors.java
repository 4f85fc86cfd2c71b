package com.belvovio.signature.internal.c.a.s.i.codec;

import com.belvovio.signature.internal.core.api.shared.imaging.collections.NameTable;

/**
 * <summary>
 * Represents special system colors.
 * </summary>
 */
public final class SystemColors
{
    private static final NameTable systemColorNames = new NameTable
        (
            "buttonface",
            "threedface",
            "buttonhighlight",
            "threedlightshadow",
            "buttonshadow",
            "captiontext",
            "threeddarkshadow",
            "threedhighlight",
            "background",
            "buttontext",
            "infobackground",
            "lightgrey"
        );

    /**
     * Converts a color value packed as 0x00BBGGRR to an ArgbColor,
     * preferring the matching known color when there is one.
     */
    static ArgbColor resolveSystemColor(int rgb)
    {
        // The low byte is red, the next byte is green and the third is blue, and alpha is always
        // 255. For example, 0x00336699 gives R 0x99, G 0x66 and B 0x33.
        ArgbColor ret = ArgbColor.fromArgbParts(255, rgb & 0xFF, (rgb >> 8) & 0xFF, (rgb >> 16) & 0xFF).copyOf();
        ArgbColor namedColor = KnownColors.toKnownColor(ret.copyOf()).copyOf();
        // A matching known color is preferred over the plain one whenever the lookup is not empty.
        if (!namedColor.isEmpty())
        {
            return namedColor;
        }
        else
        {
            return ret;
        }
    }

    public static ArgbColor getSystemColor(int systemColor)
    {
        return resolveSystemColor(systemColor);
    }
}
