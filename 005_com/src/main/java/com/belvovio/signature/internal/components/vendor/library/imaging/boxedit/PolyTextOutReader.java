/*
 * Reads a poly-text-output record: a bounding rectangle, then a flags value, then blocks and a
 * byte payload. The flags value is used both as the entry count for BlockReaders.readBlocks and as
 * the length of the payload. It must not exceed the record's declared size, or false is returned
 * before any block is read. The payload is read from the stream and copied into a new array of the
 * same length, which is stored as the pixels.
 */
package com.belvovio.signature.internal.components.vendor.library.imaging.boxedit;

import com.belvovio.signature.internal.components.vendor.library.imaging.drawing.Rectangle;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.core.common.runtime.lib.headers.HeaderReader;
import com.belvovio.signature.internal.metafile.records.MetaRecord;
import com.belvovio.signature.internal.metafile.records.PolyTextOutRecord;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfRectRecordReader;
import com.belvovio.signature.internal.c.a.s.i.records.BlockReaders;
import com.belvovio.signature.internal.components.vendor.library.ms.System.SystemArray;
import com.belvovio.signature.internal.components.vendor.library.ms.System.SystemCopy;

public class PolyTextOutReader extends HeaderReader {
    public PolyTextOutReader() {
    }

    @Override
    public boolean readHeaders(MetaRecord[] records, RandomAccessStream dataStream) {
        BinaryReader reader = new BinaryReader(dataStream);
        PolyTextOutRecord textOutRecord = new PolyTextOutRecord(records[0]);

        Rectangle rect = (Rectangle) new WmfRectRecordReader().read(reader);
        textOutRecord.setBounds(rect);

        textOutRecord.setFlags(reader.readUInt32());
        if ((textOutRecord.getFlags() & 4294967295L) > (records[0].getSize() & 4294967295L)) {
            return false;
        }

        textOutRecord.setPoints(BlockReaders.readBlocks(textOutRecord.getFlags(), reader));
        // Sized from the same value as the read and the copy, so the copy fills it exactly; a
        // flags value of 12 means 12 blocks followed by 12 bytes.
        byte[] pixels = new byte[(int) textOutRecord.getFlags()];
        SystemCopy.copy(SystemArray.wrap(reader.readBytes((int) textOutRecord.getFlags())), 0, SystemArray.wrap(pixels), 0,
                (int) textOutRecord.getFlags());
        textOutRecord.setPixels(pixels);
        records[0] = textOutRecord;
        return true;
    }
}
