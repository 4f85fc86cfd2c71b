/*
 * Copies a whole stream into a run of 0xFF 0xE2 segments, each at most PAYLOAD_SIZE payload bytes.
 * Every segment carries a fixed 12-byte tag, its 1-based sequence number, the total segment count,
 * then the next chunk of source data. Each segment is built in a MemoryStream so its length field
 * can be written before its bytes.
 */
package com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.jpeg;

import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.jpegcommon.IntMath;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.lang.MathUtil;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.system.io.MemoryStream;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.system.io.Stream;

public class DataLabels {
    public static final int PAYLOAD_SIZE = MathUtil.convert(65535, 8) - 20;

    public static void writeSegments(Stream stream, Stream writer) {
        // Rewinds the source so the whole stream is copied regardless of where it was left.
        stream.seek(0, 0);

        // Ceiling division gives the segment count: a length of 2*PAYLOAD_SIZE+1 gives 3 segments.
        // An empty stream gives 0 segments and writes nothing.
        long segCount = IntMath.ceilDiv((int) stream.getLength(), PAYLOAD_SIZE);
        for (int num = 1; num <= segCount; num++) {
            writer.writeByte((byte) 255);
            writer.writeByte((byte) 226);

            MemoryStream segData = new MemoryStream();
            try {
                byte[] data = new byte[PAYLOAD_SIZE];
                // dataLen is what read actually returned, so the final, shorter chunk writes only
                // its real bytes.
                int dataLen = stream.read(data, 0, data.length);
                byte[] profileName = {
                        73,
                        67,
                        67,
                        95,
                        80,
                        82,
                        79,
                        70,
                        73,
                        76,
                        69,
                        0};
                segData.write(profileName, 0, profileName.length);
                // Sequence number and count are cast to single bytes, so only their low 8 bits are
                // kept.
                segData.writeByte((byte) num);
                segData.writeByte((byte) segCount);
                segData.write(data, 0, dataLen);
                // The length field counts its own two bytes plus the 12-byte tag, the two counter
                // bytes and the chunk. It is written high byte first.
                int len = (int) segData.getLength() + 2;
                writer.writeByte((byte) (len >> 8 & 0xFF));
                writer.writeByte((byte) (len & 0xFF));
                byte[] segment = segData.toArray();
                writer.write(segment, 0, (int) segData.getLength());
            } finally {
                if (segData != null) {
                    // Disposed in finally so the buffer is released even if a write throws.
                    segData.dispose();
                }

            }
        }
    }
}
