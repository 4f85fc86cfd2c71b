/*
 * Draws a border onto the input image when the options' BorderSettings ask for one, and returns
 * the re-encoded image, or null otherwise. The image goes through
 * ImageSignature.normalizePixelFormat, a render context and a pen are built from the settings'
 * color, weight and dash pattern, and StampLayout.anchorPoints supplies segment endpoints from the
 * image width, height and border weight. Each pair of points is drawn as a line, then the image is
 * written into memoryStream with k.fkV().
 */
package com.belvovio.signature.domain.effects;

import com.belvovio.signature.domain.BorderSettings;
import com.belvovio.signature.domain.drawing.ImageSignature;
import com.belvovio.signature.domain.drawing.StampLayout;
import com.belvovio.signature.domain.interfaces.SignOptionsTransformer;
import com.belvovio.signature.internal.c.a.ms.a.d.imaging.k;
import com.belvovio.signature.internal.c.a.ms.a.drawing.j;
import com.belvovio.signature.internal.c.a.ms.a.drawing.o;
import com.belvovio.signature.internal.c.a.ms.a.f.n;
import com.belvovio.signature.internal.c.a.ms.a.f.q;
import com.belvovio.signature.options.SignOptions;

public class BorderEffect implements SignOptionsTransformer {

    @Override
    public q transform(SignOptions options, q input) {
        BorderSettings extraProperties = options.getOrCreateExtraOptions();
        // A null settings object and a hidden border both skip all drawing, so callers get null
        // rather than an unchanged copy of the input.
        if(extraProperties == null || !extraProperties.isBorderVisible()){
            return null;
        }
        n memoryStream = new n();
        j newImage = ImageSignature.normalizePixelFormat(j.h(input));
        try {
            com.belvovio.signature.internal.c.a.ms.a.d.i renderContext = com.belvovio.signature.internal.c.a.ms.a.d.i.c(newImage);
            try {
                com.belvovio.signature.internal.c.a.ms.a.d.n pen = new com.belvovio.signature.internal.c.a.ms.a.d.n(
                        extraProperties.getBorderColor(), extraProperties.getBorderWeight());
                pen.setDashPattern(extraProperties.getDashPattern());
                o[] anchorPoints = StampLayout.anchorPoints(
                        newImage.getWidth(),
                        newImage.getHeight(),
                        extraProperties.getBorderWeight());
                // points come in pairs: each pair is drawn as one segment
                for(int i = 0; i < anchorPoints.length; i += 2) {
                    renderContext.a(pen, anchorPoints[i], anchorPoints[i + 1]);
                }
                renderContext.fkw();
            } finally {
                if (renderContext != null) {
                    renderContext.dispose();
                }
            }
            newImage.a(memoryStream, k.fkV());
        } finally {
            if (newImage != null) {
                newImage.dispose();
            }
        }
        return memoryStream;
    }
}
