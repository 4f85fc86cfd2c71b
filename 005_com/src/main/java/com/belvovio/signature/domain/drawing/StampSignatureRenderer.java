/*
 * Renders a stamp signature into an encoded image stream at the stamp's target size. The base
 * image from ImageSignature.signBase is fetched first. StampComposer then draws the stamp on a
 * working bitmap enlarged so its smaller side reaches at least 1000, and the result is resized
 * back to the target size. When the background-color check passes, or a base image, appearance
 * data or brush style is present, a second target-sized bitmap is built: background fill, then the
 * centered base image, then the stamp bitmap on top. Each layer can be clipped by outer or inner
 * paths that StampOutline derives from the same composer, and the composite replaces the stamp
 * bitmap as the result.
 */
package com.belvovio.signature.domain.drawing;

import com.belvovio.signature.domain.drawing.effects.StampComposer;
import com.belvovio.signature.domain.drawing.effects.StampOutline;
import com.belvovio.signature.exception.ErrorRaiser;
import com.belvovio.signature.internal.drawing.T;
import com.belvovio.signature.internal.c.a.ms.convert.D;
import com.belvovio.signature.internal.c.a.ms.convert.U;
import com.belvovio.signature.internal.c.a.ms.convert.aO;
import com.belvovio.signature.internal.c.a.ms.a.drawing.b_2;
import com.belvovio.signature.internal.c.a.ms.a.drawing.c_2;
import com.belvovio.signature.options.SignOptions;
import com.belvovio.signature.options.stampsignature.StampSignOptions;

public class StampSignatureRenderer extends ImageSignature {

    @Override
    public com.belvovio.signature.internal.c.a.ms.a.f.q signBase(SignOptions options) {
        // stampOptions is dereferenced below without a null check, so the call depends on the
        // options being stamp options.
        StampSignOptions stampOptions = com.belvovio.signature.internal.c.a.ms.c.c.as(options, StampSignOptions.class);
        com.belvovio.signature.internal.c.a.ms.a.f.n stampBitmapStream = new com.belvovio.signature.internal.c.a.ms.a.f.n();
        // The base image is fetched before any size check, so it is computed even when the size
        // turns out zero. When it is null, the centered-image step of the second pass is skipped.
        com.belvovio.signature.internal.c.a.ms.a.f.q imageStream = super.signBase(options);
        int targetWidth = 0;
        int targetHeight = 0;
        // Measure type 0 uses the options' size. Types 1 and 2 use the signature target when one
        // is set; otherwise the size stays 0 and the zero-size error branch is taken.
        if (stampOptions.getSizeMeasureType() == 0) {
            targetWidth = stampOptions.getWidth();
            targetHeight = stampOptions.getHeight();
        }
        if ((stampOptions.getSizeMeasureType() == 1 || stampOptions
                .getSizeMeasureType() == 2)
                && stampOptions.getSignatureTarget() != null) {

            targetWidth = stampOptions.getSignatureTarget().getWidth();
            targetHeight = stampOptions.getSignatureTarget().getHeight();
        }
        com.belvovio.signature.internal.c.a.ms.a.d.r targetRect = new com.belvovio.signature.internal.c.a.ms.a.d.r(0, 0, targetWidth, targetHeight);

        int width;
        int height;
        b_2 image = null;

        // Both target sides must be positive. Otherwise ErrorRaiser.raise gets the zero-size key,
        // and the stream created at the start is returned without any drawing.
        if (targetWidth > 0 && targetHeight > 0) {
            width = targetWidth;
            height = targetHeight;

            // Worked scale: a 300 by 200 target gives minSide 200 and scale ceiling(1000 / 200) =
            // 5. A 150 by 400 target gives ceiling(6.67) = 7. A smaller side of 1000 or more keeps
            // scale 1. Taking the ceiling makes scale times minSide at least 1000.
            int minSide = aO.min(width, height);

            // the stamp is drawn at least 1000 pixels on its smaller side and downscaled afterwards
            double scale = minSide < 1000 ? aO.ceiling(1000D / minSide) : 1d;

            // Working sides come from StampLayout.scaleInt with that whole-number scale.
            int lw = StampLayout.scaleInt(width, scale);
            int lh = StampLayout.scaleInt(height, scale);

            image = new b_2(lw, lh, 2498570);
            // composer is declared outside the try because the second pass hands it to
            // StampOutline.layout. It is assigned before the try can complete normally.
            StampComposer composer;
            try {
                com.belvovio.signature.internal.c.a.ms.a.d.i g = com.belvovio.signature.internal.c.a.ms.a.d.i.c(image);
                try {
                    // The composer gets the unscaled targetRect together with the scale.
                    composer = new StampComposer(stampOptions, imageStream, targetRect, scale);
                    // 1. Draw a sign (scaled)
                    // draw background, border and final image
                    composer.draw(g);
                    g.fkw();
                }
                finally {
                    if (g != null)
                        g.dispose();
                }

                // At scale exactly 1 the working bitmap is encoded straight into stampBitmapStream
                // with no resize. Any other scale takes the temporary-stream and resize path.
                if (D.equals(scale, 1D))
                    image.a(stampBitmapStream, com.belvovio.signature.internal.c.a.ms.a.d.b.k.fkV());
                else {
                    // downscale working sign.
                    com.belvovio.signature.internal.c.a.ms.a.f.n memoryStream = new com.belvovio.signature.internal.c.a.ms.a.f.n();
                    try {
                        image.a(memoryStream, com.belvovio.signature.internal.c.a.ms.a.d.b.k.fkV());
                        // Rewinding makes T.R read the image bytes just written from their start
                        // rather than from the end of the stream.
                        StreamUtils.rewindStream(memoryStream);
                        T originalImage = T.R(memoryStream.toInputStream());
                        try {
                            // The stamp is resized back to the target width and height, matching
                            // the destination bitmap it is placed on at (0, 0) in the second pass.
                            originalImage.resize((int) width, (int) height, 10);
                            originalImage.save(stampBitmapStream.toOutputStream());
                        }
                        finally {
                            if (originalImage instanceof U)
                                ((U) originalImage).dispose();
                        }
                    }
                    finally {
                        if (memoryStream != null)
                            memoryStream.dispose();
                    }
                }
            } finally {
                // The working bitmap is disposed on both branches, after its encoded form has been
                // written.
                if (image != null)
                    image.dispose();
            }

            // When none of these hold, the first-pass stamp bitmap is returned as is.
            if (com.belvovio.signature.internal.c.a.ms.a.d.e.a(stampOptions.getBackgroundColorData(), com.belvovio.signature.internal.c.a.ms.a.d.e.fjz()) || imageStream != null
                    || stampOptions.getAppearanceData() != null || stampOptions.getBackgroundBrushStyle() != null) {
                // Background/Text/Image FILLs
                {
                    // final stamp size with transparent background
                    com.belvovio.signature.internal.c.a.ms.a.d.j destination = new b_2(targetWidth, targetHeight, 2498570);
                    try {
                        com.belvovio.signature.internal.c.a.ms.a.d.i g = com.belvovio.signature.internal.c.a.ms.a.d.i.c(destination);
                        try {
                            StampOutline stampLayout = new StampOutline();
                            // Fill the background according geometry:
                            if (stampOptions.getBackgroundColorCropType() != 0
                                    || stampOptions.getBackgroundImageCropType() != 0) {
                                stampLayout.layout(stampOptions, composer, targetRect);
                            }

                            if (com.belvovio.signature.internal.c.a.ms.a.d.e.a(stampOptions.getBackgroundColorData(), com.belvovio.signature.internal.c.a.ms.a.d.e.fjz())
                                    || stampOptions.getAppearanceData() != null
                                    || stampOptions.getBackgroundBrushStyle() != null) {
                                // Crop type 1 clips to the outer path and 3 to the inner path.
                                // Type 2 clips to the outer path, then re-clips to the inner path
                                // and applies e.fjz() there. Type 0 fills with the background
                                // color and no clip. A null path leaves that step unclipped.
                                if (stampOptions.getBackgroundColorCropType() != 0) {
                                    // Clip by outer path
                                    if (stampOptions.getBackgroundColorCropType() == 1
                                            || stampOptions.getBackgroundColorCropType() == 2) {
                                        if (stampLayout.getOuterPath() != null)
                                            g.c(stampLayout.getOuterPath());
                                    }

                                    if (stampOptions.getBackgroundColorCropType() == 3) {
                                        // Clip by inner path
                                        if (stampLayout.getInnerPath() != null)
                                            g.c(stampLayout.getInnerPath());
                                    }

                                    // A brush style takes precedence over appearance data. The
                                    // plain background color is used only when both are absent,
                                    // and the brush is applied over the whole target rectangle
                                    // inside the current clip.
                                    if (stampOptions.getAppearanceData() == null
                                            && stampOptions.getBackgroundBrushStyle() == null) {
                                        // Fill
                                        g.n(stampOptions.getBackgroundColorData());
                                    } else {
                                        c_2 brush = null;
                                        if (stampOptions.getBackgroundBrushStyle() == null) {
                                            brush = stampOptions.getAppearanceData();
                                        } else {
                                            brush = stampOptions.getBackgroundBrushStyle().createBrush(stampOptions.getSignatureConfig(),
                                                    targetWidth, targetHeight);
                                        }

                                        g.a(brush, 0, 0, targetWidth, targetHeight);
                                    }

                                    if (stampOptions.getBackgroundColorCropType() == 2) {
                                        // remove all (fill transparent background image)
                                        if (stampLayout.getInnerPath() != null) {
                                            g.c(stampLayout.getInnerPath());
                                            g.n(com.belvovio.signature.internal.c.a.ms.a.d.e.fjz());
                                        }
                                    }

                                    // The clip is reset so the image layer starts unclipped.
                                    if (stampOptions.getBackgroundColorCropType() != 0)
                                        g.resetClip();
                                } else {
                                    // Fill
                                    g.n(stampOptions.getBackgroundColorData());
                                }
                            }
                            // The base image is decoded into a bitmap of its own size. If either
                            // side is zero the image is skipped, though the bitmap is still
                            // disposed.
                            if (imageStream != null) {
                                b_2 imageToDraw = new b_2(imageStream);
                                try {
                                    // place the image at the center of destination
                                    if (imageToDraw.getWidth() > 0 && imageToDraw.getHeight() > 0) {
                                        // Centering example: a 300 by 200 target with a 250 by 150
                                        // image gives (25, 25). Integer division drops the half
                                        // pixel of an odd difference, and an image larger than the
                                        // target gets a negative offset.
                                        com.belvovio.signature.internal.c.a.ms.a.d.o location = new com.belvovio.signature.internal.c.a.ms.a.d.o(
                                                (targetWidth - imageToDraw.getWidth()) / 2,
                                                (targetHeight - imageToDraw.getHeight()) / 2);

                                        // Clip by outer path
                                        if (stampOptions.getBackgroundImageCropType() == 1
                                                || stampOptions.getBackgroundImageCropType() == 2) {
                                            // Image crop types mirror the background ones: 1 and 2
                                            // clip to the outer path, 3 to the inner path.
                                            if (stampLayout.getOuterPath() != null)
                                                g.c(stampLayout.getOuterPath());
                                        }

                                        if (stampOptions.getBackgroundImageCropType() == 3) {
                                            // Clip by inner path
                                            if (stampLayout.getInnerPath() != null)
                                                g.c(stampLayout.getInnerPath());
                                        }

                                        g.a(imageToDraw, location);

                                        // With image crop type 2, the inner path area is filled
                                        // after the image with the background color. When the
                                        // background crop type is also 2, e.fjz() is used instead,
                                        // matching what the background layer applied there.
                                        if (stampOptions.getBackgroundImageCropType() == 2) {
                                            // fill the inner area
                                            if (stampLayout.getInnerPath() != null) {
                                                com.belvovio.signature.internal.c.a.ms.a.d.e color = stampOptions.getBackgroundColorData();
                                                if (stampOptions.getBackgroundColorCropType() == 2)
                                                    color = com.belvovio.signature.internal.c.a.ms.a.d.e.fjz();

                                                g.c(stampLayout.getInnerPath());
                                                g.n(color);
                                            }
                                        }

                                        // The clip is reset so the stamp bitmap drawn next is not
                                        // clipped.
                                        if (stampOptions.getBackgroundImageCropType() != 0)
                                            g.resetClip();
                                    }
                                } finally {

                                    if (imageToDraw != null)
                                        imageToDraw.dispose();
                                }
                            }

                            // draw the stamp over the background
                            if (stampBitmapStream != null) {
                                // The stamp bitmap goes on last at the origin, so it lies over
                                // both the background and the centered image.
                                b_2 stampImage = new b_2(stampBitmapStream);
                                try {
                                    g.a(stampImage, new com.belvovio.signature.internal.c.a.ms.a.d.o(0, 0));
                                    g.fkw();
                                } finally {
                                    if (stampImage != null)
                                        stampImage.dispose();
                                }
                            }

                            // The first-pass stream is disposed only after being read into
                            // stampImage. Its replacement receives the encoded composite, which
                            // becomes the return value.
                            stampBitmapStream.dispose();

                            stampBitmapStream = new com.belvovio.signature.internal.c.a.ms.a.f.n();
                            destination.a(stampBitmapStream, com.belvovio.signature.internal.c.a.ms.a.d.b.k.fkV());
                        } finally {
                            if (g != null)
                                g.dispose();
                        }
                    }
                    finally {
                        if (destination != null)
                            destination.dispose();
                    }
                }
            }
        }
        else ErrorRaiser.raise("BELVOVIO.SIGNATURE.STAMP.VALIDATION.ZEROSIZE");

        // The result is the first-pass stamp bitmap when the second pass is skipped, or the
        // composite when it runs.
        return stampBitmapStream;
    }
}
