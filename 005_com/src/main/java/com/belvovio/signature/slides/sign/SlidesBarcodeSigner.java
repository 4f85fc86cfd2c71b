/*
 * Places a rendered barcode image on chosen slides of a presentation. sign takes the presentation
 * from the handler's result and walks every barcode options entry that passes the slide-specific
 * check. For each entry it resolves the target pages, renders the barcode once into a
 * BufferedImage and hands it to addBarcodeToSlide for each page, reporting progress after each.
 * The entry is released in a finally block, so this happens even when rendering or placement
 * fails.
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
import com.belvovio.signature.internal.c.a.ms.c.c;
import com.belvovio.signature.internal.chart.layout.gU;
import com.belvovio.signature.internal.chart.layout.hY;
import com.belvovio.signature.internal.chart.layout.hf;
import com.belvovio.signature.internal.chart.layout.kX;
import com.belvovio.signature.options.SignOptions;
import com.belvovio.signature.options.barcodesignature.SlidesBarcodeSignOptions;

import java.awt.geom.Dimension2D;
import java.awt.image.BufferedImage;
import java.util.Iterator;

import javax.imageio.ImageIO;

/**
 * Slides Barcode Signer
 *
 */
public class SlidesBarcodeSigner extends ResourceHolder<SlidesBarcodeSigner> implements Compositor {

    @Override
    public void sign(SignHandler signHandler) throws Exception {
        // Signing works on the handler's result object; when the c.as step yields null, nothing is
        // changed.
        kX presentation = c.as(signHandler.getResult(), kX.class);
        if (presentation != null) {
            Iterator iterator = signHandler.getSignOptions().getBarcodeOptions().fiM();
            try {
                while (iterator.hasNext()) {
                    // Entries that fail the c.as check become null and are skipped, leaving other
                    // option types to other signers.
                    SlidesBarcodeSignOptions bso = c.as((SignOptions) iterator.next(), SlidesBarcodeSignOptions.class);
                    if (bso != null) {
                        try {
                            // The slide count is passed so the options can resolve their page
                            // positions against this presentation.
                            n pages = bso.getPagePositions(presentation.fRA().size());
                            // The barcode is rendered and decoded once per entry, and the same
                            // image is placed on every target page.
                            BufferedImage bmp = ImageIO.read(bso.renderImage().toInputStream());
                            try {
                                Iterator pageIterator = pages.fiM();
                                try {
                                    while (pageIterator.hasNext()) {
                                        // One progress notice per page: an entry aimed at four
                                        // slides reports four times.
                                        int slideIndex = c.unboxing(pageIterator.next(), int.class).intValue();
                                        addBarcodeToSlide(presentation, slideIndex, bmp, bso);
                                        signHandler.notifyProgress();
                                    }
                                } finally {
                                    // Disposing in finally frees the page iterator even if placing
                                    // a barcode throws.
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
                            // Release runs after every processed entry, whether or not an
                            // exception is on its way out.
                            bso.release();
                        }
                    }
                }
            } finally {
                // The options iterator is disposed when the loop ends or an exception escapes.
                if (c.is(iterator, U.class)) {
                    ((U) iterator).dispose();
                }
            }
        }
    }

    /*
     * Add barcode image on slide
     */
    protected void addBarcodeToSlide(kX presentation, int slideIndex, BufferedImage image, SlidesBarcodeSignOptions options) {
        // Placement starts from the rendered image's pixel width and height, then is laid out
        // against the slide size.
        PlacementSettings settings = new PlacementSettings(options, image.getWidth(), image.getHeight());
        Dimension2D pSize = presentation.fRC().getSize();
        RectangleF rectAbs = settings.computeLayout(new SizeF((float) pSize.getWidth(), (float) pSize.getHeight()));
        // Slide numbers are 1-based; page 2 becomes index 1.
        hY slide = presentation.fRA().Sa(slideIndex - 1);
        gU pictureData = presentation.fRM().L(image);
        hf pictureFrame = slide.fIY().a(5, rectAbs.getLeft(), rectAbs.getTop(), rectAbs.getWidth(), rectAbs.getHeight(), pictureData);
        // Only a nonzero angle is applied, so a frame with 0 keeps its default orientation.
        if (options.getRotationAngle() != 0) {
            pictureFrame.setRotation(options.getRotationAngle());
        }
    }

    /**
     * Gives the generic ResourceHolder base its concrete class.
     */
    @Override
    protected Class<SlidesBarcodeSigner> getClazz() {
        return SlidesBarcodeSigner.class;
    }

    /**
     * Gets a signer instance
     *
     * @return signer object
     */
    public static SlidesBarcodeSigner createInstance() {
        // Delegates to the inherited getOrCreate with this class; whether the instance is shared
        // is decided there.
        return getOrCreate(SlidesBarcodeSigner.class);
    }
}
