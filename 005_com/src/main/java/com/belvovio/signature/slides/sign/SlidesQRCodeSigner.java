/*
 * Places a rendered QR code image on chosen slides of a presentation. sign reads the presentation
 * from the handler's result and walks the QR options entries that pass the slide-specific check.
 * For each entry it resolves the pages, renders the code once and calls addQRCodeToSlide for every
 * page, then reports progress. Each entry is released in a finally block, so this happens even
 * when rendering or placement throws.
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
import com.belvovio.signature.options.qrcodesignature.SlidesQRCodeSignOptions;

import java.awt.image.BufferedImage;
import java.util.Iterator;

import javax.imageio.ImageIO;

/**
 * Slides QR-Code Signer
 *
 */
public class SlidesQRCodeSigner extends ResourceHolder<SlidesQRCodeSigner> implements Compositor {

    @Override
    public void sign(SignHandler signHandler) throws Exception {
        // If the handler's result fails the c.as step, nothing is signed.
        kX presentation = c.as(signHandler.getResult(), kX.class);
        if (presentation != null) {
            Iterator iterator = signHandler.getSignOptions().getQRCodeOptions().fiM();
            try {
                while (iterator.hasNext()) {
                    // A null from c.as skips the entry, so option types for other formats are
                    // ignored here.
                    SlidesQRCodeSignOptions qrcodeOptions = c.as((SignOptions) iterator.next(), SlidesQRCodeSignOptions.class);
                    if (qrcodeOptions != null) {
                        try {
                            // Pages are resolved against the current slide count.
                            n pages = qrcodeOptions.getPagePositions(presentation.fRA().size());
                            // Rendering happens once per entry; the decoded image is shared by all
                            // target slides.
                            BufferedImage bmp = ImageIO.read(qrcodeOptions.renderImage().toInputStream());
                            try {
                                Iterator pageIterator = pages.fiM();
                                try {
                                    while (pageIterator.hasNext()) {
                                        // Progress is reported once per placed code: three pages
                                        // mean three notices.
                                        int slideIndex = c.unboxing(pageIterator.next(), int.class).intValue();
                                        addQRCodeToSlide(presentation, slideIndex, bmp, qrcodeOptions);
                                        signHandler.notifyProgress();
                                    }
                                } finally {
                                    // Runs in finally so the page iterator is disposed even after
                                    // a failed placement.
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
                            // Each entry is released after its pages are done or after a failure,
                            // so it is never left held.
                            qrcodeOptions.release();
                        }
                    }
                }
            } finally {
                // Disposes the outer iterator when all entries are handled or an exception
                // escapes.
                if (c.is(iterator, U.class)) {
                    ((U) iterator).dispose();
                }
            }
        }
    }

    /*
     * Add qr code image on slide
     */
    protected void addQRCodeToSlide(kX presentation, int slideIndex, BufferedImage image, SlidesQRCodeSignOptions options) {
        // Layout starts from the rendered QR image's pixel size and is then sized against the
        // slide dimensions.
        PlacementSettings settings = new PlacementSettings(options, image.getWidth(), image.getHeight());
        SizeF pSize = new SizeF((float) presentation.fRC().getSize().getWidth(), (float) presentation.fRC().getSize().getHeight());
        RectangleF rectAbs = settings.computeLayout(pSize);
        // The 1-based page number is shifted to a 0-based index: page 1 reads index 0.
        hY slide = presentation.fRA().Sa(slideIndex - 1);
        gU pictureData = presentation.fRM().L(image);
        hf pictureFrame = slide.fIY().a(5, rectAbs.getLeft(), rectAbs.getTop(), rectAbs.getWidth(), rectAbs.getHeight(), pictureData);
        // Rotation is applied only when the angle is nonzero.
        if (options.getRotationAngle() != 0) {
            pictureFrame.setRotation(options.getRotationAngle());
        }
    }

    @Override
    protected Class<SlidesQRCodeSigner> getClazz() {
        // Supplies the concrete class to the generic ResourceHolder base.
        return SlidesQRCodeSigner.class;
    }

    /**
     * Gets a signer instance
     *
     * @return signer object
     */
    public static SlidesQRCodeSigner createInstance() {
        // Uses the inherited getOrCreate with this class; how instances are kept is decided there.
        return getOrCreate(SlidesQRCodeSigner.class);
    }
}
