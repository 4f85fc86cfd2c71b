/*
 * Wraps the first record as a PointerRecordAlt and sets its frame from a color decoded by
 * ColorReader at the stream's current position, then stores the result back in records[0].
 */
package com.belvovio.signature.internal.c.a.s.i.filters2;

import com.belvovio.signature.internal.c.a.s.i.emfplus.RecordHandler;
import com.belvovio.signature.internal.c.a.s.i.readers.ColorReader;
import com.belvovio.signature.internal.c.a.s.i.records4.PointerRecordAlt;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class StreamLinkReader extends RecordHandler {
    @Override
    public boolean readRecords(com.belvovio.signature.internal.ported.graphics.common.imaging.records4.RecordHeader[] records, RandomAccessStream stream) {
        final PointerRecordAlt pointerRecordAlt = new PointerRecordAlt(records[0]);
        final BinaryReader binaryReader = new BinaryReader(stream);
        // ColorReader alone determines how many bytes are consumed; nothing else is read from the
        // stream.
        pointerRecordAlt.setFrame(ColorReader.readColor(binaryReader));
        records[0] = pointerRecordAlt;
        return true;
    }
}
