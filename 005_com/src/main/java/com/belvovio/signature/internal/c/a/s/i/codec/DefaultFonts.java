/*
 * Builds a FontSpec at size 8.25 from the generic sans-serif family name, which is looked up once
 * when the class loads.
 */
package com.belvovio.signature.internal.c.a.s.i.codec;

public final class DefaultFonts {
    private static final String defaultFontName = FontFamily.getGenericSansSerif().getName4();

    public static FontSpec createDefaultFont() {
        return new FontSpec(defaultFontName, 8.25f, "DefaultFont");
    }
}
