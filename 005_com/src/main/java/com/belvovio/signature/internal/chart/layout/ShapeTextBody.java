/*
 * Shape base exposing a FillContextA as its text body.
 */
package com.belvovio.signature.internal.chart.layout;

public interface ShapeTextBody extends ShapeBase {
    FillContextA getTextBody();
}
