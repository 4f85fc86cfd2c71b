/*
 * Image entries read by index; a new entry is added either from a BufferedImage or from raw image
 * bytes.
 */
package com.belvovio.signature.internal.chart.layout;

import java.awt.image.BufferedImage;

/**
 * Represents a collection of images.
 */
public interface ImageCollection extends ObjectCollection<ImageEntry> {
    ImageEntry getImage(int index);

    ImageEntry addImage(BufferedImage sourceBitmap);

    ImageEntry addImageBytes(byte[] bytes);
}
