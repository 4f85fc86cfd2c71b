/*
 * Lays out the plotted content of one chart. The constructor splits the chart's series into
 * primary-axis and secondary-axis groups keyed by a normalized chart type, and builds one child
 * node per group that is tied to the axes it should use. During layout the available box is first
 * shrunk by computeBounds, then the children are laid out in it and shifted by the offset between
 * the two box centres. onPending writes the first child's rectangle back to the chart, and update
 * stores this node's position and size in the chart's layout options. computeAxisRange merges the
 * value ranges of the plot groups tied to one axis.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.shapes.collections.Generic.Dictionary;
import com.belvovio.signature.internal.chart.layout.shapes.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.shapes.collections.Generic.GenericSource;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.chart.layout.shapes.impl.support.TypeHelper;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.MathUtils;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.ObjectHelper;
import java.util.Iterator;

/**
 * Encapsulates a single chart.
 */
class ChartGroupLayout extends ShapeNode {
    /**
     * Chart whose series are grouped and whose layout options are written back.
     */
    private final ChartPlotLayout chart;
    /**
     * Source of the primary, secondary, radar and line axes handed to each group.
     */
    private final PlotAreaLayout axes;
    /**
     * Group nodes in creation order, each also added as a child of this node.
     */
    private final GenericList<ShapeNode> elements;

    /**
     * Creates a new instance of this class.
     */
    public ChartGroupLayout(ChartPlotLayout chart, PlotAreaLayout axes) {
        this.chart = chart;
        this.axes = axes;
        this.elements = new GenericList<ShapeNode>();
        // Primary-axis groups are built before secondary ones, so the nodes for primary series
        // come first in elements, and onPending then uses a primary node when one exists.
        Dictionary<Integer, GenericList<SeriesElement>> primary = groupBySeriesType(chart.getAllSeries(), true);
        Dictionary<Integer, GenericList<SeriesElement>> secondary = groupBySeriesType(chart.getAllSeries(), false);
        this.createElements(primary);
        this.createElements(secondary);

    }

    /**
     * Gets the Z order of this group.
     * Always zero.
     */
    @Override
    public int layer() {
        return 0;
    }

    /**
     * Lays out each child element.
     */
    @Override
    protected void onBeginLayout(LayoutSpace available) {
        // Children get the reduced box from computeBounds, not the full space, so pie and doughnut
        // labels keep their padding.
        BoundingBox r = computeBounds((BoundingBox) available);
        Iterator iterator = elements.getListEnumerator();
        try {
            while (iterator.hasNext()) {
                ((ShapeNode) iterator.next()).layout(r);
            }
        } finally {
            if (TypeHelper.isOfInterface(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    /**
     * Sets the position of each of the child objects.
     */
    @Override
    protected void onLayout(LayoutSpace available) {
        BoundingBox parent = (BoundingBox) available;
        BoundingBox offset = computeBounds(parent);
        Iterator iterator = elements.getListEnumerator();
        try {
            while (iterator.hasNext()) {
                ShapeNode shapeNode = (ShapeNode) iterator.next();
                // The offset is the computed box centre minus the parent centre. For example,
                // centres at x 120 and 100 give an x offset of 20.
                shapeNode.setOffsetX(offset.getCenterX() - parent.getCenterX());
                shapeNode.setOffsetY(offset.getCenterY() - parent.getCenterY());
                shapeNode.markDirty();
            }
        } finally {
            if (TypeHelper.isOfInterface(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        // After the group nodes are moved, every current child is marked dirty as well.
        ShapeNode[] children = getChildren();
        for (ShapeNode child : children) {
            child.markDirty();
        }
    }

    /**
     * Updates the backing data object
     */
    @Override
    protected void onPending() {
        // With no group nodes nothing is written back. Only the first node's rectangle is used.
        if (elements.size() > 0) {
            ShapeNode node = elements.get_Item(0);
            // For pie or doughnut charts the first node's absolute rectangle is stroked with the
            // chart's line and fill formats. For all other charts the rectangle becomes the plot
            // area bounds and the plot area is refreshed.
            if (ChartTypes.isChartTypePie(chart.getChart().getType()) || ChartTypes.isChartTypeDoughnut(chart.getChart().getType())) {
                FloatRectangle r = new FloatRectangle(node.absoluteX(), node.absoluteY(), node.getWidth(), node.getHeight());

                ChartLayoutOptions layoutOptions = (ChartLayoutOptions) chart.getChart().getLayoutOptions();
                ChartShapeRenderer.strokeShapeWithBrush(ArgbColor.EMPTY.copyOf(), ArgbColor.EMPTY.copyOf(), chart, r.copy(), (ChartLineFormat) layoutOptions.getDataSource().getLineFormat(), (ChartFillFormat) layoutOptions.getDataSource().getFillFormat());
            } else {
                chart.plotArea.bounds = new FloatRectangle(node.absoluteX(), node.absoluteY(), node.getWidth(), node.getHeight());
                chart.plotArea.refresh();
            }
        }
    }

    /**
     * Builds one node for each type key. A type that createGroup does not handle returns null and
     * adds nothing.
     */
    private void createElements(Dictionary<Integer, GenericList<SeriesElement>> groups) {
        Iterator iterator = groups.getKeys().getKeyEnumerator();
        try {
            while (iterator.hasNext()) {
                int index = TypeHelper.convert(iterator.next(), int.class).intValue();
                SeriesElement[] series = groups.get_Item(Integer.valueOf(index)).toArray(new SeriesElement[0]);
                ShapeNode node = createGroup(index, series);
                if (node != null) {
                    elements.addItem(node);
                    this.addChild(node);
                }
            }
        } finally {
            if (TypeHelper.isOfInterface(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    /**
     * Collects the series on one axis side into lists keyed by normalized type. Each list keeps
     * the source order, and a key exists only once at least one series has been added to it.
     */
    private static Dictionary<Integer, GenericList<SeriesElement>> groupBySeriesType(GenericSource<SeriesElement> series, boolean getPrimary) {
        Dictionary<Integer, GenericList<SeriesElement>> result = new Dictionary<Integer, GenericList<SeriesElement>>();
        Iterator iterator = series.getEnumerator();
        try {
            while (iterator.hasNext()) {
                SeriesElement s = (SeriesElement) iterator.next();
                // XOR picks the side. With getPrimary true a series is kept only when it is not on
                // the second axis, and with false only when it is.
                if (getPrimary ^ s.getSeriesModel().getPlotOnSecondAxis()) {
                    int type = normalizeChartType(s.getSeriesModel().getType());
                    GenericList<SeriesElement> group = null;
                    if (result.containsKey(type)) {
                        group = result.get_Item(type);
                    } else {
                        group = new GenericList<>();
                        result.addItem(Integer.valueOf(type), group);
                    }
                    group.addItem(s);
                }
            }
        } finally {
            if (TypeHelper.isOfInterface(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        return result;
    }

    /**
     * Maps chart type variants onto the type shared by their group.
     */
    private static int normalizeChartType(int chartType) {
        // Maps 22 to 19, 23 to 20, 24 to 21, 29 to 26 and 67 to 66, so those pairs share one
        // group. Any other value is returned unchanged.
        switch (chartType) {
            case 22:
                chartType = 19;
                break;
            case 23:
                chartType = 20;
                break;
            case 24:
                chartType = 21;
                break;
            case 29:
                chartType = 26;
                break;
            case 67:
                chartType = 66;
                break;
        }
        return chartType;
    }

    /**
     * Every series in the group shares one axis side, so the first series decides which axes are
     * used. Each group passed in holds at least one series.
     */
    private ShapeNode createGroup(int type, SeriesElement[] series) {
        boolean radar = ChartTypes.isChartTypeRadar(series[0].getSeriesModel().getType());
        AxisLabelLayoutBase category = null;
        AxisLabelLayoutBase value = null;

        if (series[0].getSeriesModel().getPlotOnSecondAxis()) {
            category = getAxes().getSecondaryCategoryAxis();
            value = getAxes().getSecondaryValueAxis();
            // When the secondary category axis is missing or its line is hidden, the primary
            // category axis is used instead. This happens only if the secondary one is null or has
            // the same runtime class as the primary.
            if ((getAxes().getSecondaryCategoryAxis() == null || !getAxes().getSecondaryCategoryAxis().getAxis().getLine().isVisible())
                    && getAxes().getPrimaryCategoryAxis() != null) {
                if (category == null || ObjectHelper.getType(category) == ObjectHelper.getType(getAxes().getPrimaryCategoryAxis())) {
                    category = getAxes().getPrimaryCategoryAxis();
                }
            }
            // The value axis falls back to the primary whenever the secondary one is missing or
            // hidden, even if the primary line is hidden too.
            if ((getAxes().getSecondaryValueAxis() == null || !getAxes().getSecondaryValueAxis().getAxis().getLine().isVisible())
                    && getAxes().getPrimaryValueAxis() != null) {
                value = getAxes().getPrimaryValueAxis();
            }

            // Radar series ignore all the choices above and use the line series group and the
            // secondary line axis.
            if (radar) {
                category = getAxes().getLineSeriesGroup();
                value = getAxes().getSecondaryLineAxis();
            }
        } else {
            category = getAxes().getPrimaryCategoryAxis();
            value = getAxes().getPrimaryValueAxis();
            if ((getAxes().getPrimaryCategoryAxis() == null || !getAxes().getPrimaryCategoryAxis().getAxis().getLine().isVisible())
                    && getAxes().getSecondaryCategoryAxis() != null) {
                // Primary series switch to the secondary category axis only when its line is
                // visible.
                if (getAxes().getSecondaryCategoryAxis().getAxis().getLine().isVisible()) {
                    category = getAxes().getSecondaryCategoryAxis();
                }
            }
            if ((getAxes().getPrimaryValueAxis() == null || !getAxes().getPrimaryValueAxis().getAxis().getLine().isVisible())
                    && getAxes().getSecondaryValueAxis() != null) {
                value = getAxes().getSecondaryValueAxis();
            }

            // Radar series on the primary side use the line series group and the primary line
            // axis.
            if (radar) {
                category = getAxes().getLineSeriesGroup();
                value = getAxes().getPrimaryLineAxis();
            }
        }


        // For non-radar charts where neither the primary value axis nor the secondary category
        // axis shows a line, primary-side series go back to the primary value axis, which may be
        // null.
        if (!radar && !(getAxes().getPrimaryValueAxis() != null && getAxes().getPrimaryValueAxis().getAxis().getLine().isVisible())
                && !(getAxes().getSecondaryCategoryAxis() != null && getAxes().getSecondaryCategoryAxis().getAxis().getLine().isVisible())) {
            if (!series[0].getSeriesModel().getPlotOnSecondAxis()) {
                value = getAxes().getPrimaryValueAxis();
            }
        }

        // Picks the layout class from the group key. Types not listed return null.
        switch (type) {
            case 0:
            case 1:
            case 2:
                return new ItemListView(series, value, category);

            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
                return new ColumnLayout(series, value, category);

            case 26:
            case 29:
                // This layout and the two below take only the first series of the group.
                return new PieSeriesHandler(series[0]);

            case 28:
                return new PieSeriesLayout(series[0]);

            case 31:
                return new SingleSeriesLayout(series[0]);

            case 32:
            case 34:
            case 35:
                return new MultiSeriesLayout(series, value, category);

            case 47:
            case 48:
            case 49:
                return new AxisSeriesLayout(series, value, category);

            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
                return new PlottedSeriesLayout(series, value, category);

            case 58:
            case 59:
            case 60:
            case 61:
                return new SeriesCollectionLayout(series, value, category);

            case 66:
            case 67:
                return new DoughnutChartLayout(series);

            case 68:
            case 69:
                return new SeriesGroupView(series, value, category);

            case 70:
            case 71:
            case 72:
                return new SeriesSetLayout(series, value, category);
        }
        return null;
    }


    /**
     * Shrinks the box for visible labels on doughnut types 66 and 67, or for label positions 6, 1
     * and -1. Each dimension loses 6.4 percent on both sides, so a width of 500 becomes 500 - 2 *
     * 0.064 * 500 = 436.
     */
    private BoundingBox computeLabelBounds(ChartSeries series, BoundingBox bounds) {
        int borderPadding = 4;

        float width = bounds.getWidth();
        float height = bounds.getHeight();

        float s_ratio = 0.064f;
        boolean usePadding = false;

        ChartShapeCollection labels = series.getLabels();
        if (labels.isVisible()) {

            if (series.getType() == 66 || series.getType() == 67) {
                usePadding = true;
            } else {
                int position = labels.getDataLabels().getPosition();
                if (position == 6 || position == 1 || position == -1) {
                    usePadding = true;
                }
            }
        }

        if (usePadding) {
            width = width - (2 * s_ratio * width);
            height = height - (2 * s_ratio * height);
        }

        // Each dimension is clamped to at least 4, so a width of 3 becomes 4.
        if (width < borderPadding) {
            width = borderPadding;
        }
        if (height < borderPadding) {
            height = borderPadding;
        }

        BoundingBox space = bounds.withSize(width, height);
        // The box is made square unless the series type is 28 or 31.
        if (!(series.getType() == 28 || series.getType() == 31)) {
            space = space.toSquare();
        }
        return space;

    }

    private BoundingBox adjustForPie(ChartSeries series, BoundingBox space) {
        // Only pie and doughnut series get label padding. Every other series keeps the given box.
        if (ChartTypes.isChartTypePie(series.getType()) || ChartTypes.isChartTypeDoughnut(series.getType())) {
            return computeLabelBounds(series, space);
        }
        return space;
    }

    /**
     * Calculates the space available for the plotting area
     *
     * @param available Bounds available to the plot area
     * @return Bounds available for the contents of the plot area
     */
    private BoundingBox computeBounds(BoundingBox available) {
        // When the location is not auto-calculated, the full box is returned unchanged.
        BoundingBox space = available;
        if (!((ChartLayoutOptions) chart.getChart().getLayoutOptions()).isLocationAutocalculated()) {
            return space;
        }
        float width = space.getWidth();
        float height = space.getHeight();

        // The width and height are each the minimum over all series on both axes. A single padded
        // pie series therefore shrinks the box for every group.
        Iterator iterator = chart.getAllSeries().getListEnumerator();
        try {
            while (iterator.hasNext()) {
                BoundingBox bounds = space;
                bounds = adjustForPie(((SeriesElement) iterator.next()).getSeriesModel(), bounds);
                width = MathUtils.minFloat(width, bounds.getWidth());
                height = MathUtils.minFloat(height, bounds.getHeight());
            }
        } finally {
            if (TypeHelper.isOfInterface(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        space = space.withSize(width, height);

        return space;
    }

    final PlotAreaLayout getAxes() {
        return axes;
    }

    /**
     * A plot group matches when its primaryAxis or secondaryAxis is this exact instance (reference
     * equality).
     */
    private GenericList<PlotGroup> getSeriesOnAxis(AxisLabelLayoutBase axis) {
        GenericList<PlotGroup> result = new GenericList<PlotGroup>();
        Iterator iterator = elements.getListEnumerator();
        try {
            while (iterator.hasNext()) {
                ShapeNode node = (ShapeNode) iterator.next();
                if (TypeHelper.isOfType(node, PlotGroup.class)) {
                    PlotGroup s = (PlotGroup) node;
                    if (s.primaryAxis == axis || s.secondaryAxis == axis) {
                        result.addItem(s);
                    }
                }
            }
        } finally {
            if (TypeHelper.isOfInterface(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        return result;
    }

    /**
     * Returns results through element 0 of min and max. When no plot group uses the axis, both are
     * set to 0.
     */
    final void computeAxisRange(ValueAxisBase axis, double[] min, double[] max) {
        GenericList<PlotGroup> series = getSeriesOnAxis(axis);

        if (series.size() == 0) {
            min[0] = 0;
            max[0] = 0;
            return;
        } else if (series.get_Item(0).primaryAxis == axis) {
            series.get_Item(0).computeRange(min, max);
        } else {
            series.get_Item(0).computeBounds(min, max);
        }

        if (series.size() > 1) {
            double tmpMin = 0;
            double tmpMax = 0;
            for (int i = 1; i < series.size(); i++) {
                // Each later group gets fresh one-element arrays, seeded with the previous group's
                // results.
                double[] minRef = {tmpMin};
                double[] maxRef = {tmpMax};
                if (series.get_Item(i).primaryAxis == axis) {
                    series.get_Item(i).computeRange(minRef, maxRef);
                } else {
                    series.get_Item(i).computeBounds(minRef, maxRef);
                }
                tmpMin = minRef[0];
                tmpMax = maxRef[0];

                // The overall range only widens. For example, ranges [0, 10] and [-5, 8] merge to
                // [-5, 10].
                if (tmpMin < min[0]) {
                    min[0] = tmpMin;
                }
                if (tmpMax > max[0]) {
                    max[0] = tmpMax;
                }
            }
        }
    }

    /**
     * Updates the backing plot area
     */
    @Override
    protected void update() {
        // The location is stored relative to the parent node, and the size is stored as this
        // node's own width and height.
        TypeHelper.cast(chart.getChart().getLayoutOptions(), ChartLayoutOptions.class).setLocationX(absoluteX() - this.getParent().absoluteX());
        TypeHelper.cast(chart.getChart().getLayoutOptions(), ChartLayoutOptions.class).setLocationY(absoluteY() - this.getParent().absoluteY());
        TypeHelper.cast(chart.getChart().getLayoutOptions(), ChartLayoutOptions.class).setSizeWidth(getWidth());
        TypeHelper.cast(chart.getChart().getLayoutOptions(), ChartLayoutOptions.class).setSizeHeight(getHeight());
    }
}
