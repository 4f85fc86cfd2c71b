/*
 * Parses a bit-block-transfer record from the metafile stream into a ShortTripleRecord built from
 * the base record, and returns it to the caller through record[0]. A raster-operation value is
 * read first and validated with BitArrayReader. Only a valid value leads on to a fixed run of
 * shorts and, when the record reports itself complete, a nested object. An invalid value is logged
 * and yields false, and record[0] is left unchanged.
 */
package com.belvovio.signature.internal.wmf.draw;

import com.belvovio.signature.internal.c.a.s.i.gdi.constants.BitArrayReader;
import com.belvovio.signature.internal.c.a.s.i.records.RecordHandler;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.logging.Log;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.ObjectRecordReader;
import com.belvovio.signature.internal.records.RecordBase;
import com.belvovio.signature.internal.records.ShortTripleRecord;
import com.belvovio.signature.internal.c.a.s.i.structures.NodeContainer;

public class WmfDibBitBltHandler extends RecordHandler {
    @Override
    public boolean read(RecordBase[] record, RandomAccessStream wmfStream) {
        ShortTripleRecord localRec = new ShortTripleRecord(record[0]);
        BinaryReader reader = new BinaryReader(wmfStream);
        long refLocalVal = reader.readLong();
        // receives the parsed raster operation
        long[] parsed = {0L};
        // tryParse reports success and writes the parsed raster operation into parsed[0]; the raw
        // value is not kept.
        boolean success = BitArrayReader.tryParse(parsed, refLocalVal);
        long localVal = parsed[0];
        if (success) {
            localRec.setValue(localVal);
            localRec.setCount(reader.readShort());
            localRec.setOffset(reader.readShort());
            // isComplete() decides whether a weight short sits at this point in the stream. These
            // shorts are read in stream order, so reordering the setters shifts every later field.
            if (!localRec.isComplete()) {
                localRec.setWeight(reader.readShort());
            }
            localRec.setFlag(reader.readShort());
            localRec.setLevel(reader.readShort());
            localRec.setLength(reader.readShort());
            localRec.setMask(reader.readShort());
            if (localRec.isComplete()) {
                // The nested reader gets the size as an unsigned 32-bit value and twice the handle
                // as an int; for example, a handle of 10 gives 20.
                localRec.setEntryRef((NodeContainer) new ObjectRecordReader(localRec.getSize() & 0xffffffffL, (int) ((localRec.getHandle() & 0xffffffffL) * 2L)).readObject(reader));
            }
            record[0] = localRec;
            return true;
        } else {
            Log.log("Invalid RasterOperation value for WmfDibBitBlt");
            return false;
        }
    }
}
