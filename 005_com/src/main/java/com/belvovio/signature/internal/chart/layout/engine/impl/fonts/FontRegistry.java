/*
 * Holds a map from name to styled fonts, plus the font families and provider that init supplies
 * later. Lookups by name first normalize through FontUtils.resolveFamilyName, so keys must be
 * stored in resolved form, which addFont does. getMetrics and getFontDescriptor delegate to the
 * provider, so init must run before them.
 */
package com.belvovio.signature.internal.chart.layout.engine.impl.fonts;

import com.belvovio.signature.internal.c.a.s.i.codec.FontFamily;
import com.belvovio.signature.internal.font.cff.CmapTable2;
import com.belvovio.signature.internal.font.cff.FontInfo;
import com.belvovio.signature.internal.font.cff.FontProvider;

import java.awt.Font;
import java.util.Map;

public final class FontRegistry
{

    /**
     * Throws NullPointerException while init has not yet supplied a provider.
     */
    public FontInfo getMetrics(String fontFaceName, int style)
    {
        return fontProvider.findFace(fontFaceName, style);
    }

    public CmapTable2 getFontDescriptor(String fontFaceName)
    {
        return fontProvider.findFamily(fontFaceName);
    }

    // Fields
    private final Map<String, Font[]> fontMap;
    private FontFamily[] families;
    private FontProvider fontProvider;

    /**
     * Keeps the given map itself, so later addFont calls write into the caller's map.
     */
    public FontRegistry(Map<String, Font[]> fontMap)
    {
        this.fontMap = fontMap;
    }

    public Font[] getFonts(String fontName)
    {
        if( fontName == null )
            return null;

        fontName = FontUtils.resolveFamilyName(fontName);
        return fontMap.get(fontName);
    }

    public Map<String, Font[]> getFontMap()
    {
        return fontMap;
    }

    public FontFamily[] getFamilies()
    {
        return families;
    }

    public void addFont(Font font)
    {
        String fontName = font.getFamily(java.util.Locale.ROOT);
        fontName = FontUtils.resolveFamilyName(fontName);

        // Only the font's family name is used: the stored array is rebuilt by deriveFonts from
        // that name and replaces any earlier entry.
        fontMap.put(fontName, FontUtils.deriveFonts(fontName));
    }


    public void init(FontFamily[] families, FontProvider fontProvider)
    {
        this.fontProvider = fontProvider;
        this.families = families;
    }

}
