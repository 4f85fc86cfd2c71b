/*
 * Reads a segment settings record: a rectangle stored through setPen, then a 32-bit count, then
 * that many items from BlockReaders.readItems, and finally a payload of count bytes. The count is
 * checked against the record's declared size before the items are read. A larger count returns
 * false and leaves records[0] untouched.
 */
package com.belvovio.signature.internal.components.vendor.library.imaging.boxedit;

import com.belvovio.signature.internal.components.vendor.library.imaging.drawing.Rectangle;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.core.common.runtime.lib.headers.HeaderReader;
import com.belvovio.signature.internal.metafile.records.MetaRecord;
import com.belvovio.signature.internal.metafile.records.SegmentSettings;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfRectRecordReader;
import com.belvovio.signature.internal.c.a.s.i.records.BlockReaders;
import com.belvovio.signature.internal.components.vendor.library.ms.System.SystemArray;
import com.belvovio.signature.internal.components.vendor.library.ms.System.SystemCopy;

public class SegmentSettingsReader extends HeaderReader {
    public SegmentSettingsReader() {
    }

    @Override
    public boolean readHeaders(MetaRecord[] records,
                               RandomAccessStream dataStream) {
        {
            BinaryReader reader = new BinaryReader(dataStream);
            SegmentSettings segSettings = new SegmentSettings(records[0]);

            // Setting the bounding box
            Rectangle rect = (Rectangle) new WmfRectRecordReader().read(reader);
            segSettings.setPen(rect);

            segSettings.setCount(reader.readUInt32());
            if ((segSettings.getCount() & 4294967295L) > (records[0].getSize() & 4294967295L)) {
                return false;
            }

            segSettings.setSegments(BlockReaders.readItems(segSettings.getCount(), reader));
            // The same count sets the array length, the number of bytes read and the copy length,
            // so a count of 5 means five items followed by five bytes filling the array exactly.
            int payloadSize = (int) segSettings.getCount();
            byte[] payload = new byte[payloadSize];
            SystemCopy.copy(SystemArray.wrap(reader.readBytes((int) segSettings.getCount())), 0, SystemArray.wrap(payload), 0,
                    (int) segSettings.getCount());
            segSettings.setPayload(payload);
            records[0] = segSettings;
            return true;
        }
    }
}
