/*
 * Decodes a text record whose string and per-character spacing data sit at offsets relative to a
 * base position given at construction, with each character one or two bytes wide. The fixed fields
 * are read first, then the reader seeks to the string and then to the spacing array, so it ends up
 * past the spacing bytes, not after the fixed part.
 */
package com.belvovio.signature.internal.emf.readers;

import com.belvovio.signature.internal.bundled.graphics.imaging.internal.Exceptions.ArgumentException2;
import com.belvovio.signature.internal.bundled.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.bundled.graphics.imaging.internal.text.AsciiEncoding;
import com.belvovio.signature.internal.c.a.i.internal.readers.ArrayReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.PointReader;
import com.belvovio.signature.internal.bundled.graphics.imaging.internal.readers.RectangleReader;
import com.belvovio.signature.internal.environment.ByteConverter;
import com.belvovio.signature.internal.fileformats.emf.objects.EmrTextObject;

public class TextRecordReader {
    private final int charWidth;
    private final long baseOffset;

    public TextRecordReader(long baseOffset, int stringBufferCharLength) {
        this.baseOffset = baseOffset;
        // Only widths 1 and 2 are accepted; any other value throws before charWidth is set.
        if (stringBufferCharLength != 1 && stringBufferCharLength != 2) {
            throw new ArgumentException2("stringBufferCharLength");
        }
        this.charWidth = stringBufferCharLength;
    }

    public EmrTextObject readText(BinaryReader binaryReader) {
        EmrTextObject textObj = new EmrTextObject();
        textObj.copyRectangle(PointReader.readPoint(binaryReader).getPoint());
        textObj.setChars(binaryReader.readInt32());
        int offString = binaryReader.readInt32();
        textObj.setOptions(binaryReader.readInt32());
        textObj.copyReference(RectangleReader.readRectangle(binaryReader).copy());
        ArrayReader.alignStream(binaryReader, 4);
        int offDx = binaryReader.readInt32();

        // The offsets read above are added to baseOffset, so they are resolved against the start
        // position given to the constructor rather than against the reader's current position.
        binaryReader.getBaseStream().seek(baseOffset + offString, 0);
        byte[] sb = binaryReader.readBytes(textObj.getChars() << charWidth);
        if (charWidth == 1) {
            textObj.setStringBuffer(AsciiEncoding.getAscii().decode(sb, 0, textObj.getChars()));
        } else {
            // Two bytes are decoded per character, so 5 characters take 10 bytes.
            textObj.setStringBuffer(AsciiEncoding.getUnicode().decode(sb, 0, textObj.getChars() << 1));
        }
        binaryReader.getBaseStream().seek(baseOffset + offDx, 0);
        // with option flag 0x2000 set, two values are stored per character
        boolean pairs = (textObj.getOptions() & 0x2000) == 8192;
        byte[] dxb = binaryReader.readBytes(pairs ? textObj.getChars() * 4 * 2 : textObj.getChars() * 4);
        int[] dx = new int[textObj.getChars()];
        //Create Dx offset list
        for (int i = 0; i < dx.length; i++) {
            // With pairs, offsets step by 8 and take the first value of each pair, so index 2
            // reads bytes 16 to 19; otherwise they step by 4, and index 2 reads bytes 8 to 11.
            dx[i] = ByteConverter.toInt32(dxb, pairs ? (i << 3) : (i << 2));
        }
        textObj.setDxBuffer(dx);
        return textObj;
    }
}
