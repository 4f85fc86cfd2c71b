/*
 * Places a stamp image as a floating shape on the pages chosen by each Words stamp option. For
 * each option apply scans the marks from document.aC(21, true) and uses the first visible mark on
 * each wanted page. It computes a target rectangle from the option's width and height against that
 * page's size and stores it on the option. It then decodes the stamp image, builds a shape with
 * those bounds and reports progress. stampOptions.release() runs in a finally block for each
 * option handled, and the option iterator is disposed at the end.
 */
package com.belvovio.signature.words;

import com.belvovio.signature.dispatch.Compositor;
import com.belvovio.signature.dispatch.SignHandler;
import com.belvovio.signature.domain.PlacementSettings;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.internal.c.a.ms.convert.U;
import com.belvovio.signature.internal.c.a.ms.a.drawing.r;
import com.belvovio.signature.internal.c.a.ms.a.drawing.v;
import com.belvovio.signature.internal.c.a.ms.c.c;
import com.belvovio.signature.internal.fields.Z;
import com.belvovio.signature.internal.fields.ab;
import com.belvovio.signature.internal.fields.dB;
import com.belvovio.signature.internal.fields.dj;
import com.belvovio.signature.internal.fields.eo;
import com.belvovio.signature.internal.fields.ex;
import com.belvovio.signature.options.SignOptions;
import com.belvovio.signature.options.stampsignature.WordsStampSignOptions;

import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.util.Iterator;

import javax.imageio.ImageIO;

/**
 * Has no fields, so each apply call works only on its locals.
 */
public class StampSignatureApplier extends ResourceHolder<StampSignatureApplier>
        implements Compositor {

    @Override
    public void apply(SignHandler handler) throws Exception {
        Z document = c.as(handler.getResult(),
                Z.class);
        ab builder = new ab(document);
        dj locator = new dj(document);

        // With a null document no option is read and no progress is reported.
        if (document != null) {
            Iterator signOptionsIterator0 = handler.getSignOptions().getStampOptions()
                    .fiM();
            try {
                while (signOptionsIterator0.hasNext()) {
                    SignOptions signOptionsLoopVariable = (SignOptions) signOptionsIterator0
                            .next();
                    // Options that c.as does not turn into WordsStampSignOptions give null and are
                    // skipped.
                    WordsStampSignOptions stampOptions = c.as(
                            signOptionsLoopVariable,
                            WordsStampSignOptions.class);
                    if (stampOptions != null) {
                        // Pages still to be stamped for this option; each is removed after its
                        // first stamp.
                        com.belvovio.signature.internal.c.a.ms.a.a.a.n pagePositions = stampOptions
                                .getPagePositions(document.getPageCount());
                        try {
                            dB<eo> marks = (dB<eo>) document
                                    .aC(21,
                                            true);
                            for (eo item : marks) {
                                // The page value is matched directly but passed to Xv minus one,
                                // so page 1 reads the size of Xv(0).
                                int currentPage = locator.p(item);
                                if (pagePositions.containsItem(currentPage)) {
                                    // Marks under a node of type 18, found before reaching type 1,
                                    // are skipped and leave their page available.
                                    if (SignatureUtils.isVisible(item) == false)
                                        continue;
                                    pagePositions.removeItem(currentPage);

                                    Point2D.Float pageSize =(Point2D.Float)  document
                                            .Xv(currentPage - 1)
                                            .getSizeInPoints().clone();
                                    v drawingContext = new v(
                                            (float)pageSize.getX(),
                                            (float)pageSize.getY());
                                    // The rectangle is built from the option's own width and
                                    // height, not from the image's pixel size, so the decoded
                                    // bitmap does not affect the shape's bounds.
                                    r target = new PlacementSettings(
                                            stampOptions,
                                            stampOptions.getWidth(),
                                            stampOptions.getHeight())
                                            .getRectangle(drawingContext);
                                    // Stored on the options for every stamped page, so after the
                                    // loop it holds the rectangle of the last page stamped.
                                    stampOptions.setSignatureTarget(target);

                                    // The stamp image is loaded and decoded again for each page.
                                    BufferedImage bitmap = ImageIO.read(stampOptions
                                            .loadImageBytes().toInputStream());
                                    try {
                                        ex shape = new ex(
                                                document, 75);
                                        shape.ijn().setImage(bitmap);
                                        shape.setRelativeHorizontalPosition(
                                                1);
                                        shape.setRelativeVerticalPosition(1);
                                        shape.setWrapType(
                                                3);
                                        shape.setBehindText(false);
                                        // The aspect ratio is unlocked so the rectangle's width
                                        // and height apply unchanged.
                                        shape.setAspectRatioLocked(false);
                                        shape.setLeft(target.getLeft());
                                        shape.setTop(target.getTop());
                                        shape.setWidth(target.getWidth());
                                        shape.setHeight(target.getHeight());

                                        // A zero angle leaves the rotation unset.
                                        if (stampOptions.getRotationAngle() != 0) {
                                            shape.setRotation(stampOptions
                                                    .getRotationAngle());
                                        }
                                        // builder.g gets the mark before builder.h gets the shape.
                                        builder.g(item);
                                        builder.h(shape);
                                        handler.notifyProgress();
                                    } finally {
                                        // Disposes the bitmap only when it is a U; this covers
                                        // only a bitmap that was actually read.
                                        if (bitmap instanceof U) {
                                            ((U) bitmap).dispose();
                                        }
                                    }
                                    // This check runs only after a stamp was placed, and ends the
                                    // scan once no requested pages remain.
                                    if (pagePositions.size() == 0) {
                                        break;
                                    }
                                }
                            }
                        } finally {
                            // Runs once for each option handled, whether or not placement
                            // succeeded.
                            stampOptions.release();
                        }
                    }
                }
            } finally {
                // Disposed only when c.is reports the iterator as U, also on failure.
                if (c.is(signOptionsIterator0,
                        U.class)) {
                    ((U) signOptionsIterator0).dispose();
                }
            }
        }
    }

    @Override
    protected Class<StampSignatureApplier> getClazz() {
        // Gives ResourceHolder this class's own Class object.
        return StampSignatureApplier.class;
    }

    /**
     * Returns the instance that the inherited getOrCreate provides for this class.
     */
    public static StampSignatureApplier createInstance() {
        return StampSignatureApplier
                .getOrCreate(StampSignatureApplier.class);
    }

}
