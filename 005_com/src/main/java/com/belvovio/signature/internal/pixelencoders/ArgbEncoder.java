package com.belvovio.signature.internal.pixelencoders;

import com.belvovio.signature.internal.c.a.s.i.contracts.ByteRowFilter;

/**
 * Used to encode Argb and grayscale images to colored images with alpha.
 * 
 */
public class ArgbEncoder extends PixelEncoder {

    /**
     * Initialize a new instance of {@link ArgbEncoder}
     * 
     * @param sink A sink to write encoded bytes.
     */
    public ArgbEncoder(ByteRowFilter sink) {
        super(sink);
    }

    /**
     * Encode pixels to bytes
     * 
     * @param pixels Pixels for encoding
     * @return Returns encoded bytes
     */
    @Override
    protected byte[] encode(int[] pixels) {
        // Four bytes per pixel in R, G, B, A order.
        byte[] ret = new byte[(pixels.length * 4)];
        int j = 0;
        for (int i = 0; i < pixels.length; i++) {
            int argb = pixels[i];
            // Alpha is read from the top byte but written last. For example, 0x80FF0000 becomes FF
            // 00 00 80.
            ret[(j + 3)] = (byte)((argb >> 24) & 255);
            ret[j] = (byte)((argb >> 16) & 255);
            ret[(j + 1)] = (byte)((argb >> 8) & 255);
            ret[(j + 2)] = (byte)(argb & 255);
            j += 4;
        }

        return ret;
    }
}
