/*
 * Places a barcode image as a floating shape on the pages chosen by each Words barcode option.
 * apply takes the document from handler.getResult() and goes through the barcode option
 * collection. For each option it scans the marks from document.aC(21, true) and uses locator to
 * find each mark's page. The first visible mark on each wanted page gets one shape, sized by
 * PlacementSettings against that page's size in points, and handler.notifyProgress() is called
 * once per placed shape. The option iterator is disposed in a finally block.
 */
package com.belvovio.signature.words;

import com.belvovio.signature.dispatch.Compositor;
import com.belvovio.signature.dispatch.SignHandler;
import com.belvovio.signature.domain.PlacementSettings;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.internal.c.a.ms.convert.U;
import com.belvovio.signature.internal.c.a.ms.a.drawing.s;
import com.belvovio.signature.internal.c.a.ms.a.drawing.v;
import com.belvovio.signature.internal.c.a.ms.c.c;
import com.belvovio.signature.internal.fields.Z;
import com.belvovio.signature.internal.fields.ab;
import com.belvovio.signature.internal.fields.dB;
import com.belvovio.signature.internal.fields.dj;
import com.belvovio.signature.internal.fields.eo;
import com.belvovio.signature.internal.fields.ex;
import com.belvovio.signature.options.SignOptions;
import com.belvovio.signature.options.barcodesignature.WordsBarcodeSignOptions;

import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.util.Iterator;

import javax.imageio.ImageIO;

/**
 * Has no fields, so all state lives in locals of apply and each call starts fresh.
 */
public class BarcodeSignatureApplier extends ResourceHolder<BarcodeSignatureApplier>
        implements Compositor {
    @Override
    public void apply(SignHandler handler) throws Exception {
        Z document = c.as(handler.getResult(),
                Z.class);
        // A null document skips every step below, so no option is read and no progress is
        // reported.
        if (document != null) {
            ab builder = new ab(document);
            dj locator = new dj(
                    document);
            // The raw iterator forces the SignOptions cast below, and options that c.as does not
            // turn into WordsBarcodeSignOptions give null and are passed over.
            Iterator signOptionsIterator0 = handler
                    .getSignOptions().getBarcodeOptions().fiM();
            try {
                while (signOptionsIterator0.hasNext()) {
                    SignOptions signOptionsLoopVariable = (SignOptions) signOptionsIterator0
                            .next();
                    WordsBarcodeSignOptions barcodeOptions = c
                            .as(signOptionsLoopVariable,
                                    WordsBarcodeSignOptions.class);
                    if (barcodeOptions != null) {
                        // Page numbers this option still needs, built from the document's page
                        // count; the loop below removes them as shapes are placed.
                        com.belvovio.signature.internal.c.a.ms.a.a.a.n pagePositions = barcodeOptions
                                .getPagePositions(document.getPageCount());
                        dB<eo> marks = (dB<eo>) document
                                .aC(21,
                                        true);
                        try {
                            for (eo item : marks) {
                                // The value from locator.p is matched against pagePositions as it
                                // is, but passed to Xv minus one, so a mark on page 3 reads the
                                // size of Xv(2).
                                int currentPage = locator.p(item);
                                if (pagePositions.containsItem(currentPage)) {
                                    // isVisible climbs the mark's parents through igl() until node
                                    // type 1 and returns false if it meets type 18; a skipped mark
                                    // does not remove its page, so a later visible mark on the
                                    // same page can still take the barcode.
                                    if (!SignatureUtils.isVisible(item)) {
                                        continue;
                                    }
                                    // Removing the page here means only the first visible mark on
                                    // each page gets a barcode from this option.
                                    pagePositions.removeItem(currentPage);
                                    Point2D.Float pageSize = (Point2D.Float) document
                                            .Xv(currentPage - 1)
                                            .getSizeInPoints().clone();
                                    v drawingContext = new v(
                                            (float) pageSize.getX(),
                                            (float) pageSize.getY());
                                    // recompute the signature area for these size measure types
                                    if (barcodeOptions.getSizeMeasureType() == 1
                                            || barcodeOptions
                                            .getSizeMeasureType() == 2) {
                                        // The new rectangle is stored on the options object
                                        // itself, so it is rewritten for every page visited and
                                        // the last page's value stays on the options afterwards.
                                        barcodeOptions
                                                .setSignatureTarget(new PlacementSettings(
                                                        barcodeOptions)
                                                        .getRectangle(drawingContext));
                                    }
                                    // The barcode is decoded again from the cached renderer for
                                    // every page, so each shape gets its own BufferedImage.
                                    BufferedImage bitmap = ImageIO.read(barcodeOptions.getCachedRenderer().toInputStream());
                                    // The aspect ratio is unlocked so the width and height set
                                    // below are applied independently.
                                    ex shape = new ex(document,
                                            75);
                                    shape.ijn().setImage(bitmap);
                                    shape.setRelativeHorizontalPosition(
                                            1);
                                    shape.setRelativeVerticalPosition(1);
                                    shape.setWrapType(3);
                                    shape.setBehindText(false);
                                    shape.setAspectRatioLocked(false);
                                    // offset image respectively document page:
                                    s target = new PlacementSettings(
                                            barcodeOptions,
                                            shape.ijn().iev()
                                                    .getWidthPixels(),
                                            shape.ijn().iev()
                                                    .getHeightPixels())
                                            .computeLayout(drawingContext);
                                    // All four bounds come from computeLayout, which was given the
                                    // pixel size read back from the image on the shape, so
                                    // setImage must run before that call.
                                    shape.setLeft(target.getLeft());
                                    shape.setTop(target.getTop());
                                    shape.setWidth(target.getWidth());
                                    shape.setHeight(target.getHeight());

                                    // A zero angle leaves the shape's rotation as it was created.
                                    if (barcodeOptions.getRotationAngle() != 0) {
                                        shape.setRotation(barcodeOptions
                                                .getRotationAngle());
                                    }
                                    // builder.g receives the mark before builder.h receives the
                                    // shape, the same order the other appliers here use.
                                    builder.g(item);
                                    builder.h(shape);
                                    handler.notifyProgress();
                                }
                                // Stops the scan once every requested page is served; marks on
                                // pages that were not requested also reach this check, but
                                // invisible marks on requested pages skip it through continue.
                                if (pagePositions.size() == 0) {
                                    break;
                                }
                            }
                        } finally {
                        }
                    }
                }
            } finally {
                // The iterator is disposed only when c.is reports it as U, and this also runs when
                // placing a shape throws.
                if (c.is(signOptionsIterator0,
                        U.class)) {
                    ((U) signOptionsIterator0).dispose();
                }
            }
        }
    }

    /**
     * Gives ResourceHolder this class's own Class object.
     */
    @Override
    protected Class<BarcodeSignatureApplier> getClazz() {
        return BarcodeSignatureApplier.class;
    }

    /**
     * Returns the instance that the inherited getOrCreate provides for this class.
     */
    public static BarcodeSignatureApplier createInstance() {
        return BarcodeSignatureApplier.getOrCreate(BarcodeSignatureApplier.class);
    }

}
