/*
 * Parses and writes the Adobe APP14 segment. read takes the segment length and body from a
 * JpegMarkerReader and fills a new AdobeMarker. write emits the marker bytes, a fixed length and
 * the same twelve-byte body. Both methods use one body layout: five signature bytes, three
 * big-endian 16-bit fields (version, flags0, flags1) and one transform byte.
 */
package com.aspose.tasks.private_.jpeg;

import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.numeric.ArrayConverter;

public class AdobeMarker {

    private byte transform;
    private int version;
    private int flags0;
    private int flags1;

    public void setFlags0(int value) {
        this.flags0 = value;
    }

    public void setFlags1(int flags1) {
        this.flags1 = flags1;
    }

    public byte getTransform() {
        return transform;
    }

    public void setTransform(byte transform) {
        this.transform = transform;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public static AdobeMarker read(JpegMarkerReader reader) {
        AdobeMarker marker = new AdobeMarker();

        int[] refParam = new int[]{0};
        reader.readUInt16(refParam);
        int length = refParam[0];

        // The length field counts its own two bytes, so the body is length minus 2. Once the
        // signature matches, indexing reaches data[11], so a matching body shorter than 12 bytes
        // throws ArrayIndexOutOfBoundsException.
        byte[] data = new byte[length - 2];
        reader.readBytes(data, data.length);

        // segment must start with the "Adobe" signature
        if (ArrayConverter.toUnsigned(data[0], 6) == 65 && ArrayConverter.toUnsigned(data[1], 6) == 100 && ArrayConverter.toUnsigned(data[2], 6) == 111 && ArrayConverter.toUnsigned(data[3], 6) == 98 && ArrayConverter.toUnsigned(data[4], 6) == 101) {
            // Each 16-bit field is the high byte shifted left 8 plus the low byte, e.g. bytes
            // 0x00, 0x64 give 100.
            marker.setVersion((ArrayConverter.toUnsigned(data[5], 6) << 8) + ArrayConverter.toUnsigned(data[6], 6));
            marker.setFlags0((ArrayConverter.toUnsigned(data[7], 6) << 8) + ArrayConverter.toUnsigned(data[8], 6));
            marker.setFlags1((ArrayConverter.toUnsigned(data[9], 6) << 8) + ArrayConverter.toUnsigned(data[10], 6));
            marker.setTransform(data[11]);

            return marker;
        }

        // A segment without the signature yields null, but its body has already been consumed from
        // the reader.
        return null;
    }

    public static void write(Stream stream, AdobeMarker marker) {
        stream.writeByte((byte) 0xFF);
        stream.writeByte((byte) 0xEE);
        stream.writeByte((byte) 0);
        // Length 0x000E = 14 covers the two length bytes plus the 12-byte body.
        stream.writeByte((byte) 0xE);

        byte[] data = new byte[12];
        data[0] = (byte) 'A';
        data[1] = (byte) 'd';
        data[2] = (byte) 'o';
        data[3] = (byte) 'b';
        data[4] = (byte) 'e';
        // Fields are split back into high and low bytes in the same order read combines them.
        data[5] = ArrayConverter.toByte((marker.version >> 8), 9);
        data[6] = ArrayConverter.toByte((marker.version & 0xFF), 9);
        data[7] = ArrayConverter.toByte((marker.flags0 >> 8), 9);
        data[8] = ArrayConverter.toByte((marker.flags0 & 0xFF), 9);
        data[9] = ArrayConverter.toByte((marker.flags1 >> 8), 9);
        data[10] = ArrayConverter.toByte((marker.flags1 & 0xFF), 9);
        data[11] = marker.transform;

        stream.write(data, 0, data.length);
    }
}
