/*
 * Reads one rectangle from the record body and stores it through setXform on a SetXformRecord,
 * which then replaces records[0]. Nothing else in the body is read, and the method always returns
 * true.
 */
package com.belvovio.signature.internal.components.vendor.library.imaging.boxedit;

import com.belvovio.signature.internal.components.vendor.library.imaging.drawing.Rectangle;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.core.common.runtime.lib.headers.HeaderReader;
import com.belvovio.signature.internal.metafile.records.MetaRecord;
import com.belvovio.signature.internal.metafile.records.SetXformRecord;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfRectRecordReader;

public class SetXformReader extends HeaderReader {
    public SetXformReader() {
    }

    @Override
    public boolean readHeaders(MetaRecord[] records, RandomAccessStream dataStream) {
        {
            BinaryReader reader = new BinaryReader(dataStream);
            SetXformRecord trans = new SetXformRecord(records[0]);

            // Setting the bounding box
            Rectangle rect = (Rectangle) new WmfRectRecordReader().read(reader);
            trans.setXform(rect);
            // The caller sees the parsed record only through this array slot, since the return
            // value is just a success flag.
            records[0] = trans;
            return true;
        }
    }
}
