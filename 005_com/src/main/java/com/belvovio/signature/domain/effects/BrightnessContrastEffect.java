/*
 * Adjusts the input image's brightness, contrast and gamma from the ImageAppearance in the options
 * and returns the re-encoded result, or null when as yields no ImageAppearance or it has no
 * adjustments. The image is passed through ImageSignature.normalizePixelFormat and wrapped twice
 * as b_2, and the wrapper named bitmap is drawn onto the one named image through attributes
 * holding a 5x5 color matrix and the gamma value. Only image is written into memoryStream, and the
 * three objects are disposed in the reverse of their creation order, each in its own finally.
 */
package com.belvovio.signature.domain.effects;

import static com.belvovio.signature.internal.c.a.ms.c.c.as;

import com.belvovio.signature.domain.drawing.ImageSignature;
import com.belvovio.signature.domain.interfaces.SignOptionsTransformer;
import com.belvovio.signature.internal.c.a.ms.a.d.imaging.k;
import com.belvovio.signature.internal.c.a.ms.a.drawing.b_2;
import com.belvovio.signature.internal.c.a.ms.a.drawing.j;
import com.belvovio.signature.internal.c.a.ms.a.drawing.r;
import com.belvovio.signature.internal.c.a.ms.a.f.n;
import com.belvovio.signature.internal.c.a.ms.a.f.q;
import com.belvovio.signature.options.SignOptions;
import com.belvovio.signature.options.appearances.ImageAppearance;

public class BrightnessContrastEffect implements SignOptionsTransformer {

    @Override
    public q transform(SignOptions options, q input) {
        ImageAppearance appearance = as(options.getAppearance(), ImageAppearance.class);
        if (appearance == null || !appearance.hasImageAdjustments()) {
            return null;
        }
        // The offset is brightness minus 1, so a brightness of 1.0 adds 0 and 1.25 adds 0.25 to
        // red, green and blue through the matrix's last row; with contrast also 1.0 the matrix is
        // the identity.
        float brightness = appearance.getBrightness() - 1.0f;
        float contrast = appearance.getContrast();
        float gamma = appearance.getGammaCorrection();
        n memoryStream = new n();
        j newImage = ImageSignature.normalizePixelFormat(j.h(input));
        try {
            b_2 bitmap = new b_2(newImage);
            try {
                b_2 image = new b_2(newImage);
                try {
                    float[][] nArray =
                            { new float[] { contrast, 0, 0, 0, 0 }, // scale red
                              new float[] { 0, contrast, 0, 0, 0 }, // scale green
                              new float[] { 0, 0, contrast, 0, 0 }, // scale blue
                              new float[] { 0, 0, 0, 1.0f, 0 }, // don't scale alpha
                              new float[] { brightness, brightness, brightness, 0, 1 } // offset for RGB
                            };
                    com.belvovio.signature.internal.c.a.ms.a.d.b.c matrix = new com.belvovio.signature.internal.c.a.ms.a.d.b.c(nArray);
                    com.belvovio.signature.internal.c.a.ms.a.d.b.i attributes = new com.belvovio.signature.internal.c.a.ms.a.d.b.i();
                    attributes.clearColorMatrix();
                    attributes.a(matrix, 0, 1);
                    attributes.setGamma(gamma, 1);
                    // The attributes take effect while bitmap is drawn into image through a render
                    // context made for image, with the width and height of both wrappers of
                    // newImage passed in.
                    com.belvovio.signature.internal.c.a.ms.a.d.i.c(image).a(
                            bitmap,
                            new r(0, 0, image.getWidth(), image.getHeight()),
                            0,
                            0,
                            bitmap.getWidth(), bitmap.getHeight(),
                            2, attributes);
                    image.a(memoryStream, k.fkV());
                } finally {
                    if (image != null) {
                        image.dispose();
                    }
                }
            } finally {
                if (bitmap != null) {
                    bitmap.dispose();
                }
            }
        } finally {
            if (newImage != null) {
                newImage.dispose();
            }
        }
        return memoryStream;
    }
}
