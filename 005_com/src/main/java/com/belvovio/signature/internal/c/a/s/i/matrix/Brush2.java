package com.belvovio.signature.internal.c.a.s.i.matrix;

/**
 * The brush.
 */
public class Brush2 {
    /**
     * The brush kind.
     */
    private final int kind;

    /**
     * Initializes a new instance of the {@link Brush2} class.
     *
     * @param kind The brush kind.
     */
    protected Brush2(int kind) {
        // The kind is fixed for the brush's lifetime. SolidBrush2 passes 0, GradientPen 3 and
        // ShadowEffect 4.
        this.kind = kind;
    }

    /**
     * Gets the brush kind.
     */
    public final int getKind() {
        return this.kind;
    }
}
