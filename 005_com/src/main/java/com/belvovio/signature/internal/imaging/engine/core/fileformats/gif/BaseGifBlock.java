package com.belvovio.signature.internal.imaging.engine.core.fileformats.gif;

/**
 * Defines basic GIF image block
 */
public abstract class BaseGifBlock implements GifBlock {
    /**
     * Marks the block as modified; only setChanged writes this field.
     */
    private boolean changed;

    /**
     * Sets a value indicating whether this block was changed.
     *
     * @param value true if the block was changed; otherwise, false
     */
    public void setChanged(boolean value) {
        changed = value;
    }
}
