/*
 * Turns the generic record in records[0] into a ClipRectRecord by reading one rectangle from the
 * stream and storing it as the record's bounds. It then writes the new record back into the array
 * and always returns true.
 */
package com.belvovio.signature.internal.components.vendor.library.imaging.boxedit;

import com.belvovio.signature.internal.components.vendor.library.imaging.drawing.Rectangle;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.core.common.runtime.lib.headers.HeaderReader;
import com.belvovio.signature.internal.components.vendor.library.imaging.records.ClipRectRecord;
import com.belvovio.signature.internal.metafile.records.MetaRecord;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfRectRecordReader;

public class ClipRectReader extends HeaderReader {
    public ClipRectReader() {
    }

    @Override
    public boolean readHeaders(MetaRecord[] records, RandomAccessStream dataStream) {
        {
            BinaryReader reader = new BinaryReader(dataStream);
            ClipRectRecord rectRec = new ClipRectRecord(records[0]);

            // Setting the bounding box
            Rectangle rect = (Rectangle) new WmfRectRecordReader().read(reader);
            rectRec.setBounds(rect);
            // Replacing slot 0 is how the parsed record reaches the caller, since the method
            // itself returns only a flag.
            records[0] = rectRec;
            return true;
        }
    }
}
