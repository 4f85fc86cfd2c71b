/*
 * Builds a platform font from an EMF+ font record. The family name is cleaned, the em size is
 * taken from the record, and the style flag bits are copied. The font is then fetched from the
 * shared SystemFontProvider instance.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplusconvert;

import com.belvovio.signature.internal.common.lib.imaging.fileformats.emf.emfplus.objects.EmfPlusFont;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.c.a.i.internal.fontprovider.SystemFontProvider;
import com.belvovio.signature.internal.common.lib.imaging.internal.graphics.Font;

/**
 * Converter EmfPlusFont to Font
 */
public class FontConverter {
    public static Font toFont(EmfPlusFont data) {
        String familyName = StringHelper.clean(data.getFamilyName());

        float emSize = 12f;

        int sizeUnit = data.getSizeUnit();

        // Every size unit currently takes the em size as it is
        switch (sizeUnit) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            default:
                emSize = MathUtils.toFloat(data.getEmSize());
        }

        // Only bits 1, 2, 4 and 8 of the style flags are carried over and any other bit is
        // dropped, so flags 19 (16 + 2 + 1) give style 3.
        int fontStyle = 0;

        // Style flag bits map one to one onto the font style bits
        if ((data.getFontStyleFlags() & 1) == 1) {
            fontStyle = (fontStyle | 1);
        }
        if ((data.getFontStyleFlags() & 2) == 2) {
            fontStyle = (fontStyle | 2);
        }
        if ((data.getFontStyleFlags() & 8) == 8) {
            fontStyle = (fontStyle | 8);
        }
        if ((data.getFontStyleFlags() & 4) == 4) {
            fontStyle = (fontStyle | 4);
        }

        // The size reaches the provider unchanged, whatever the record's size unit says.
        return SystemFontProvider.getInstance().getFont(familyName, emSize, fontStyle);
    }
}
