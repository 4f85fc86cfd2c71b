/*
 * Re-encodes the input image after passing it and the opacity from
 * ImageSignature.resolveOpacity(options) to ImageSignature.rotate, but only when
 * ImageSignature.isTransparent(options) holds; otherwise it returns null.
 */
package com.belvovio.signature.domain.effects;

import com.belvovio.signature.domain.drawing.ImageSignature;
import com.belvovio.signature.domain.interfaces.SignOptionsTransformer;
import com.belvovio.signature.internal.c.a.ms.a.d.imaging.k;
import com.belvovio.signature.internal.c.a.ms.a.drawing.b_2;
import com.belvovio.signature.internal.c.a.ms.a.drawing.j;
import com.belvovio.signature.internal.c.a.ms.a.f.n;
import com.belvovio.signature.internal.c.a.ms.a.f.q;
import com.belvovio.signature.options.SignOptions;

public class ImageAppearanceEffect implements SignOptionsTransformer {
    @Override
    public q transform(SignOptions options, q input) {
        if(!ImageSignature.isTransparent(options)){
            return  null;
        }
        n memoryStream = new n();
        j sourceImage = j.h(input);
        try {
            // The b_2 returned by rotate is what gets written, and it is disposed in the inner
            // finally before sourceImage in the outer one, also when the write throws.
            b_2 newImage = ImageSignature.rotate(sourceImage, ImageSignature.resolveOpacity(options));
            try {
                newImage.a(memoryStream, k.fkV());
            } finally {
                if (newImage != null) {
                    newImage.dispose();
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
