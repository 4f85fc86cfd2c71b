/*
 * Mutable bundle of a transform matrix, a StateKind and a graphics path. The constructor fills all
 * three with new defaults, so the getters return non-null values until a setter stores null. The
 * path accessors are package-private, while the matrix and state accessors are public.
 */
package com.belvovio.signature.internal.font2;

/**
 * Graphics state class.
 */
class GraphicsState {
    // Fields
    private StateKind state;
    private AffineMatrix matrix;
    private GraphicsPath path;

    /**
     * Initialize new instance of the <see cref="GraphicsState"/> class.
     */
    public GraphicsState() {
        setMatrix(new AffineMatrix());
        state = StateKind.DEFAULT;
        setPath(new GraphicsPath());
    }

    // Properties
    public final StateKind getState() {
        return state;
    }

    public final void setState(StateKind value) {
        state = value;
    }

    public final AffineMatrix getMatrix() {
        return matrix;
    }

    public final void setMatrix(AffineMatrix value) {
        matrix = value;
    }

    final GraphicsPath getPath() {
        return path;
    }

    final void setPath(GraphicsPath value) {
        path = value;
    }
}
