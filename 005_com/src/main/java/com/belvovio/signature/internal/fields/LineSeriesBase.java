/*
 * A series that keeps its settings in a property table under numeric keys. It reads the axis group
 * from key 1, finds its two axes from it, and exposes curve, fill and border settings.
 */
package com.belvovio.signature.internal.fields;

class LineSeriesBase extends ChartSeries3 implements DualValueProvider {
    @Override
    int getKind() {
        return 2;
    }

    private int getAxisGroupIndex() {
        // Property 1 must hold an Integer; a missing value fails when it is unboxed.
        return ((Integer) getProperties().getProperty(1)).intValue();
    }

    @Override
    public final Axis getFirstValue() {
        return getAxisCollection().findAxis(getAxisGroupIndex(), ((Integer) getProperties().getProperty(0)).intValue());
    }

    @Override
    public final Axis getSecondValue() {
        return getAxisCollection().getAxis(getAxisGroupIndex());
    }

    final boolean isCurved() {
        return ((Boolean) getProperties().getProperty(5)).booleanValue();
    }

    final boolean isFilled() {
        return ((Boolean) getProperties().getProperty(24)).booleanValue();
    }

    final ShapeStyle getBorderStyle() {
        return (ShapeStyle) getProperties().getProperty(26);
    }
}
