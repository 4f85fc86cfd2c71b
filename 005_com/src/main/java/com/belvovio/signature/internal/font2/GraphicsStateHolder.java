package com.belvovio.signature.internal.font2;

/**
 * Graphics state holder class.
 */
class GraphicsStateHolder {
    // Fields
    private GraphicsState graphicsState;

    /**
     * Initialize new instance of the <see cref="GraphicsStateHolder"/> class.
     */
    public GraphicsStateHolder() {
        // There is no setter, so getGraphicsState always returns this same instance.
        graphicsState = new GraphicsState();
    }

    /**
     * Obtain graphics state.
     */
    public final GraphicsState getGraphicsState() {
        return graphicsState;
    }
}
