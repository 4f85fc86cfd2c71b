/*
 * Parses three 32-bit fields, a clip rectangle, a string and a trailing byte block into an
 * ImageAttributes record built from records[0]. The stream position is captured before the first
 * read, so the bytes already consumed can be subtracted from getDataSize() to size the trailing
 * block. Either of two checks can return false early, which leaves records[0] unchanged.
 */
package com.belvovio.signature.internal.core.common.shared.imaging.filters2;

import com.belvovio.signature.internal.c.a.s.i.emfplus.RecordHandler;
import com.belvovio.signature.internal.c.a.s.i.readers3.ArrayReader;
import com.belvovio.signature.internal.c.a.s.i.readers.EmfPlusRectangleReader;
import com.belvovio.signature.internal.c.a.s.i.records4.ImageAttributes;
import com.belvovio.signature.internal.core.common.shared.imaging.records4.BaseRecord;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class ImageAttributesHandler extends RecordHandler {
    @Override
    public boolean readRecords(BaseRecord[] records, RandomAccessStream recordsData) {
        ImageAttributes setInterpolationModeRecord = new ImageAttributes(records[0]);
        BinaryReader reader = new BinaryReader(recordsData);
        long recordDataStartPosition = recordsData.getPosition();

        setInterpolationModeRecord.setImageWidth(reader.readInt32());
        setInterpolationModeRecord.setImageHeight(reader.readInt32());
        setInterpolationModeRecord.setDepth(reader.readInt32());
        // The depth is also the string length passed to ArrayReader.readString, so it is bounded
        // by the data size before it is used.
        if (setInterpolationModeRecord.getDepth() < 0 || setInterpolationModeRecord.getDepth() > setInterpolationModeRecord.getDataSize()) {
            return false;
        }
        setInterpolationModeRecord.copyClipTo(EmfPlusRectangleReader.readRectangle(reader).copy());

        setInterpolationModeRecord.setName(ArrayReader.readString(setInterpolationModeRecord.getDepth(), reader));
        // the rest of the record, after the fields read above, is raw data
        int remainingSize = setInterpolationModeRecord.getDataSize() - (int)(recordsData.getPosition() - recordDataStartPosition);
        // With a data size of 64 and 40 bytes consumed, 24 bytes are read into setData. If the
        // fields above consumed more than getDataSize(), the difference is negative and parsing
        // stops with false.
        if (remainingSize < 0) {
            return false;
        }
        setInterpolationModeRecord.setData(reader.readBytes(remainingSize));

        records[0] = setInterpolationModeRecord;
        return true;
    }
}
