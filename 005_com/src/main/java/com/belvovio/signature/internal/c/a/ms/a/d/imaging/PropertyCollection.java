package com.belvovio.signature.internal.c.a.ms.a.d.imaging;

import com.belvovio.signature.internal.c.a.ms.convert.Disposable;
import com.belvovio.signature.internal.c.a.ms.convert.GC;

/**
 * Represents a collection of metadata properties stored in an image file.
 */
public final class PropertyCollection implements Disposable {

    /**
     * Returns an array of the property items stored in the image.
     */

    private PropertyItem[] items;

    /**
     * Returns an array of the property items stored in the image.
     */

    public PropertyItem[] getItems() {
        // Returns the stored array, not a copy.
        return items;
    }

    @Override
    public void dispose() {
        // Only suppresses finalization; no item is released or cleared.
        GC.suppressFinalize(this);
    }
}
