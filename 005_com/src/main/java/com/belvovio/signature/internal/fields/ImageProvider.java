package com.belvovio.signature.internal.fields;

import java.awt.image.BufferedImage;

/**
 * Both methods take the same settings, return a BufferedImage and may throw.
 */
public interface ImageProvider {
    /**
     * Generates barcode image and returns it as a <see cref="BufferedImage"/>.
     *
     * @param settings Barcode image settings.
     * @return Generated <see cref="BufferedImage"/>.
     */
    BufferedImage render(BarcodeSettings settings) throws Exception;

    /**
     * Generates barcode image and returns it as a <see cref="BufferedImage"/>.
     *
     * @param settings Barcode image settings.
     * @return Generated <see cref="BufferedImage"/>.
     */
    BufferedImage renderFallback(BarcodeSettings settings) throws Exception;
}
