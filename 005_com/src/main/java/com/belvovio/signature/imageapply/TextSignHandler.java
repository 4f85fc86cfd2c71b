/*
 * Draws a single text signature entry onto the handler's result, and TextSignApplier calls it once
 * per entry. It stores a target rectangle for size measure types 1 and 2. It then draws the
 * entry's cached renderer output through SignDrawing.drawSignature and notifies progress.
 */
package com.belvovio.signature.imageapply;

import com.belvovio.signature.dispatch.SignHandler;
import com.belvovio.signature.dispatch.Signer;
import com.belvovio.signature.domain.PlacementSettings;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.internal.drawing.T;
import com.belvovio.signature.internal.c.a.ms.a.drawing.r;
import com.belvovio.signature.internal.c.a.ms.a.drawing.v;
import com.belvovio.signature.internal.c.a.ms.c.c;
import com.belvovio.signature.options.SignOptions;
import com.belvovio.signature.options.textsignature.ImagesSignTextOptions;

public class TextSignHandler extends ResourceHolder<TextSignHandler> implements Signer {

    @Override
    public void apply(SignHandler signHandler, SignOptions signOptions) {
        ImagesSignTextOptions textOptions = c.as(signOptions, ImagesSignTextOptions.class);
        T image = c.as(signHandler.getResult(), T.class);
        // The result and the options must both be viewable as their types. If either is null, the
        // call returns without drawing or reporting progress.
        if (null == image || null == textOptions) {
            return; // if image format is not supported
        }

        // The rectangle comes from the result's width and height and is stored on the options
        // before drawSignature runs.
        if ((textOptions.getSizeMeasureType() == 1)
                || (textOptions.getSizeMeasureType() == 2)) {

            // calculate increased image area on suitable coefficient
            v imageSize = new v(image.getWidth(), image.getHeight());
            r rectangle = new PlacementSettings(textOptions).getRectangle(imageSize);
            textOptions.setSignatureTarget(rectangle);

        }

        // draw the signature
        SignDrawing.drawSignature(image, textOptions.getCachedRenderer(), textOptions.getRotationAngle(), signOptions, signHandler.getProcessId());
        // Progress is reported once per call, and only after drawing returns normally.
        signHandler.notifyProgress();
    }

    /**
     * Returns whatever the inherited getOrCreate yields for this class.
     */
    public static TextSignHandler create() {
        return getOrCreate(TextSignHandler.class);
    }

    @Override
    protected Class<TextSignHandler> getClazz() {
        return TextSignHandler.class;
    }
}
