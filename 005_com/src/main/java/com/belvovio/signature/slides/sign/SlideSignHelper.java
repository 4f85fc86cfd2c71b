/*
 * Shared placement code for the slide signers. It looks up the target slide, registers the image
 * with the presentation, inserts a picture frame and applies any rotation. addImageToSlide works
 * out the frame rectangle itself from the options, the image size and the slide size, while
 * addStampToSlide takes a rectangle its caller has already computed.
 */
package com.belvovio.signature.slides.sign;

import com.belvovio.signature.domain.PlacementSettings;
import com.belvovio.signature.internal.c.a.ms.a.drawing.RectangleF;
import com.belvovio.signature.internal.c.a.ms.a.drawing.SizeF;
import com.belvovio.signature.internal.chart.layout.gU;
import com.belvovio.signature.internal.chart.layout.hY;
import com.belvovio.signature.internal.chart.layout.hf;
import com.belvovio.signature.internal.chart.layout.kX;
import com.belvovio.signature.options.imagesignature.SlidesSignImageOptions;
import com.belvovio.signature.options.stampsignature.SlidesStampSignOptions;

import java.awt.image.BufferedImage;

class SlideSignHelper {
    /*
    * Gets default width
    */
    static int getDefaultWidth() {
        // A fixed default of 100 is returned, with no unit conversion in this helper.
        return 100;
    }

    /*
     * Gets default height
     */
    static int getDefaultHeight() {
        return 100;
    }

    /*
     * Add image on slide
     */
    static void addImageToSlide(kX presentation, int slideIndex, BufferedImage image, SlidesSignImageOptions options) {
        // Slide numbers are 1-based here: slide 1 is read from index 0.
        hY slide = presentation.fRA().Sa(slideIndex - 1);
        gU pictureData = presentation.fRM().L(image);
        // The layout is built from the registered picture's width and height and then sized
        // against the slide dimensions, so the rectangle is in slide coordinates.
        PlacementSettings placementSettings = new PlacementSettings(options, pictureData.getWidth(), pictureData.getHeight());
        RectangleF rectAbs = placementSettings.computeLayout(new SizeF((float) presentation.fRC().getSize().getWidth(), (float) presentation.fRC().getSize().getHeight()));
        hf pictureFrame = slide.fIY().a(5, rectAbs.getLeft(), rectAbs.getTop(), rectAbs.getWidth(), rectAbs.getHeight(), pictureData);
        // Rotation is set only for a nonzero angle, so 0 leaves the frame as it was created.
        if (options.getRotationAngle() != 0) {
            pictureFrame.setRotation(options.getRotationAngle());
        }
    }

    /*
     * Add stamp image on slide
     */
    static void addStampToSlide(kX presentation, int slideIndex, BufferedImage image, SlidesStampSignOptions options, RectangleF rect) {
        hY slide = presentation.fRA().Sa(slideIndex - 1);
        gU pictureData = presentation.fRM().L(image);
        // No layout is computed here; rect is used as given, so the caller must already have it in
        // slide coordinates.
        hf pictureFrame = slide.fIY().a(5, rect.getLeft(), rect.getTop(), rect.getWidth(), rect.getHeight(), pictureData);
        if (options.getRotationAngle() != 0) {
            pictureFrame.setRotation(options.getRotationAngle());
        }
    }
}
