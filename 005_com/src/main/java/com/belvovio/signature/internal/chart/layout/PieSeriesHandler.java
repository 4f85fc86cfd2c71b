/*
 * Layout node wrapping one pie label layout built from a series' first slice angle, explosion and
 * points. The pie is laid out in a square taken from the given area. It is then offset by the
 * distance between the square's centre and the area's centre.
 */
package com.belvovio.signature.internal.chart.layout;

class PieSeriesHandler extends ShapeNode {

    private final PieLabelLayout2 pieSeries;

    public PieSeriesHandler(ChartSeries5 chartSeries) {

        chartSeries.getSeriesModel().getType();
        // Masking with 65535 keeps only the low 16 bits of the angle, so the value passed is never
        // negative.
        pieSeries = new
                PieLabelLayout2(chartSeries.getSeriesModel().getFirstSliceAngle() & 65535,
                chartSeries.getSeriesModel().getExplosion(),
                chartSeries.getPoints().toArray(new SeriesPoint[0]));
        addChild(pieSeries);
    }

    @Override
    protected void onBeginLayout(LayoutArea gp) {
        BoundingBox area = (BoundingBox) gp;
        pieSeries.layout(area.toSquare());
    }

    /**
     * Computes the offset as square centre minus area centre on each axis, then marks the pie
     * layout dirty.
     */
    @Override
    protected void onLayout(LayoutArea gp) {
        BoundingBox area = (BoundingBox) gp;
        BoundingBox pieArea = area.toSquare();
        pieSeries.setOffsetX(pieArea.getCenterX() - area.getCenterX());
        pieSeries.setOffsetY(pieArea.getCenterY() - area.getCenterY());
        pieSeries.markDirty();
    }
}
