/*
 * Tracks an original bitmap and a current one that may replace it. The current bitmap is disposed
 * when it is replaced or the holder is disposed, unless it is the very same object as the
 * original. The original itself is never disposed here.
 */
package com.belvovio.signature.internal.c.a.s.i.fontrender;

import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;

public class PairDisposable implements Disposable {

    private RasterBitmap current;
    private final RasterBitmap original;

    public PairDisposable(RasterBitmap original, RasterBitmap current) {
        this.original = original;
        this.current = current;
    }

    public final RasterBitmap getCurrent() {
        return current;
    }

    public final void setCurrent(RasterBitmap value) {
        // For example, when current is the original, setCurrent(b) disposes nothing; a later
        // setCurrent(c) then disposes b.
        if (!ObjectHelper.referenceEquals(original, current))
            current.dispose();
        current = value;
    }

    @Override
    public final void dispose() {
        if (!ObjectHelper.referenceEquals(original, current))
            current.dispose();
    }
}
