/*
 * Decodes a font record field by field: five 32-bit integers for size, angles and weight, then
 * single bytes for the style flags and character attributes, then a 64-byte face name, and finally
 * aligns the stream.
 */
package com.belvovio.signature.internal.emf.readers;

import com.belvovio.signature.internal.bundled.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.bundled.graphics.imaging.internal.conversion.TypeHelper;
import com.belvovio.signature.internal.c.a.i.internal.readers.ArrayReader;
import com.belvovio.signature.internal.fileformats.wmf.objects.CharSetValue;
import com.belvovio.signature.internal.fileformats.emf.objects.FontObject;

public class FontReader {
    public static FontObject readFont(BinaryReader binaryReader) {
        FontObject fontObject = new FontObject();
        fontObject.setHeight(binaryReader.readInt32());
        fontObject.setWidth(binaryReader.readInt32());
        fontObject.setEscapement(binaryReader.readInt32());
        fontObject.setOrientation(binaryReader.readInt32());
        fontObject.setWeight(binaryReader.readInt32());
        fontObject.setItalic(binaryReader.readByte());
        fontObject.setUnderline(binaryReader.readByte());
        fontObject.setStrikeout(binaryReader.readByte());
        // These four bytes pass through TypeHelper.toByteValue with the same second argument
        // before they are stored, while italic, underline and strikeout are stored as read.
        fontObject.setCharSet(TypeHelper.toByteValue(binaryReader.readByte(), 6));
        fontObject.setOutPrecision(TypeHelper.toByteValue(binaryReader.readByte(), 6));
        fontObject.setClipPrecision(TypeHelper.toByteValue(binaryReader.readByte(), 6));
        fontObject.setQuality(TypeHelper.toByteValue(binaryReader.readByte(), 6));
        fontObject.copyFontDataTo(new CharSetValue(binaryReader.readByte()));
        // Exactly 64 bytes are consumed for the face name whatever text it holds, so the next read
        // position does not depend on the length of the name.
        fontObject.setFacename(ArrayReader.readUnicodeString(binaryReader.readBytes(64)));
        // Runs after the face name, so the alignment starts from the position past its 64 bytes.
        ArrayReader.alignStream(binaryReader, 8);
        return fontObject;
    }
}
