/*
 * Parses a DRI segment into its restart interval value.
 */
package com.aspose.tasks.private_.jpeg;

public class RestartInterval {
    public int getRestartInterval() {
        return restartInterval;
    }

    public void setRestartInterval(int restartInterval) {
        this.restartInterval = restartInterval;
    }

    private int restartInterval;

    public static RestartInterval read(JpegMarkerReader reader) {
        RestartInterval ri = new RestartInterval();
        // Skips the two-byte segment length without checking it, then reads the 16-bit interval.
        reader.skipBytes(2);
        int[] refParam = new int[]{0};
        reader.readUInt16(refParam);
        ri.setRestartInterval(refParam[0] & 0xFFFF);
        return ri;
    }
}
