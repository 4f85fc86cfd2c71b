package com.belvovio.signature.internal.c.a.ms.a.d.imaging;

import com.belvovio.signature.internal.c.a.ms.convert.Disposable;

/**
 * Encapsulates a metadata property to be included in image file.
 */
public final class PropertyItem implements Disposable {

    /**
     * The identifier of this property item.
     */

    private Guid guid;

    /**
     * Gets the identifier of this property item.
     */
    public Guid getGuid() {
        return guid;
    }

    /**
     * Gets a value to be used with the specified ID.
     */

    private int value;

    /**
     * Gets a value to be used with the specified ID.
     */
    public int intValue() {
        return value;
    }

    /**
     * Gets a value indicating the number of items associated with the value data.
     */

    private int numberOfValues;

    /**
     * Gets a value indicating the number of items associated with the value data.
     */
    public int getNumberOfValues() {
        return numberOfValues;
    }

    /**
     * Gets the type of the value stored in this property item.
     */

    private int type;

    /**
     * Gets the type of the value stored in this property item.
     */
    public int getType() {
        return type;
    }

    /**
     * Does nothing, so dispose may be called any number of times.
     */
    private void dispose(boolean disposing) {
    }

    @Override
    public void dispose() {
        dispose(true);
    }
}
