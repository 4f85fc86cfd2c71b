/*
 * Turns the input image to gray when the options carry an ImageAppearance with grayscale enabled,
 * returning the re-encoded image, or null otherwise. Every pixel of a b_2 wrapper is read, its
 * red, green and blue are replaced by their integer average while alpha is kept, and the wrapper
 * is then written to memoryStream.
 */
package com.belvovio.signature.domain.effects;

import static com.belvovio.signature.internal.c.a.ms.c.c.as;
import static com.belvovio.signature.internal.c.a.ms.c.c.castToInt32;

import com.belvovio.signature.domain.interfaces.SignOptionsTransformer;
import com.belvovio.signature.internal.c.a.ms.a.d.imaging.k;
import com.belvovio.signature.internal.c.a.ms.a.drawing.b_2;
import com.belvovio.signature.internal.c.a.ms.a.drawing.e;
import com.belvovio.signature.internal.c.a.ms.a.drawing.j;
import com.belvovio.signature.internal.c.a.ms.a.f.n;
import com.belvovio.signature.internal.c.a.ms.a.f.q;
import com.belvovio.signature.options.SignOptions;
import com.belvovio.signature.options.appearances.ImageAppearance;

public class GrayscaleEffect implements SignOptionsTransformer {
    @Override
    public q transform(SignOptions options, q input) {
        ImageAppearance appearance = as(options.getAppearance(), ImageAppearance.class);
        if (appearance == null || !appearance.isGrayscaleEnabled()){
            return null;
        }

        n memoryStream = null;
        j sourceImage = j.h(input);
        try {
            b_2 bitmap = new b_2(sourceImage);
            try {
                memoryStream = new n();
                for (int i = 0; i < bitmap.getWidth(); i++) {
                    for (int j = 0; j < bitmap.getHeight(); j++) {
                        e color2 = bitmap.gJ(i, j);
                        // average of the red, green and blue channels
                        int color = (int) (castToInt32(color2.getR(), 6) + castToInt32(color2.getG(), 6) + castToInt32(color2.getB(), 6)) / 3;
                        // Alpha is copied unchanged, so transparent areas stay transparent.
                        bitmap.a(i, j, e.ay(castToInt32(color2.getA(), 6), color, color, color));
                    }
                }
                // The pixels were changed in bitmap, not in sourceImage, so bitmap is what gets
                // written.
                bitmap.a(memoryStream, k.fkV());
            } finally {
                if (bitmap != null) {
                    bitmap.dispose();
                }
            }
        } finally {
            if (sourceImage != null) {
                sourceImage.dispose();
            }
        }
        return memoryStream;
    }
}
