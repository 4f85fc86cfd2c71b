/*
 * Lays out a main pie with a second part beside it: the main slices go to a PieLabelLayout2 and
 * the other slices to a ChartElementLayout, optionally joined by series lines. Both layout passes
 * recompute the same bounds with computePieBounds. onBeginLayout sizes each part, and onLayout
 * positions them relative to the available centre and then fits the lines between the first main
 * slice and the second part's left edge.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.core.office.slides.impl.drawing.PointF;
import com.belvovio.signature.internal.core.office.slides.ms.System.MathUtils;

class PieChartLayout2 extends PieSliceLayout2 {
    
    private final PieLabelLayout2 mainLayout;
    private final ChartElementLayout secondaryLayout;
    private SeriesLinesLayout connectorLines;
    
    public PieChartLayout2(ChartSeries5 series)
    {
        super(series);
        series.getSeriesModel().getType();
        mainLayout = new PieLabelLayout2(isEffectivelyVisible(), series.getSeriesModel().getExplosion(), getMainSlices());
        // The first main slice, if any, is marked exploded.
        if (mainLayout.getSlices2().length > 0)
            mainLayout.getSlices2()[0].setExploded(true);

        secondaryLayout = new ChartElementLayout(getOtherSlices());
        secondaryLayout.setTotal(getTotal());
        // Series lines exist only when the series asks for them and the secondary part's maxLayer
        // returns false; otherwise connectorLines stays null.
        boolean isLinesVisible = series.getSeriesModel().hasSeriesLines() && !secondaryLayout.maxLayer();
        if (isLinesVisible) {
            connectorLines = new SeriesLinesLayout(series);
            addChild(connectorLines);
        }
        addChild(mainLayout);
        addChild(secondaryLayout);
    }

    @Override
    protected void onBeginLayout(LayoutSize availableSize) {
        BoundingBox available = (BoundingBox) availableSize;
        BoundingBox primary = (BoundingBox)null;
        BoundingBox secondary = (BoundingBox)null;
        BoundingBox[] primaryRef = {primary};
        BoundingBox[] secondaryRef = {secondary};
        // One-element arrays act as out parameters that computePieBounds fills.
        computePieBounds(available, primaryRef, secondaryRef);
        BoundingBox primaryBounds = primaryRef[0];
        BoundingBox secondaryBounds = secondaryRef[0];
        mainLayout.layout(primaryBounds);
        secondaryLayout.layout(secondaryBounds);
        if (connectorLines != null)
            connectorLines.layout(available);
    }

    @Override
    protected void onLayout(LayoutSize availableSize) {
        BoundingBox available = (BoundingBox) availableSize;
        BoundingBox primary = (BoundingBox)null;
        BoundingBox secondary = (BoundingBox)null;
        BoundingBox[] primaryRef = {primary};
        BoundingBox[] secondaryRef = {secondary};
        computePieBounds(available, primaryRef, secondaryRef);
        BoundingBox primaryBounds = primaryRef[0];
        BoundingBox secondaryBounds = secondaryRef[0];
        mainLayout.setOffsetX((primaryBounds.getCenterX() - available.getCenterX()));
        mainLayout.setOffsetY((primaryBounds.getCenterY() - available.getCenterY()));
        mainLayout.markDirty();
        secondaryLayout.setOffsetX((secondaryBounds.getCenterX() - available.getCenterX()));
        secondaryLayout.setOffsetY((secondaryBounds.getCenterY() - available.getCenterY()));
        secondaryLayout.markDirty();
        // Lines are fitted only when they were created, maxLayer is still false and a main slice
        // exists, since slice 0 is read below.
        boolean isLinesVisible = connectorLines != null && !secondaryLayout.maxLayer()
            && mainLayout.getSlices2().length > 0;
        if (isLinesVisible) {
            PointF mainPoint1 = new PointF();
            PointF mainPoint2 = new PointF();
            PointF[] mainPoint1Ref = {mainPoint1};
            PointF[] mainPoint2Ref = {mainPoint2};
            computeBounds(mainLayout.getSlices2()[0], mainPoint1Ref, mainPoint2Ref);
            mainPoint1Ref[0].copyTo(mainPoint1);
            mainPoint2Ref[0].copyTo(mainPoint2);
            // The secondary end points lie on its left edge, at its absolute Y and at that Y plus
            // its height.
            PointF secondaryPoint1 = new PointF(secondaryLayout.absoluteX(), secondaryLayout.absoluteY());
            PointF secondaryPoint2 = new PointF(
                secondaryLayout.absoluteX(), 
                (secondaryLayout.absoluteY() + secondaryLayout.getHeight5()));
            connectorLines.getCorners(mainPoint1.copy(), mainPoint2.copy(), secondaryPoint1.copy(), secondaryPoint2.copy());
            connectorLines.markDirty();
        }
    }
    
    private void computePieBounds(BoundingBox available, BoundingBox[] primary, BoundingBox[] secondary) {
        float m = 1.0f;
        // Width is shared as m for the main pie, g·m for the gap and k·m for the second part, with
        // g the gap width over 400 and k the second-pie size, masked to its low 16 bits, over 200.
        float g = getSeries().getSeriesModel().getGapWidth() / 400.0f;
        float k = (getSeries().getSeriesModel().getSecondPieSize() & 0xffff) / 200.0f;
        m = available.getWidth() / (m + g + k);
        float primaryWidth = m * 1.0f;
        float secondaryWidth = k * m;
        float secondaryHeight = secondaryWidth * 2;
        float rest = available.getHeight();
        // Width 600, gap 100 and size 75 give g = 0.25, k = 0.375 and m ≈ 369; with height 300, m
        // shrinks by 300/369 to 300, so the main pie is 300, the gap 75, and the second part 112.5
        // wide and 225 tall.
        if (rest < MathUtils.max(primaryWidth, secondaryHeight)) {
            m = m * (rest / (MathUtils.max(primaryWidth, secondaryHeight)));
            primaryWidth = m * 1.0f;
            secondaryWidth = k * m;
            secondaryHeight = secondaryWidth * 2;
        }

        float padding = g * m;
        // Both parts are centred as one row: half the unused width, (600 − 487.5) / 2 in the
        // example, offsets left, and each part is centred vertically.
        float left = available.getCenterX() + (available.getWidth() - primaryWidth - padding - secondaryWidth) / 2f;
        primary[0] = new BoundingBox(
            primaryWidth, 
            primaryWidth, 
            left, 
            available.getCenterY() + (available.getHeight() - primaryWidth) / 2);
        secondary[0] = new BoundingBox(
            secondaryWidth, 
            secondaryHeight, 
            left + primary[0].getWidth() + padding, 
            available.getCenterY() + (available.getHeight() - secondaryHeight) / 2);
        
    }
}
