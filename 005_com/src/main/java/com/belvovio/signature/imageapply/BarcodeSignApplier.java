/*
 * Draws every barcode signature entry in the handler's options onto the handler's result, one
 * entry at a time. For each entry that c.as can view as ImagesBarcodeSignOptions, it may first
 * store a placement rectangle as the signature target. It then passes the entry's cached renderer
 * output to SignDrawing.drawSignature and reports progress to the handler. Entries of other types
 * are skipped, and each handled entry is released whether or not drawing succeeds.
 */
package com.belvovio.signature.imageapply;

import com.belvovio.signature.dispatch.Compositor;
import com.belvovio.signature.dispatch.SignHandler;
import com.belvovio.signature.domain.PlacementSettings;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.internal.drawing.T;
import com.belvovio.signature.internal.c.a.ms.convert.U;
import com.belvovio.signature.internal.c.a.ms.a.drawing.r;
import com.belvovio.signature.internal.c.a.ms.a.drawing.v;
import com.belvovio.signature.internal.c.a.ms.c.c;
import com.belvovio.signature.options.SignOptions;
import com.belvovio.signature.options.barcodesignature.ImagesBarcodeSignOptions;

import java.util.Iterator;

/**
 * Barcode signature applier
 */
public class BarcodeSignApplier extends ResourceHolder<BarcodeSignApplier> implements Compositor {

    @Override
    public void apply(SignHandler signHandler) {

        T image = c.as(signHandler.getResult(), T.class);
        // When the result cannot be viewed as T, nothing is drawn and the option iterator is never
        // obtained.
        if (null == image) {
            return; // if image format is not supported
        }

        Iterator i = signHandler.getSignOptions().getBarcodeOptions().fiM();
        try {
            while (i.hasNext()) {
                SignOptions signOptions = (SignOptions) i.next();

                // get barcode signature options
                ImagesBarcodeSignOptions barcodeSignOptions = c.as(signOptions, ImagesBarcodeSignOptions.class);
                if (barcodeSignOptions == null) {
                    continue;
                }

                try {

                    // Only size measure types 1 and 2 get a precomputed target. The rectangle is
                    // derived from the options and the result's width and height, and is stored
                    // before drawSignature runs.
                    if ((barcodeSignOptions.getSizeMeasureType() == 1)
                            || (barcodeSignOptions.getSizeMeasureType() == 2)) {

                        // calculate increased image area on suitable coefficient
                        v imageSize = new v(image.getWidth(), image.getHeight());
                        r rectangle = new PlacementSettings(barcodeSignOptions).getRectangle(imageSize);
                        barcodeSignOptions.setSignatureTarget(rectangle);

                    }

                    // draw the signature
                    SignDrawing.drawSignature(image, barcodeSignOptions.getCachedRenderer(), barcodeSignOptions.getRotationAngle(), signOptions, signHandler.getProcessId());
                    signHandler.notifyProgress();

                } finally {
                    // This runs even when drawing throws, so each handled entry is released once
                    // before the loop moves on.
                    barcodeSignOptions.release();
                }
            }
        } finally {
            // The iterator is disposed only when it is a U, both after a normal finish and when an
            // exception leaves the loop.
            if (c.is(i, U.class)) {
                U x = (U) i;
                x.dispose();
            }
        }
    }

    /**
     * Returns whatever the inherited getOrCreate yields for this class.
     */
    public static BarcodeSignApplier create() {
        return getOrCreate(BarcodeSignApplier.class);
    }

    @Override
    protected Class<BarcodeSignApplier> getClazz() {
        return BarcodeSignApplier.class;
    }
}
