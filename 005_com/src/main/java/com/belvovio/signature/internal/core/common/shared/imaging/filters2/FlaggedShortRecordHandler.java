/*
 * Reads an array of rectangles into a FlaggedShortRecord built from records[0], then stores that
 * record back in records[0]. The count comes from getValue15() on the wrapped record.
 * isHighBitSet() picks a compact or a wide layout, and that choice applies to every rectangle, so
 * both values must be settled before any bytes are read. Each rectangle is read as left, top,
 * width and height, in that order.
 */
package com.belvovio.signature.internal.core.common.shared.imaging.filters2;

import com.belvovio.signature.internal.core.common.shared.ms.System.SystemArray;
import com.belvovio.signature.internal.c.a.s.i.emfplus.RecordHandler;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.core.common.shared.imaging.types.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.records4.FlaggedShortRecord;
import com.belvovio.signature.internal.core.common.shared.imaging.records4.BaseRecord;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class FlaggedShortRecordHandler extends RecordHandler {
    @Override
    public boolean readRecords(BaseRecord[] records, RandomAccessStream recordsData) {
        FlaggedShortRecord endContainerRecord = new FlaggedShortRecord(records[0]);
        BinaryReader reader = new BinaryReader(recordsData);


        // The loops below fill the elements of this array in place, so its length alone decides
        // how many rectangles are consumed from the stream.
        Rectangle2[] rects = (Rectangle2[])SystemArray.unwrap(SystemArray.newArray(TypeHelper.<Rectangle2>toArrayType(Rectangle2.class), endContainerRecord.getValue15()));

        // rectangles are stored either as single bytes or as 16-bit values
        if (endContainerRecord.isHighBitSet()) {
            // In the compact form each rectangle takes 4 bytes, and each byte passes through
            // TypeHelper.convertInt before it is stored. For example, 3 rectangles consume 12
            // bytes.
            for (int i1 = 0; i1 < rects.length; i1++) {
                rects[i1].setLeft(TypeHelper.convertInt(reader.readByte(), 6));
                rects[i1].setTop(TypeHelper.convertInt(reader.readByte(), 6));
                rects[i1].setWidth(TypeHelper.convertInt(reader.readByte(), 6));
                rects[i1].setHeight(TypeHelper.convertInt(reader.readByte(), 6));
            }
        }
        else {
            // In the wide form each rectangle takes four 16-bit reads, or 8 bytes. For example, 3
            // rectangles consume 24 bytes.
            for (int i = 0; i < rects.length; i++) {
                rects[i].setLeft(reader.readInt16());
                rects[i].setTop(reader.readInt16());
                rects[i].setWidth(reader.readInt16());
                rects[i].setHeight(reader.readInt16());
            }
        }
        endContainerRecord.setItems(rects);
        records[0] = endContainerRecord;
        return true;
    }
}
