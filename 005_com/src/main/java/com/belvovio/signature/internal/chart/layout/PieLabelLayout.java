/*
 * Lays out one pie-chart data label and derives the points where its callout line can attach. The
 * layout keeps a label-data holder, which the getters return typed through TypeHelper.castOrNull,
 * and a PieLabelText built from the same series point. The text reads that holder back through its
 * parent, so the two objects rely on each other. Visibility adjusts the base result when the
 * chart's axis label is disabled.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.chart.layout.model.impl.types.TypeHelper;
import com.belvovio.signature.internal.chart.layout.model.ms.System.MathUtils;
import com.belvovio.signature.internal.chart.layout.model.ms.System.SystemArray;

class PieLabelLayout extends LabelLayout {
    private final ChartValueHolder labelData;
    
    public final PieSlice2 getLabelFormat() {
        return TypeHelper.castOrNull(this.labelData, PieSlice2.class);
    }
    
    public final LayoutStep getBorderFormat() {
        return TypeHelper.castOrNull(this.labelData, LayoutStep.class);
    }
    
    public final ExplodedSlice getFillFormat() {
        return TypeHelper.castOrNull(this.labelData, ExplodedSlice.class);
    }
    
    public final ChartValueHolder getLabelData() {
        return this.labelData;
    }
    
    @Override
    public int isEffectivelyVisible() {
        int opacity = super.isEffectivelyVisible();
        // When the chart's axis label is disabled, a base result of -1 or 1 becomes 6; every other
        // base result passes through unchanged.
        if (!this.getChart().getAxisLabel().isEnabled() && (opacity == -1 || opacity == 1)) {
            opacity = 6;
        }
        return opacity;
    }
    
    public final PointF[] getCalloutPoints() {
        final PointF center = this.getCenter().copy();
        // Without a fill, the points follow the text runs instead of the box, so the callout meets
        // the text edges.
        if (this.hasNoFill()) {
            final FloatRectangle[] labelRects = this.getLabels().getFormatRuns();
            if (labelRects.length > 0) {
                // Two points above the first line, two more below the last line when there are several
                final PointF[] points = (PointF[])SystemArray.unwrap(SystemArray.newArray(TypeHelper.typeOf(PointF.class), (labelRects.length > 1) ? 4 : 2));
                final float pad = 4.0f;
                final float offset = this.getLabels().maxLayer();
                final float h = labelRects[0].getHeight();
                // The first pair sits one first-line height plus maxLayer() below the label's top,
                // less the 4-unit pad.
                final float y = this.absoluteY() + offset + h - pad;
                // Half-width of the first line plus pad, so a 40-wide first run gives x = (40 + 4)
                // / 2 = 22 on each side of center.
                final float x = (labelRects[0].getWidth() + pad) / 2.0f;
                points[0] = new PointF(center.getX() - x, y);
                points[1] = new PointF(center.getX() + x, y);
                if (labelRects.length > 1) {
                    final float y2 = this.absoluteY() + this.getBoxHeight() - offset - pad;
                    // Only half the pad is added here, so a 30-wide last run gives x2 = (30 + 2) /
                    // 2 = 16.
                    final float x2 = (labelRects[labelRects.length - 1].getWidth() + pad / 2.0f) / 2.0f;
                    points[2] = new PointF(center.getX() - x2, y2);
                    points[3] = new PointF(center.getX() + x2, y2);
                }
                return points;
            }
        }
        // Reached with a fill, or when there are no text runs; the result is two points spanning
        // the full box width.
        final float pad2 = 4.0f;
        // Caps the rise at 4 but never more than half the box height, so a 6-high box gives 3.
        final float h2 = MathUtils.minFloat(pad2, this.getBoxHeight() / 2.0f);
        return new PointF[] {
            new PointF(center.getX() - this.getBoxWidth() / 2.0f, center.getY() - h2),
            new PointF(center.getX() + this.getBoxWidth() / 2.0f, center.getY() - h2)
        };
    }
    
    public PieLabelLayout(final ChartValueHolder labelData, final SeriesPoint point) {
        // PieLabelText casts its parent to PieLabelLayout when it reads label data, so it is meant
        // to sit under this layout.
        super(point, new PieLabelText(point));
        this.labelData = labelData;
    }
}
