/*
 * Reads and writes a rectangle record as a RectangleRecord holding a Rectangle2 of left, top,
 * width and height. readRecord decodes the four edges itself, while writeRecord hands the stored
 * bounds to the writer's flipped-rectangle routine.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.common.library.imaging.internal.typeutils.TypeHelper;
import com.belvovio.signature.internal.common.library.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;
import com.belvovio.signature.internal.common.library.imaging.fileformats.wmf.objects.RectangleRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;

public class RectangleRecordHandler extends WmfRecordHandler
{
    @Override
    public void readRecord(WmfRecord record, WmfReader reader, RecordHeader header)
    {
        RectangleRecord rectangleRecord = TypeHelper.safeCast(record, RectangleRecord.class);
        if (rectangleRecord == null)
        {
            throw new InvalidValueException(StringHelper.concat(new String[] { ArrayHelper.typeOf(this).getName(), " don't read object ", ArrayHelper.typeOf(record).getName() }));
        }
        // The edges arrive in reverse order, bottom, right, top, left, so this read sequence must
        // stay as it is.
        short bottom = reader.readInt16();
        short right = reader.readInt16();
        short top = reader.readInt16();
        short left = reader.readInt16();
        // Width and height are edge differences: left 10, top 20, right 110 and bottom 70 give a
        // 100 by 50 rectangle at (10, 20). The subtraction is done in int, so even right 32767 and
        // left -32768 give 65535 without wrapping.
        rectangleRecord.setBounds(new Rectangle2(left, top, right - left, bottom - top));
    }

    @Override
    public void writeRecord(WmfRecord record, WmfWriter writer)
    {
        RectangleRecord rectangleRecord = TypeHelper.safeCast(record, RectangleRecord.class);
        if (rectangleRecord == null)
        {
            throw new InvalidValueException(StringHelper.concat(new String[] { ArrayHelper.typeOf(this).getName(), " don't write object ", ArrayHelper.typeOf(record).getName() }));
        }
        // A record of another type fails the cast check above, just as it does in readRecord.
        writer.writeRectangleFlipped(rectangleRecord.getBounds().copyRectangle());
    }
}
