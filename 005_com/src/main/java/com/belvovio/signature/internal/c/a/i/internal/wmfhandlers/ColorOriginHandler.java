/*
 * Transfers a ColorOriginRecord's body between the WMF stream and the record: readRecord fills a
 * color and then two signed 16-bit starts, and writeRecord emits the same fields in that order.
 * Both methods first cast the record and throw if it is not a ColorOriginRecord.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;
import com.belvovio.signature.internal.core.drawing.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.core.drawing.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.fileformats.wmf.objects.ColorOriginRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;

public class ColorOriginHandler extends WmfRecordHandler{
    @Override
    public void readRecord(WmfRecord wmfRecord, WmfReader reader, RecordHeader recordHeader) {
        ColorOriginRecord colorOrigin = TypeHelper.cast(wmfRecord, ColorOriginRecord.class);
        // On a null cast result the read stops before anything is consumed, with a message naming
        // this handler's class and the record's class.
        if (colorOrigin == null)
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.getType(this).getName(), " don't read object ",
                                            ArrayHelper.getType(wmfRecord).getName()}));

        colorOrigin.setColorRef(reader.readRgbColor());
        // Y is read before X, and writeRecord keeps the same order; swapping the pair on only one
        // side would transpose the start point on a round trip.
        colorOrigin.setYStart(reader.readInt16());
        colorOrigin.setXStart(reader.readInt16());
    }

    @Override
    public void writeRecord(WmfRecord wmfRecord, WmfWriter writer) {
        ColorOriginRecord colorOrigin = TypeHelper.cast(wmfRecord, ColorOriginRecord.class);
        if (colorOrigin == null)
            throw new InvalidValueException(StringHelper.concat(new String[]{ArrayHelper.getType(this).getName(), " don't write object ",
                                            ArrayHelper.getType(wmfRecord).getName()}));
        // The color takes the slot that readRgbColor consumed, written through the writer's padded
        // 24-bit call.
        writer.writeUInt24Padded(colorOrigin.getColorRef());
        writer.writeInt16(colorOrigin.getYStart());
        writer.writeInt16(colorOrigin.getXStart());
    }
}
