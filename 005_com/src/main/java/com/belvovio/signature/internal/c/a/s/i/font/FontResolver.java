/*
 * Picks a font family for a generic family style, using a lookup order chosen by platform, and
 * throws when nothing is found. Each private finder tries its sources in turn and keeps the first
 * non-null family. Every finder ends with a logical Java font of matching style, so the exception
 * fires only when even that cannot be created.
 */
package com.belvovio.signature.internal.c.a.s.i.font;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.c.a.s.i.codec.FontFamily;
import com.belvovio.signature.internal.c.a.s.i.drawing.GenericFontFamilies;
import com.belvovio.signature.internal.font.family.FontFamilyLocator;
import com.belvovio.signature.internal.font.family.LinuxGenericFamilies;
import com.belvovio.signature.internal.font.family.WindowsGenericFamilies;
import com.belvovio.signature.internal.c.a.s.ms.System.EnumUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Environment;

/// <summary>
/// Provides assistance in resolving a primary font to be rendered.
/// </summary>
public class FontResolver
{
    /// <summary>
    /// Gets a font to be used when a generic font family is required.
    /// </summary>
    /// <param name="style">The generic font style to choose font for.</param>
    /// <returns>Font object.</returns>
    public static FontFamily getGenericFamilyFont(int style)
    {
        FontFamily font = null;
        // Windows is checked first; the other branches go by the platform id, and any id not
        // listed falls back to the Windows order.
        if (Environment.isWindows)
        {
            font = findPrimaryFont(style);
        }
        // Other platforms are told apart by their platform id
        else if (Environment.getOSVersion().getPlatform() == 4)
        {
            // Platform id 4 tries the Linux generic families before the shared fallback sources.
            font = findTertiaryFont(style);
        }
        else if (Environment.getOSVersion().getPlatform() == 6
                || Environment.getOSVersion().getPlatform() == 7)
        {
            // Platform ids 6 and 7 skip the per-platform table and start with
            // FallbackFontResolver.
            font = findSecondaryFont(style);
        }
        else
        {
            font = findPrimaryFont(style);
        }

        if (font == null)
        {
            // Reached only when findDefaultFont also returned null; the message names the style
            // through EnumUtils.formatEnum over GenericFontFamilies.
            throw new ArgumentException2(
                    "Unable to find any font for: GenericFontFamilies." +
                            EnumUtils.formatEnum(GenericFontFamilies.class, style));
        }

        return font;
    }

    private static FontFamily findPrimaryFont(int style)
    {
        FontFamily font = WindowsGenericFamilies.getGenericFamily(style);
        if (font == null)
        {
            font = FallbackFontResolver.getFont(style);
        }
        if (font == null)
        {
            font = FontFamilyLocator.getFamily(style);
        }

        if (font == null)
        {
            font = findDefaultFont(style);
        }

        return font;
    }

    private static FontFamily findSecondaryFont(int style)
    {
        FontFamily font = FallbackFontResolver.getFont(style);
        if (font == null)
        {
            font = FontFamilyLocator.getFamily(style);
        }

        if (font == null)
        {
            font = findDefaultFont(style);
        }

        return font;
    }

    private static FontFamily findTertiaryFont(int style)
    {
        FontFamily font = LinuxGenericFamilies.getGenericFamily(style);
        if (font == null)
        {
            font = FallbackFontResolver.getFont(style);
        }
        if (font == null)
        {
            font = FontFamilyLocator.getFamily(style);
        }

        if (font == null)
        {
            font = findDefaultFont(style);
        }

        return font;
    }

    private static FontFamily findDefaultFont(int style)
    {
        String familyName;

        // Style 0 picks Serif and 1 picks SansSerif; every other value, including negative or
        // out-of-range ones, picks Monospaced.
        switch (style)
        {
            case 0:
                familyName = "Serif";
                break;
            case 1:
                familyName = "SansSerif";
                break;
            default:
                familyName = "Monospaced";
                break;
        }

        // tryCreateFont catches any construction exception and returns null, which
        // getGenericFamilyFont then turns into its exception.
        return FontHelper.tryCreateFont(familyName);
    }
}
