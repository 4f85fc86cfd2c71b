/*
 * Stores a background colour as a packed int and writes it as three two-byte samples after the
 * type tag.
 */
package com.aspose.tasks.private_.pngmodel;

import com.aspose.tasks.private_.conversion.NumericConverter;
import com.aspose.tasks.private_.imaging2.BigEndianConverter;

public class BackgroundRgbChunk extends BackgroundChunkBase {
    /**
     * Red sits in bits 16–23, green in 8–15 and blue in 0–7; higher bits are ignored on encode.
     */
    private int rgb;

    public int getRgb() {
        return rgb;
    }

    public void setRgb(int value) {
        rgb = value;
    }

    @Override
    protected byte[] encodeBody() {
        byte[] body = new byte[10];
        // "bKGD"
        BigEndianConverter.writeLong(1649100612L, body, 0);
        int argb = getRgb();
        int r = NumericConverter.toInt((argb >> 16 & 0xFF), 9);
        int g = NumericConverter.toInt((argb >> 8 & 0xFF), 9);
        int b = NumericConverter.toInt((argb & 0xFF), 9);

        // Each colour goes in the low byte of its two-byte field, so rgb 0x102030 encodes as 00 10
        // 00 20 00 30.
        body[5] = NumericConverter.toByte(r, 8);
        body[7] = NumericConverter.toByte(g, 8);
        body[9] = NumericConverter.toByte(b, 8);
        return body;
    }
}
