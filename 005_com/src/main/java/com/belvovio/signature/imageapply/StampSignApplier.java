/*
 * Draws every stamp signature entry from the handler's stamp options onto its result image.
 * Entries that c.as can view as ImagesStampSignOptions may get a target rectangle. Their loaded
 * image bytes are then drawn through SignDrawing.drawSignature, followed by a progress
 * notification. Non-stamp entries are skipped. Handled entries are released in a finally block,
 * and the option iterator is disposed after the loop when it is a U.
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
import com.belvovio.signature.options.stampsignature.ImagesStampSignOptions;

import java.util.Iterator;

/**
 * Stamp signature applier
 */
public class StampSignApplier extends ResourceHolder<StampSignApplier> implements Compositor {

    @Override
    public void apply(SignHandler signHandler) {

        T image = c.as(signHandler.getResult(), T.class);
        // No stamp is drawn on a result that cannot be viewed as T.
        if (null == image) {
            return; // if image format is not supported
        }

        Iterator i = signHandler.getSignOptions().getStampOptions().fiM();
        try {
            while (i.hasNext()) {
                SignOptions signOptions = (SignOptions) i.next();

                // get stamp signature options
                ImagesStampSignOptions stampSignatureOptions = c.as(signOptions, ImagesStampSignOptions.class);
                // Entries that are not stamp options are passed over without a release call.
                if (stampSignatureOptions == null) {
                    continue;
                }

                try {

                    // calculate increased image area on suitable coefficient
                    if ((stampSignatureOptions.getSizeMeasureType() == 1)
                            || (stampSignatureOptions.getSizeMeasureType() == 2)) {
                        // Reached only for measure types 1 and 2. The result's width and height
                        // feed PlacementSettings, and the rectangle is stored on the options
                        // before drawing.
                        v imageSize = new v(image.getWidth(), image.getHeight());
                        r rectangle = new PlacementSettings(stampSignatureOptions).getRectangle(imageSize);
                        stampSignatureOptions.setSignatureTarget(rectangle);
                    }

                    // draw the signature
                    SignDrawing.drawSignature(image, stampSignatureOptions.loadImageBytes(), stampSignatureOptions.getRotationAngle(), signOptions, signHandler.getProcessId());
                    // Progress is reported once per entry, only after drawSignature returns
                    // normally.
                    signHandler.notifyProgress();

                } finally {
                    // Release runs whether drawing succeeded or threw.
                    stampSignatureOptions.release();
                }
            }
        } finally {
            // The outer finally disposes the iterator even when an exception escapes the loop.
            if (c.is(i, U.class)) {
                U x = (U) i;
                x.dispose();
            }
        }
    }

    /**
     * Returns whatever the inherited getOrCreate yields for this class.
     */
    public static StampSignApplier create() {
        return getOrCreate(StampSignApplier.class);
    }

    @Override
    protected Class<StampSignApplier> getClazz() {
        return StampSignApplier.class;
    }
}
