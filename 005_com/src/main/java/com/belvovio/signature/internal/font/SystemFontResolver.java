/*
 * Resolves fonts against those installed on the system. One shared instance is built by the static
 * initializer and returned by getInstance. resolveFont tries a chain of getRuleChain lookups until
 * one returns a font, ending with getDefaultFont, which caches its choice.
 */
package com.belvovio.signature.internal.font;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.c.a.s.i.codec.DefaultFonts;
import com.belvovio.signature.internal.c.a.s.i.codec.FontSpec;
import com.belvovio.signature.internal.c.a.s.i.common.CodecUtils;
import com.belvovio.signature.internal.core.api.shared.impl.fontlookup.SystemFontFinder;

public class SystemFontResolver extends FontFamilyBase
{
    private static final SystemFontResolver instance;
    
    public static SystemFontResolver getInstance()
    {
        return instance;
    }

    private FontInfo fallbackFont;

    private SystemFontResolver()
    {
        // Gets null as the name list when the installed-font lookup throws, since
        // loadInstalledFontNames swallows runtime exceptions.
        super(loadInstalledFontNames(), (byte[][]) null);
    }

    private static String[] loadInstalledFontNames()
    {
        try {
            return SystemFontFinder.getInstance().getInstalledFontNames();
        } catch (RuntimeException ignore) {
            return null;
        }
    }

    @Override
    public FontSpec createFont(String familyName, float size, int style)
    {
    	return FontSpec.createFromName(familyName, size, style);
    }

    @Override
    public FontInfo findFont(String familyName, int style)
    {
    	return getRuleChain().findFont(familyName, style);
    }

    /**
     * Tries, in order, the requested family, the fallback name when it is non-empty, any font with
     * the style, the name a 10-point FontSpec reports for the family, and the default font. It
     * throws only when all of them give null.
     */
    public final FontInfo resolveFont(String familyName, int style, String fallbackName)
    {
    	FontInfo font = getRuleChain().findFont(familyName, style);
        if (font == null)
        {
            if (CodecUtils.isNotNullOrEmpty(fallbackName))
            	font = getRuleChain().findFont(fallbackName, style);
            if (font == null)
            {
            	font = getRuleChain().findFontByStyle(style);
                if (font == null)
                {
                	FontSpec spec = new FontSpec(familyName, 10.0f);
                	font = getRuleChain().findFont(spec.getName(), style);
                    if (font == null)
                    {
                    	font = getDefaultFont();
                        if (font == null)
                            throw new InvalidOperationException2("Cannot find any fonts installed on the system.");
                    }
                }
            }
        }
        return font;
    }

    public final FontInfo getDefaultFont()
    {
        // A null result is not cached, so each call retries until some font is found.
        if (fallbackFont == null)
        {
        	// Prefers a regular-style (0) font, then the family of
        	// DefaultFonts.createDefaultFont(), then any font at all.
        	FontInfo font = getRuleChain().findFontByStyle(0);
            if (font == null)
            	font = getRuleChain().findFont(DefaultFonts.createDefaultFont().getFamily().getName(), 0);
        	FontInfo result = font;
            if (result == null)
            	result = getRuleChain().findAnyFont();
            fallbackFont = result;
        }
        return fallbackFont;
    }

	static
	{
		// Runs once when the class is initialized, so the installed names are gathered a single
		// time.
		instance = new SystemFontResolver();
	}
}
