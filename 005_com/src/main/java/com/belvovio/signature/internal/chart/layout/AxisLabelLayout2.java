/*
 * Builds and measures the text label for a series, a data point or a trendline, and each
 * constructor only decides that text. The AutoShapeBase hooks then supply the font, fill colour,
 * zero rotation and paragraph alignment. applyBounds measures the text at a given location and
 * sets the width and height from the result. Font and fill are read through the parent
 * ShapeLayoutItem's shape, so the item must have such a parent before those hooks run.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.FontSpec;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.chart.layout.impl.util.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.IDisposable;
import com.belvovio.signature.internal.chart.layout.ms.System.Int32Helper;
import com.belvovio.signature.internal.chart.layout.ms.System.MathUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;
import java.util.Iterator;

class AxisLabelLayout2 extends AutoShapeBase {
    private String label;
    private FontSpec brush;
    private SizeF sampleBounds = new SizeF();

    public AxisLabelLayout2(ChartSeries5 vChart) {
        // The short name is used only when the chart's category axis is enabled and the short name
        // is non-empty; otherwise the series name is shown.
        if (!TypeHelper.tryCast(vChart.getChart().getChart().getCategoryAxis(), CategoryHolder.class).isEnabled() ||
                StringUtils.isNullOrEmpty(vChart.getSeriesModel().getShortName())) {
            label = vChart.getName();
        } else {
            label = vChart.getSeriesModel().getShortName();
        }
    }

    public AxisLabelLayout2(SeriesPoint pt) {
        // A negative index gives an empty label, and an index past the end of the category list
        // falls back to its 1-based number, so index 4 with 3 categories gives "5".
        if (pt.getIndex() >= 0) {
            ChartSeries5 series = pt.getChartSeries();
            ChartSeries plotSeries = series.getSeriesModel();
            ChartContext chart = series.getChart();
            // Points plotted on the secondary axis take their text from the secondary category
            // list.
            GenericList categories = plotSeries.getPlotOnSecondAxis() ? chart.getSecondaryCategories() : chart.getCategories();
            if (pt.getIndex() >= categories.size()) {
                label = Int32Helper.intToString(pt.getIndex() + 1);
            } else {
                CategoryItem seriesItem = (CategoryItem) categories.get_Item(pt.getIndex());
                // Prepend the text of every level of a multi-level category
                do {
                    // Each pass puts the current level's text in front, so for a leaf "East" under
                    // the parent "North" the parent's text ends up first and the leaf's text
                    // follows.
                    label = StringUtils.concatAll(this.formatText(seriesItem.getValue(), seriesItem.getLabel()), label);
                    seriesItem = seriesItem.getParent();
                } while (seriesItem != null);
            }
        } else {
            label = StringUtils.Empty;
        }
    }

    public AxisLabelLayout2(TrendlineContext trend) {
        label = trend.getDisplayName();
    }

    public final SizeF getSampleBounds() {
        // The size of "Sample" is measured once and cached; if the result is empty, it is measured
        // again on the next call.
        if (sampleBounds.isEmpty()) {
            addTextShape("Sample", 10000f, 10000f).copyTo(sampleBounds);
        }
        return sampleBounds;
    }

    @Override
    protected FontSpec getTextFormat() {
        // The font is resolved on first use and cached for later calls.
        if (brush == null) {
            brush = ((Chart) getOutlineFormat().getChartHolder()).getFont(getOutlineFormat().getShadowFormat());
        }
        return brush;
    }

    @Override
    protected ArgbColor getParagraphFormat() {
        Chart chart = (Chart) getOutlineFormat().getChartHolder();
        // Theme colour index 1 is chosen when style + 1 exceeds 40, that is for style 40 and up;
        // style 39 gives index 0.
        ArgbColor fillColor = chart.getThemeColor(chart.getStyle() + 1 > 40 ? (byte) 1 : (byte) 0).copyOf();
        return chart.applyFill(getOutlineFormat().getShadowFormat(), fillColor.copyOf());
    }

    @Override
    protected float getRotation() {
        return 0.0f;
    }

    @Override
    protected void initShape(AutofitShape shape) {
        Iterator iterator = shape.getShape2().getParagraphs().getIterator();
        try {
            while (iterator.hasNext()) {
                ((Paragraph) iterator.next()).getParagraphFormat().setAlignment(0);
            }
        } finally {
            // The iterator is disposed only when it implements IDisposable, and the finally block
            // makes this happen even if setting an alignment throws.
            if (TypeHelper.canCast(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    @Override
    protected void applyBounds(LayoutPoint location) {
        SizeF size = addTextShape(label, location.getX(), location.getY()).copy();
        setWidth(size.getWidth());
        setHeight(size.getHeight());
        // When the measured height exceeds the location's Y, the label is replaced by the result
        // of measureText and measured again, with the width clamped so it is never negative.
        if (getHeight5() > location.getY()) {
            label = measureText(location.getX(), location.getY());
            addTextShape(label, location.getX(), location.getY()).copyTo(size);
            setWidth(MathUtils.maxFloat(0.0f, size.getWidth()));
            setHeight(size.getHeight());
        }
    }

    private ShapeOutlineFormat getOutlineFormat() {
        return ((ShapeLayoutItem) getParent()).getShape();
    }
}
