/*
 * Base class for holders that own a FontRegistry in parameters, which subclass constructors set.
 * getParameterArray reads the registry's families under the registry's own lock, and throws once
 * parameters is null. dispose calls releaseResources(true) and then Discard.discard, and finalize
 * calls releaseResources(false).
 */
package com.belvovio.signature.internal.thirdparty.graphics.engine.imaging.fonts;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.thirdparty.graphics.engine.imaging.drawing.FontFamily;
import com.belvovio.signature.internal.chart.layout.engine.impl.fonts.FontRegistry;
import com.belvovio.signature.internal.thirdparty.graphics.engine.ms.System.Discard;
import com.belvovio.signature.internal.thirdparty.graphics.engine.ms.System.Disposable;

public abstract class FontHolder implements Disposable {

    protected FontRegistry parameters;

    public FontFamily[] getParameterArray() {
        if (parameters == null)
            throw new ArgumentException2("Parameter is not valid");

        // Locks the same registry object that FontLoader.registerFont holds while adding fonts, so
        // this read waits for any registration already in progress.
        synchronized (parameters) {
            return parameters.getFamilies();
        }
    }

    @Override
    public void dispose() {
        releaseResources(true);
        Discard.discard(this);
    }

    /**
     * Does nothing here; subclasses override it to drop their resources.
     */
    protected void releaseResources(boolean disposing) {
    }

    /**
     * Destructor to call the releaseResources method.
     *
     * @throws Throwable
     */
    @Override protected void finalize() throws Throwable {
        super.finalize();
        releaseResources(false);
    }

    @SuppressWarnings("WeakerAccess")
    public FontRegistry getBackend()
    {
        // Unlike getParameterArray, this does no null check and returns null after release.
        return parameters;
    }
}
