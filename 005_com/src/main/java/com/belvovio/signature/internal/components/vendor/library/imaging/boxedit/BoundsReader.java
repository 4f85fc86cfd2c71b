/*
 * Reads one rectangle from the record body and stores it as the bounds of a BoundsRecord, which
 * replaces the generic record in records[0]. No size check is made, so the method always returns
 * true once the rectangle read returns.
 */
package com.belvovio.signature.internal.components.vendor.library.imaging.boxedit;

import com.belvovio.signature.internal.components.vendor.library.imaging.drawing.Rectangle;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.core.common.runtime.lib.headers.HeaderReader;
import com.belvovio.signature.internal.metafile.records.BoundsRecord;
import com.belvovio.signature.internal.metafile.records.MetaRecord;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfRectRecordReader;

public class BoundsReader extends HeaderReader {
    public BoundsReader() {
    }

    @Override
    public boolean readHeaders(MetaRecord[] records, RandomAccessStream dataStream) {
        BinaryReader reader = new BinaryReader(dataStream);
        BoundsRecord boundsRecord = new BoundsRecord(records[0]);
        // The cast relies on WmfRectRecordReader.read handing back a Rectangle.
        Rectangle rect = (Rectangle) new WmfRectRecordReader().read(reader);
        boundsRecord.setBounds(rect);
        records[0] = boundsRecord;
        return true;
    }
}
