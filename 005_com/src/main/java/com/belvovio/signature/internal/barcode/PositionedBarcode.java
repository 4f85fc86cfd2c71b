package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.engine.barcode.generation.support.drawing.Canvas;
import com.belvovio.signature.internal.engine.barcode.generation.support.drawing.GraphicsHandle;

/**
 * Draws onto the Canvas supplied by the caller.
 */
public class PositionedBarcode
        extends BarcodeRendererBase {
    private final Canvas canvas;

    public PositionedBarcode(Canvas canvas, BarCodeBuilder settings) {
        super(settings);

        this.canvas = canvas;
    }

    /**
     * Passes the X and Y coordinates to the canvas.
     *
     * @param x X coordinate
     * @param y Y coordinate
     */
    public void setPosition2(float x, float y) {
        canvas.setPosition(x, y);
    }

    /**
     * Each handle is built from the canvas given at construction.
     */
    @Override
    protected GraphicsHandle createHandle() {
        return GraphicsHandle.fromCanvas(canvas);
    }
}
