/*
 * Lays out a pie series drawn as a primary pie and a secondary pie, optionally joined by connector
 * lines. The constructor builds one PieLabelLayout2 ring from the main slices and one from the
 * other slices. It registers both rings as children, plus the lines when they exist. onBeginLayout
 * splits the area and lays each ring into its part. onLayout recomputes the same split, offsets
 * each ring from the area's center and gives the lines corner points from the relevant slices.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.common.chart.layout.internal.codec.PointF;

class PieSeriesLayout extends PieSliceLayout2 {
    private final PieLabelLayout2 primaryRing;
    private final PieLabelLayout2 secondaryRing;
    private SeriesLinesLayout connectorLines;

    public PieSeriesLayout(ChartSeries series) {
        super(series);
        series.getSeriesModel().getType();
        int explosion = series.getSeriesModel().getExplosion();
        this.primaryRing = new PieLabelLayout2(isEffectivelyVisible(), explosion, getMainSlices());
        // The first slice, when the primary ring has one, is the one the connector lines start
        // from.
        if (this.primaryRing.getSlices2().length > 0) {
            this.primaryRing.getSlices2()[0].setExploded(true);
        }
        this.secondaryRing = new PieLabelLayout2(maxLayer(), explosion, getOtherSlices());
        this.secondaryRing.setTotal(getTotal());
        // Connector lines exist only when the model asks for series lines and the secondary ring's
        // maxLayer() is false. Otherwise connectorLines stays null and later steps skip it.
        if (series.getSeriesModel().hasSeriesLines() && !this.secondaryRing.maxLayer()) {
            this.connectorLines = new SeriesLinesLayout(series);
            this.addChild(this.connectorLines);
        }

        this.addChild(this.primaryRing);
        this.addChild(this.secondaryRing);
    }

    @Override
    protected void onBeginLayout(LayoutRegion area) {
        BoundingBox bounds = (BoundingBox) area;
        // One-element arrays act as out-parameters for splitBounds.
        BoundingBox[] primaryBox = new BoundingBox[]{null};
        BoundingBox[] secondaryBox = new BoundingBox[]{null};
        this.splitBounds(bounds, primaryBox, secondaryBox);
        BoundingBox primaryArea = primaryBox[0];
        BoundingBox secondaryArea = secondaryBox[0];
        this.primaryRing.layout(primaryArea);
        this.secondaryRing.layout(secondaryArea);
        if (this.connectorLines != null) {
            this.connectorLines.layout(bounds);
        }

    }

    @Override
    protected void onLayout(LayoutRegion area) {
        BoundingBox bounds = (BoundingBox) area;
        BoundingBox[] primaryBox = new BoundingBox[]{null};
        BoundingBox[] secondaryBox = new BoundingBox[]{null};
        this.splitBounds(bounds, primaryBox, secondaryBox);
        BoundingBox primaryArea = primaryBox[0];
        BoundingBox secondaryArea = secondaryBox[0];
        // Each offset is the distance from the whole area's center to the ring's own box center.
        // Both rings are then marked dirty.
        this.primaryRing.setOffsetX(primaryArea.getCenterX() - bounds.getCenterX());
        this.primaryRing.setOffsetY(primaryArea.getCenterY() - bounds.getCenterY());
        this.primaryRing.markDirty();
        this.secondaryRing.setOffsetX(secondaryArea.getCenterX() - bounds.getCenterX());
        this.secondaryRing.setOffsetY(secondaryArea.getCenterY() - bounds.getCenterY());
        this.secondaryRing.markDirty();
        // Line geometry needs a first primary slice to start from. It is skipped when the lines
        // are absent or the secondary ring's maxLayer() is true.
        if (this.connectorLines != null && !this.secondaryRing.maxLayer() && this.primaryRing.getSlices2().length > 0) {
            PointF topLeft0 = new PointF();
            PointF bottomRight0 = new PointF();
            PointF[] topLeftOut = new PointF[]{topLeft0};
            PointF[] bottomRightOut = new PointF[]{bottomRight0};
            // computeBounds writes the primary slice's top-left and bottom-right into the arrays,
            // and the results are copied back into the local points.
            this.computeBounds(this.primaryRing.getSlices2()[0], topLeftOut, bottomRightOut);
            topLeftOut[0].copyTo(topLeft0);
            bottomRightOut[0].copyTo(bottomRight0);
            PieSlice leftSiblingHack = null;
            PieSlice rightSiblingHack = null;
            if (this.secondaryRing.getSlices2().length > 1) {
                // Pick the secondary slices that cover the 90 and 270 degree angles
                for (PieSlice slice : this.secondaryRing.getSlices2()) {
                    double start = slice.getStartAngle();
                    double end = slice.getStartAngle() + slice.getSweepAngle();
                    // Only the first slice that meets each test is kept. A slice that wraps past
                    // 360 counts for the left when its wrapped end exceeds 90; for example, start
                    // 300 and sweep 160 end at 460, which is 100 after the modulo.
                    if (leftSiblingHack == null) {
                        if (end < 360.0 && start < 90.0 && end > 90.0) {
                            leftSiblingHack = slice;
                        } else if (end > 360.0 && end % 360.0 > 90.0) {
                            leftSiblingHack = slice;
                        }
                    }

                    // A slice qualifies on the right only when it strictly spans 270, so a slice
                    // starting exactly at 270 does not.
                    if (rightSiblingHack == null && start < 270.0 && end > 270.0) {
                        rightSiblingHack = slice;
                    }
                }
            } else {
                PieSlice slice = this.secondaryRing.getSlices2()[0];
                rightSiblingHack = slice;
                leftSiblingHack = slice;
            }

            PointF leftBottom = new PointF();
            PointF leftTop = new PointF();
            PointF rightTop = new PointF();
            // leftTop and leftBottom are reset to a copy of PointF.empty and keep that value when
            // no matching sibling is found.
            PointF rightBottom = PointF.empty.copy();
            rightBottom.copyTo(leftTop);
            rightBottom.copyTo(leftBottom);
            if (leftSiblingHack != null) {
                PointF[] firstOut = new PointF[]{rightTop};
                PointF[] secondOut = new PointF[]{leftTop};
                this.computeBounds(leftSiblingHack, firstOut, secondOut);
                firstOut[0].copyTo(rightTop);
                secondOut[0].copyTo(leftTop);
            }

            if (rightSiblingHack != null) {
                PointF[] firstOut = new PointF[]{leftBottom};
                PointF[] secondOut = new PointF[]{rightTop};
                this.computeBounds(rightSiblingHack, firstOut, secondOut);
                firstOut[0].copyTo(leftBottom);
                secondOut[0].copyTo(rightTop);
            }

            this.connectorLines.getCorners(topLeft0.copy(), bottomRight0.copy(), leftBottom.copy(), leftTop.copy());
            this.connectorLines.markDirty();
        }

    }

    /**
     * Fits the primary pie (ratio 1), the gap (gap width / 200) and the secondary pie (second pie
     * size / 100, read as unsigned 16-bit) across the width. All three shrink when the primary
     * would be taller than the area. Example: width 300, height 100, gap width 100 and second size
     * 50 give scale 150 and primary 150. Height 100 then scales this down to primary 100,
     * secondary 50 and gap 50. That puts x at centerX + 50, with the secondary starting one
     * primary width plus the gap further right.
     */
    private void splitBounds(BoundingBox bounds, BoundingBox[] primaryOut, BoundingBox[] secondaryOut) {
        float primaryRatio = 1.0F;
        float gap = this.getSeries().getSeriesModel().getGapWidth() / 200.0F;
        float secondaryRatio = (this.getSeries().getSeriesModel().getSecondPieSize() & 0xffff) / 100.0F;
        float scale = bounds.getWidth() / (primaryRatio + gap + secondaryRatio);
        float primarySize = primaryRatio * scale;
        float secondarySize = secondaryRatio * scale;
        float height = bounds.getHeight();
        // Shrink both pies when the primary one does not fit the available height
        if (height < primarySize) {
            scale *= height / primarySize;
            primarySize = primaryRatio * scale;
            secondarySize = secondaryRatio * scale;
        }

        float gapSize = gap * scale;
        float x = bounds.getCenterX() + (bounds.getWidth() - primarySize - gapSize - secondarySize) / 2.0F;
        primaryOut[0] = new BoundingBox(primarySize, primarySize, x, bounds.getCenterY() + (bounds.getHeight() - primarySize) / 2.0F);
        secondaryOut[0] = new BoundingBox(secondarySize, secondarySize, x + primaryOut[0].getWidth() + gapSize, bounds.getCenterY() + (bounds.getHeight() - secondarySize) / 2.0F);
    }
}
