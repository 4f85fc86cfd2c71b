/*
 * Abstract shape element that exposes fill and line parts; effects default to null unless a
 * subclass overrides them.
 */
package com.belvovio.signature.internal.odf.text;

public abstract class FillProperties2 extends ShapeElementBase {
    public abstract NonVisualDrawingProps2 getFill();

    public abstract NonVisualConnectorProps getLine();

    public NonVisualDrawingProps getEffects() { return null; }
}
