package com.belvovio.signature.internal.pixelencoders;

import com.belvovio.signature.internal.c.a.s.i.contracts.ByteRowFilter;

/**
 * Used to encode Argb and grayscale images to colored images without alpha.
 * 
 */
public class RgbEncoder extends PixelEncoder {

    /**
     * Initialize a new instance of {@link RgbEncoder}.
     * 
     * @param sink A sink to write encoded bytes.
     */
    public RgbEncoder(ByteRowFilter sink) {
        super(sink);
    }

    /**
     * Encode pixels to bytes.
     * 
     * @param pixels Pixels for encoding.
     * @return Returns encoded bytes.
     */
    @Override
    protected byte[] encode(int[] pixels) {
        // Three bytes per pixel. Alpha is dropped, so 0x80112233 becomes 11 22 33.
        byte[] ret = new byte[(pixels.length * 3)];
        int j = 0;
        for (int i = 0; i < pixels.length; i++) {
            int argb = pixels[i];
            ret[j] = (byte)((argb >> 16) & 255);
            ret[(j + 1)] = (byte)((argb >> 8) & 255);
            ret[(j + 2)] = (byte)(argb & 255);
            j += 3;
        }

        return ret;
    }
}
