/*
 * Extends the slide atom processor for a shape with one extra slot: an Escher container kept as
 * stroke style, set and read through plain accessors with no checks.
 */
package com.belvovio.signature.internal.chart.layout;

class ExContainerContext extends SlideAtomProcessor
{
    private com.belvovio.signature.internal.binary.records.EscherContainer strokeStyle;

    ExContainerContext(PptShape shape)
    {
        super(shape);
    }

    final com.belvovio.signature.internal.binary.records.EscherContainer getStrokeStyle()
    {
        return strokeStyle;
    }
    final void setStrokeStyle(com.belvovio.signature.internal.binary.records.EscherContainer value)
    {
        strokeStyle = value;
    }
}
