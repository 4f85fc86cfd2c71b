package com.belvovio.signature.internal.pixelencoders;

import com.belvovio.signature.internal.c.a.s.i.contracts.ByteRowFilter;
import com.belvovio.signature.internal.shared.ported.lib.ms.System.MathUtils;

/**
 * Used to encode Argb and grayscale images to images with grayscale colors.
 * 
 */
public class GrayEncoder extends PixelEncoder {

    /**
     * Initialize a new instance of {@link GrayEncoder}.
     * 
     * @param sink A sink to write encoded bytes.
     */
    public GrayEncoder(ByteRowFilter sink) {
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
        // One byte per pixel. The alpha channel is discarded.
        byte[] ret = new byte[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int argb = pixels[i];
            // Same weighting as the gray-alpha encoder. For example, 0xFF808080 gives 128 and
            // white gives 255.
            ret[i] = (byte)(MathUtils.clamp((double)0, MathUtils.minDouble((double)255,
                    ((((double)0.21 * ((argb >> 16) & 255)) + ((double)0.72 * ((argb >> 8) & 255)))
                            + ((double)0.07 * (argb & 255))) + 0.5)));
        }

        return ret;
    }
}
