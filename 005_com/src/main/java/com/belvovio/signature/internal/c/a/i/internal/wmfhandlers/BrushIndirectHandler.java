/*
 * Decodes and encodes a brush record held as a PatternBrushRecord, keeping its style, color and
 * hatch on the record's LogPalette. readRecord first lets the IndexHandler base class read its
 * part, then reads a 16-bit style, an RGB color and a 16-bit hatch in that order. writeRecord
 * writes those same three palette fields in the same order.
 */
package com.belvovio.signature.internal.c.a.i.internal.wmfhandlers;

import com.belvovio.signature.internal.common.library.imaging.internal.typeutils.TypeHelper;
import com.belvovio.signature.internal.common.library.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;
import com.belvovio.signature.internal.fileformats.wmf.objects.PatternBrushRecord;
import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.WmfRecord;

public class BrushIndirectHandler extends IndexHandler
{
    @Override
    public void readRecord(WmfRecord record, WmfReader reader, RecordHeader header)
    {
        PatternBrushRecord patternBrushRecord = TypeHelper.safeCast(record, PatternBrushRecord.class);
        // Any record of another type makes safeCast yield null, so the handler stops with an
        // InvalidValueException naming both classes instead of filling the wrong object.
        if (patternBrushRecord == null)
        {
            throw new InvalidValueException(StringHelper.concat(new String[] { ArrayHelper.typeOf(this).getName(), " don't read object ", ArrayHelper.typeOf(record).getName() }));
        }
        // The base class runs before the three brush fields, so whatever it consumes comes before
        // them in the stream.
        super.readRecord(patternBrushRecord, reader, header);
        patternBrushRecord.getLogPalette().setBrushStyle(reader.readInt16());
        patternBrushRecord.getLogPalette().setArgb32ColorRef(reader.readRgbColor());
        patternBrushRecord.getLogPalette().setBrushHatch(reader.readInt16());
    }

    @Override
    public void writeRecord(WmfRecord record, WmfWriter writer)
    {
        PatternBrushRecord patternBrushRecord = TypeHelper.safeCast(record, PatternBrushRecord.class);
        if (patternBrushRecord == null)
        {
            throw new InvalidValueException(StringHelper.concat(new String[] { ArrayHelper.typeOf(this).getName(), " don't write object ", ArrayHelper.typeOf(record).getName() }));
        }
        // The short casts keep only the low 16 bits of the style and hatch values held on the
        // palette.
        writer.writeInt16((short)patternBrushRecord.getLogPalette().getBrushStyle());
        writer.writeRgbColor(patternBrushRecord.getLogPalette().getArgb32ColorRef());
        writer.writeInt16((short)patternBrushRecord.getLogPalette().getBrushHatch());
    }
}
