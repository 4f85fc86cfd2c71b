/*
 * Reads and writes a record that pairs two object indexes, stored in a RegionBrushRecord: a region
 * index followed by a brush index. Each index is read as an unsigned 16-bit value and written back
 * as a 16-bit word in the same order.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.lib.media.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.lib.media.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.RegionBrushRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;

public class RegionBrushRecordHandler extends WmfRecordHandler {
    @Override
    public void readRecord(WmfRecord record, WmfReader reader, RecordHeader recordHeader) {
        RegionBrushRecord regionBrushRecord = TypeHelper.tryCast(record, RegionBrushRecord.class);
        if (regionBrushRecord == null)
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.getType(this).getName(), " don\'t read object ", ArrayHelper.getType(record).getName()}));
        // The region index comes first; reading the brush first would swap the two indexes on
        // every record of this kind.
        regionBrushRecord.setRegionIndex(reader.readUInt16());
        regionBrushRecord.setBrushIndex(reader.readUInt16());
    }

    @Override
    public void writeRecord(WmfRecord record, WmfWriter writer) {
        RegionBrushRecord regionBrushRecord = TypeHelper.tryCast(record, RegionBrushRecord.class);
        if (regionBrushRecord == null)
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.getType(this).getName(), " don\'t write object ", ArrayHelper.getType(record).getName()}));
        // Written in the read order, so a read followed by a write keeps the same field layout.
        writer.writeInt16(regionBrushRecord.getRegionIndex());
        writer.writeInt16(regionBrushRecord.getBrushIndex());
    }
}
