/*
 * Reads four consecutive unsigned 32-bit values into the offsets and size of a RectSizeRecord,
 * which then replaces the generic record in records[0]. No bound check is made, and the method
 * always returns true.
 */
package com.belvovio.signature.internal.components.vendor.library.imaging.boxedit;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.core.common.runtime.lib.headers.HeaderReader;
import com.belvovio.signature.internal.metafile.records.MetaRecord;
import com.belvovio.signature.internal.metafile.records.RectSizeRecord;

public class RectSizeReader extends HeaderReader {
    public RectSizeReader() {
    }

    @Override
    public boolean readHeaders(MetaRecord[] records, RandomAccessStream dataStream) {
        {
            RectSizeRecord pix = new RectSizeRecord(records[0]);
            BinaryReader reader = new BinaryReader(dataStream);
            // The order of these reads is the order in the stream: X offset, Y offset, width, then
            // height.
            pix.setOffsetX(reader.readUInt32());
            pix.setOffsetY(reader.readUInt32());
            pix.setWidth(reader.readUInt32());
            pix.setHeight(reader.readUInt32());
            records[0] = pix;
            return true;
        }
    }
}
