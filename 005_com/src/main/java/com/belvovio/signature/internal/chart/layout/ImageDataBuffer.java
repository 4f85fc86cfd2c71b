/*
 * Keeps image bytes, an index and two integer settings for a stored image. A version counter is
 * raised only by setData and setIndex; setLength and setFlags leave it unchanged.
 */
package com.belvovio.signature.internal.chart.layout;

class ImageDataBuffer extends AttributeBase {
    private byte[] data;
    private int index;
    private long version;
    private int length;
    private int flags;

    public final void setData(byte[] value) {
        data = value;
        log();
    }

    public final void setIndex(int value) {
        index = value;
        log();
    }

    public final int getLength() {
        return length;
    }

    public final void setLength(int value) {
        length = value;
    }

    public final int getFlags() {
        return flags;
    }

    public final void setFlags(int value) {
        flags = value;
    }

    private void log() {
        version++;
    }

    final long getVersion() {
        return version;
    }
}
