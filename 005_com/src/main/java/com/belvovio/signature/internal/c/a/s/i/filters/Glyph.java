/*
 * Parses a record into an ImageFrame by reading four 4-byte fields in order: a graphics version
 * value, a 32-bit flags word, then the logical X and Y DPI.
 */
package com.belvovio.signature.internal.c.a.s.i.filters;

import com.belvovio.signature.internal.shaded.vendor.imaging.impl.parsing.OperatorHandler;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.metafile.ImageFrame;
import com.belvovio.signature.internal.c.a.s.i.metafile.MetafileRecord;
import com.belvovio.signature.internal.c.a.s.i.brush.EmfPlusGraphicsVersion;

public final class Glyph extends OperatorHandler {
    /**
     * Processes specified metafile record by data contained in stream.
     *
     * @param record         Record to process; its first element is replaced by the parsed record.
     * @param recordStream   Record data stream.
     */
    @Override
    public boolean process(MetafileRecord[] record, RandomAccessStream recordStream) {
        ImageFrame r = new ImageFrame(record[0]);
        BinaryReader reader = new BinaryReader(recordStream);
        // A fresh EmfPlusGraphicsVersion is attached first so that the following getVersion() call
        // has an object to fill. The raw int is handed to it unparsed.
        r.setVersion(new EmfPlusGraphicsVersion());
        r.getVersion().setValue(reader.readInt32());
        r.setEmfPlusFlags(reader.readUInt32());
        // The X resolution precedes Y in the stream, so the two reads must stay in this order.
        r.setLogicalDpiX(reader.readInt32());
        r.setLogicalDpiY(reader.readInt32());
        record[0] = r;
        return true;
    }
}
