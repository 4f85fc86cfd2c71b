package com.belvovio.signature.internal.c.a.s.i.matrix;

/**
 * Fill base class.
 */
public abstract class Fill extends Brush2 {

    /**
     * Transform matrix.
     */
    private Matrix transform;

    /**
     * Opacity.
     */
    private int opacity = 0;

    /**
     * Initializes a new instance of the {@link Fill} class.
     *
     * @param kind The brush kind.
     */
    protected Fill(int kind) {
        // The kind is passed through unchanged and stays fixed for the life of the fill.
        super(kind);
    }

    /**
     * Gets or sets transformation of fill.
     */
    public final Matrix getTransform() {
        // The transform is created on first read, so getTransform never returns null. After
        // setTransform(null), the next read creates a fresh Matrix.
        if (this.transform == null) {
            this.transform = new Matrix();
        }
        return this.transform;
    }

    public final void setTransform(Matrix value) {
        this.transform = value;
    }

    /**
     * Opacity.
     */
    public final int getOpacity() {
        return opacity;
    }

    /**
     * Stored as given, with no range check.
     */
    public final void setOpacity(int opacity) {
        this.opacity = opacity;
    }


}
