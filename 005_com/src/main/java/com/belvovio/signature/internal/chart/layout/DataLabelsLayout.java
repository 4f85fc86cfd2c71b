/*
 * Lays out the points of a series, then their data labels and connector lines. A point's offsets
 * come from its index when an axis is a tick axis, or from the axis scaling its value otherwise.
 * Points whose value leaves the secondary axis range are hidden. Labels are then placed around
 * visible points according to label position. Connectors are then flagged from the final label and
 * point bounds, and finishLayout closes the pass.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.core.chart.layout.impl.drawing.PointF;
import com.belvovio.signature.internal.core.chart.layout.impl.types.TypeHelper;

class DataLabelsLayout extends SeriesLayout {
    DataLabelsLayout(PlotGroup group, ChartSeries5 series) {
        super(group, series);
    }

    @Override
    protected void onLayout(RenderContext context) {
        // X comes from the secondary axis and Y from the primary axis; each offset subtracts half
        // the point's size so the point is centred on its spot.
        for (int i = 0; i < this.points.size(); ++i) {
            if (TypeHelper.isInstance(this.getChartGroup().secondaryAxis, TickAxisBase.class)) {
                if (this.getChartGroup().secondaryAxis.getAxis().isAxisBetweenCategories()) {
                    // Between categories the point sits mid-slot: with applyLogScale() 40, index 2
                    // and width 10, X is 40 * 2.5 - 5 = 95 instead of 40 * 2 - 5 = 75 on the tick.
                    this.points.get_Item(i).setOffsetX(this.applyLogScale() * ((float) i + 0.5F) - this.points.get_Item(i).getWidth() / 2.0F);
                } else {
                    this.points.get_Item(i).setOffsetX(this.applyLogScale() * (float) i - this.points.get_Item(i).getWidth() / 2.0F);
                }
            } else {
                this.points.get_Item(i).setOffsetX(this.getChartGroup().secondaryAxis.scaleAngle(this.points.get_Item(i).getValue()) - this.points.get_Item(i).getWidth() / 2.0F);
                // Scale-based secondary axes add half of applyLogScale() to X.
                if (TypeHelper.isInstance(this.getChartGroup().secondaryAxis, AxisScaleBase.class)) {
                    this.points.get_Item(i).setOffsetX(this.points.get_Item(i).getOffsetX() + this.applyLogScale() / 2.0F);
                }
            }

            if (TypeHelper.isInstance(this.getChartGroup().primaryAxis, TickAxisBase.class)) {
                if (this.getChartGroup().primaryAxis.getAxis().isAxisBetweenCategories()) {
                    // Y counts back from the plot height: height 300, category width 50, index 0
                    // and point height 10 give 300 - 25 - 5 = 270. The primary axis is cast to
                    // StackedBarLayout for its category width.
                    this.points.get_Item(i).setOffsetY(this.getPlotHeight() - TypeHelper.cast(this.getChartGroup().primaryAxis, StackedBarLayout.class).getCategoryWidth() * ((float) i + 0.5F) - this.points.get_Item(i).getHeight() / 2.0F);
                } else {
                    this.points.get_Item(i).setOffsetY(this.getPlotHeight() - TypeHelper.cast(this.getChartGroup().primaryAxis, StackedBarLayout.class).getCategoryWidth() * (float) i - this.points.get_Item(i).getHeight() / 2.0F);
                }
            } else {
                this.points.get_Item(i).setOffsetY(this.getChartGroup().primaryAxis.scaleAngle(this.points.get_Item(i).getCategoryValue()) - this.points.get_Item(i).getHeight() / 2.0F);
            }

            if (TypeHelper.isInstance(this.getChartGroup().secondaryAxis, ValueAxisBase.class)) {
                double axisMax = TypeHelper.cast(this.getChartGroup().secondaryAxis, ValueAxisBase.class).getAxisMax();
                double axisMin = TypeHelper.cast(this.getChartGroup().secondaryAxis, ValueAxisBase.class).getAxisMin();
                // For a ValueAxisLayout the bounds go through toLogScale before they are compared
                // with the point's value.
                if (TypeHelper.isInstance(this.getChartGroup().secondaryAxis, ValueAxisLayout.class)) {
                    axisMax = this.getChartGroup().secondaryAxis.getAxis().toLogScale(axisMax);
                    axisMin = this.getChartGroup().secondaryAxis.getAxis().toLogScale(axisMin);
                }

                // hide points outside the axis range
                if (this.points.get_Item(i).getValue() < axisMin || this.points.get_Item(i).getValue() > axisMax) {
                    this.points.get_Item(i).setVisible(false);
                }
            }

            // Every point is marked dirty, hidden ones included.
            this.points.get_Item(i).markDirty();
        }

        // Order matters: labels read the point offsets and visibility set above, and connectors
        // read the label positions set by positionLabels.
        this.positionLabels(context);
        this.updateConnectorVisibility();
        this.layoutConnectors();
        this.finishLayout();
    }

    private void positionLabels(RenderContext context) {
        // Gap in layout units between a label and the point edge it sits beside.
        float padding = 4.0F;

        for (int i = 0; i < this.dataLabels.size(); ++i) {
            // Null slots are points without a label and are skipped; every non-null slot must hold
            // a DataLabelElement.
            if (this.dataLabels.get_Item(i) != null) {
                LabelLayoutBase point = ((DataLabelElement) this.dataLabels.get_Item(i)).getSeriesPoint();
                LabelLayout label = this.dataLabels.get_Item(i);
                // A hidden point hides its label; a visible point's label is not made visible
                // here.
                if (!point.isVisible()) {
                    label.setLabelsVisible(false);
                } else {
                    // Position 0 puts the label past the point's Y end, 8 before its Y start, 5 to
                    // its left and 2 centred on it; any other value puts it to the right.
                    // Positions 0, 2 and 8 centre X on the scaled value. Example: offsetY 100 and
                    // height 10 give label offsetY 114 for position 0.
                    switch (point.getOwner().getAxisLabel().getPosition()) {
                    case 0:
                        label.setOffsetY(point.getOffsetY() + point.getHeight() + padding);
                        label.setOffsetX(this.getChartGroup().secondaryAxis.scaleAngle(point.getValue()) - label.getWidth() / 2.0F);
                        break;
                    case 2:
                        label.setOffsetY(this.getChartGroup().primaryAxis.scaleAngle(point.getCategoryValue()) - label.getHeight() / 2.0F);
                        label.setOffsetX(this.getChartGroup().secondaryAxis.scaleAngle(point.getValue()) - label.getWidth() / 2.0F);
                        break;
                    case 5:
                        label.setOffsetY(this.getChartGroup().primaryAxis.scaleAngle(point.getCategoryValue()) - label.getHeight() / 2.0F);
                        label.setOffsetX(point.getOffsetX() - label.getWidth() - padding);
                        break;
                    case 8:
                        label.setOffsetY(point.getOffsetY() - label.getHeight() - padding);
                        label.setOffsetX(this.getChartGroup().secondaryAxis.scaleAngle(point.getValue()) - label.getWidth() / 2.0F);
                        break;
                    default:
                        label.setOffsetY(this.getChartGroup().primaryAxis.scaleAngle(point.getCategoryValue()) - label.getHeight() / 2.0F);
                        label.setOffsetX(point.getOffsetX() + point.getWidth() + padding);
                    }

                    // The render context must be a BoundingBox; the area starts at minus its
                    // centre and takes the plot area's size.
                    BoundingBox bounds = (BoundingBox) context;
                    FloatRectangle area = new FloatRectangle(-bounds.getCenterX(), -bounds.getCenterY(), this.getPlotArea().getWidth(), this.getPlotArea().getHeight());

                    // Both offsets are replaced by the label's offset mapped through
                    // transformPoint with that area.
                    PointF position = label.transformPoint(new PointF(label.getOffsetX(), label.getOffsetY()), area.copy()).copy();
                    label.setOffsetX(position.getX());
                    label.setOffsetY(position.getY());
                }

                label.markDirty();
            }
        }

    }

    private void updateConnectorVisibility() {
        // dataLabels and pathBuilders are parallel by index, and unlike positionLabels there is no
        // null check, so every label slot that has a connector must hold a DataLabelElement.
        for (int i = 0; i < this.pathBuilders.size(); ++i) {
            LabelLayoutBase point = ((DataLabelElement) this.dataLabels.get_Item(i)).getSeriesPoint();
            LabelLayout label = this.dataLabels.get_Item(i);
            ShapePathBuilder2 connector = this.pathBuilders.get_Item(i);
            PointF anchor = point.createVisual(label).copy();
            PointF[] edge;
            // When the anchor X falls outside the label's horizontal span the connector ends on
            // the label's bottom edge; otherwise it ends on the label's centre line.
            if (label.absoluteX() > anchor.getX() || label.absoluteX() + label.getWidth() < anchor.getX()) {
                edge = label.getBottomEdge();
            } else {
                edge = label.getCenterLine();
            }

            // connectPoints runs first in every case, so its effect on the connector happens even
            // when the flag ends up false. The flag is true only if connectPoints succeeds, the
            // label does not overlap its point and the label has a non-zero maxLayer or offsetY2.
            if (connector.connectPoints(label.getBounds().copy(), new PointF[]{anchor}, edge) && !label.getBounds().intersects(point.getBounds().copy()) && (label.maxLayer() != 0.0F || label.getOffsetY2() != 0.0F)) {
                connector.setClosed(true);
            } else {
                connector.setClosed(false);
            }

            connector.markDirty();
        }

    }
}
