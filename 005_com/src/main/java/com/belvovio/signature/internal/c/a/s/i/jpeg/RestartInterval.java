/*
 * Reads a restart-interval value: it skips two bytes, then stores the next big-endian 16-bit
 * value, or 0 if the stream ends first.
 */
package com.belvovio.signature.internal.c.a.s.i.jpeg;

public class RestartInterval {
    private int interval;

    public int getInterval() {
        return this.interval;
    }

    public void setInterval(int value) {
        this.interval = value;
    }

    public static RestartInterval read(JpegScanReader reader) {
        RestartInterval interval = new RestartInterval();
        reader.skipBytes(2);
        int[] value = new int[]{0};
        reader.readUInt16(value);
        interval.setInterval(value[0] & 65535);
        return interval;
    }
}
