/*
 * Places a rendered QR code as a floating shape on the pages chosen by each Words QR code option.
 * For each option apply scans the marks from document.aC(21, true) and gives the first visible
 * mark on each wanted page one shape. The shape's image is decoded from the cached renderer and
 * sized with PlacementSettings against the page size in points. Progress is reported once per
 * shape, and the option iterator is disposed in a finally block.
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
import com.belvovio.signature.options.qrcodesignature.WordsQRCodeSignOptions;

import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.util.Iterator;

import javax.imageio.ImageIO;

/**
 * Keeps no fields, so repeated apply calls share no state.
 */
public class QrCodeSignatureApplier extends ResourceHolder<QrCodeSignatureApplier> implements Compositor {
    @Override
    public void apply(SignHandler handler) throws Exception {
        Z document = c.as(handler.getResult(), Z.class);
        // A null document makes apply do nothing.
        if (document != null) {
            ab builder = new ab(document);
            dj locator = new dj(document);
            Iterator signOptionsIterator0 = handler.getSignOptions().getQrCodeOptions().fiM();
            try {
                while (signOptionsIterator0.hasNext()) {
                    SignOptions signOptionsLoopVariable = (SignOptions) signOptionsIterator0.next();
                    // Options that c.as does not turn into WordsQRCodeSignOptions give null and
                    // are skipped.
                    WordsQRCodeSignOptions qrCodeOptions = c.as(signOptionsLoopVariable, WordsQRCodeSignOptions.class);
                    if (qrCodeOptions != null) {
                        // Pages still to be served for this option; each is removed after its
                        // first shape.
                        com.belvovio.signature.internal.c.a.ms.a.a.a.n pagePositions = qrCodeOptions.getPagePositions(document.getPageCount());
                        dB<eo> marks = (dB<eo>) document.aC(21, true);
                        try {
                            for (eo item : marks) {
                                // The page value is matched directly but passed to Xv minus one,
                                // so page 4 reads the size of Xv(3).
                                int currentPage = locator.p(item);
                                if (pagePositions.containsItem(currentPage)) {
                                    // A mark whose parent chain meets node type 18 before type 1
                                    // is skipped without removing its page.
                                    if (SignatureUtils.isVisible(item) == false)
                                        continue;
                                    pagePositions.removeItem(currentPage);
                                    // Each page decodes its own image from the cached renderer.
                                    BufferedImage bitmap = ImageIO.read(qrCodeOptions.getCachedRenderer().toInputStream());
                                    Point2D.Float pageSize =(Point2D.Float) document.Xv(currentPage - 1).getSizeInPoints().clone();
                                    v drawingContext = new v((float)pageSize.getX(), (float)pageSize.getY());
                                    // recompute the signature area for these size measure types
                                    if (qrCodeOptions.getSizeMeasureType() == 1 ||
                                            qrCodeOptions.getSizeMeasureType() == 2) {
                                        // Writes the recomputed rectangle back onto the options,
                                        // so it changes for every page visited and the last page's
                                        // value remains.
                                        qrCodeOptions.setSignatureTarget(new PlacementSettings(qrCodeOptions).getRectangle(drawingContext));
                                    }
                                    ex shape = new ex(document, 75);
                                    shape.ijn().setImage(bitmap);
                                    shape.setRelativeHorizontalPosition(1);
                                    shape.setRelativeVerticalPosition(1);
                                    shape.setWrapType(3);
                                    shape.setBehindText(false);
                                    // The aspect ratio is unlocked so that the width and height
                                    // from the layout are both kept.
                                    shape.setAspectRatioLocked(false);
                                    // offset image respectively document page:
                                    s target = new PlacementSettings(qrCodeOptions,
                                            shape.ijn().iev().getWidthPixels(), shape.ijn().iev().getHeightPixels())
                                            .computeLayout(drawingContext);
                                    // The layout was computed from the pixel size read back
                                    // through shape.ijn().iev(), so it depends on setImage having
                                    // run first.
                                    shape.setLeft(target.getLeft());
                                    shape.setTop(target.getTop());
                                    shape.setWidth(target.getWidth());
                                    shape.setHeight(target.getHeight());

                                    // A zero angle leaves the rotation as created.
                                    if (qrCodeOptions.getRotationAngle() != 0) {
                                        shape.setRotation(qrCodeOptions.getRotationAngle());
                                    }
                                    // builder.g gets the mark before builder.h gets the shape.
                                    builder.g(item);
                                    builder.h(shape);
                                    handler.notifyProgress();
                                }
                                // Stops scanning when no pages remain; invisible marks on wanted
                                // pages skip this check through continue.
                                if (pagePositions.size() == 0) {
                                    break;
                                }
                            }
                        } finally {

                        }
                    }
                }
            } finally {
                // Disposed only when c.is reports the iterator as U, even if an exception escaped.
                if (c.is(signOptionsIterator0, U.class)) {
                    ((U) signOptionsIterator0).dispose();
                }
            }
        }
    }

    @Override
    protected Class<QrCodeSignatureApplier> getClazz() {
        // Gives ResourceHolder this class's own Class object.
        return QrCodeSignatureApplier.class;
    }

    /**
     * Returns the instance that the inherited getOrCreate provides for this class.
     */
    public static QrCodeSignatureApplier createInstance() {
        return QrCodeSignatureApplier.getOrCreate(QrCodeSignatureApplier.class);
    }
}
