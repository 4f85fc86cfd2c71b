/*
 * Stores the version, two flag words and a transform byte, and writes them as one application
 * segment with marker 0xFF 0xEE. The payload is a fixed five-byte ASCII identifier followed by the
 * fields in big-endian order. The setters only fill fields, and writeMarker reads them straight
 * from the given frame.
 */
package com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.jpeg;

import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.system.io.Stream;

public class Copyable {
    private int flags0;
    private int flags1;
    private byte transform;
    private int version;

    // --------------------------------------------- getters/setters

    public void setFlags0(int value) {
        this.flags0 = value;
    }

    public void setFlags1(int value) {
        this.flags1 = value;
    }

    public void setTransform(byte value) {
        this.transform = value;
    }

    public void setVersion(int value) {
        this.version = value;
    }

    // --------------------------------------------- static methods

    public static void writeMarker(Stream stream, Copyable frame) {
        stream.writeByte((byte) 0xFF);
        stream.writeByte((byte) 0xEE);
        // The length 14 counts the two length bytes plus the 12 payload bytes below. It is
        // hard-coded, so any change to the payload layout must change it too.
        stream.writeByte((byte) 0);
        stream.writeByte((byte) 14);
        // Each int field contributes only its low 16 bits, high byte first: version 0x0065 becomes
        // 0x00, 0x65. The transform is written as one byte.
        byte[] data = {
                (byte) 'A',
                (byte) 'd',
                (byte) 'o',
                (byte) 'b',
                (byte) 'e',
                (byte) (frame.version >> 8),
                (byte) (frame.version & 0xFF),
                (byte) (frame.flags0 >> 8),
                (byte) (frame.flags0 & 0xFF),
                (byte) (frame.flags1 >> 8),
                (byte) (frame.flags1 & 0xFF),
                frame.transform
        };
        stream.write(data, 0, data.length);
    }
}
