/*
 * Reads an extended text-output record in order: a bounding rectangle, a reference point, an
 * options word, and then a nested string structure built by RasterDataReader. The record start is
 * captured before any read so that the nested reader gets it. The filled ExtTextOutRecord replaces
 * records[0], and the method always returns true.
 */
package com.belvovio.signature.internal.components.vendor.library.imaging.boxedit;

import com.belvovio.signature.internal.components.vendor.library.imaging.drawing.Rectangle;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.readers2.RasterDataReader;
import com.belvovio.signature.internal.c.a.s.i.fontstructs.DrawStringRecord;
import com.belvovio.signature.internal.core.common.runtime.lib.headers.HeaderReader;
import com.belvovio.signature.internal.components.vendor.library.imaging.records.ExtTextOutRecord;
import com.belvovio.signature.internal.metafile.records.MetaRecord;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfRectRecordReader;

public class ExtTextOutReader extends HeaderReader {
    public ExtTextOutReader() {
    }

    @Override
    public boolean readHeaders(MetaRecord[] records,
                               RandomAccessStream dataStream) {
        {
            // Taken first because each read below moves the stream forward; it lies 8 bytes before
            // the body.
            long initialPos = dataStream.getPosition() - 8;
            BinaryReader reader = new BinaryReader(dataStream);
            ExtTextOutRecord textOutRec = new ExtTextOutRecord(records[0]);

            // Setting the bounding box
            Rectangle rect = (Rectangle) new WmfRectRecordReader().read(reader);
            textOutRec.setBounds(rect);

            // X and Y are stored as unsigned 32-bit values, so a stream value of -1 shows up here
            // as 4294967295.
            textOutRec.setX(reader.readUInt32() & 4294967295L);
            textOutRec.setY(reader.readUInt32() & 4294967295L);

            textOutRec.setOptions(reader.readUInt32() & 4294967295L);
            textOutRec.setDrawString((DrawStringRecord) new RasterDataReader(initialPos, 2).build(reader));
            records[0] = textOutRec;
            return true;
        }
    }
}
