/*
 * Lays out a chart axis label box that holds a text block and, when the data label format asks for
 * a legend key, a key node to its left. The layout runs in phases. onBeginLayout measures the text
 * and then sizes the key from the first text line. onLayout places the key and shifts the text
 * after it. applyBounds sets the box size and, for manual layout, turns the stored fractional
 * position into offsets. update writes the final bounds back to the data label, and the offsets
 * feed transformPoint, which places points relative to a clip rectangle.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.core.chart.layout.impl.codec.PointF;
import com.belvovio.signature.internal.core.chart.layout.impl.types.TypeHelper;
import com.belvovio.signature.internal.core.chart.layout.ms.System.MathUtils;
import com.belvovio.signature.internal.core.chart.layout.ms.System.SystemArray;
import com.belvovio.signature.internal.core.chart.layout.ms.System.SystemUtils;

class LabelLayout extends ShapeNode {
    @Override
    public boolean isVisible2() {
        // Visibility follows the point's axis label, not the node's own flag.
        return chart.getAxisLabel().isVisible();
    }

    @Override
    protected void update() {
        if (isVisible2()) {
            // Store the laid-out bounds back into the data label, relative to the chart origin.
            PointDataLabels textBlock = getChart().getAxisLabel().getDataLabels();
            textBlock.setX(absoluteX() - getChart().getChartSeries().getChart().getChart().getX());
            textBlock.setY(absoluteY() - getChart().getChartSeries().getChart().getChart().getY());
            textBlock.setWidth(getWidth5());
            textBlock.setHeight(getHeight5());
        }
    }

    final public boolean hasNoFill() {
        // With a legend key the box always counts as filled. Otherwise it has no fill only when
        // both the area fill type and the line fill type are -1 or 0.
        if (shouldShowLegend()) {
            return false;
        }
        byte fillType = chart.getAxisLabel().getAreaFormat().getFillFormat().getFillType();
        byte lineFillType = chart.getAxisLabel().getLineFormat().getFillType();
        return (fillType == -1 || fillType == 0) && (lineFillType == -1 || lineFillType == 0);
    }

    /**
     * Returns the axis label's layout type code.
     */
    public int isEffectivelyVisible() {
        return getChart().getAxisLabel().getLayoutType();
    }

    /**
     * Returns the horizontal offset set by applyBounds or setOffsetX2.
     */
    final public float maxLayer() {
        return offsetX2;
    }

    final public void setOffsetX2(float offsetX2) {
        this.offsetX2 = offsetX2;
    }

    public float getOffsetY2() {
        return offsetY2;
    }

    public void setOffsetY2(float offsetY2) {
        this.offsetY2 = offsetY2;
    }

    private final SeriesPoint chart;
    private final LabelTextBase labels;
    /**
     * Offsets taken from the stored manual position; they stay zero until applyBounds runs with
     * manual layout or a setter is called.
     */
    private float offsetX2;
    private float offsetY2;
    /**
     * Null unless the legend key was enabled when this node was constructed.
     */
    private DataLabel legend;

    final public void setLabelsVisible(boolean visible) {
        labels.setTextVisible(visible);
    }

    protected final SeriesPoint getChart() {
        return this.chart;
    }

    protected final LabelTextBase getLabels() {
        return this.labels;
    }

    public LabelLayout(SeriesPoint chart, LabelTextBase labels) {
        this.chart = chart;
        this.labels = labels;
        if (shouldShowLegend()) {
            // A single series group gets a key for the point itself; otherwise the key is for the
            // whole series.
            if (chart.getChartSeries().getSeriesModel().getSeriesGroups().getItems().size() == 1) {
                legend = new DataLabel(chart);
            } else {
                legend = new DataLabel(chart.getChartSeries());
            }
            this.addChild(legend);
        }
        // The text is added after the key, so the key is the first child when present.
        this.addChild(this.labels);
        // Needs chart to be assigned first, because isVisible2 reads it.
        this.setLabelsVisible(isVisible2());
    }

    final public LayoutSize getLabelSize() {
        float parentWidth = getParentNode().getWidth5();
        float parentHeight = getParentNode().getHeight5();
        float width = getTextBlock().getWidth();
        float height = getTextBlock().getHeight();
        // An explicit size is stored as a fraction of the parent size.
        if (!SystemUtils.isNaN(width) && !SystemUtils.isNaN(height)) {
            // Example: width 0.5 and height 0.25 in a 400 by 200 parent give 200 by 50. If either
            // value is NaN, control falls through to the other cases.
            return new LayoutSize(width * parentWidth, height * parentHeight);
        } else if (chart.getAxisLabel().isCompactLayout()) {
            // Compact layout takes 0.199 of the parent width (79.6 of 400, for example) and the
            // full height.
            return new LayoutSize(parentWidth * 0.199f, parentHeight);
        } else {
            return new LayoutSize(parentWidth, parentHeight);
        }
    }

    final public TransformablePolygon getOutline() {
        TransformablePolygon result;
        // Without fill, the outline follows the text runs; with fill, it is the box rectangle.
        // Either way it is then centred on this node's centre.
        if (hasNoFill()) {
            result = new TransformablePolygon(this.labels.getFormatRuns());
        } else {
            PointF[] outline = (PointF[])SystemArray.unwrap(SystemArray.newArray(TypeHelper.typeOf(PointF.class), 4));
            outline[0] = new PointF(0, 0);
            outline[1] = new PointF(getWidth5(), 0);
            outline[2] = new PointF(getWidth5(), getHeight5());
            outline[3] = new PointF(0, getHeight5());
            result = new TransformablePolygon(outline);
        }
        result.moveCenterTo(this.getCenter().copy());
        return result;
    }

    final public PointF[] getTopEdge() {
        return new PointF[] {new PointF(absoluteX(), getCenter().getY()), new PointF(absoluteX() + getWidth5(), getCenter().getY())};
    }

    final public PointF[] getBottomEdge() {
        return new PointF[] {new PointF(absoluteX(), getCenter().getY()), new PointF(absoluteX() + getWidth5(), getCenter().getY())};
    }

    final public PointF[] getCenterLine() {
        // A vertical segment through the box centre, from top to bottom, in absolute coordinates.
        return new PointF[] {new PointF(absoluteX() + getWidth5() / 2, absoluteY()), new PointF(absoluteX() + getWidth5() / 2, absoluteY() + getHeight5())};
    }

    final public PointF getRotatedPoint(PointF point, FloatRectangle clip) {
        // The point is first shifted back by half the box size, then handled as in transformPoint.
        return transformPoint(GeometryUtils2.offsetPoint(point.copy(), -getWidth5() / 2, -getHeight5() / 2).copy().copy(), clip.copy());
    }

    final public PointF transformPoint(PointF point, FloatRectangle clip) {
        // Without manual offsets the first result is returned. Otherwise the offsets are added and
        // the point goes through offsetPointInRect again against the same clip.
        PointF result = GeometryUtils2.offsetPointInRect(point.copy(), getWidth5(), getHeight5(), clip.copy()).copy();
        if (offsetX2 == 0 && offsetY2 == 0) {
            return result;
        }
        result.setX(result.getX() + offsetX2);
        result.setY(result.getY() + offsetY2);
        return GeometryUtils2.offsetPointInRect(result.copy(), getWidth5(), getHeight5(), clip.copy());
    }

    @Override
    public int layer() {
        return 4;
    }

    @Override
    protected void onBeginLayout(LayoutSize availableSpace) {
        // The text is measured first, because the key height comes from its first line.
        this.labels.layout(availableSpace);
        if (shouldShowLegend()) {
            FloatRectangle[] formatRuns = this.labels.getFormatRuns();
            if (formatRuns.length > 0) {
                float lineHeight = formatRuns[0].getHeight();
                // The legend key is square when measured, otherwise it takes the remaining width up to 27.
                float width = legend.markMeasured()? lineHeight:MathUtils.minFloat((getParentNode().getWidth5() - availableSpace.getX()), 27.0f);
                this.legend.layout(new LayoutSize(width, lineHeight));
            } else {
                // With no text runs, the key is laid out at the empty size.
                this.legend.layout(LayoutSize.getEmpty());
            }
        }
    }

    @Override
    protected void onLayout(LayoutSize availableSpace) {
        float offsetX = 0;
        if (shouldShowLegend()) {
            // Example: a measured key 10 wide gets x offset 14, and the text gets x offset 8 + 10
            // + 2 = 20. An unmeasured key of the same width gets 6, and the text gets 12.
            if (legend.markMeasured()) {
                offsetX += 8.0f;
            }
            // The key is lowered by the text's maxLayer value.
            legend.setOffsetY(labels.maxLayer());
            legend.setOffsetX(offsetX + 6.0f);
            legend.markDirty();
            offsetX += legend.getWidth5() + 2.0f;
        }
        labels.setOffsetX(offsetX);
        labels.markDirty();
    }

    @Override
    protected void applyBounds(LayoutSize availableSpace) {
        // The box width is the text width plus the key width, plus 8 for a measured key; the
        // height is the text height alone.
        float width = labels.getWidth5();
        if (shouldShowLegend()) {
            width += legend.getWidth5();
            if (legend.markMeasured()) {
                width += 8.0f;
            }
        }
        this.setWidth(width);
        this.setHeight(labels.getHeight5());
        // Manual layout stores the position as fractions of the parent size, so x 0.1 in a
        // 500-wide parent gives offset 50. Automatic layout leaves earlier offsets untouched.
        if (!chart.getAxisLabel().isAutoLayout()) {
            offsetX2 = getTextBlock().getX() * this.getParentNode().getWidth5();
            offsetY2 = getTextBlock().getY() * this.getParentNode().getHeight5();
        }
    }

    private PointDataLabels getTextBlock() {
        return chart.getAxisLabel().getDataLabels();
    }

    private boolean shouldShowLegend() {
        // Read afresh from the data label format on every call.
        return chart.getAxisLabel().getDataLabels().getFormat().getShowLegendKey();
    }
}
