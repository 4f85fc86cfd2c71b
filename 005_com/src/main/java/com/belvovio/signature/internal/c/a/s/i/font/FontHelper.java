package com.belvovio.signature.internal.c.a.s.i.font;

import com.belvovio.signature.internal.c.a.s.i.codec.FontFamily;
import com.belvovio.signature.internal.c.a.s.i.codec.FontSpec;
import com.belvovio.signature.internal.c.a.s.i.codec.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.pixelformat.ImageMath;
import com.belvovio.signature.internal.c.a.s.i.text.CharClassifier;

/**
 * Font metric scaling, ellipsis and symbol text encoding, and per-script fallback font selection.
 */
public class FontHelper
{
    public static float getAscent(FontSpec font, int style)
    {
        FontFamily family = font.getFamily();
        return scaleMetric(family, font, style, family.getAscent2(style));
    }

    public static float getDescent(FontSpec font, int style)
    {
        FontFamily family = font.getFamily();
        return scaleMetric(family, font, style, family.getDescent2(style));
    }

    public static float getLineSpacing(FontSpec font, int style)
    {
        FontFamily family = font.getFamily();
        return scaleMetric(family, font, style, family.getLineHeight(style));
    }

    public static float getLeading(FontSpec font, int style)
    {
        FontFamily family = font.getFamily();
        // Leading is the line height minus ascent and descent, in font units, before scaling.
        return scaleMetric(family, font, style, family.getLineHeight(style) - family.getAscent2(style) - family.getDescent2(style));
    }

    /// <summary>
    /// Scales a font metric.
    /// </summary>
    /// <param name="family">The font family.</param>
    /// <param name="font">The font.</param>
    /// <param name="style">The font style.</param>
    /// <param name="metric">The metric to scale.</param>
    /// <returns>The scaled metric value.</returns>
    public static float scaleMetric(FontFamily family, FontSpec font, int style, int metric)
    {
        return scaleValue(font.getFont().getSize2D(), family.getUnitsPerEm(style), metric);
    }

    /// <summary>
    /// Scales a font metric.
    /// </summary>
    /// <param name="emSize">The em size for the font.</param>
    /// <param name="total">The units per em of the font.</param>
    /// <param name="value">The value to scale.</param>
    /// <returns>The scaled metric value.</returns>
    public static float scaleValue(float emSize, float total, int value)
    {
        // Font units to size units, for example metric 1854, 2048 units per em, em size 12: 1854 *
        // 12 / 2048 = 10.86. The division is in float, so a zero total gives infinity or NaN, not
        // an exception.
        return (value * emSize) / (total);
    }

    /// <summary>
    /// Returns the font size adjusted by the setting from the renderer
    /// </summary>
    /// <param name="size">Base size</param>
    /// <param name="style">Font style</param>
    /// <param name="renderer">The renderer.</param>
    /// <returns>The font size adjusted by the setting from the renderer.</returns>
    public static float getAdjustedSize(float size, int style, GraphicsRenderer renderer)
    {
        // A null renderer is treated as composite mode 1.
        return (float)ImageMath.adjustSize(
                style,
                (renderer == null
                        ? 1
                        : renderer.getCompositeMode()),
                size) / 1;
    }

    /// <summary>
    /// Replaces all ellipsis (0x2026) characters by 3 fullstops.
    /// </summary>
    /// <param name="font">Font object.</param>
    /// <param name="text">Text to modify.</param>
    /// <returns>Returns updated string.</returns>
    public static String replaceEllipsis(FontSpec font, String text)
    {
        // Replaces only when the font cannot display the whole text, and keeps the result only if
        // the font can then display all of it. Otherwise the text is returned as given.
        if (text.contains("\u2026") && font.getFont().canDisplayUpTo(text) != -1)
        {
            String ellipsis = text.replaceAll("\u2026", "...");
            if (font.getFont().canDisplayUpTo(ellipsis) == -1)
            {
                text = ellipsis;
            }

        }
        return text;
    }

    /// <summary>
    /// Finds a font that support given characters
    /// </summary>
    /// <param name="font">Existing font.</param>
    /// <param name="text">Text which should be supported by fallback font.</param>
    /// <returns>Return font that support the given characters.</returns>
    public static FontSpec findFallbackFont(FontSpec font, String text)
    {
        // Skips no matching fonts, so the first acceptable fallback is returned.
        return findFallbackFontFrom(font, text, 0);
    }

    /// <summary>
    /// Finds a font that support given characters
    /// </summary>
    /// <param name="font">Existing font.</param>
    /// <param name="text">Text which should be supported by fallback font.</param>
    /// <param name="start">Number of matching fonts to skip.</param>
    /// <returns>Return font that support the given characters.</returns>
    public static FontSpec findFallbackFontFrom(FontSpec font, String text, int start)
    {
        // No fallback for fonts of the default table
        String[] defaultFonts = FontTables.getDefaultFonts();
        UnicodeScript[] scripts = UnicodeScript.copyValues();
        // A font named in the default table is returned as is, with no fallback search.
        for (String name : defaultFonts)
        {
            if (name.equalsIgnoreCase(font.getName()))
            {
                return font;
            }
        }

        // -1 means every character is displayable. Otherwise this is the index of the first one
        // that is not.
        int idx = FontSpec.toFont(font).canDisplayUpTo(text);

        // The whole text is supported by the current font
        if (idx == -1)
        {
            return font;
        }

        // Find the scripts present in the first 100 characters of the string
        boolean[] hasScript = new boolean[scripts.length];
        for (UnicodeScript script : scripts)
        {
            hasScript[script.ordinal()] = false;
        }
        // Counts distinct scripts marked as found, Latin included, and stays 0 when nothing in the
        // scanned span matches.
        int notLatin = 0;

        char[] chars = text.toCharArray();
        int len = Math.min(chars.length, 100);
        // Scans from the first undisplayable character up to index 99. If that character lies at
        // index 100 or later, nothing is scanned, no table qualifies and the original font is
        // returned.
        for (int ch = idx; ch < len; ++ch)
        {
            // All scripts have been found, so further characters cannot change anything.
            if (notLatin == hasScript.length)
            {
                break;
            }
            for (UnicodeScript script : scripts)
            {
                if (hasScript[script.ordinal()])
                {
                    continue;
                }

                int[][] ranges = FontTables.getScriptRanges(script);
                if (ranges == null)
                {
                    continue;
                }
                for (int i = 0; i < ranges.length; ++i)
                {
                    // Ranges are inclusive. Space lies outside the Latin range (0x21 to 0x7F), so
                    // it is matched to Latin separately.
                    if ((chars[ch] >= ranges[i][0] && chars[ch] <= ranges[i][1])
                            || (chars[ch] == (char)' ' && script == UnicodeScript.LATIN))
                    {
                        hasScript[script.ordinal()] = true;
                        notLatin++;
                        break;
                    }
                }
            }
        }

        // Used only by name, to spot table fonts that were created as the generic sans serif
        // instead of the font they were named for.
        FontSpec fallback = new FontSpec(FontFamily.getGenericSansSerif(), 10.0f);
        int iter = 0;
        // One row per script plus a final row for the default table.
        for (int scriptIndex = 0; scriptIndex < scripts.length + 1; ++scriptIndex)
        {
            for (int index = 0; index < FontTables.getFallbackFontNames()[scriptIndex].length; ++index)
            {
                // Skip fonts that resolved to the default font instead of the named one
                if (fallback.getName().equalsIgnoreCase(FontTables.getFallbackFonts()[scriptIndex][index].getName())
                        && !fallback.getName().equalsIgnoreCase(FontTables.getFallbackFontNames()[scriptIndex][index]))
                {
                    continue;
                }

                // The candidate must display the whole text, not only the script that selected its
                // table.
                if (FontTables.getFallbackFonts()[scriptIndex][index].canDisplayUpTo(text) != -1)
                    continue;

                // Only tables of scripts found in the text;
                // the default table when any script was found.
                if ((scriptIndex < scripts.length && !hasScript[scriptIndex])
                        || (scriptIndex >= scripts.length && notLatin <= 0))
                    continue;

                // If needed skip the required amount of first fonts to find
                if ((start > iter) && (index < FontTables.getFallbackFontNames()[scriptIndex].length - 1))
                {
                    ++iter;
                    continue;
                }

                // The default table has no script
                UnicodeScript script = scriptIndex < scripts.length ? scripts[scriptIndex] : null;
                // For example CJK gives 1.1, so a 12 pt font falls back at 13.2 pt. Scripts
                // without an entry, and the default table, get 1.
                float scale = FontTables.getScriptScale(script);
                FontSpec spec
                        = new FontSpec(
                        FontTables.getFallbackFontNames()[scriptIndex][index],
                        font.getSize() * scale,
                        font.getStyle(),
                        font.getUnit(),
                        font.getCharSet(),
                        font.isVertical());

                // Scaled fallbacks are returned without line spacing adjustment.
                if (scale != 1)
                    return spec;

                // Only Latin fallbacks are matched to the line spacing of the original font
                if (script != UnicodeScript.LATIN)
                {
                    return spec;
                }

                float ls1 = getLineSpacing(font, font.getStyle());
                float ls2 = getLineSpacing(spec, spec.getStyle());
                // Enlarge the fallback font, by at most 10%, when its line spacing is smaller
                if (ls2 < ls1)
                {
                    // For example ls1 12 and ls2 10 give 1.2, capped to 1.1, so a 10 pt fallback
                    // becomes 11 pt.
                    float scale1 = Math.min(ls1 / ls2, 1.1f);
                    scale = scale1;
                    spec = new FontSpec(
                            spec.getFamily(),
                            spec.getSize() * scale,
                            spec.getStyle(),
                            spec.getUnit(),
                            spec.getCharSet(),
                            spec.isVertical());
                }
                return spec;
            }
        }
        // No candidate in any qualifying table, so the original font is kept.
        return font;
    }

    /**
     * Only fonts named in the symbol list (matched case-insensitively) are encoded. Other names
     * return the text unchanged.
     */
    public static String encodeSymbolText(String fontName, String text)
    {
        // See if font is in symbol list
        String[] symbolFonts = FontTables.getSymbolFontNames();
        for (String name : symbolFonts)
        {
            if (name.equalsIgnoreCase(fontName))
            {
                // Map every character into the 0xF000 area used by symbol fonts
                char[] chars = text.toCharArray();
                for (int i = 0; i < chars.length; ++i)
                {
                    // 'A' (0x41) becomes 0xF041. Characters already at 0xF000 or above keep their
                    // value.
                    chars[i] |= 0xF000;
                }
                return new String(chars);
            }
        }
        return text;
    }

    /**
     * A null name is never a symbol font.
     */
    public static boolean isSymbolFont(String fontName)
    {
        if (fontName != null)
        {
            String[] symbolFonts = FontTables.getSymbolFontNames();
            for (String name : symbolFonts)
            {
                if (name.equalsIgnoreCase(fontName))
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Any exception from the constructor yields the generic sans serif family, so this never
     * returns the failure to the caller.
     */
    public static FontFamily createFontOrDefault(String familyName)
    {
        try
        {
            return new FontFamily(familyName);
        }
        catch (Exception e)
        {
            return FontFamily.getGenericSansSerif();
        }
    }

    /**
     * Like createFontOrDefault, but any exception yields null.
     */
    public static FontFamily tryCreateFont(String familyName)
    {
        try
        {
            return new FontFamily(familyName);
        }
        catch (Exception e)
        {
            return null;
        }
    }

    /// <summary>
    /// Determines whether a text can be safely rendered with a specified font or not (there is no unknown symbols).
    /// </summary>
    /// <param name="spec">The font specification.</param>
    /// <param name="text">The text.</param>
    /// <returns>
    ///   <c>true</c> if the text can be rendered; otherwise, <c>false</c>.
    /// </returns>
    public static boolean isRenderable(FontSpec spec, String text)
    {
        for (int i = 0; i < text.length(); ++i)
        {
            // At a high surrogate, the whole code point is tested. The following low surrogate is
            // then tested alone at the next index.
            if (CharClassifier.isUnrenderable(text.codePointAt(i)))
                return false;
        }
        return true;
    }
}
