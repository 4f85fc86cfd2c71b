/*
 * Reads six 32-bit values and uses them to locate a pen object stored later in the record. The
 * values stored through setRight, setBottom, setCx and setCy go to ObjectRecordReader in the slots
 * EmfBitBltReader fills with the header and bits offsets and sizes. The low 16 bits of the top
 * value go in the usage slot. The record start is captured first so that those offsets are
 * measured from it.
 */
package com.belvovio.signature.internal.components.vendor.library.imaging.boxedit;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.core.common.runtime.lib.headers.HeaderReader;
import com.belvovio.signature.internal.metafile.records.MetaRecord;
import com.belvovio.signature.internal.metafile.records.RectPenRecord;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.ObjectRecordReader;

public class RectPenReader extends HeaderReader {
    public RectPenReader() {
    }

    @Override
    public boolean readHeaders(MetaRecord[] records, RandomAccessStream dataStream) {
        long initialPos = dataStream.getPosition() - 8;
        RectPenRecord rectPen = new RectPenRecord(records[0]);
        BinaryReader reader = new BinaryReader(dataStream);
        rectPen.setLeft(reader.readUInt32());
        rectPen.setTop(reader.readUInt32() & 4294967295L);
        rectPen.setRight(reader.readUInt32());
        rectPen.setBottom(reader.readUInt32());
        rectPen.setCx(reader.readUInt32());
        rectPen.setCy(reader.readUInt32());
        // Masking top with 65535 keeps its low 16 bits, so 0x00010002 passes 2.
        rectPen.setPen(new ObjectRecordReader(initialPos, rectPen.getSize(), rectPen.getRight(),
                rectPen.getBottom(), rectPen.getCx(), rectPen.getCy(), (int) (rectPen.getTop() & 65535)).readPixelData(reader));
        records[0] = rectPen;
        return true;
    }
}
