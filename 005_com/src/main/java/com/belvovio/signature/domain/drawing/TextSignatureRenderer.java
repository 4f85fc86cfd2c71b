/*
 * Renders the signature text into an encoded image stream. The size comes from the options or the
 * signature target, falling back to the measured text size. The background is filled with a color
 * or brush, each TextShadow extension is drawn as an offset copy of the text, and the main text in
 * the fore color goes on top.
 */
package com.belvovio.signature.domain.drawing;

import com.belvovio.signature.domain.extensions.SignatureExtension;
import com.belvovio.signature.domain.extensions.TextShadow;
import com.belvovio.signature.internal.c.a.ms.convert.U;
import com.belvovio.signature.internal.c.a.ms.a.drawing.b_2;
import com.belvovio.signature.internal.c.a.ms.a.drawing.c_2;
import com.belvovio.signature.internal.c.a.ms.a.drawing.s;
import com.belvovio.signature.internal.c.a.ms.a.drawing.v;
import com.belvovio.signature.internal.c.a.ms.a.drawing.w;
import com.belvovio.signature.options.SignOptions;
import com.belvovio.signature.options.textsignature.SignTextOptions;

import java.util.Iterator;

public class TextSignatureRenderer extends ImageSignature {
    @Override
    public com.belvovio.signature.internal.c.a.ms.a.f.q signBase(SignOptions options) {
        SignTextOptions textOptions = com.belvovio.signature.internal.c.a.ms.c.c.as(options, SignTextOptions.class);
        com.belvovio.signature.internal.c.a.ms.a.f.n textSignStream = new com.belvovio.signature.internal.c.a.ms.a.f.n();
        // The font is created once with scale factor 1.0 and is used both for measuring and for
        // every text draw.
        com.belvovio.signature.internal.c.a.ms.a.d.f font = StampLayout.createScaledFont(textOptions.getFont(), 1.0D);
        int width = 0;
        int height = 0;
        if (textOptions.getSizeMeasureType() == 0) {
            width = textOptions.getWidth();
            height = textOptions.getHeight();
        }
        if ((textOptions.getSizeMeasureType() == 1 || textOptions
                .getSizeMeasureType() == 2) && textOptions.getSignatureTarget() != null) {
            width = textOptions.getSignatureTarget().getWidth();
            height = textOptions.getSignatureTarget().getHeight();
        }
        // If either side is 0, both are replaced by the measured size; for example, width 200 with
        // height 0 takes both sides from the measurement. The measurement gets the options' own
        // width and height even when the target supplied the size.
        if (width == 0 || height == 0) {
            s rectangle = StampLayout.measureText(textOptions.getText(), font, textOptions.getWidth(), textOptions.getHeight());

            width = com.belvovio.signature.internal.c.a.ms.c.c.castToInt32(rectangle.getWidth(), 13);
            height = com.belvovio.signature.internal.c.a.ms.c.c.castToInt32(rectangle.getHeight(), 13);
        }
        s r = new s(0.0F, 0.0F, width, height);

        // The bitmap and the rectangle r share the final width and height, so the main text is
        // laid out over the whole image.
        b_2 image = new b_2(width, height, 2498570);
        try {
            com.belvovio.signature.internal.c.a.ms.a.d.i g = com.belvovio.signature.internal.c.a.ms.a.d.i.c(image);
            try {
                // Fill
                if (textOptions.getAppearanceData() == null && textOptions.getBackgroundBrushStyle() == null) {
                    g.n(textOptions.getBackgroundColorData());
                } else {
                    c_2 brush = null;
                    if (textOptions.getBackgroundBrushStyle() == null) {
                        brush = textOptions.getAppearanceData();
                    } else {
                        brush = textOptions.getBackgroundBrushStyle().createBrush(textOptions.getSignatureConfig(), width, height);
                    }

                    g.a(brush, new com.belvovio.signature.internal.c.a.ms.a.d.r(0, 0, width, height));
                }
                // Only TextShadow extensions are drawn; other entries are skipped. Each shadow
                // uses a full-size rectangle moved by the polar offset built from its distance and
                // angle, in a color from its fill and transparency. Shadows come before the main
                // text so the text lies over them.
                Iterator iterator = textOptions.getExtensionList().fiM();
                try {
                    while (iterator.hasNext()) {
                        TextShadow shadow = com.belvovio.signature.internal.c.a.ms.c.c.as((SignatureExtension) iterator.next(), TextShadow.class);
                        if (shadow != null) {
                            com.belvovio.signature.internal.c.a.ms.a.d.p offset = DrawingUtils.polarToPoint((float) shadow.getDistance(), (float) shadow.getAngle());

                            v size = new v(width, height);
                            s shadowRect = new s(offset, size);
                            com.belvovio.signature.internal.c.a.ms.a.d.e color = StampLayout.scaleColor(shadow.getFill(), shadow.getTransparency());
                            w solidBrush = new w(color);
                            g.a(textOptions.getText(), font, solidBrush, shadowRect);
                        }
                    }
                }
                finally {
                    // The iterator is disposed only when it is a U.
                    if (com.belvovio.signature.internal.c.a.ms.c.c.is(iterator, U.class)) {
                        ((U) iterator).dispose();
                    }
                }
                // The main text is drawn last, in the fore color, in the unshifted rectangle at
                // the origin.
                w solidBrush = new w(textOptions.getForeColorValue());
                g.a(textOptions.getText(), font, solidBrush, r);
                g.fkw();
            }
            finally {
                if (g != null)
                    g.dispose();
            }


            // The image is encoded after the graphics object is disposed, and disposed itself only
            // after encoding.
            image.a(textSignStream, com.belvovio.signature.internal.c.a.ms.a.d.b.k.fkV());
        }
        finally {
            if (image != null)
                image.dispose();
        }
        return textSignStream;
    }
}
