/*
 * Exposes the inherited ShapeWriter2.writeShape to package callers under another method name.
 */
package com.belvovio.signature.internal.chart.layout;

class FillHelper extends ShapeWriter2
{
    static void applyShapeDetails(PptShape pptShape) {
        writeShape(pptShape);
    }
}
