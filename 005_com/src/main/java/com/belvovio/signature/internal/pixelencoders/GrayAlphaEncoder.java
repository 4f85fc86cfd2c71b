package com.belvovio.signature.internal.pixelencoders;

import com.belvovio.signature.internal.c.a.s.i.contracts.ByteRowFilter;
import com.belvovio.signature.internal.shared.ported.lib.ms.System.MathUtils;

/**
 * Used to encode Argb and grayscale+alpha images to grayscale-with-alpha images.
 * 
 */
public class GrayAlphaEncoder extends PixelEncoder {

    /**
     * Initialize a new instance of {@link GrayAlphaEncoder}.
     * 
     * @param sink A sink to write encoded bytes.
     */
    public GrayAlphaEncoder(ByteRowFilter sink) {
        super(sink);
    }

    /**
     * Encode pixels to bytes.
     * 
     * @param pixels Pixels for encoding.
     * @return Returns encoded bytes
     */
    @Override
    protected byte[] encode(int[] pixels) {
        // Two output bytes per pixel, gray first and alpha second, so j advances by 2 while i
        // advances by 1.
        byte[] ret = new byte[(pixels.length * 2)];
        int j = 0;
        for (int i = 0; i < pixels.length; i++) {
            int argb = pixels[i];
            int a = ((argb >> 24) & 255);
            // Weights sum to 1.0 and the result is rounded, so pure white 0xFFFFFFFF gives 255.
            // The value is capped at 255 before narrowing to a byte.
            ret[j] = (byte)(MathUtils.clamp((double)0, MathUtils.minDouble((double)255,
                    ((((double)0.21 * ((argb >> 16) & 255)) + ((double)0.72 * ((argb >> 8) & 255)))
                            + ((double)0.07 * (argb & 255))) + 0.5)));
            // Alpha is stored as its raw 0..255 bits. Values above 127 read back negative as a
            // Java byte but keep the same bits.
            ret[(j + 1)] = (byte)a;
            j += 2;
        }

        return ret;
    }
}
