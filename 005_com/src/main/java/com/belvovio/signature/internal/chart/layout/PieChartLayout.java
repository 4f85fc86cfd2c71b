/*
 * Lays out one series as points arranged around a centre, one spoke per point. The constructor
 * builds an element for each series point, plus a data label and optionally a leader line for
 * points that have a value and a visible label. onBeginLayout sizes the layout and lays out
 * points, labels and leader lines. onLayout then places each point at a distance scaled from the
 * value axis range, puts its label further out along the same spoke and connects the leader lines.
 * onPending runs the points through collectDescendants, or as a polygon for series type 72.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.chart.layout.infra.drawing.PointF;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;
import java.util.Iterator;

class PieChartLayout extends ChartLayoutBase {
    /**
     * Items are added here only in the same step that adds to leaderLines, so both lists keep the
     * same length and matching indexes.
     */
    private final GenericList<DataLabelsElement> leaderLineLabels = new GenericList<DataLabelsElement>();

    PieChartLayout(PlotGroup parent, ChartSeries series) {
        super(parent, series);

        Iterator iterator = this.getChart().getPoints().getEnumerator();

        try {
            while(iterator.hasNext()) {
                SeriesPoint p = (SeriesPoint)iterator.next();
                RadarPointSeries renderSeq = new RadarPointSeries(p);
                this.points.addItem(renderSeq);
                this.addChild(renderSeq);
                // Points with a missing value or with no visible axis label get neither a label
                // nor a leader line.
                if (!renderSeq.getOwner().hasMissingValue() && p.getAxisLabel() != null && p.getAxisLabel().isVisible()) {
                    DataLabelsElement labelLayout = new DataLabelsElement(renderSeq);
                    renderSeq.setDataLabels(labelLayout);
                    this.dataLabels.addItem(labelLayout);
                    this.addChild(labelLayout);
                    // Either the point-level option or the series-level option is enough to add a
                    // leader line. Leader lines exist only for labelled points, and
                    // layoutLeaderLines pairs each leader line with the label it was created for.
                    if (p.getAxisLabel().getDataLabelOptions().getLeaderLineOptions().getShowLeaderLines() || series.getSeriesModel().getSeriesOptions().getLeaderLineOptions().getShowLeaderLines()) {
                        ShapePathBuilder2 leaderLineLayout = new ShapePathBuilder2(p);
                        this.leaderLines.addItem(leaderLineLayout);
                        this.leaderLineLabels.addItem(labelLayout);
                        this.addChild(leaderLineLayout);
                    }
                }
            }
        } finally {
            // The iterator is disposed only when it implements Disposable; the finally block runs
            // even if building an element throws.
            if (com.belvovio.signature.internal.chart.layout.infra.types.TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }

        }

    }

    @Override
    protected void onBeginLayout(ClientArea clientRect) {
        // onLayout derives the centre and radius from the width and height set here, so this must
        // run before onLayout.
        this.setWidth(clientRect.getX());
        this.setHeight(clientRect.getY());

        // Points are laid out before labels and leader lines, and each label is laid out at its
        // own measured label size rather than at the client area.
        for(int i = 0; i < this.points.size(); ++i) {
            this.points.get_Item(i).layout(clientRect);
        }

        Iterator iterator = this.dataLabels.getEnumerator();

        try {
            while(iterator.hasNext()) {
                LabelLayout dataLabel = (LabelLayout)iterator.next();
                dataLabel.layout(dataLabel.getLabelSize());
            }
        } finally {
            if (com.belvovio.signature.internal.chart.layout.infra.types.TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }

        }

        iterator = this.leaderLines.getEnumerator();

        try {
            while(iterator.hasNext()) {
                ShapePathBuilder2 pie = (ShapePathBuilder2)iterator.next();
                pie.layout(clientRect);
            }
        } finally {
            if (com.belvovio.signature.internal.chart.layout.infra.types.TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }

        }

    }

    @Override
    protected void onLayout(ClientArea clientRect) {
        double x0 = (double)this.getWidth() / 2.0D;
        double y0 = (double)this.getHeight() / 2.0D;
        // The radius is half the width whatever the height is, so a layout taller than it is wide
        // keeps spokes inside the width only.
        double radius = (double)this.getWidth() / 2.0D;
        // Spokes are spaced evenly: with 4 points delta is pi/2, giving angles pi/2, 0, -pi/2 and
        // -pi (top, right, bottom, left). With no points the loop never runs, so the division by
        // zero has no effect.
        double delta = 6.283185307179586D / (double)this.points.size();
        // points are placed clockwise, starting from the top
        double angle = 1.5707963267948966D;

        for(int i = 0; i < this.points.size(); ++i) {
            ValueAxisLayout2 axis = (ValueAxisLayout2) com.belvovio.signature.internal.chart.layout.infra.types.TypeHelper.cast(this.getChartGroup().primaryAxis, ValueAxisLayout2.class);
            // Distance from the centre grows linearly from the axis minimum to the axis maximum:
            // with radius 100, min 0, max 50 and value 25, cellValue is 100 * 25 / 50 = 50.
            double cellValue = radius * com.belvovio.signature.internal.chart.layout.ms.System.MathUtils.abs(this.points.get_Item(i).getValue() - axis.getAxisMin()) / (axis.getAxisMax() - axis.getAxisMin());

            double x = x0 + cellValue * com.belvovio.signature.internal.chart.layout.ms.System.MathUtils.cos(angle);
            // Y is subtracted because screen Y grows downward, so angle pi/2 puts the point above
            // the centre.
            double y = y0 - cellValue * com.belvovio.signature.internal.chart.layout.ms.System.MathUtils.sin(angle);
            // Half the element's size is subtracted so the element is centred on the computed spot
            // rather than having its corner there.
            this.points.get_Item(i).setOffsetX((float)x - this.points.get_Item(i).getWidth() / 2.0F);
            this.points.get_Item(i).setOffsetY((float)y - this.points.get_Item(i).getHeight() / 2.0F);
            if (this.points.get_Item(i).getPointInfo() != null) {
                LabelLayout label = this.points.get_Item(i).getPointInfo();
                // The label sits 20% of the radius beyond its point: with radius 100 and cellValue
                // 50 it is placed 70 from the centre.
                double labelRadius = cellValue + radius * 0.2D;
                x = x0 + labelRadius * com.belvovio.signature.internal.chart.layout.ms.System.MathUtils.cos(angle);
                y = y0 - labelRadius * com.belvovio.signature.internal.chart.layout.ms.System.MathUtils.sin(angle);
                label.setOffsetX((float)x - label.getWidth() / 2.0F);
                label.setOffsetY((float)y - label.getHeight() / 2.0F);
                // The label position is then mapped through transformPoint, using a rectangle
                // anchored at the negated centre of the client area and sized to the parent
                // layout, and the result replaces the offsets set just above.
                BoundingBox transform = (BoundingBox)clientRect;
                FloatRectangle rect = new FloatRectangle(-transform.getCenterX(), -transform.getCenterY(), this.findParentLayout().getWidth(), this.findParentLayout().getHeight());
                PointF pos = label.transformPoint(new PointF(label.getDefaultOffsetX(), label.getOffsetYValue()), rect.copy()).copy();
                label.setOffsetX(pos.getX());
                label.setOffsetY(pos.getY());
                this.points.get_Item(i).getPointInfo().markDirty();
            }

            // The angle is decreased only after this point and its label are placed, so the first
            // point sits at the top and the rest follow clockwise.
            angle -= delta;
            this.points.get_Item(i).markDirty();
        }

        // Leader lines are connected last because they need the final positions of both points and
        // labels.
        this.layoutLeaderLines();
    }

    private void layoutLeaderLines() {
        for(int i = 0; i < this.leaderLines.size(); ++i) {
            LabelLayoutBase point = this.leaderLineLabels.get_Item(i).getChartElement();
            LabelLayout label = this.leaderLineLabels.get_Item(i);
            ShapePathBuilder2 leaderLine = (ShapePathBuilder2)this.leaderLines.get_Item(i);
            PointF anchor = point.createVisual(label).copy();
            PointF[] edgePoints;
            // If the anchor's X lies outside the label's horizontal span, the line attaches to the
            // label's bottom edge, otherwise to its centre line. Example: label at X 100 with
            // width 40 and anchor X 150 gives 140 < 150, so the bottom edge is used.
            if (label.getAbsoluteX() > anchor.getX() || label.getAbsoluteX() + label.getWidth() < anchor.getX()) {
                edgePoints = label.getBottomEdge();
            } else {
                edgePoints = label.getCenterLine();
            }

            // connectPoints is the first operand, so it runs for every leader line. The flag is
            // false when connecting fails, when the label overlaps its point, or when both
            // maxLayer and getOffsetY2 are zero, and true otherwise.
            if (!leaderLine.connectPoints(label.getBounds().copy(), new PointF[]{anchor}, edgePoints) || label.getBounds().intersects(point.getBounds().copy()) || (double)label.maxLayer() == 0.0D && (double)label.getOffsetY2() == 0.0D) {
                leaderLine.setClosed(false);
            } else {
                leaderLine.setClosed(true);
            }

            leaderLine.markDirty();
        }

    }

    @Override
    protected void onPending() {
        // Drawing is clipped to the parent's absolute bounds.
        FloatRectangle clipRect = new FloatRectangle(this.getParent().getAbsoluteX(), this.getParent().getAbsoluteY(), this.getParent().getWidth(), this.getParent().getHeight());
        // The guard is closed in the finally block, so it is released on the early returns as
        // well.
        RenderSwitch renderGuard = new RenderSwitch(this.getChart().getChart());
        renderGuard.setClip(clipRect.copy());

        try {
            // Holds the current run of consecutive points that have values.
            GenericList inner = new GenericList();

            for(int i = 0; i < this.points.size(); ++i) {
                if (this.points.get_Item(i).getOwner().hasMissingValue()) {
                    // When the blank display setting is not 0, missing points are skipped, so the
                    // points on either side join one run. When it is 0, the run so far is handed
                    // to collectDescendants and a new run starts.
                    if (this.getChart().getChart().getDisplaySettings().getDisplayBlanksAs() != 0) {
                        // The continue also skips the wrap-around check below, so if the last
                        // point is missing and blanks are skipped, the first point is not appended
                        // again.
                        continue;
                    }

                    this.collectDescendants(inner);
                    inner.clear();
                } else {
                    inner.addItem(this.points.get_Item(i));
                }

                // On the last index the first point is appended again to close the ring, but only
                // if it has a value. Example: three points with values give the run p0, p1, p2,
                // p0.
                if (i == this.points.size() - 1 && !this.points.get_Item(0).getOwner().hasMissingValue()) {
                    inner.addItem(this.points.get_Item(0));
                }
            }

            if (inner.size() <= 0) {
                return;
            }

            // For type 72 the run becomes one polygon through the points' absolute positions,
            // attached to and added on the chart. Any other type hands the final run to
            // collectDescendants.
            if (this.getChart().getSeriesModel().getType() == 72) {
                PointF[] points = (PointF[])((PointF[]) com.belvovio.signature.internal.chart.layout.ms.System.SystemArray.unwrap(com.belvovio.signature.internal.chart.layout.ms.System.SystemArray.newArray(com.belvovio.signature.internal.chart.layout.infra.types.TypeHelper.arrayClassOf(PointF.class), inner.size())));

                for(int i = 0; i < points.length; ++i) {
                    points[i] = new PointF(((LabelLayoutBase)inner.get_Item(i)).getAbsoluteX(), ((LabelLayoutBase)inner.get_Item(i)).getAbsoluteY());
                }

                DrawingPath areaPath = new DrawingPath();
                areaPath.appendPolygon(points);
                this.getChart().attachPath(areaPath);
                this.getChart().addPath(areaPath);
            } else {
                this.collectDescendants(inner);
                return;
            }
        } finally {
            renderGuard.close();
        }

    }
}
