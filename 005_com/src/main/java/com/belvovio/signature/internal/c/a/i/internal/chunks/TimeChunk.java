/*
 * Stores a TimeValue and serializes it as the type code followed by the seven-byte time body that
 * TimeChunkLoader reads.
 */
package com.belvovio.signature.internal.c.a.i.internal.chunks;

import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;
import com.belvovio.signature.internal.shaded.imaging.lib.internal.helpers.TypeHelper;
import com.belvovio.signature.internal.shaded.imaging.lib.internal.environment.TimeValue;

public class TimeChunk extends PngChunk {
    private TimeValue time = new TimeValue();

    public TimeValue getTime() {
        return time;
    }

    public void setTime(TimeValue value) {
        time = value;
    }

    @Override
    protected byte[] buildData() {
        // 11 bytes: the type code goes at offset 0, the year in bytes 4..5, and one byte each for
        // month through second in bytes 6..10.
        byte[] content = new byte[11];
        BigEndianConverter.writeLong(0x74494D45, content, 0);
        BigEndianConverter.writeTwoBytes(TypeHelper.toBits(time.getYear(), 9), content, 4);
        content[4 + 2] = (byte) time.getMonth();
        content[4 + 3] = (byte) time.getDay();
        content[4 + 4] = (byte) time.getHour();
        content[4 + 5] = (byte) time.getMinute();
        content[4 + 6] = (byte) time.getSecond();
        return content;
    }
}
