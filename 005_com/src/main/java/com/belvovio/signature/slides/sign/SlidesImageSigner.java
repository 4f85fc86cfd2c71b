/*
 * Places a user-supplied image on chosen slides of a presentation. sign takes the presentation
 * from the handler's result and loops over the image options entries that pass the slide-specific
 * check. For each entry it resolves the pages, loads the image bytes once and calls
 * SlideSignHelper.addImageToSlide per page, reporting progress after each. Each entry is released
 * in finally once it has been handled.
 */
package com.belvovio.signature.slides.sign;

import com.belvovio.signature.dispatch.Compositor;
import com.belvovio.signature.dispatch.SignHandler;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.internal.c.a.ms.convert.U;
import com.belvovio.signature.internal.c.a.ms.a.a.a.n;
import com.belvovio.signature.internal.c.a.ms.c.c;
import com.belvovio.signature.internal.chart.layout.kX;
import com.belvovio.signature.options.SignOptions;
import com.belvovio.signature.options.imagesignature.SlidesSignImageOptions;

import java.awt.image.BufferedImage;
import java.util.Iterator;

import javax.imageio.ImageIO;

/**
 * Slides image signer
 *
 */
public class SlidesImageSigner extends ResourceHolder<SlidesImageSigner> implements Compositor {

    @Override
    public void sign(SignHandler signHandler) throws Exception {
        // When the result does not pass the c.as step, the method returns without touching
        // anything.
        kX presentation = c.as(signHandler.getResult(), kX.class);
        if (presentation != null) {
            Iterator iterator = signHandler.getSignOptions().getImageOptions().fiM();
            try {
                while (iterator.hasNext()) {
                    SlidesSignImageOptions imageOptions = c.as((SignOptions) iterator.next(), SlidesSignImageOptions.class);
                    if (imageOptions != null) {
                        try {
                            // Page positions are resolved against the slide count before the image
                            // is loaded.
                            n pages = imageOptions.getPagePositions(presentation.fRA().size());
                            // The image is decoded once per entry and reused on every target page.
                            BufferedImage bmp = ImageIO.read(imageOptions.loadImageBytes().toInputStream());
                            try {
                                Iterator pageIterator = pages.fiM();
                                try {
                                    while (pageIterator.hasNext()) {
                                        int slideIndex = c.unboxing(pageIterator.next(), int.class).intValue();
                                        // The helper computes the layout separately for each
                                        // slide, using the image size and the slide size.
                                        SlideSignHelper.addImageToSlide(presentation, slideIndex, bmp, imageOptions);
                                        signHandler.notifyProgress();
                                    }
                                } finally {
                                    // The page iterator is disposed even if placing on a slide
                                    // fails.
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
                            // Release happens in finally, so it runs whether loading, placing or
                            // progress reporting threw.
                            imageOptions.release();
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
    protected Class<SlidesImageSigner> getClazz() {
        return SlidesImageSigner.class;
    }

    /**
     * Gets a signer instance
     *
     * @return signer object
     */
    public static SlidesImageSigner createInstance() {
        // Delegates to the inherited getOrCreate for this class; instance reuse is decided there.
        return getOrCreate(SlidesImageSigner.class);
    }
}
