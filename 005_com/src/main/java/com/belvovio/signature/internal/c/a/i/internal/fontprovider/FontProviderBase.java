/*
 * Resolves fonts by family name and style: subclasses supply the three lookups, resolveFont()
 * chains them, and the two create methods wrap the result in a FontInstance.
 */
package com.belvovio.signature.internal.c.a.i.internal.fontprovider;

import com.belvovio.signature.internal.c.a.i.internal.Exceptions.ArgumentException3;
import com.belvovio.signature.internal.c.a.i.internal.drawing.FontInstance;
import com.belvovio.signature.internal.support.foundation.StreamUtils;

/**
 * Base class for resolving fonts by family name and style.
 */
public abstract class FontProviderBase {
    /**
     * Retrieves a font matching the specified family name.
     *
     * @param familyName The family name of the font to locate.
     * @param style      Additional style characteristics, such as bold or italic.
     * @return The font, or null if it is not found.
     */
    public abstract TrueTypeFont findFont(String familyName, int style);


    /**
     * Returns some fallback font for rendering if the requested font is not found on the system.
     *
     * @param style Additional style characteristics, such as bold or italic.
     * @return The fallback font, or null if it is not found.
     */
    abstract TrueTypeFont findFallbackFont(int style);

    /**
     * Returns some default font for rendering if the requested font is not found on the system.
     *
     * @return The default font, or null if none is found.
     */
    abstract TrueTypeFont getDefaultFont();

    // Tries the family, then the default family, then the fallback font and finally the default font.
    public TrueTypeFont resolveFont(String familyName, int style, String defaultFamilyName) {
        TrueTypeFont font = findFont(familyName, style);
        // The second findFont() runs only when the first found nothing and the default family name
        // passes isNonEmpty.
        if (font == null && StreamUtils.isNonEmpty(defaultFamilyName)) {
            font = findFont(defaultFamilyName, style);
        }
        if (font == null) {
            // Neither the fallback nor the default step takes a family name, and only the fallback
            // receives the style.
            font = findFallbackFont(style);
        }
        if (font == null) {
            font = getDefaultFont();
        }
        if (font == null) {
            // Callers never get null from this method; when every step fails they get
            // ArgumentException3.
            throw new ArgumentException3("Cannot find any fonts installed on the system.");
        }
        return font;
    }

    /**
     * Creates an instance of the Font class for the specified font family and style.
     *
     * @param familyName The name of the font family.
     * @param emSize     The font's em size.
     * @param style      The font style.
     * @return A new font.
     */
    public FontInstance createFont(String familyName, float emSize, int style) {
        // Same resolution as createFontWithFallback(), with no second family name.
        return createFontWithFallback(familyName, emSize, style, null);
    }

    /**
     * Creates an instance of the Font class for the specified font family and style.
     *
     * @param familyName        The name of the font family.
     * @param emSize            The font's em size.
     * @param style             The font style.
     * @param defaultFamilyName Fallback font family name, tried if the specified font is not found.
     * @return A new font.
     */
    public FontInstance createFontWithFallback(String familyName, float emSize, int style, String defaultFamilyName) {
        // The font is resolved before FontInstance is built, so a failed resolution throws and no
        // instance is created.
        return new FontInstance(emSize, style, resolveFont(familyName, style, defaultFamilyName));
    }
}
