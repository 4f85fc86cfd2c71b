package com.belvovio.signature.internal.c.a.cad.internal.imaging.tiling;

import com.belvovio.signature.internal.cad.internal.imaging.ColorIndexer;
import com.belvovio.signature.internal.cad.internal.imaging.ImageData;
import com.belvovio.signature.internal.cad.internal.imaging.ImagePoint;

/**
 * Replaces the target colour and zero pixels with a replacement colour before passing the rows on.
 */
public class ColorReplacer implements ColorIndexer {
    /**
     * Pixel value that is replaced along with every zero pixel.
     */
    private final int target;
    private final int replacement;
    private final ColorIndexer next;

    public ColorReplacer(int target, int replacement, ColorIndexer next) {
        this.target = target;
        this.replacement = replacement;
        this.next = next;
    }

    /**
     * Rewrites the row buffer in place, then hands it on with dataImage.getSource() rather than
     * dataImage itself.
     */
    @Override
    public void indexRows(ImageData dataImage, int[] dataIndexer, ImagePoint point, ImagePoint size) {
        for (int k = 0; k < dataIndexer.length; k++) {
            // A zero pixel is fully transparent black, and it is replaced even when it differs
            // from target.
            if (dataIndexer[k] == target || dataIndexer[k] == 0) {
                dataIndexer[k] = replacement;
            }
        }

        this.next.indexRows(dataImage.getSource(), dataIndexer, point, size);
    }
}
