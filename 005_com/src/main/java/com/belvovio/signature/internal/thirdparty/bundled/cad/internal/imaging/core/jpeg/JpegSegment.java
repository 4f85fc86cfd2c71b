/*
 * Represents one marker segment as a marker byte plus a payload. writeTo emits 0xFF, the marker, a
 * big-endian length equal to the payload size plus two, and then the payload. Static factories
 * build three JPEG-LS payloads: a frame header (marker 0xF7), a preset parameters segment (0xF8)
 * and a scan header (0xDA). Multi-byte fields go through writeUnsignedShort, high byte first.
 */
package com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.jpeg;

import com.belvovio.signature.internal.c.a.cad.internal.imaging.d.diagnostics.Debug;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.fileformats.jpegls.JpegLsParameters;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.system.io.MemoryStream;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.system.io.Stream;

public class JpegSegment extends GraphicsCanvas {
    private final byte marker;
    private final byte[] data;

    public JpegSegment(byte marker, byte[] data) {
        this.marker = marker;
        this.data = data;
    }

    public static JpegSegment createFrameHeader(int width, int height, int bitsPerSample, int componentCount, byte[] maxHorzSF,
                                                byte[] maxVertSF) {
        // Ranges are checked through Debug.assertTrue before any byte is built.
        Debug.assertTrue((width >= 0) && (width <= 65535), "The image width is out of range.");
        Debug.assertTrue((height >= 0) && (height <= 65535),
                "The image height is out of range.");
        Debug.assertTrue((bitsPerSample > 0) && (bitsPerSample <= 255), "The bitsPerSample is out of range.");
        Debug.assertTrue((componentCount > 0) && (componentCount <= 254), "The component count is out of range.");

        MemoryStream write = new MemoryStream();
        write.writeByte((byte) bitsPerSample);
        // Height goes before width, each as 16 bits.
        writeUnsignedShort(write, height & 0xFFFF);
        writeUnsignedShort(write, width & 0xFFFF);
        write.writeByte((byte) componentCount);
        // Each component takes 3 bytes, so 3 components make a 6 + 9 = 15 byte payload and a
        // length field of 17.
        for (int i = 0; i < componentCount; i += 1) {
            int idx = i;
            // Horizontal factor in the high nibble, vertical in the low. A null array means 1, so
            // a null horizontal array with vertical 2 gives 0x12.
            byte samplingFactor =
                    (byte) (((maxHorzSF == null ? (byte) 1 : maxHorzSF[idx]) << 4)
                            | (maxVertSF == null ? (byte) 1 : maxVertSF[idx]));
            // Component ids start at 1.
            write.writeByte((byte) (1 + i));
            write.writeByte(samplingFactor);
            write.writeByte((byte) 0); // quant table id
        }

        return new JpegSegment((byte) 0xF7, write.toArray());
    }

    public static JpegSegment createLsePreset(JpegLsParameters data) {
        MemoryStream memoryStream = new MemoryStream();
        // The leading 1 is followed by five 16-bit values, giving an 11-byte payload and a length
        // of 13.
        memoryStream.writeByte((byte) 1);
        writeUnsignedShort(memoryStream, data.getMaximumSampleValue() & 0xFFFF);
        writeUnsignedShort(memoryStream, data.getThreshold1() & 0xFFFF);
        writeUnsignedShort(memoryStream, data.getThreshold2() & 0xFFFF);
        writeUnsignedShort(memoryStream, data.getThreshold3() & 0xFFFF);
        writeUnsignedShort(memoryStream, data.getResetValue() & 0xFFFF);
        return new JpegSegment((byte) 0xF8, memoryStream.toArray());
    }

    public static JpegSegment createScanStart(int compIndex, int componentCount, int Ss, int Se) {
        Debug.assertTrue((compIndex >= 0), "The component index must be a non-negative integer.");
        Debug.assertTrue((componentCount > 0), "The component coutn must be a positive integer.");

        MemoryStream write = new MemoryStream();
        write.writeByte((byte) componentCount);
        for (int i = 0; i < componentCount; i += 1) {
            // Ids run consecutively from compIndex: compIndex 1 with 3 components gives ids 1, 2,
            // 3 and a 10-byte payload.
            write.writeByte((byte) (compIndex + i));
            write.writeByte((byte) 0); // AC and DC tables
        }
        // Ss and Se are cast to bytes, so only their low 8 bits are written. A final 0 byte
        // follows them.
        write.writeByte((byte) Ss);
        write.writeByte((byte) Se);
        write.writeByte((byte) 0);
        return new JpegSegment((byte) 0xDA, write.toArray());
    }

    // --------------------------------------------- methods

    @Override
    public void writeTo(OutputStreamWrapper output) {
        output.writeByte((byte) 0xFF);
        output.writeByte(this.marker);
        // The length counts its own two bytes and is masked to 16 bits.
        output.writeShort((this.data.length + 2) & 0xFFFF);
        output.write(this.data, 0, this.data.length);
    }

    private static void writeUnsignedShort(Stream output, int value) {
        // Division and remainder split the value: 0x1234 gives 0x12 then 0x34.
        output.writeByte((byte) ((value & 0xFFFF) / 256));
        output.writeByte((byte) ((value & 0xFFFF) % 256));
    }
}
