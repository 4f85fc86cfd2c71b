/*
 * Adds big-endian 16-bit writes to SubStream: writeUInt16(0x1234) emits 0x12 then 0x34, and any
 * bits above 16 are ignored.
 */
package com.aspose.tasks.private_.jpeg;

import com.aspose.tasks.private_.imaging2.SubStream;
import com.aspose.tasks.private_.io.Stream;

public class JpegWriter extends SubStream {

    public JpegWriter(Stream stream) {
        super(stream);
    }

    public void writeUInt16(int value) {
        this.checkNotDisposed();
        this.writeByte((byte) ((value & '\uffff') >> 8));
        this.writeByte((byte) (value & '\uffff' & 255));
    }
}
