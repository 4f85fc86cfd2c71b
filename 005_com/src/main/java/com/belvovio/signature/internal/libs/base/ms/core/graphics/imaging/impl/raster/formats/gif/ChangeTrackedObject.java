package com.belvovio.signature.internal.libs.base.ms.core.graphics.imaging.impl.raster.formats.gif;

/**
 * Provides change tracking for the subject object.
 *
 */
public abstract class ChangeTrackedObject implements AssignmentList {
    /**
     * Only setChanged writes this flag here, and no code shown clears it.
     */
    private boolean changed;

    /**
     * Sets value indicates whether object has been changed or not.
     *
     * @param value
     *          The value.
     */
    public void setChanged(boolean value) {
        changed = value;
    }
}
