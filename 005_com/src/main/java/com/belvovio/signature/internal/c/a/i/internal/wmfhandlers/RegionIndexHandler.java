/*
 * Carries a RegionIndexRecord's single field, an unsigned 16-bit region index, between the WMF
 * stream and the record. readRecord and writeRecord each begin by casting the record to
 * RegionIndexRecord and throw InvalidValueException when that gives null, so the stream is touched
 * only for the matching record type.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;
import com.belvovio.signature.internal.core.drawing.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.core.drawing.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.RegionIndexRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;

public class RegionIndexHandler extends WmfRecordHandler {
    @Override
    public void readRecord(WmfRecord wmfRecord, WmfReader reader, RecordHeader recordHeader) {
        RegionIndexRecord regionIndex = TypeHelper.cast(wmfRecord, RegionIndexRecord.class);
        // The message joins this handler's class name, a fixed phrase and the record's class name.
        if (regionIndex == null)
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.getType(this).getName(), " don't read object ",
                                            ArrayHelper.getType(wmfRecord).getName()}));
        // One value makes up the whole body, so this read completes the record.
        regionIndex.setRegionIndex(reader.readUInt16());
    }

    @Override
    public void writeRecord(WmfRecord wmfRecord, WmfWriter writer) {
        RegionIndexRecord regionIndex = TypeHelper.cast(wmfRecord, RegionIndexRecord.class);
        if (regionIndex == null)
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.getType(this).getName(), " don't write object ",
                                            ArrayHelper.getType(wmfRecord).getName()}));
        // Writes the same unsigned 16-bit field that readRecord read.
        writer.writeUInt16(regionIndex.getRegionIndex());
    }
}
