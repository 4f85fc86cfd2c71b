/*
 * Decodes one record body into an ArcRecord: a rectangle read by WmfRectRecordReader becomes the
 * bounds, and two values read by WmfSetPolyFillModeReader become the pen and the brush. The caller
 * passes a one-element array whose slot 0 holds the generic record, and gets that slot back
 * replaced by the typed record.
 */
package com.belvovio.signature.internal.c.a.s.i.boxedit;

import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfRectRecordReader;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfSetPolyFillModeReader;
import com.belvovio.signature.internal.imaging.structures.ColorAttribute;
import com.belvovio.signature.internal.imaging.structures.Rectangle2;
import com.belvovio.signature.internal.core.common.runtime.lib.headers.HeaderReader;
import com.belvovio.signature.internal.metafile.records.ArcRecord;
import com.belvovio.signature.internal.metafile.records.MetaRecord;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class ArcRecordReader extends HeaderReader {
    @Override
    public boolean readHeaders(MetaRecord[] objects, RandomAccessStream stream) {
        BinaryReader reader = new BinaryReader(stream);
        ArcRecord record = new ArcRecord(objects[0]);
        // The reads follow the byte order of the body, so the bounds must be read before the pen,
        // and the pen before the brush.
        record.setBounds((Rectangle2) new WmfRectRecordReader().read(reader));
        record.setPen((ColorAttribute) new WmfSetPolyFillModeReader().read(reader));
        record.setBrush((ColorAttribute) new WmfSetPolyFillModeReader().read(reader));
        objects[0] = record;
        return true;
    }
}
