/*
 * Decodes a text-output record. It reads the reference point, character count, option flags,
 * graphics mode and two scale floats, then an optional rectangle, then the string. The option
 * flags decide both whether the rectangle is present and how many bytes each character takes. The
 * text length is checked against the record's end before any text is read, and the typed record
 * goes back into r[0].
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.core.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.core.graphics.imaging.internal.text.AsciiEncoding;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.core.graphics.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.readers.RectangleReader;
import com.belvovio.signature.internal.fileformats.emf.records.EmfExtTextOutRecord;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;

public class ExtTextOutLoader extends EmfRecordParser {
    @Override
    public boolean read(RecordBase[] r, BinaryReader reader, ObjectTable table) {
        // end of the record, measured from its 8-byte type and size header
        long recordEnd = reader.getStream().getPosition() - 8 + r[0].getSize();
        EmfExtTextOutRecord record = new EmfExtTextOutRecord(r[0]);
        record.setX(reader.readInt());
        record.setY(reader.readInt());
        record.setCChars(reader.readInt());
        int fuOptions = reader.readInt();
        record.setFuOptions(fuOptions);
        record.setIGraphicsMode(reader.readInt());
        record.setExScale(reader.readFloat());
        record.setEyScale(reader.readFloat());
        // a rectangle follows unless ETO_NO_RECT (0x100) is set
        if ((fuOptions & 0x100) != 256)
            record.writeTo(RectangleReader.readRectangle(reader).toRectangle());
        String textString;
        // ETO_SMALL_CHARS (0x200): one byte per character, otherwise two
        boolean smallChars = (fuOptions & 0x200) == 512;
        // The product is taken as a long so a huge count cannot wrap: a cChars of 0x40000000 gives
        // 2147483648 bytes, which then fails the check below instead of turning negative.
        long byteCount = smallChars ? (long) record.getCChars() : (long) record.getCChars() * 2;
        if (byteCount < 0 || byteCount > recordEnd - reader.getStream().getPosition()) {
            throw new IllegalArgumentException("Text size exceeds the record size");
        }
        // With a cChars of 5 this reads 5 bytes as ASCII when ETO_SMALL_CHARS is set, and
        // otherwise 10 bytes as UTF-16; a count of 0 reads no bytes at all.
        if (smallChars) {
            byte[] buf = reader.readBytes((int) byteCount);
            textString = AsciiEncoding.getAscii().decode(buf);
        } else {
            byte[] buf = reader.readBytes((int) byteCount);
            textString = AsciiEncoding.getUtf16().decode(buf);
        }
        record.setTextString(textString);
        r[0] = record;
        return true;
    }
}
