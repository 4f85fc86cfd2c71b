/*
 * Builds and caches AWT font data keyed by family name. resolveFamilyName maps a requested name to
 * the family AWT reports and caches only real aliases. deriveFonts makes one size-1 font per style
 * index 0 to 3. createFontMap fills a comparator-sorted map with those arrays, and
 * createFontFamilies turns a map's keys into FontFamily objects.
 */
package com.belvovio.signature.internal.chart.layout.engine.impl.fonts;

import com.belvovio.signature.internal.common.port.runtime.impl.diagnostics.Log;
import com.belvovio.signature.internal.thirdparty.graphics.engine.imaging.fonts.FontHolder;
import com.belvovio.signature.internal.chart.layout.engine.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.codec.FontFamily;
import com.belvovio.signature.internal.chart.layout.engine.ms.System.Environment;
import com.belvovio.signature.internal.chart.layout.engine.ms.System.StringComparerBase;

import java.awt.Font;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Font utils
 */
public final class FontUtils
{
    /**
     * Maps a requested name to a differing resolved family; access is guarded by synchronizing on
     * this map.
     */
    private static final HashMap<String, String> familyNames = new HashMap<String, String>();
    /**
     * Family reported for a Font built with an empty name; a resolved result equal to it counts as
     * no match.
     */
    private static final String defaultFamily = (new Font("", 0, 1)).getFamily(java.util.Locale.ROOT);


    public static FontFamily[] createFontFamilies(Map<String, Font[]> fontMap, FontHolder fontHolder)
    {
        GenericList<FontFamily> fmList = new GenericList<FontFamily>();
        String[] names = fontMap.keySet().toArray(new String[fontMap.size()]);
        // Keys whose FontFamily constructor throws a RuntimeException are logged and skipped, so
        // the result can be shorter than the map.
        for(int i = 0; i < fontMap.size(); ++i)
        {
            try
            {
                FontFamily fontFamily = new FontFamily(names[i], fontHolder);
                fmList.add(fontFamily);
            }
            catch (final RuntimeException e)
            {
                Log.info("Unable to crate FontFamily for :"+names[i] + Environment.osVersion+e.getMessage());
            }
        }

        return fmList.toArray(new FontFamily[0]);
    }

    /**
     * Create map of fonts for the given font names
     * @param fontNames Array of font names
     * @return map with fonts availables
     */
    public static Map<String, Font[]> createFontMap(String[] fontNames)
    {
        TreeMap<String, Font[]> map = createSortedMap();
        for(String fontName : fontNames)
            map.put(fontName, deriveFonts(fontName));

        return map;
    }

    public static TreeMap<String, Font[]> createSortedMap()
    {
        return new TreeMap<String, Font[]>(StringComparerBase.getComparator());
    }

    /**
     *
     * @param fontName Name of Java awt Font
     * @return array of fonts, one per style
     */
    static Font[] deriveFonts(String fontName)
    {
        // Index equals style, because Font.BOLD | Font.ITALIC is 3: 0 plain, 1 bold, 2 italic, 3
        // bold italic.
        Font[] fonts = new Font[4];

        for(int style = 0; style <= (Font.BOLD | Font.ITALIC); ++style)
            fonts[style] = new Font(fontName, style, 1);

        Font defaultFont = null;
        // The first style whose family matches fontName exactly becomes the base; if none matches,
        // the array is returned as AWT built it.
        for(int style = 0; style <= (Font.BOLD | Font.ITALIC); ++style)
            if(fontName.equals(fonts[style].getFamily(java.util.Locale.ROOT)))
            {
                defaultFont = fonts[style];
                break;
            }

        if(defaultFont == null)
            return fonts;

        // Styles that fell back to another family are derived from the base instead; for example,
        // if only index 0 matched, indices 1 to 3 become that plain font derived to styles 1 to 3.
        for(int style = 0; style <= (Font.BOLD | Font.ITALIC); ++style)
            if(!fontName.equals(fonts[style].getFamily(java.util.Locale.ROOT)))
                fonts[style] = defaultFont.deriveFont(style);

        return fonts;
    }

    public static String resolveFamilyName(String key)
    {
        synchronized(familyNames)
        {
            String res = familyNames.get(key);
            if(res == null)
                res = (new Font(key, 0, 1)).getFamily(java.util.Locale.ROOT);

            // A name equal to its own family, or to the fallback family, is returned unchanged and
            // not cached, so each call for it builds a new Font.
            if(res.equals(key) || res.equals(defaultFamily))
            {
                res = key;
            } else
            {
                familyNames.put(key, res);
            }
            return res;
        }
    }
}
