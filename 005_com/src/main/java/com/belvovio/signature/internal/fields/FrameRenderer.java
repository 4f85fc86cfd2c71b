/*
 * Base for chart frame renderers that add text items to an ItemGroupLayout and draw line segments
 * between series values. prepare must be called first: it builds the ChartContext from the canvas
 * bounds, then runs the subclass's process step. render adds one item per category or one per
 * series, followed by trendline labels. The segment painters choose what to draw by chart type and
 * read min and max grids merged lazily from every series. LeaderLabel elements gathered through
 * addElement are laid out by flushAll in two passes.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.PackedPoint;
import java.util.ArrayList;
import java.util.Iterator;

abstract class FrameRenderer
{
    /**
     * Built together with maxGrid by buildGrids on the first call to either getter, then reused.
     */
    private ChartSeries minGrid;
    private ChartSeries maxGrid;
    private ChartType layout;
    /**
     * Stays null until prepare runs, so getContext returns null before then.
     */
    private ChartContext context;
    /**
     * Holds LeaderLabel elements in insertion order; addElement drops nulls, so flushAll never
     * meets a null entry.
     */
    protected ArrayList elements;
    private SeriesRenderer helper;
    
    protected FrameRenderer(final ChartType layout) {
        this.elements = new ArrayList();
        this.layout = layout;
    }
    
    /**
     * The context is stored before process runs, so subclass process code can already use
     * getContext.
     */
    final void prepare(final GraphicsCanvas canvas, final RenderContext5 renderContext) throws Exception {
        this.context = new ChartContext(renderContext, this.layout, canvas.getBounds());
        this.process(canvas, renderContext);
    }
    
    protected abstract void process(final GraphicsCanvas canvas, final RenderContext5 renderContext) throws Exception;
    
    final void render(final ItemGroupLayout itemGroupLayout, final RenderContext5 renderContext) throws Exception {
        // A single-item layout takes the per-point path; renderStrings itself falls back to
        // per-series items when the first series is not per point.
        if (itemGroupLayout.isSingleItem()) {
            this.renderStrings(itemGroupLayout, renderContext);
        }
        else {
            this.renderItems(itemGroupLayout, renderContext);
        }
        // Trendline labels are added after the entries in both branches.
        TrendlineBuilder.addTrendlineLabels(this.layout, itemGroupLayout, renderContext);
    }
    
    /**
     * Every element's prepareLayout finishes before any applyLayout starts, so no element is
     * applied while another is still unprepared.
     */
    final void flushAll() throws Exception {
        final Iterator<LeaderLabel> iterator = this.elements.iterator();
        while (iterator.hasNext()) {
            iterator.next().prepareLayout();
        }
        final Iterator<LeaderLabel> iterator2 = this.elements.iterator();
        while (iterator2.hasNext()) {
            iterator2.next().applyLayout();
        }
    }
    
    protected void renderStrings(final ItemGroupLayout itemGroupLayout, final RenderContext5 renderContext) throws Exception {
        // Reads only the first series, so at least one series must exist or get(0) throws.
        final ChartSeries chartSeries = (ChartSeries)this.layout.getPoints().get(0);
        if (chartSeries.getPoints().isPerPoint()) {
            // One item per point: the text is the point's category string and the label comes from
            // getLabel(i); a missing category gives an empty string.
            final String[] collectStrings = collectStrings(chartSeries);
            for (int i = 0; i < collectStrings.length; ++i) {
                this.drawText(itemGroupLayout, renderContext, chartSeries.getIndex(), chartSeries.getPoints().getLabel(i), collectStrings[i]);
            }
        }
        else {
            this.renderItems(itemGroupLayout, renderContext);
        }
    }
    
    protected void renderItems(final ItemGroupLayout itemGroupLayout, final RenderContext5 renderContext) throws Exception {
        // Positions 2, 3 and 5 count as the position case used below when special alignment is on.
        final int position = itemGroupLayout.getPosition();
        final boolean b = position == 2 || position == 3 || position == 5;
        boolean b2 = false;
        // Without visible values the order stays forward. Reverse order is chosen when, without
        // special alignment, the first value axis is vertical and not reversed, or, with special
        // alignment, that axis is horizontal and the position is 2, 3 or 5; for example series 0,
        // 1, 2 are then added as 2, 1, 0.
        if (this.layout.hasVisibleValues()) {
            final Axis firstValue = ((DualValueProvider)this.layout).getFirstValue();
            // series are drawn in reverse order for these axis arrangements
            b2 = ((!LayoutHelper.hasSpecialAlignment(this.layout) && firstValue.isVertical() && !firstValue.getReverseOrder()) || (LayoutHelper.hasSpecialAlignment(this.layout) && !firstValue.isVertical() && b));
        }
        if (b2) {
            for (int i = this.layout.getPoints().size() - 1; i >= 0; --i) {
                final ChartSeries chartSeries = (ChartSeries)this.layout.getPoints().get(i);
                // Series with no values add no item in either order.
                if (chartSeries.hasValues()) {
                    this.drawText(itemGroupLayout, renderContext, chartSeries.getIndex(), chartSeries.getDataLabels(), chartSeries.getName());
                }
            }
            return;
        }
        for (final ChartSeries chartSeries2 : (ArrayList<ChartSeries>)this.layout.getPoints()) {
            if (chartSeries2.hasValues()) {
                this.drawText(itemGroupLayout, renderContext, chartSeries2.getIndex(), chartSeries2.getDataLabels(), chartSeries2.getName());
            }
        }
    }
    
    protected final void drawText(final ItemGroupLayout itemGroupLayout, final RenderContext5 renderContext, final int n, final DataLabels dataLabels, final String s) throws Exception {
        itemGroupLayout.addItem(this.createPaintOp(n, dataLabels, itemGroupLayout, renderContext), s);
    }
    
    /**
     * Overridable factory; by default it builds a slot frame from the series index, its data
     * labels and the layout's initial gap.
     */
    protected SlotFrame createPaintOp(final int n, final DataLabels dataLabels, final ItemGroupLayout itemGroupLayout, final RenderContext5 renderContext) throws Exception {
        return ShapeUtils.createSlotFrame(n, dataLabels, itemGroupLayout.getInitialGap(), renderContext);
    }
    
    /**
     * Runs only for chart types 1 and 3 and strokes each segment with the style set stored at
     * property key 4. Each packed point is joined to a point with its own x and the base's y, so
     * every segment ends on the base's y level.
     */
    protected final void paintValues(final long[] array, final long base, final RenderContext5 renderContext, final ClipGroup clipGroup) throws Exception {
        if (this.layout.getChartType() != 1 && this.layout.getChartType() != 3) {
            return;
        }
        final StyleSet2 styleSet2 = (StyleSet2)this.layout.getProperties().get(4);
        for (final long point : array) {
            // x of the point paired with y of the base point
            addSegment(point, PackedPoint.of(Float.intBitsToFloat((int)point), PackedPoint.getY(base)), styleSet2, renderContext, clipGroup);
        }
    }
    
    protected final void paintForward(final GraphicsCanvas canvas, final RenderContext5 renderContext) throws Exception {
        // Types 0, 2 and 4 draw forward segments; types 2 and 4 also draw reverse ones, so they
        // get both sets.
        if (this.layout.getChartType() != 0 && this.layout.getChartType() != 2 && this.layout.getChartType() != 4) {
            return;
        }
        this.paintPairs(canvas, renderContext, true);
    }
    
    protected final void paintReverse(final GraphicsCanvas canvas, final RenderContext5 renderContext) throws Exception {
        if (this.layout.getChartType() != 2 && this.layout.getChartType() != 4) {
            return;
        }
        this.paintPairs(canvas, renderContext, false);
    }
    
    /**
     * The forward case uses style key 4 and draws two segments, from the minGrid point and from
     * the maxGrid point, each to a base point that has the minGrid point's x and the closed
     * figure's y. The reverse case uses style key 6 and draws one segment between the two points.
     * An index is skipped when its category or either value point is missing.
     */
    private void paintPairs(final GraphicsCanvas canvas, final RenderContext5 renderContext, final boolean b) throws Exception {
        final long closeFigure = canvas.closeFigure();
        final StyleSet2 styleSet2 = b ? (StyleSet2)this.layout.getProperties().get(4) : (StyleSet2)this.layout.getProperties().get(6);
        for (int i = 0; i < this.layout.getPointCount(); ++i) {
            final DataPoint category = this.getMinGrid().getCategoryData().getPoint(i);
            final DataPoint firstValue = this.getMinGrid().getValueData().getPoint(i);
            final DataPoint secondValue = this.getMaxGrid().getValueData().getPoint(i);
            if (category != null && firstValue != null && secondValue != null) {
                // Both points share the category value and differ only in their value from each
                // grid.
                final long addMoveTo = canvas.addMoveTo(category.getFloatValue(), firstValue.getFloatValue());
                final long addMoveTo2 = canvas.addMoveTo(category.getFloatValue(), secondValue.getFloatValue());
                if (b) {
                    final long value = addMoveTo;
                    final long basePoint = PackedPoint.of(Float.intBitsToFloat((int)value), PackedPoint.getY(closeFigure));
                    addSegment(addMoveTo, basePoint, styleSet2, renderContext, renderContext.currentElement());
                    addSegment(addMoveTo2, basePoint, styleSet2, renderContext, renderContext.currentElement());
                }
                else {
                    addSegment(addMoveTo, addMoveTo2, styleSet2, renderContext, renderContext.currentElement());
                }
            }
        }
    }
    
    private static void addSegment(final long n, final long n2, final StyleSet2 styleSet2, final RenderContext5 renderContext, final ClipGroup clipGroup) throws Exception {
        // The stroke is resolved from the style set's start border using the text metrics defaults
        // and index 0, then the line is added to the given clip group.
        final EmfPlusPathData line = EmfPlusPathData.createLine(n, n2);
        line.setStroke(LayoutHelper.resolveStartBorder(styleSet2, renderContext.getTextMetrics().getDefaults(), 0));
        clipGroup.add(line);
    }
    
    /**
     * The array length equals the series point count; each missing category becomes an empty
     * string, so entries are never null.
     */
    static String[] collectStrings(final ChartSeries chartSeries) {
        final String[] array = new String[chartSeries.getPointCount()];
        for (int i = 0; i < chartSeries.getPointCount(); ++i) {
            final DataPoint category = chartSeries.getCategoryData().getPoint(i);
            array[i] = ((category != null) ? category.getStringValue() : "");
        }
        return array;
    }
    
    final void addElement(final LeaderLabel leaderLabel) {
        if (leaderLabel != null) {
            Adapters.addItem(this.elements, leaderLabel);
        }
    }
    
    final void addElements(final LeaderLabel[] array) {
        for (final LeaderLabel leaderLabel : array) {
            this.addElement(leaderLabel);
        }
    }
    
    /**
     * Created on first use from the layout and reused afterwards.
     */
    protected final SeriesRenderer getLayoutHelper() {
        if (this.helper == null) {
            this.helper = new SeriesRenderer(this.layout);
        }
        return this.helper;
    }
    
    /**
     * Both grids take their category and value phases from the first series, and every series'
     * categories are added to both. A value point is added to maxGrid when none exists at that
     * index yet or the existing one is larger, and to minGrid when none exists or the existing one
     * is smaller. For example, with values 3 and then 5 at one index, both grids first get 3; then
     * 5 is added only to minGrid, because 3 < 5 but not 3 > 5.
     */
    private void buildGrids() {
        final ChartSeries chartSeries = (ChartSeries)this.layout.getPoints().get(0);
        (this.minGrid = new ChartSeries(this.layout)).getCategoryData().setSource(new ChartSeries2(chartSeries.getCategoryData().getPhase(), false));
        this.minGrid.getValueData().setSource(new ChartSeries2(chartSeries.getValueData().getPhase(), false));
        (this.maxGrid = new ChartSeries(this.layout)).getCategoryData().setSource(new ChartSeries2(chartSeries.getCategoryData().getPhase(), false));
        this.maxGrid.getValueData().setSource(new ChartSeries2(chartSeries.getValueData().getPhase(), false));
        for (final ChartSeries chartSeries2 : (ArrayList<ChartSeries>)this.layout.getPoints()) {
            for (int i = 0; i < this.layout.getPointCount(); ++i) {
                final DataPoint category = chartSeries2.getCategoryData().getPoint(i);
                if (category != null) {
                    this.minGrid.getCategoryData().getPointList().add(category);
                    this.maxGrid.getCategoryData().getPointList().add(category);
                }
                final DataPoint point = chartSeries2.getValueData().getPoint(i);
                if (point != null) {
                    final DataPoint current = this.maxGrid.getValueData().getPoint(i);
                    if (current == null || current.getFloatValue() > point.getFloatValue()) {
                        this.maxGrid.getValueData().getPointList().add(point);
                    }
                    final DataPoint current2 = this.minGrid.getValueData().getPoint(i);
                    if (current2 == null || current2.getFloatValue() < point.getFloatValue()) {
                        this.minGrid.getValueData().getPointList().add(point);
                    }
                }
            }
        }
    }
    
    /**
     * Whichever getter runs first builds both grids; they are never rebuilt, so series changes
     * made afterwards are not reflected.
     */
    protected ChartSeries getMinGrid() {
        if (this.minGrid == null) {
            this.buildGrids();
        }
        return this.minGrid;
    }
    
    protected ChartSeries getMaxGrid() {
        if (this.maxGrid == null) {
            this.buildGrids();
        }
        return this.maxGrid;
    }
    
    protected final ChartContext getContext() {
        return this.context;
    }
}
