/*
 * Places a stamp image on chosen slides of a presentation. sign loops over the stamp options
 * entries that pass the slide-specific check and resolves their pages. It then computes one target
 * rectangle from the option's own width and height against the slide size, stores it back on the
 * options and loads the image once. SlideSignHelper.addStampToSlide then places that image in the
 * same rectangle on every target page, and progress is reported after each page. Each entry is
 * released in finally.
 */
package com.belvovio.signature.slides.sign;

import com.belvovio.signature.dispatch.Compositor;
import com.belvovio.signature.dispatch.SignHandler;
import com.belvovio.signature.domain.PlacementSettings;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.internal.c.a.ms.convert.U;
import com.belvovio.signature.internal.c.a.ms.a.a.a.n;
import com.belvovio.signature.internal.c.a.ms.a.drawing.RectangleF;
import com.belvovio.signature.internal.c.a.ms.a.drawing.SizeF;
import com.belvovio.signature.internal.c.a.ms.a.drawing.r;
import com.belvovio.signature.internal.c.a.ms.c.c;
import com.belvovio.signature.internal.chart.layout.kX;
import com.belvovio.signature.options.SignOptions;
import com.belvovio.signature.options.stampsignature.SlidesStampSignOptions;

import java.awt.geom.Dimension2D;
import java.awt.image.BufferedImage;
import java.util.Iterator;

import javax.imageio.ImageIO;

/**
 * Slides stamp signer
 *
 */
public class SlidesStampSigner extends ResourceHolder<SlidesStampSigner> implements Compositor {

    @Override
    public void sign(SignHandler signHandler) throws Exception {
        // No presentation from the c.as step means nothing is stamped.
        kX presentation = c.as(signHandler.getResult(), kX.class);
        if (presentation != null) {
            Iterator iterator = signHandler.getSignOptions().getStampOptions().fiM();
            try {
                while (iterator.hasNext()) {
                    // Entries that fail the c.as check come back null and are skipped.
                    SlidesStampSignOptions stampOptions = c.as((SignOptions) iterator.next(), SlidesStampSignOptions.class);
                    if (stampOptions != null) {
                        try {
                            n pages = stampOptions.getPagePositions(presentation.fRA().size());
                            // Unlike the other signers, placement uses the width and height from
                            // the options, not the loaded image's pixel size.
                            PlacementSettings placementSettings = new PlacementSettings(stampOptions, stampOptions.getWidth(), stampOptions.getHeight());
                            Dimension2D pSize = presentation.fRC().getSize();
                            // The rectangle is computed once per entry, so every target slide gets
                            // the stamp at the same position and size.
                            r rect = placementSettings.getRectangle(new SizeF((float) pSize.getWidth(), (float) pSize.getHeight()));
                            // The computed rectangle is stored on the options before the image is
                            // loaded, so it is set even if loading fails.
                            stampOptions.setSignatureTarget(rect);
                            // The stamp image is decoded once and shared by all target pages.
                            BufferedImage bmp = ImageIO.read(stampOptions.loadImageBytes().toInputStream());
                            try {
                                Iterator pageIterator = pages.fiM();
                                try {
                                    while (pageIterator.hasNext()) {
                                        int slideIndex = c.unboxing(pageIterator.next(), int.class).intValue();
                                        // The helper uses the converted rectangle as given,
                                        // without laying it out again.
                                        SlideSignHelper.addStampToSlide(presentation, slideIndex, bmp, stampOptions, RectangleF.i(rect));
                                        signHandler.notifyProgress();
                                    }
                                } finally {
                                    // Disposes the page iterator even when a placement throws.
                                    if (c.is(pageIterator, U.class)) {
                                        ((U) pageIterator).dispose();
                                    }
                                }
                            } finally {
                                if (bmp instanceof U) {
                                    ((U) bmp).dispose();
                                }
                            }
                        } finally {
                            // Release runs in finally after the entry is handled or has failed.
                            stampOptions.release();
                        }
                    }
                }
            } finally {
                if (c.is(iterator, U.class)) {
                    ((U) iterator).dispose();
                }
            }
        }
    }

    @Override
    protected Class<SlidesStampSigner> getClazz() {
        return SlidesStampSigner.class;
    }

    /**
     * Gets a signer instance
     *
     * @return signer object
     */
    public static SlidesStampSigner createInstance() {
        // Delegates to the inherited getOrCreate with this class; instance reuse is decided there.
        return getOrCreate(SlidesStampSigner.class);
    }
}
