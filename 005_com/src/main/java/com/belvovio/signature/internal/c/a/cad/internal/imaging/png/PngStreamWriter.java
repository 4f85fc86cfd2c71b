/*
 * Adds big-endian 32-bit writes to the byte writing inherited from Cell2. PngImage.save writes the
 * signature through one instance and hands it to every chunk writer, so all output shares this
 * stream.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.png;

import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.conversion.MathUtil;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.rasterization.Cell2;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.system.io.NodeContainer;

public class PngStreamWriter extends Cell2 {
    public PngStreamWriter(NodeContainer stream) {
        super(stream);
    }

    // Writes the value as four bytes, most significant first.
    public void writeUInt32(long value) {
        // Each byte shifts the value right by 24, 16, 8 or 0 bits and masks it to 8 bits, so
        // 0x12345678 is written as 12 34 56 78.
        byte[] bytes = new byte[4];
        bytes[0] = MathUtil.toByteValue(Long.valueOf(MathUtil.toIntValue(Long.valueOf(MathUtil.toIntValue(Long.valueOf(MathUtil.toIntValue(Long.valueOf(value), 10) >> 24), 10) & 0xffL), 10)), 10);
        bytes[1] = MathUtil.toByteValue(Long.valueOf(MathUtil.toIntValue(Long.valueOf(MathUtil.toIntValue(Long.valueOf(MathUtil.toIntValue(Long.valueOf(value), 10) >> 16), 10) & 0xffL), 10)), 10);
        bytes[2] = MathUtil.toByteValue(Long.valueOf(MathUtil.toIntValue(Long.valueOf(MathUtil.toIntValue(Long.valueOf(MathUtil.toIntValue(Long.valueOf(value), 10) >> 8), 10) & 0xffL), 10)), 10);
        bytes[3] = MathUtil.toByteValue(Long.valueOf(MathUtil.toIntValue(Long.valueOf(MathUtil.toIntValue(Long.valueOf(value), 10) & 0xffL), 10)), 10);
        write(bytes, 0, bytes.length);
    }
}
