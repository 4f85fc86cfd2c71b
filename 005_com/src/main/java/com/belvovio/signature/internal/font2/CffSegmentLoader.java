/*
 * Reads one CFF INDEX into a SegmentBuffer: the count, the offset-size flag, the offset runs and
 * the data bytes, plus the start position and the inclusive end position.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;

import java.io.ByteArrayOutputStream;

class CffSegmentLoader {
    private CffDataReader reader;

    public CffSegmentLoader(CffDataReader reader) {
        this.reader = reader;
    }

    final void load(SegmentBuffer segment) {
        segment.setStart(reader.getPosition());
        segment.setCount(TypeHelper.convertInt(reader.readUShort(), 8));
        if (segment.getCount() > 0) {
            segment.setFlag(reader.readRawByte());
            segment.setRuns(new int[segment.getCount() + 1]);
            // The loop runs count + 1 times because the extra last offset marks where the data
            // ends.
            for (int i = 0; i <= segment.getCount(); i++) {
                segment.getRuns()[i] = reader.readUnsigned(TypeHelper.convertInt(segment.getFlag(), 6));
            }

            // Offsets start at 1, so runs [1, 4, 6] give a size of 5 and five bytes are read.
            int size = segment.getRuns()[segment.getRuns().length - 1] - 1;
            if (size < 0) {
                throw new FontLoadException("Invalid CFF INDEX offset.");
            }

            ByteArrayOutputStream data = new ByteArrayOutputStream();
            for (int i = 0; i < size; i++) {
                data.write(reader.readByte());
            }

            segment.setBytes(data.toByteArray());
        }

        // With a count of 0, the flag, runs and bytes are skipped, and the end is the last byte of
        // the count.
        segment.setEnd(reader.getPosition() - 1);
    }
}
