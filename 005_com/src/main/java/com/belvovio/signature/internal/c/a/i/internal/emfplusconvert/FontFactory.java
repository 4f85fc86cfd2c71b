/*
 * Builds a font for EMF text from a FontObject by normalizing the face name and using the height
 * as the size. Weight, italic, underline and strikeout are folded into a style bit set, which goes
 * with the name and size to the system font provider.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplusconvert;

import com.belvovio.signature.internal.fileformats.emf.objects.FontObject;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.drawing.FontInstance;
import com.belvovio.signature.internal.c.a.i.internal.fontprovider.SystemFontProvider;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.lang.StringHelper;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.runtime.TypeHelper;

/**
 * Factory for the Font objects.
 *
 */
public class FontFactory {

    /// <summary>
    /// Creates font instance.
    /// </summary>
    /// <param name="fontObject">The <see cref="FontObject"/> font object.</param>
    /// <returns>Font instance.</returns>
    public static FontInstance createFont(FontObject fontObject) {
        String family = StringHelper.normalize(fontObject.getFacename());
        // The height becomes the size as is, with no sign change or unit conversion.
        float size = MathUtils.toFloat(fontObject.getHeight());
        int style = 0;
        // Weight 700 or more sets bit 1; together with italic (2), underline (4) and strikeout
        // (8), the bits combine, so a bold italic font gives style 3.
        if (fontObject.getWeight() >= 700)
            style |= 1;
        if (TypeHelper.shiftRight(fontObject.getItalic(), 6) > 0)
            style |= 2;
        if (TypeHelper.shiftRight(fontObject.getUnderline(), 6) > 0)
            style |= 4;
        if (TypeHelper.shiftRight(fontObject.getStrikeout(), 6) > 0)
            style |= 8;

        return SystemFontProvider.getInstance().createFont(family, size, style);
    }
}
