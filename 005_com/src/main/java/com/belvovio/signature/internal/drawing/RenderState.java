package com.belvovio.signature.internal.drawing;

/**
 * Represents state information with a color, a tag and a dirty flag.
 */
public class RenderState {
    /**
     * Has no setter in this class, so it stays 0.
     */
    private int dataRecoveryMode;
    private Color2 context;
    private Object tag;
    private boolean dirty;

    /**
     * Initializes a new instance of the {@link RenderState} class.
     */
    public RenderState() {
        // Starts with a fixed known color, an unset (null) tag and a clean state.
        context = Color2.ofKnownId164();
        dirty = false;
    }

    /// <summary>
    /// Gets the data recovery mode.
    /// </summary>
    public int getDataRecoveryMode() {
        return dataRecoveryMode;
    }

    /**
     * Gets the color.
     *
     * @return The color.
     */
    public Color2 getContext() {
        return context;
    }

    /**
     * Gets the tag.
     *
     * @return The tag.
     */
    public Object getTag() {
        return tag;
    }

    /**
     * Sets tag.
     *
     * @param tag The tag.
     */
    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * Gets a value indicating whether this state is dirty.
     *
     * @return {@code true} if dirty; otherwise, {@code false}.
     */
    public boolean isDirty() {
        return dirty;
    }

    /**
     * Sets dirty option.
     *
     * @param dirty {@code true} if dirty; otherwise, {@code false}.
     */
    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }
}
