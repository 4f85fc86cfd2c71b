/*
 * Reads a path-brush record in order: a rectangle kept as the clip, then two ColorAttribute values
 * from WmfSetPolyFillModeReader. The first value is stored as the brush and the second as the pen,
 * and the result goes into data[0].
 */
package com.belvovio.signature.internal.c.a.s.i.boxedit;

import com.belvovio.signature.internal.metafile.records.MetaRecord;
import com.belvovio.signature.internal.metafile.records.PathBrushRecord;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfRectRecordReader;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfSetPolyFillModeReader;
import com.belvovio.signature.internal.core.common.runtime.lib.headers.HeaderReader;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.imaging.structures.ColorAttribute;
import com.belvovio.signature.internal.imaging.structures.Rectangle2;

public class BrushRecordReader2 extends HeaderReader {
    @Override
    public boolean readHeaders(MetaRecord[] data, RandomAccessStream stream) {
        BinaryReader reader = new BinaryReader(stream);
        PathBrushRecord record = new PathBrushRecord(data[0]);
        record.setClip((Rectangle2) new WmfRectRecordReader().read(reader));
        // Brush and pen share one layout and are told apart only by their order in the stream, so
        // swapping these two calls swaps the colours.
        record.setBrush((ColorAttribute) new WmfSetPolyFillModeReader().read(reader));
        record.setPen((ColorAttribute) new WmfSetPolyFillModeReader().read(reader));
        data[0] = record;

        return true;
    }
}
