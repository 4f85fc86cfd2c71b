/*
 * Maps a RegionBrushSizeRecord body to and from the stream as four 16-bit fields: two unsigned
 * indexes, region and then brush, followed by a signed height and width. readRecord sets the
 * fields in stream order, and writeRecord emits them in that same order.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;
import com.belvovio.signature.internal.core.drawing.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.core.drawing.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.RegionBrushSizeRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;

public class RegionBrushSizeHandler extends WmfRecordHandler {
    @Override

    public void readRecord(WmfRecord wmfRecord, WmfReader reader, RecordHeader recordHeader) {
        RegionBrushSizeRecord regionBrushSize = TypeHelper.cast(wmfRecord, RegionBrushSizeRecord.class);
        // Fails with an InvalidValueException naming both classes when the record does not cast,
        // before the reader is used.
        if (regionBrushSize == null)
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.getType(this).getName(), " don't read object ",
                                            ArrayHelper.getType(wmfRecord).getName()}));

        // The region index comes first and the brush index second; exchanging them on one side
        // only would swap the two indexes after a round trip.
        regionBrushSize.setRegionIndex(reader.readUInt16());
        regionBrushSize.setBrushIndex(reader.readUInt16());
        // Height and width are read as signed values, unlike the two indexes before them.
        regionBrushSize.setHeight(reader.readInt16());
        regionBrushSize.setWidth(reader.readInt16());
    }

    @Override
    public void writeRecord(WmfRecord abstractBaseRecord, WmfWriter writer) {
        RegionBrushSizeRecord regionBrushSize = TypeHelper.cast(abstractBaseRecord, RegionBrushSizeRecord.class);
        if (regionBrushSize == null)
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.getType(this).getName(), " don't read object ",
                    ArrayHelper.getType(abstractBaseRecord).getName()}));
        // Field order here must match readRecord, since the four values are written back to back.
        writer.writeUInt16(regionBrushSize.getRegionIndex());
        writer.writeUInt16(regionBrushSize.getBrushIndex());
        writer.writeInt16(regionBrushSize.getHeight());
        writer.writeInt16(regionBrushSize.getWidth());
    }
}
