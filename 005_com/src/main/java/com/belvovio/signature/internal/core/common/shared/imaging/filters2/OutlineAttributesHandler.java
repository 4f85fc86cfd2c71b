/*
 * Reads a 32-bit line width into an OutlineAttributes record built from records[0] and uses it as
 * the number of rectangles to read next. When isVisible() is true, EmfPlusRectReader.readRectArray
 * reads them; otherwise EmfPlusRectangleReader.readRectangleArray does. The wrapped array is
 * passed to setLineColor.
 */
package com.belvovio.signature.internal.core.common.shared.imaging.filters2;

import com.belvovio.signature.internal.core.common.shared.ms.System.SystemArray;
import com.belvovio.signature.internal.c.a.s.i.emfplus.RecordHandler;
import com.belvovio.signature.internal.c.a.s.i.readers.EmfPlusRectReader;
import com.belvovio.signature.internal.c.a.s.i.readers.EmfPlusRectangleReader;
import com.belvovio.signature.internal.c.a.s.i.records4.OutlineAttributes;
import com.belvovio.signature.internal.core.common.shared.imaging.records4.BaseRecord;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class OutlineAttributesHandler extends RecordHandler {
    @Override
    public boolean readRecords(BaseRecord[] records, RandomAccessStream recordsData) {
        OutlineAttributes setPixelOffsetModeRecord = new OutlineAttributes(records[0]);
        BinaryReader reader = new BinaryReader(recordsData);

        setPixelOffsetModeRecord.setLineWidth(reader.readInt32());
        // Because the width sizes an array, it is limited to the range 0 through getDataSize().
        // With a data size of 16, a width of 17 returns false before any rectangle is read, and
        // records[0] keeps the generic record.
        if (setPixelOffsetModeRecord.getLineWidth() < 0 || setPixelOffsetModeRecord.getLineWidth() > setPixelOffsetModeRecord.getDataSize()) {
            return false;
        }

        if (setPixelOffsetModeRecord.isVisible()) {
            setPixelOffsetModeRecord.setLineColor(SystemArray.wrap(EmfPlusRectReader.readRectArray(setPixelOffsetModeRecord.getLineWidth(), reader)));
        }
        else {
            setPixelOffsetModeRecord.setLineColor(SystemArray.wrap(EmfPlusRectangleReader.readRectangleArray(setPixelOffsetModeRecord.getLineWidth(), reader)));
        }
        records[0] = setPixelOffsetModeRecord;
        return true;
    }
}
