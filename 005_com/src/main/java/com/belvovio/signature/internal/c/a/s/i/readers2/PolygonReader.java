/*
 * Reads a pen in stream order: style, width, brush style, a color through WmfPenReader, hatch and
 * a count. After these come that many unsigned 32-bit style entries.
 */
package com.belvovio.signature.internal.c.a.s.i.readers2;

import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfPenReader;
import com.belvovio.signature.internal.c.a.s.i.fontstructs.ExtPen;
import com.belvovio.signature.internal.c.a.s.i.fontstructs.MetaObject;
import com.belvovio.signature.internal.imaging.structures.FontAttribute;
import com.belvovio.signature.internal.io.file.BinaryReader;
import java.util.Arrays;

public class PolygonReader extends RecordReader
{
    public MetaObject build(final BinaryReader streamReader) {
        final ExtPen record = new ExtPen();
        record.setStyle(streamReader.readUInt32() & 0xFFFFFFFFL);
        record.setWidth(streamReader.readUInt32());
        // Only the low 16 bits of this 32-bit word are kept as the brush style.
        record.setBrushStyle((int)(streamReader.readUInt32() & 0xFFFFL));
        record.setColorRef((FontAttribute)new WmfPenReader().read(streamReader));
        record.setBrushHatch(streamReader.readUInt32());
        record.setNumStyleEntities(streamReader.readUInt32());
        // A count of zero reads nothing more and leaves the style entities unset.
        if ((record.getNumStyleEntities() & 0xFFFFFFFFL) > 0L) {
            record.setStyleEntities(readStyleEntities(streamReader, record.getNumStyleEntities() & 0xFFFFFFFFL));
        }
        return record;
    }
    
    private static long[] readStyleEntities(final BinaryReader streamReader, final long count) {
        // Capacity starts at min(count, 16) and doubles as slots fill, capped at count, so a large
        // declared count is not allocated before its values are read. For count 40 the array grows
        // 16, 32, 40.
        long[] values = new long[(int)Math.min(count, 16L)];
        for (int i = 0; i < count; ++i) {
            if (i == values.length) {
                values = Arrays.copyOf(values, (int)Math.min(Math.min(count, values.length * 2L), Integer.MAX_VALUE));
            }
            values[i] = streamReader.readUInt32();
        }
        return values;
    }
}
