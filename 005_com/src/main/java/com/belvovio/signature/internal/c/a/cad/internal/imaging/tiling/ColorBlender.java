package com.belvovio.signature.internal.c.a.cad.internal.imaging.tiling;

import com.belvovio.signature.internal.cad.internal.imaging.ColorIndexer;
import com.belvovio.signature.internal.cad.internal.imaging.ImageData;
import com.belvovio.signature.internal.cad.internal.imaging.ImagePoint;

/**
 * Blends non-opaque pixels over a background colour, making them fully opaque.
 */
public class ColorBlender implements ColorIndexer {
    private final int red;
    private final int green;
    private final int blue;
    private final ColorIndexer next;

    /**
     * Only the RGB bytes of background are kept; its alpha byte is dropped.
     */
    public ColorBlender(int background, ColorIndexer next) {
        int backgroundColor = background;
        this.red = (backgroundColor >> 16) & 0xFF;
        this.green = (backgroundColor >> 8) & 0xFF;
        this.blue = backgroundColor & 0xFF;
        this.next = next;
    }

    /**
     * Changes the buffer in place before passing it on, so the next indexer sees only opaque
     * pixels.
     */
    @Override
    public void indexRows(ImageData dataImage, int[] dataIndexer, ImagePoint point, ImagePoint size) {
        for (int k = 0; k < dataIndexer.length; k++) {
            int color = dataIndexer[k];
            int opacity = (color >> 24) & 0xFF;
            // Pixels with opacity 255 are left exactly as they are.
            if (opacity < 255) {
                int r = (color >> 16) & 0xFF;
                int g = (color >> 8) & 0xFF;
                int b = color & 0xFF;
                int finalR = 0;
                int finalG = 0;
                int finalB = 0;
                if (opacity == 0) {
                    finalR = this.red;
                    finalG = this.green;
                    finalB = this.blue;
                } else {
                    // Integer weighted mix, for example r=200, red=100 and opacity=128 gives
                    // 200*128/255=100 plus 100*127/255=49, so 149. Each term truncates, so the sum
                    // stays within 0..255.
                    finalR = (((r * opacity) / 255) + ((this.red * (255 - opacity)) / 255)) & 0xFF;
                    finalG = (((g * opacity) / 255) + ((this.green * (255 - opacity)) / 255)) & 0xFF;
                    finalB = (((b * opacity) / 255) + ((this.blue * (255 - opacity)) / 255)) & 0xFF;
                }

                // The alpha byte is forced to 0xFF. The shifts bind tighter than the ORs.
                dataIndexer[k] = (int) 0xFF000000 | finalR << 16 | finalG << 8 | finalB;
            }
        }

        this.next.indexRows(dataImage, dataIndexer, point, size);
    }
}
