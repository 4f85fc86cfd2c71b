/*
 * Reads a TextRecord2 made of seven 32-bit header values, an optional rectangle, and a
 * little-endian Unicode string whose character count is the xOffset field. The decoded text is
 * stored, and also re-encoded to bytes for the data field, before the wrapper replaces records[0].
 */
package com.belvovio.signature.internal.c.a.s.i.boxedit;

import com.belvovio.signature.internal.core.imaging.metafile.emf.base.HeaderReader;
import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.metafile.records.MetaRecord;
import com.belvovio.signature.internal.metafile.records.TextRecord2;
import com.belvovio.signature.internal.imaging.structures.Rectangle2;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfRectRecordReader;

public class TextRecordReader extends HeaderReader {
    @Override
    public boolean readHeaders(MetaRecord[] records, RandomAccessStream stream) {
        BinaryReader reader = new BinaryReader(stream);

        TextRecord2 textRecord2 = new TextRecord2(records[0]);

        textRecord2.setMode(reader.readInt32());
        textRecord2.setOptions(reader.readInt32());
        textRecord2.setXOffset(reader.readUInt32());

        // yOffset is kept in a local because it decides below whether a rectangle is present.
        long yOffset = reader.readUInt32() & 0xFFFFFFFFL;
        textRecord2.setYOffset(yOffset);
        textRecord2.setStride(reader.readUInt32() & 0xFFFFFFFFL);
        textRecord2.setScaleX(reader.readUInt32() & 0xFFFFFFFFL);
        textRecord2.setScaleY(reader.readUInt32() & 0xFFFFFFFFL);

        // The rectangle is skipped only when yOffset equals 256; the string then follows the scale
        // fields directly.
        if (yOffset != 256) {
            textRecord2.setBrush((Rectangle2) new WmfRectRecordReader().read(reader));
        }

        // string data, two bytes per character
        byte[] byteData = reader.readBytes((int) textRecord2.getXOffset() << 1);
        // For example, an xOffset of 5 reads 10 bytes, which decode to five characters. The data
        // field holds the re-encoded text, not the bytes that were read.
        String text = Encoding.getLittleEndianUnicode().getString(byteData);
        textRecord2.setText(text);
        textRecord2.setData(Encoding.getLittleEndianUnicode().getBytes(text));
        records[0] = textRecord2;
        return true;
    }
}
