/*
 * Builds FontSpec objects for requested text, falling back in steps when a font cannot be made. A
 * static map of installed families, filled once at class load, serves the name lookups. getFont
 * asks a FontResolver only for fonts that SystemFontFinder reports unavailable, then uses
 * createFont, which on failure picks a family through findFontByName and a style through
 * selectStyle.
 */
package com.belvovio.signature.internal.c.a.s.i.fontrender;

import com.belvovio.signature.internal.external.library.runtime.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.external.library.runtime.dotnet.System.Disposable;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.c.a.s.i.codec.FontFamily;
import com.belvovio.signature.internal.c.a.s.i.codec.FontSpec;
import com.belvovio.signature.internal.core.api.shared.impl.fontlookup.SystemFontFinder;
import com.belvovio.signature.internal.thirdparty.graphics.engine.imaging.fonts.SystemFontHolder;
import com.belvovio.signature.internal.c.a.s.i.matrix.TextMetrics;
import com.belvovio.signature.internal.external.library.runtime.framework.types.TypeHelper;

import java.util.Iterator;

public class FontFactory
{
    /**
     * Only the static block writes this map; lookupFont and firstAvailableFont only read it.
     */
    private static final Dictionary2<String, FontFamily> fontsByName = new Dictionary2<String, FontFamily>();

    static
    {
        SystemFontHolder families = new SystemFontHolder();
        for (FontFamily f : families.getParameterArray())
        {
            fontsByName.set_Item(f.getName4(), f);
        }
    }


    public static FontSpec getFont(TextMetrics fontInfo, FontResolver fontResolver)
    {
        // The resolver is asked only when the requested font is not available; otherwise creation
        // goes straight to the face name.
        if (!SystemFontFinder.getInstance().isFontAvailable(fontInfo))
        {
            try
            {
                // A null result, or any RuntimeException from resolving or building the spec,
                // drops through to createFont below.
                FontFamily font = fontResolver.resolveFont(fontInfo);
                if (font != null)
                {
                    // The resolved family may lack the requested style, so selectStyle substitutes
                    // one it supports.
                    return new FontSpec(font, fontInfo.getFontSize(), selectStyle(font, fontInfo.getStyle()), 3);
                }
            }
            catch (RuntimeException ignored)
            {
            } // fall back to creating the font by name
        }

        // create the font from its face name
        return createFont(fontInfo.getFontName(), fontInfo.getFontSize(), fontInfo.getStyle());
    }

    public static FontSpec createFont(String faceName, float size, int fontType)
    {
        try
        {
            // Any RuntimeException from this constructor switches to the fallback path, which
            // keeps the size but may change both family and style.
            return new FontSpec(faceName, size, fontType, 3);
        }
        catch (RuntimeException ignored)
        {
            // fall back to an available family and a style it supports
            FontFamily fontFamily = findFontByName(faceName);
            int supportedStyle = selectStyle(fontFamily, fontType);
            return new FontSpec(fontFamily.getName4(), size, supportedStyle, 3);
        }
    }

    /**
     * Tries the exact requested name, then Times New Roman, then the first family the map yields,
     * and throws when none of these gives a family.
     */
    private static FontFamily findFontByName(String faceName)
    {
        FontFamily fontFamily = lookupFont(faceName);
        if (fontFamily == null)
        {
            fontFamily = lookupFont("Times New Roman");
        }
        if (fontFamily == null)
        {
            fontFamily = firstAvailableFont();
        }

        if (fontFamily == null)
        {
            throw new InvalidOperationException2("No fonts are installed on the system.");
        }

        return fontFamily;
    }

    /**
     * Returns fontType unchanged when supported; otherwise tries a nearby style, then 0, 1, 2 and
     * 3 in that order, and throws if none is supported. For example, type 3 on a family supporting
     * only 0 and 1 tries 2, then returns 1; type 1 on a family supporting 0 and 2 tries 3, then
     * returns 0.
     */
    private static int selectStyle(FontFamily fontFamily, int fontType)
    {
        // check that the FontFamily supports the given FontType
        if (fontFamily.isSupported(fontType))
        {
            return fontType;
        }
        else
        {
            // otherwise pick the closest style the family supports
            switch (fontType)
            {
                case 1:
                case 2:
                    if (fontFamily.isSupported(3))
                    {
                        return 3;
                    }
                    break;
                case 3:
                    if (fontFamily.isSupported(2))
                    {
                        return 2;
                    }
                    if (fontFamily.isSupported(1))
                    {
                        return 1;
                    }
                    break;
                default:
                    break;
            }

            if (fontFamily.isSupported(0))
            {
                return 0;
            }

            if (fontFamily.isSupported(1))
            {
                return 1;
            }
            if (fontFamily.isSupported(2))
            {
                return 2;
            }
            if (fontFamily.isSupported(3))
            {
                return 3;
            }

            throw new InvalidOperationException2("No fonts of this family are available.");
        }
    }


    private static FontFamily lookupFont(String name)
    {
        FontFamily[] refParam_fontFamily = new FontFamily[1];
        // The slot stays null when the name is absent, which is what findFontByName tests for.
        fontsByName.tryGetValue(name, refParam_fontFamily);
        return refParam_fontFamily[0];
    }

    private static FontFamily firstAvailableFont()
    {
        Iterator<FontFamily> e = fontsByName.getValues().createIterator();
        try
        {
            // The body returns on its first pass, so this yields the first value in the map's
            // iteration order, or null for an empty map.
            while (e.hasNext())
            {
                return e.next();
            }
            return null;
        }
        finally
        {
            // Runs in finally so the iterator is disposed even after the early return.
            if (TypeHelper.isInstance(e, Disposable.class))
            {
                ((Disposable)e).dispose();
            }

        }
    }
}
