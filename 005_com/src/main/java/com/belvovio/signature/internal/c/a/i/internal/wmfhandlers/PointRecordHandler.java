/*
 * Reads and writes a record of two points followed by a bounding rectangle, stored on a
 * WindowPointPairRecord. Both methods handle the first point, then the second point, then the
 * bounds. The rectangle goes through the flipped-rectangle routines of both the reader and the
 * writer, so a record that is written and read back keeps its layout.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.common.library.imaging.internal.typeutils.TypeHelper;
import com.belvovio.signature.internal.common.library.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;
import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.WindowPointPairRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;

public class PointRecordHandler extends WmfRecordHandler
{
    @Override
    public void readRecord(WmfRecord record, WmfReader reader, RecordHeader header)
    {
        WindowPointPairRecord windowPointPairRecord = TypeHelper.safeCast(record, WindowPointPairRecord.class);
        if (windowPointPairRecord == null)
        {
            // A record that is not a WindowPointPairRecord is rejected with an
            // InvalidValueException before anything is read.
            throw new InvalidValueException(StringHelper.concat(new String[] { ArrayHelper.typeOf(this).getName(), " don't read object ", ArrayHelper.typeOf(record).getName() }));
        }
        // The stream order fixes which point is first and which is second; reordering these reads
        // would swap them.
        windowPointPairRecord.setFirstPoint(reader.readPoint().copyPoint());
        windowPointPairRecord.setSecondPoint(reader.readPoint().copyPoint());
        windowPointPairRecord.setBounds(reader.readRectangleFlipped().copyRectangle());
    }

    @Override
    public void writeRecord(WmfRecord record, WmfWriter writer)
    {
        WindowPointPairRecord windowPointPairRecord = TypeHelper.safeCast(record, WindowPointPairRecord.class);
        if (windowPointPairRecord == null)
        {
            throw new InvalidValueException(StringHelper.concat(new String[] { ArrayHelper.typeOf(this).getName(), " don't write object ", ArrayHelper.typeOf(record).getName() }));
        }
        // Keep this sequence identical to readRecord, or written records will not decode back to
        // the same points and bounds.
        writer.writePoint(windowPointPairRecord.getFirstPoint().copyPoint());
        writer.writePoint(windowPointPairRecord.getSecondPoint().copyPoint());
        writer.writeRectangleFlipped(windowPointPairRecord.getBounds().copyRectangle());
    }
}
