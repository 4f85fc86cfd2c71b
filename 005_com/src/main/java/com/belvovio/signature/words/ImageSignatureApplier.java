/*
 * Stamps a picture from each Words image option as a floating shape on the pages that option
 * chooses. apply loads the picture once per option. It scans the marks from document.aC(21, true),
 * finds each mark's page through locator, and uses the first visible mark on a wanted page. For
 * each page it decodes a bitmap, places it with PlacementSettings against the page size in points
 * and reports progress. imgOptions.release() runs in a finally block for each option handled, and
 * the option iterator is disposed at the end.
 */
package com.belvovio.signature.words;

import com.belvovio.signature.dispatch.Compositor;
import com.belvovio.signature.dispatch.SignHandler;
import com.belvovio.signature.domain.PlacementSettings;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.internal.c.a.ms.convert.U;
import com.belvovio.signature.internal.c.a.ms.a.drawing.s;
import com.belvovio.signature.internal.c.a.ms.a.drawing.v;
import com.belvovio.signature.internal.c.a.ms.a.f.q;
import com.belvovio.signature.internal.c.a.ms.c.c;
import com.belvovio.signature.internal.fields.Z;
import com.belvovio.signature.internal.fields.ab;
import com.belvovio.signature.internal.fields.dB;
import com.belvovio.signature.internal.fields.dj;
import com.belvovio.signature.internal.fields.eo;
import com.belvovio.signature.internal.fields.ex;
import com.belvovio.signature.options.SignOptions;
import com.belvovio.signature.options.imagesignature.WordsSignImageOptions;

import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.util.Iterator;

import javax.imageio.ImageIO;

/**
 * Has no fields; every value used in a call is a local of apply.
 */
public class ImageSignatureApplier extends ResourceHolder<ImageSignatureApplier>
        implements Compositor {
    @Override
    public void apply(SignHandler handler) throws Exception {
        Z document = c.as(handler.getResult(),
                Z.class);
        ab builder = new ab(document);
        dj locator = new dj(document);
        // With a null document no option is read and no progress is reported.
        if (document != null) {
            Iterator signOptionsIterator0 = handler.getSignOptions().getImageOptions()
                    .fiM();
            try {
                while (signOptionsIterator0.hasNext()) {
                    SignOptions signOptionsLoopVariable = (SignOptions) signOptionsIterator0
                            .next();
                    // Options that c.as does not turn into WordsSignImageOptions give null and are
                    // skipped.
                    WordsSignImageOptions imgOptions = c.as(
                            signOptionsLoopVariable,
                            WordsSignImageOptions.class);
                    if (imgOptions != null) {
                        // Pages still to be stamped for this option; entries are removed as images
                        // are placed.
                        com.belvovio.signature.internal.c.a.ms.a.a.a.n pagePositions = imgOptions
                                .getPagePositions(document.getPageCount());
                        // Loaded once per option and read again for each page, so the same bytes
                        // serve every page of this option.
                        q imagePath = imgOptions.loadImageBytes();
                        try {
                            dB<eo> marks = (dB<eo>) document
                                    .aC(21,
                                            true);
                            for (eo item : marks) {
                                // The page value is matched as it is but passed to Xv minus one,
                                // so page 2 reads the size of Xv(1).
                                int currentPage = locator.p(item);
                                if (pagePositions.containsItem(currentPage)) {
                                    // Marks whose parent chain meets node type 18 before type 1
                                    // are skipped and keep their page available for a later mark.
                                    if (SignatureUtils.isVisible(item) == false)
                                        continue;
                                    // After this only the first visible mark on a page gets the
                                    // image.
                                    pagePositions.removeItem(currentPage);
                                    BufferedImage bitmap = ImageIO.read(imagePath
                                            .toInputStream());
                                    try {
                                        Point2D.Float pageSize =(Point2D.Float) document
                                                .Xv(currentPage - 1)
                                                .getSizeInPoints().clone();
                                        v drawingContext = new v(
                                                (float)pageSize.getX(),
                                                (float)pageSize.getY());
                                        // The layout uses the decoded bitmap's own width and
                                        // height, so it can be computed before the shape exists,
                                        // unlike the barcode and QR appliers.
                                        s target = new PlacementSettings(
                                                imgOptions, bitmap.getWidth(),
                                                bitmap.getHeight())
                                                .computeLayout(drawingContext);
                                        ex shape = new ex(
                                                document, 75);
                                        shape.ijn().setImage(bitmap);
                                        // offset image respectively document
                                        // page:
                                        shape.setRelativeHorizontalPosition(
                                                1);
                                        shape.setRelativeVerticalPosition(
                                                1);
                                        shape.setWrapType(
                                                3);
                                        shape.setBehindText(false);
                                        // Unlocking the aspect ratio lets width and height from
                                        // the layout apply independently.
                                        shape.setAspectRatioLocked(false);
                                        shape.setLeft(target.getLeft());
                                        shape.setTop(target.getTop());
                                        shape.setWidth(target.getWidth());
                                        shape.setHeight(target.getHeight());

                                        // A zero angle leaves the rotation unset.
                                        if (imgOptions.getRotationAngle() != 0) {
                                            shape.setRotation(imgOptions
                                                    .getRotationAngle());
                                        }
                                        // builder.g gets the mark before builder.h gets the shape.
                                        builder.g(item);
                                        builder.h(shape);
                                        handler.notifyProgress();
                                    } finally {
                                        // The try begins after ImageIO.read, so this disposal only
                                        // covers a bitmap that was read; it runs only when the
                                        // bitmap is a U.
                                        if (bitmap instanceof U) {
                                            ((U) bitmap).dispose();
                                        }
                                    }
                                    // This check sits inside the page test, so it runs only after
                                    // an image has been placed, and it ends the scan when no pages
                                    // remain.
                                    if (pagePositions.size() == 0) {
                                        break;
                                    }
                                }
                            }
                        } finally {
                            // Runs whether the marks were processed fully or an exception escaped,
                            // once for each option handled.
                            imgOptions.release();
                        }
                    }
                }
            } finally {
                // Disposed only when c.is reports the iterator as U, including on failure.
                if (c.is(signOptionsIterator0,
                        U.class)) {
                    ((U) signOptionsIterator0).dispose();
                }
            }
        }
    }

    @Override
    protected Class<ImageSignatureApplier> getClazz() {
        // Gives ResourceHolder this class's own Class object.
        return ImageSignatureApplier.class;
    }

    /**
     * Returns the instance that the inherited getOrCreate provides for this class.
     */
    public static ImageSignatureApplier createInstance() {
        return ImageSignatureApplier
                .getOrCreate(ImageSignatureApplier.class);
    }
}
