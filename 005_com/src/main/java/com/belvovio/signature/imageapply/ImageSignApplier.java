/*
 * Draws each image signature entry from the handler's image options onto the result. An entry that
 * c.as can view as ImagesSignImageOptions has a target rectangle set when its size measure type is
 * 1 or 2. Its loaded image bytes are then drawn through SignDrawing.drawSignature, and the handler
 * is notified of progress. Other entries are skipped. Every handled entry is released afterwards,
 * even on failure, and the iterator from fiM() is disposed at the end when it is a U.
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
import com.belvovio.signature.options.imagesignature.ImagesSignImageOptions;

import java.util.Iterator;

/**
 * Image signature applier
 */
public class ImageSignApplier extends ResourceHolder<ImageSignApplier> implements Compositor {

    @Override
    public void apply(SignHandler signHandler) {

        T image = c.as(signHandler.getResult(), T.class);
        // A result that is not a T ends the call before any options are read.
        if (null == image) {
            return; // if image format is not supported
        }

        Iterator i = signHandler.getSignOptions().getImageOptions().fiM();
        try {
            while (i.hasNext()) {
                SignOptions signOptions = (SignOptions) i.next();

                // get image signature options
                ImagesSignImageOptions imageSingatureOptions = c.as(signOptions, ImagesSignImageOptions.class);
                // A non-image entry is skipped without a release call, because no options object
                // was obtained for it.
                if (imageSingatureOptions == null) {
                    continue;
                }

                try {


                    // For measure types 1 and 2, the target is computed from the result's width
                    // and height via PlacementSettings. Other types keep whatever target the
                    // options already hold.
                    if ((imageSingatureOptions.getSizeMeasureType() == 1)
                            || (imageSingatureOptions.getSizeMeasureType() == 2)) {
                        // calculate increased image area on suitable coefficient
                        v imageSize = new v(image.getWidth(), image.getHeight());
                        r rectangle = new PlacementSettings(imageSingatureOptions).getRectangle(imageSize);
                        imageSingatureOptions.setSignatureTarget(rectangle);
                    }

                    // draw the signature
                    SignDrawing.drawSignature(image, imageSingatureOptions.loadImageBytes(),
                            imageSingatureOptions.getRotationAngle(), signOptions, signHandler.getProcessId());
                    // Progress is reported once per entry, and only after its drawing returns
                    // without throwing.
                    signHandler.notifyProgress();

                } finally {
                    imageSingatureOptions.release();
                }
            }
        } finally {
            if (c.is(i, U.class)) {
                U x = (U) i;
                x.dispose();
            }
        }
    }

    /**
     * Returns whatever the inherited getOrCreate yields for this class.
     */
    public static ImageSignApplier create() {
        return getOrCreate(ImageSignApplier.class);
    }

    @Override
    protected Class<ImageSignApplier> getClazz() {
        return ImageSignApplier.class;
    }
}
