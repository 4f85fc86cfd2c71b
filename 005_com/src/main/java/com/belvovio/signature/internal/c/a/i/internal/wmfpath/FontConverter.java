/*
 * Builds an EMF FontObject from font details, accepting only unit 3 and mapping the style bits
 * onto weight, italic, underline and strikeout.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfpath;

import com.belvovio.signature.internal.drawing.FontDetails;
import com.belvovio.signature.internal.fileformats.emf.objects.FontObject;
import com.belvovio.signature.internal.c.a.i.internal.Exceptions.ArgumentException2;
import com.belvovio.signature.internal.c.a.i.internal.types.TypeHelper;

public class FontConverter {

    public static FontObject convertFont(FontDetails fontDetails) {
        if (fontDetails.getUnit() != 3) {
            throw new ArgumentException2("font", "Support only Point unit.");
        }
        FontObject fontRecord = new FontObject();
        fontRecord.setFacename(fontDetails.getName());
        fontRecord.setHeight(TypeHelper.convertNumber(fontDetails.getSize(), 13));
        // Style bit 1 picks weight 700, otherwise 400; e.g. style 5 gives weight 700, underline 1,
        // italic 0 and strikeout 0.
        fontRecord.setWeight((fontDetails.getStyle() & 1) == 1 ? 700 : 400);
        fontRecord.setItalic((byte) ((fontDetails.getStyle() & 2) == 2 ? 1 : 0));
        fontRecord.setUnderline((byte) ((fontDetails.getStyle() & 4) == 4 ? 1 : 0));
        fontRecord.setStrikeout((byte) ((fontDetails.getStyle() & 8) == 8 ? 1 : 0));
        // The cast keeps only the low 8 bits of the character set.
        fontRecord.setCharSet((byte) fontDetails.getCharacterSet());
        return fontRecord;
    }
}
