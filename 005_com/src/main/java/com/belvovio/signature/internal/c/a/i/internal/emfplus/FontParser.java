/*
 * Reads a font record in order: header, em size, size unit, style flags, one reserved value, then
 * a family name whose length comes first.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplus;

import com.belvovio.signature.internal.common.drawing.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.ArrayReader;
import com.belvovio.signature.internal.common.drawing.imaging.fileformats.emf.emfplus.objects.FontObject;

/**
 * Parser of font object.
 */
public class FontParser {
    public static FontObject readFont(BinaryReader reader) {
        FontObject font = new FontObject();
        font.setHeader(MetafileHeaderParser.readMetafileHeader(reader));
        font.setEmSize(reader.readFloat());
        font.setSizeUnit(reader.readInt());
        font.setFontStyleFlags(reader.readInt());
        /*Reserved*/ reader.readInt();
        // The length is read before readString runs, because arguments are evaluated left to
        // right.
        font.setFamilyName(ArrayReader.readString(reader.readInt(), reader));
        return font;
    }
}
