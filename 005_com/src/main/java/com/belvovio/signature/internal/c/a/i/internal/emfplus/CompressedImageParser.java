/*
 * Wraps bytes the caller has already read in a CompressedImageObject. Nothing is read from a
 * stream, and nothing here checks or decodes the bytes.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplus;

import com.belvovio.signature.internal.common.drawing.imaging.fileformats.emf.emfplus.objects.CompressedImageObject;

/**
 * Parser of compressed image.
 */
public class CompressedImageParser {
    public static CompressedImageObject readCompressedImage(byte[] data) {
        CompressedImageObject image = new CompressedImageObject();
        image.setCompressedImageData(data);
        return image;
    }
}
