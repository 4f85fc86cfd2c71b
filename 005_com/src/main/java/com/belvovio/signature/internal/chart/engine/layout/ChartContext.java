/*
 * Builds the shared layout state for one chart render and provides the geometry and frame drawing
 * that other layout code reads. The constructor wraps each series of every enumerated chart group
 * in a ChartSeries5 and sorts it into a primary or secondary list by its plot-on-second-axis flag.
 * It then creates axis layouts, optional legend, data-table and title helpers, and 3D walls, and
 * turns the category collections into a ValueNode tree. That tree is split into per-level group
 * lists and an innermost list, which is padded to the longest series. The constructor's order
 * matters: axis layouts must exist before categories are applied to them, and category groups must
 * be taken from the tree before the root lists are replaced by their innermost level.
 */
package com.belvovio.signature.internal.chart.engine.layout;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.chart.engine.layout.imaging.util.TypeHelper;
import com.belvovio.signature.internal.chart.engine.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.engine.layout.ms.System.Disposable;
import com.belvovio.signature.internal.chart.engine.layout.ms.System.StringUtils;

import java.util.Iterator;

/**
 * Each instance belongs to one Chart and passes itself to every helper it creates (series
 * wrappers, axis layouts, walls, plot area), so all of them share its series lists, category lists
 * and bar metrics.
 */
class ChartContext {
    /**
     * Stays null unless the chart has a legend or is a 3D type, and also stays null when the chart
     * has no series, because the constructor returns before creating it.
     */
    private LabelLayoutHelper legend;

    private ChartSeriesContext dataTable;
    private ChartTitle title;
    private Chart chart;
    /**
     * Holds every wrapped series in enumeration order; primarySeries and secondarySeries are
     * disjoint subsets that together contain exactly the same items.
     */
    private GenericList<ChartSeries5> allSeries = new GenericList<ChartSeries5>();
    private GenericList<ChartSeries5> primarySeries = new GenericList<ChartSeries5>();
    private GenericList<ChartSeries5> secondarySeries = new GenericList<ChartSeries5>();
    /**
     * The four axis layouts stay null until initAxisLayouts assigns them, so they remain null when
     * there are no series at all.
     */
    private AxisLayout primaryCategoryAxis;
    private AxisLayout secondaryCategoryAxis;
    private AxisLayout primaryValueAxis;
    private AxisLayout secondaryValueAxis;
    private AxisLayout depthAxis;

    /**
     * The layout info and format are stored before any series is wrapped, so they are already set
     * when each ChartSeries5 receives this context.
     */
    ChartContext(Chart chart, ElementRenderer layoutInfo, ShapeContext3 format) {
        this.chart = chart;
        setLayoutInfo(layoutInfo);
        setFormat(format);

        // The outer loop walks the chart's groups and the inner loop walks each group's series, so
        // allSeries keeps group order first and series order second.
        Iterator groupIterator = getChart().getCategoryAxis().getValueAxis().getEnumerator();
        try {
            while (groupIterator.hasNext()) {
                Iterator seriesIterator = ((ChartGroup) groupIterator.next()).getSeries().getEnumerator();
                try {
                    while (seriesIterator.hasNext()) {
                        ChartSeries series = (ChartSeries) seriesIterator.next();
                        ChartSeries5 internalSeries = new ChartSeries5(series, this);
                        allSeries.addItem(internalSeries);
                        // A series goes to exactly one of the two lists, decided only by its
                        // model's plot-on-second-axis flag.
                        if (!internalSeries.getSeriesModel().getPlotOnSecondAxis()) {
                            primarySeries.addItem(internalSeries);
                        } else {
                            secondarySeries.addItem(internalSeries);
                        }
                    }
                } finally {
                    // The finally block disposes the iterator only when it implements Disposable,
                    // and it runs even if wrapping a series throws.
                    if (TypeHelper.isAssignableTo(seriesIterator, Disposable.class)) {
                        ((Disposable) seriesIterator).dispose();
                    }
                }
            }
        } finally {
            // Same disposal rule for the outer group iterator, applied after all inner iterators
            // have been disposed.
            if (TypeHelper.isAssignableTo(groupIterator, Disposable.class)) {
                ((Disposable) groupIterator).dispose();
            }
        }

        // With no series, everything after this point stays unset: legend, data table, title,
        // axes, walls, category lists and plotArea all remain null, and callers have to cope with
        // that.
        if (primarySeries.size() == 0 && secondarySeries.size() == 0) {
            return;
        }

        // A 3D chart type forces the legend, data table and title helpers to be created even when
        // the chart's own flags are false.
        if (this.chart.hasLegend() || ChartTypes.is3DChart(this.chart.getType())) {
            legend = new LabelLayoutHelper((ShapeFormat2) this.chart.getPlotArea(), this);
        }
        if (this.chart.hasDataTable() || ChartTypes.is3DChart(this.chart.getType())) {
            dataTable = new ChartSeriesContext((DataTableFormat) this.chart.getChartTitle(), this);
        }
        if (this.chart.hasTitle() || ChartTypes.is3DChart(this.chart.getType())) {
            title = new ChartTitle((ShapeFrame) this.chart.getDataTable(), this, true);
        }

        // Create the axis layouts for the primary and the secondary series
        initAxisLayouts(chart, primarySeries, false);
        // Runs after the primary call because the primary call also fills both secondary layouts;
        // when secondary series exist, this call replaces them using the first secondary series'
        // type group.
        initAxisLayouts(chart, secondarySeries, true);

        // The depth axis is created for every chart that has series, using position 4, which none
        // of the other axis layouts use.
        depthAxis = new AxisLayout((Axis) chart.getTrendlines().getWalls(), this, 4);

        if (ChartTypes.is3DChart(getChart().getType())) {
            // The four wall layouts exist only for 3D types; for other charts their getters return
            // null.
            setWallBottom(new BarChartLayout4(this, null));
            setWallTop(new BarChartLayout4(this, this.chart.getSideWallSettings()));
            setWallLeft(new BarChartLayout4(this, this.chart.getBackWallSettings()));
            setWallRight(new BarChartLayout4(this, this.chart.getFloorSettings()));
        }

        // Load categories into internal structure.
        setCategories(new GenericList<ValueNode>());
        // Both category lists and the series-name list start empty, so the builders below can
        // append to them.
        setSecondaryCategories(new GenericList<ValueNode>());
        setSeriesNames(new GenericList<ValueNode>());

        // plotArea is built before categories are filled and is the only public field holding a
        // helper.
        plotArea = new ChartColorizer((StyleContext) getChart().getLegendSettings().getDataSource(), this, getChart().getLegendSettings());

        // Fills the primary list with the outermost level of the category tree; deeper levels hang
        // as children of those nodes.
        ChartContext.buildCategoryItems(this.chart.getCategoryAxis().getPrimaryCategories(), getCategories(), getChart());

        // Without secondary categories, the secondary list is the same list object, so both later
        // hold the same ValueNode instances.
        if (!this.chart.getCategoryAxis().getUseSecondaryCategories()) {
            setSecondaryCategories(getCategories());
        } else {
            ChartContext.buildCategoryItems(this.chart.getCategoryAxis().getSecondaryCategories(), getSecondaryCategories(), getChart());
        }

        // Groups must be taken from the tree before the lists are flattened. For roots A{a1,a2}
        // and B{b1}, the groups become [[A,B]] and the categories become [a1,a2,b1]. Reversing the
        // order would lose the outer level.
        setCategoryGroups(splitCategoryLevels(getCategories()));
        setSecondaryCategoryGroups(splitCategoryLevels(getSecondaryCategories()));
        setCategories(getInnermostCategories(getCategories()));
        setSecondaryCategories(getInnermostCategories(getSecondaryCategories()));

        // The primary category axis is null when every series is secondary, so the primary
        // categories are applied only when it exists.
        if (primaryCategoryAxis != null) {
            ChartLayoutHelper.applyAxisCategories(primaryCategoryAxis, getCategories(), getPrimarySeries());
        }
        ChartLayoutHelper.applyAxisCategories(secondaryCategoryAxis, getSecondaryCategories(), getSecondarySeries());

        // Pad the categories so that every data point of a series has a category
        if (getPrimaryCategoryAxis() != null && getPrimaryCategoryAxis().getAxis() != null && getPrimaryCategoryAxis().getAxis().getCategoryAxisType() != 1 && getCategories().size() > 0) {
            // Runs only for a non-empty category list on an axis whose category type is not 1. It
            // appends blank ValueNodes until the list is as long as the longest primary series.
            // With 3 categories and series of 5 and 4 points, two blanks are added.
            Iterator seriesIterator = getPrimarySeries().getItemEnumerator();
            try {
                while (seriesIterator.hasNext()) {
                    ChartSeries5 series = (ChartSeries5) seriesIterator.next();
                    // The loop re-checks the size after each append, so a longer later series adds
                    // only the still-missing slots.
                    while (series.getPoints().size() > getCategories().size()) {
                        getCategories().addItem(new ValueNode(null, ""));
                    }
                }
            } finally {
                if (TypeHelper.isAssignableTo(seriesIterator, Disposable.class)) {
                    ((Disposable) seriesIterator).dispose();
                }
            }
        }

        // Same padding for the secondary categories, driven by the secondary series' point counts.
        if (getSecondaryCategoryAxis().getAxis() != null && getSecondaryCategoryAxis().getAxis().getCategoryAxisType() != 1 && getSecondaryCategories().size() > 0) {
            Iterator seriesIterator = getSecondarySeries().getItemEnumerator();
            try {
                while (seriesIterator.hasNext()) {
                    ChartSeries5 series = (ChartSeries5) seriesIterator.next();
                    while (series.getPoints().size() > getSecondaryCategories().size()) {
                        getSecondaryCategories().addItem(new ValueNode(null, ""));
                    }
                }
            } finally {
                if (TypeHelper.isAssignableTo(seriesIterator, Disposable.class)) {
                    ((Disposable) seriesIterator).dispose();
                }
            }
        }

        // For combined charts the series are not applied to the axes here.
        if (!getChart().isCombinedChart()) {
            ChartLayoutHelper.applyAxisSeries(getPrimarySeries(), getFirstPrimarySeries(), getPrimaryCategoryAxis(), getPrimaryValueAxis());
            ChartLayoutHelper.applyAxisSeries(getSecondarySeries(), getFirstSecondarySeries(), getSecondaryCategoryAxis(), getSecondaryValueAxis());
        }

        // Runs last, after the lists have been flattened and padded. Padding happens only on axes
        // that are not type 1, and blank padded values are skipped by the scan anyway.
        adjustCategoryAxisType(getPrimaryCategoryAxis());
        adjustCategoryAxisType(getSecondaryCategoryAxis());
        adjustCategoryAxisType(getPrimaryValueAxis());
        adjustCategoryAxisType(getSecondaryValueAxis());
    }

    /**
     * Creates the axis layouts for the given series, based on the type group
     * of the first series in the list.
     */
    private void initAxisLayouts(Chart chart, GenericList<ChartSeries5> series, boolean secondaryAxis) {
        // With no series, the existing axis fields are left untouched, which keeps the secondary
        // layouts from the primary call.
        if (series.size() == 0) {
            return;
        }

        // Only the first series' type group decides the layouts. Group 0 builds layouts with no
        // underlying axis. Groups 1, 2, 4 and 5 map category to the major/minor primary lines and
        // value to the secondary lines. Group 3 swaps those two sources. Positions 0 and 2 mark
        // the primary layouts, and 1 and 3 the secondary ones.
        switch (ChartTypes.getTypeGroup(series.get_Item(0).getSeriesModel().getType())) {
            case 0: {
                if (!secondaryAxis) {
                    primaryCategoryAxis = new AxisLayout(null, this, 0);
                    primaryValueAxis = new AxisLayout(null, this, 2);
                }
                secondaryCategoryAxis = new AxisLayout(null, this, 1);
                secondaryValueAxis = new AxisLayout(null, this, 3);
                break;
            }
            case 1:
            case 2:
            case 4:
            case 5: {
                if (!secondaryAxis) {
                    primaryCategoryAxis = new AxisLayout((Axis) chart.getTrendlines().getPrimaryMajorLines(), this, 0);
                    primaryValueAxis = new AxisLayout((Axis) chart.getTrendlines().getSecondaryMajorLines(), this, 2);
                }
                secondaryCategoryAxis = new AxisLayout((Axis) chart.getTrendlines().getPrimaryMinorLines(), this, 1);
                secondaryValueAxis = new AxisLayout((Axis) chart.getTrendlines().getSecondaryMinorLines(), this, 3);
                break;
            }
            case 3: {
                if (!secondaryAxis) {
                    primaryCategoryAxis = new AxisLayout((Axis) chart.getTrendlines().getSecondaryMajorLines(), this, 0);
                    primaryValueAxis = new AxisLayout((Axis) chart.getTrendlines().getPrimaryMajorLines(), this, 2);
                }
                secondaryCategoryAxis = new AxisLayout((Axis) chart.getTrendlines().getSecondaryMinorLines(), this, 1);
                secondaryValueAxis = new AxisLayout((Axis) chart.getTrendlines().getPrimaryMinorLines(), this, 3);
                break;
            }
            default: {
                // Any other type group aborts with BaseException, which leaves the constructor
                // unfinished.
                throw new BaseException();
            }
        }
    }

    /**
     * Applies only to axes of category type 1. It scans the categories matching the axis position
     * (0 or 2 uses the primary list, others the secondary) in order. The first Double value keeps
     * type 1; the first non-empty String switches the axis to type 0. Nulls, empty strings and
     * other types are skipped, and if none decides, the type is unchanged. For ["", "Q1", 2.0],
     * "Q1" sets type 0; for [3.0, "x"], the type stays 1.
     */
    private void adjustCategoryAxisType(AxisLayout axis) {

        if (axis == null || axis.getAxis() == null) {
            return;
        }

        if (axis.getAxis() != null && axis.getAxis().getCategoryAxisType() == 1) {
            GenericList<ValueNode> filteredCategories = axis.getAxisPosition() == 0 || axis.getAxisPosition() == 2 ? getCategories() : getSecondaryCategories();

            for (int i = 0; i < filteredCategories.size(); i++) {
                if (TypeHelper.isInstance(filteredCategories.get_Item(i).getValue(), Double.class)) {
                    return;
                }
                if (TypeHelper.isInstance(filteredCategories.get_Item(i).getValue(), String.class) && !StringUtils.isNullOrEmpty((String) filteredCategories.get_Item(i).getValue())) {
                    axis.getAxis().setCategoryAxisType(0);
                    return;
                }
            }
        }
    }

    /**
     * After construction this holds the innermost category level, possibly padded with blank
     * nodes.
     */
    public final GenericList<ValueNode> getCategories() {
        return categories;
    }

    public final void setCategories(GenericList<ValueNode> value) {
        categories = value;
    }

    private GenericList<ValueNode> categories;

    public final GenericList<ValueNode> getSecondaryCategories() {
        return secondaryCategories;
    }

    public final void setSecondaryCategories(GenericList<ValueNode> value) {
        secondaryCategories = value;
    }

    private GenericList<ValueNode> secondaryCategories;

    public final void setSeriesNames(GenericList<ValueNode> value) {
        seriesNames = value;
    }

    private GenericList<ValueNode> seriesNames;

    private boolean shortFlag;

    /**
     * Null when the categories have fewer than two levels; otherwise index 0 holds the outermost
     * level and the last index holds the level just above the innermost one.
     */
    private GenericList<ValueNode>[] categoryGroups;

    private GenericList<ValueNode>[] secondaryCategoryGroups;

    final boolean isShortFlag() {
        return shortFlag;
    }

    final void setShortFlag(boolean value) {
        shortFlag = value;
    }

    final GenericList<ValueNode>[] getCategoryGroups() {
        return categoryGroups;
    }

    final void setCategoryGroups(GenericList<ValueNode>[] value) {
        categoryGroups = value;
    }

    final GenericList<ValueNode>[] getSecondaryCategoryGroups() {
        return secondaryCategoryGroups;
    }

    final void setSecondaryCategoryGroups(GenericList<ValueNode>[] value) {
        secondaryCategoryGroups = value;
    }

    /**
     * These bar metrics and the data point count are never set by the constructor; they keep the
     * Java defaults (false, 0, 0.0) until other layout code calls the setters.
     */
    private boolean swapped;
    private int barOffset;
    private int groupGap;
    private float barWidth;

    private int dataPointCount;

    private ElementRenderer layoutInfo;
    private ShapeContext3 format;

    /**
     * Package-visible and written together only through setGridIndices.
     */
    int gridIndexA;
    int gridIndexB;
    int gridIndexC;
    int gridIndexD;

    // Values used to draw 3D walls
    private BarChartLayout4 wallLeft;
    private BarChartLayout4 wallRight;
    private BarChartLayout4 wallBottom;
    private BarChartLayout4 wallTop;
    /**
     * Null when the chart has no series, because it is created after the early return.
     */
    public ChartColorizer plotArea;

    /// <summary>
    /// Copies data from a category collection into the internal category structure
    /// </summary>
    /// <param name="catList">Category collection to copy data from</param>
    /// <param name="output">Internal list to copy data to</param>
    /// <param name="chart">Chart associated with the collections</param>
    static void buildCategoryItems(CategoryCollection2 catList, GenericList<ValueNode> output, Chart chart) {
        // A null collection leaves the output list unchanged.
        if (catList == null) {
            return;
        }

        // Stores the last category found at each level.
        ValueNode[] last = new ValueNode[catList.getGroupingLevelCount()];

        // For each category, index runs from 0 (outermost node) inward while level reads the
        // source grouping level in reverse. For example, with two levels, categories (A,x),
        // (null,y), (B,z) give A{x,y} and B{z}: the null outer value for y reuses cached A, and B
        // starts a new branch.
        for (int i = 0; i < catList.size(); i++) {
            for (int level = (catList.getGroupingLevelCount() - 1); level >= 0; level--) {
                int index = catList.getGroupingLevelCount() - 1 - level;
                ValueNode item;
                Object value = null;
                String label = null;

                if (catList.getCategoryAt(i).getGroupingLevel() == null) {
                    // Copying from a regular category
                    ChartCategory cat = (ChartCategory) catList.getCategoryAt(i);
                    // When the category axis, viewed as CategoryHolder, is enabled, the category
                    // tag is used instead of its value. A category without a grouping level
                    // supplies the same value at every level and has a label only when it uses a
                    // cell.
                    value = TypeHelper.castTo(chart.getCategoryAxis(), CategoryHolder.class).isEnabled() ? cat.getTag() : cat.getValue();
                    if (cat.getUseCell()) {
                        label = ((CellDataPoint) cat.getCategoryCell()).getFormattedNumberFormat(true);
                    }
                } else {
                    // Copying from a grouping category
                    ChartCategory cat = (ChartCategory) catList.getCategoryAt(i);
                    // For grouped categories, each level reads its own data point, so the value
                    // and formatted label differ per level.
                    CellDataPoint dp = (CellDataPoint) cat.getGroupingLevel().getItemAt(level);

                    value = TypeHelper.castTo(chart.getCategoryAxis(), CategoryHolder.class).isEnabled() ? cat.getTag() : dp.getValue();
                    label = dp.getFormattedNumberFormat(true);
                }

                // A node is created when no node is cached for this index, the value is non-null,
                // or this is the innermost index. Otherwise a null outer value merges the category
                // into the previous group.
                if ((last[index] == null) || (value != null) || (index == catList.getGroupingLevelCount() - 1)) {
                    // When this index is above 0, last[index - 1] is always set: in this same pass
                    // the outer index either created a node or was skipped, and skipping requires
                    // a cached node.
                    if (index == 0) {
                        // First level categories get added to the global list
                        item = new ValueNode(null, (value != null) ? value : "");
                        output.addItem(item);
                    } else {
                        // Child categories get added as children of their parent
                        item = new ValueNode(last[index - 1], value);
                        last[index - 1].getChildren().addItem(item);
                    }

                    item.setLabel(label);
                    // A null value marks the node as modified, which flags a gap in the source.
                    if (value == null) {
                        ((ValueNode) item).setModified(true);
                    }

                    // Clear the cache of items AFTER this one so we don't get chains
                    for (int i2 = index; i2 < catList.getGroupingLevelCount(); i2++) {
                        // Clearing this index and all deeper ones makes the next deeper node start
                        // under the new parent instead of chaining onto an old sibling.
                        last[i2] = null;
                    }
                    last[index] = item;
                }
            }
        }
    }

    final LabelLayoutHelper getLegend() {
        return legend;
    }

    final ChartSeriesContext getDataTable() {
        return dataTable;
    }

    final ChartTitle getTitle() {
        return title;
    }

    final Chart getChart() {
        return chart;
    }

    final GenericList<ChartSeries5> getAllSeries() {
        return this.allSeries;
    }

    final GenericList<ChartSeries5> getPrimarySeries() {
        return this.primarySeries;
    }

    final GenericList<ChartSeries5> getSecondarySeries() {
        return this.secondarySeries;
    }

    /**
     * Returns null when there are no primary series.
     */
    final ChartSeries5 getFirstPrimarySeries() {
        return this.primarySeries.size() > 0 ? this.primarySeries.get_Item(0) : null;
    }

    final ChartSeries5 getFirstSecondarySeries() {
        return this.secondarySeries.size() > 0 ? this.secondarySeries.get_Item(0) : null;
    }

    // True if the first primary series is of a bar chart type.
    final boolean isBarPrimary() {
        return getFirstPrimarySeries() != null && ChartTypes.isChartTypeBar(getFirstPrimarySeries().getSeriesModel().getType());
    }

    // True if the first secondary series is of a bar chart type.
    final boolean isBarSecondary() {
        return getFirstSecondarySeries() != null && ChartTypes.isChartTypeBar(getFirstSecondarySeries().getSeriesModel().getType());
    }

    final AxisLayout getPrimaryCategoryAxis() {
        return primaryCategoryAxis;
    }

    final AxisLayout getSecondaryCategoryAxis() {
        return secondaryCategoryAxis;
    }

    final AxisLayout getPrimaryValueAxis() {
        return primaryValueAxis;
    }

    final AxisLayout getSecondaryValueAxis() {
        return secondaryValueAxis;
    }

    final AxisLayout getDepthAxis() {
        return depthAxis;
    }

    final boolean isSwapped() {
        return swapped;
    }

    final void setSwapped(boolean value) {
        swapped = value;
    }

    /// <summary>
    /// Default gap width
    /// </summary>
    public final int getDefaultGapWidth() {
        return 100;
    }

    /// <summary>
    /// Default overlap
    /// </summary>
    public final int getDefaultOverlap() {
        return 100;
    }

    final int getGroupGap() {
        return groupGap;
    }

    final void setGroupGap(int value) {
        groupGap = value;
    }

    final int getBarOffset() {
        return barOffset;
    }

    final void setBarOffset(int value) {
        barOffset = value;
    }

    final float getBarWidth() {
        return barWidth;
    }

    final void setBarWidth(float value) {
        barWidth = value;
    }

    final int getDataPointCount() {
        return dataPointCount;
    }

    final void setDataPointCount(int value) {
        dataPointCount = value;
    }

    public final int getPlotWidth() {
        // All four plot metrics use the same TypeHelper.toInt conversion of the chart geometry, so
        // clampPlotBounds compares them on one scale.
        return TypeHelper.toInt(getChart().getWidth(), 13);
    }

    public final int getPlotHeight() {
        return TypeHelper.toInt(getChart().getHeight(), 13);
    }

    public final int getPlotX() {
        return TypeHelper.toInt(chart.getX(), 13);
    }

    public final int getPlotY() {
        return TypeHelper.toInt(chart.getY(), 13);
    }

    public final ElementRenderer getLayoutInfo() {
        return layoutInfo;
    }

    public final void setLayoutInfo(ElementRenderer value) {
        layoutInfo = value;
    }


    public final ShapeContext3 getFormat() {
        return format;
    }

    public final void setFormat(ShapeContext3 value) {
        format = value;
    }

    /**
     * Sets all four grid indices in one call so they never hold values from different layout
     * passes.
     */
    final void setGridIndices(int a, int b, int c, int d) {
        gridIndexA = a;
        gridIndexB = b;
        gridIndexC = c;
        gridIndexD = d;
    }

    /// <summary>
    /// Returns the number of series that have a specific type
    /// </summary>
    /// <param name="list">List of series to count</param>
    /// <param name="secondary">Whether the series must be plotted on the second axis</param>
    /// <param name="type">Chart type to count</param>
    /// <returns>The number of matching series</returns>
    static int countSeries(GenericList<ChartSeries5> list, boolean secondary, int type) {
        // A series counts only when both its type equals the given type and its second-axis flag
        // equals secondary. An empty list gives 0.
        int count = 0;
        Iterator iterator = list.getItemEnumerator();
        try {
            while (iterator.hasNext()) {
                ChartSeries5 item = (ChartSeries5) iterator.next();
                if (item.getSeriesModel().getType() == type && item.getSeriesModel().getPlotOnSecondAxis() == secondary) {
                    count++;
                }
            }
        } finally {
            if (TypeHelper.isAssignableTo(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        return count;
    }

    /// <summary>
    /// Returns the largest of all the data point counts in a list of series
    /// </summary>
    /// <param name="list">List of series to count</param>
    /// <returns>Returns the largest of all the data point counts in a list of series</returns>
    static int maxCategoryCount(GenericList<ChartSeries5> list) {
        // Returns 0 for an empty list. For point counts 3, 7 and 5 it returns 7.
        int count = 0;
        Iterator iterator = list.getItemEnumerator();
        try {
            while (iterator.hasNext()) {
                ChartSeries5 item = (ChartSeries5) iterator.next();
                if (item.getPoints().size() > count) {
                    count = item.getPoints().size();
                }
            }
        } finally {
            if (TypeHelper.isAssignableTo(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        return count;
    }

    final GenericList<ChartSeries5> getSeriesInSameGroup(ChartSeries5 series) {
        // Markers are compared with ==, and allSeries is searched, so the result contains the
        // given series itself when it belongs to this context.
        GenericList<ChartSeries5> tmpList = new GenericList<ChartSeries5>();
        Iterator iterator = getAllSeries().getItemEnumerator();
        try {
            while (iterator.hasNext()) {
                ChartSeries5 item = (ChartSeries5) iterator.next();
                if (item.getSeriesModel().getMarker() == series.getSeriesModel().getMarker()) {
                    tmpList.addItem(item);
                }
            }
        } finally {
            if (TypeHelper.isAssignableTo(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        return tmpList;
    }

    static GenericList<ChartSeries5> filterSeries(GenericList<ChartSeries5> list, boolean secondary, int[] types) {
        // Keeps the input order and matches types through ChartSeries5.doesMatchType, together
        // with the axis flag.
        GenericList<ChartSeries5> tmpLst = new GenericList<ChartSeries5>();
        Iterator iterator = list.getItemEnumerator();
        try {
            while (iterator.hasNext()) {
                ChartSeries5 item = (ChartSeries5) iterator.next();
                if (item.doesMatchType(types) && (item.getSeriesModel().getPlotOnSecondAxis() == secondary)) {
                    tmpLst.addItem(item);
                }
            }
        } finally {
            if (TypeHelper.isAssignableTo(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        return tmpLst;
    }

    static ChartSeries5 findSeries(int index, GenericList<ChartSeries5> list, boolean secondary, int[] types) {
        // Returns the index-th match after filtering, or null when fewer than index + 1 series
        // match.
        list = filterSeries(list, secondary, types);
        if (list.size() > index) {
            return list.get_Item(index);
        } else {
            return null;
        }
    }

    final int indexOfSeries(ChartSeries5 findItem, boolean secondary, int[] types) {
        // Builds the matching list from allSeries by comparing the model type against each entry
        // in types directly, stopping at the first matching type so a series is added once.
        GenericList<ChartSeries5> seriesLst = new GenericList<ChartSeries5>();
        Iterator iterator = getAllSeries().getItemEnumerator();
        try {
            while (iterator.hasNext()) {
                ChartSeries5 item = (ChartSeries5) iterator.next();
                for (int type : types) {
                    if ((item.getSeriesModel().getType() == type) && item.getSeriesModel().getPlotOnSecondAxis() == secondary) {
                        seriesLst.addItem(item);
                        break;
                    }
                }
            }
        } finally {
            if (TypeHelper.isAssignableTo(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        // Returns the position among the matches using equals, or -1 when the series is absent.
        // For types {T} on the primary axis and allSeries [s1(T), s2(U), s3(T)], s3 yields 1.
        if (seriesLst.size() > 0) {
            for (int i = 0; i < seriesLst.size(); i++) {
                if (findItem.equals(seriesLst.get_Item(i))) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Only bounds[0] is used, and it is changed in place; the rectangle is moved, never resized.
     * With plot x 0 and width 100, a rectangle at x -10 with width 30 moves to x 0, and one at x
     * 90 moves to x 70. The right and bottom checks run last, so a rectangle larger than the plot
     * ends aligned to the right or bottom edge.
     */
    final void clampPlotBounds(FloatRectangle[] bounds) {
        // If the drawing area will be partially outside the plot area, then modify the coordinates so they fit
        if (bounds[0].getX() < getPlotX()) {
            bounds[0].setX(getPlotX());
        }
        if (bounds[0].getY() < getPlotY()) {
            bounds[0].setY(getPlotY());
        }
        if (bounds[0].getRight() > getPlotX() + getPlotWidth()) {
            bounds[0].setX(getPlotX() + getPlotWidth() - bounds[0].getWidth());
        }
        if (bounds[0].getBottom() > getPlotY() + getPlotHeight()) {
            bounds[0].setY(getPlotY() + getPlotHeight() - bounds[0].getHeight());
        }
    }

    /**
     * Returns null for zero or one level; otherwise it returns one list per level except the
     * innermost, each collected in left-to-right tree order.
     */
    final GenericList<ValueNode>[] splitCategoryLevels(GenericList<ValueNode> rootList) {
        GenericList<ValueNode>[] subLists = null;
        int maxLevel = countCategoryLevels(rootList);
        if (maxLevel > 1) {
            subLists = new GenericList[maxLevel - 1];
            for (int level = 0; level < maxLevel - 1; level++) {
                subLists[level] = new GenericList<ValueNode>();
                appendCategoryLevel(rootList, level, 0, subLists[level]);
            }
        }
        return subLists;
    }

    /**
     * An empty root list gives a level count of 0, so the target depth is -1; nothing matches it,
     * and an empty list is returned.
     */
    static GenericList<ValueNode> getInnermostCategories(GenericList<ValueNode> rootList) {
        GenericList<ValueNode> innermostLst = null;
        innermostLst = new GenericList<ValueNode>();
        appendCategoryLevel(rootList, countCategoryLevels(rootList) - 1, 0, innermostLst);
        return innermostLst;
    }

    /**
     * Depth is measured only along the first node's first-child chain, so it assumes every branch
     * has the same depth.
     */
    private static int countCategoryLevels(GenericList<ValueNode> lst) {
        if (lst.size() == 0) {
            return 0;
        }
        int count = 1;
        ValueNode item = lst.get_Item(0);
        while (item.getChildren().size() > 0) {
            item = item.getChildren().get_Item(0);
            count++;
        }
        return count;
    }

    /**
     * Recurses until level reaches maxLevel and then appends that list's nodes, so the output
     * holds every node at that depth in tree order. Shorter branches add nothing.
     */
    private static void appendCategoryLevel(GenericList<ValueNode> lst, int maxLevel, int level, GenericList<ValueNode> outputLst) {
        if (maxLevel == level) {
            for (int i = 0; i < lst.size(); i++) {
                outputLst.addItem(lst.get_Item(i));
            }
        } else {
            for (int i = 0; i < lst.size(); i++) {
                appendCategoryLevel(lst.get_Item(i).getChildren(), maxLevel, level + 1, outputLst);
            }
        }
    }

    /**
     * Only bar chart types clamp rotation X to the range 0 to 44; other types return the stored
     * value unchanged.
     */
    final int getClampedRotationX() {
        if (ChartTypes.isChartTypeBar(chart.getType())) {
            if (chart.getWallSettings().getRotationX() < 0) {
                return 0;
            } else if (chart.getWallSettings().getRotationX() > 44) {
                return 44;
            }
        }
        return chart.getWallSettings().getRotationX();
    }

    /**
     * The & 0xFFFF mask reads rotation Y as an unsigned 16-bit value, so a raw -1 becomes 65535,
     * which bar types then clamp to 44.
     */
    final int getClampedRotationY() {
        if (ChartTypes.isChartTypeBar(chart.getType())) {
            if ((chart.getWallSettings().getRotationY() & 0xFFFF) < 0) {
                return 0;
            } else if ((chart.getWallSettings().getRotationY() & 0xFFFF) > 44) {
                return 44;
            }
        }
        return chart.getWallSettings().getRotationY() & 0xFFFF;
    }

    final BarChartLayout4 getWallLeft() {
        return wallLeft;
    }

    final void setWallLeft(BarChartLayout4 value) {
        wallLeft = value;
    }

    final BarChartLayout4 getWallRight() {
        return wallRight;
    }

    final void setWallRight(BarChartLayout4 value) {
        wallRight = value;
    }

    final BarChartLayout4 getWallBottom() {
        return wallBottom;
    }

    final void setWallBottom(BarChartLayout4 value) {
        wallBottom = value;
    }

    final BarChartLayout4 getWallTop() {
        return wallTop;
    }

    final void setWallTop(BarChartLayout4 value) {
        wallTop = value;
    }

    /**
     * Drawing the area only draws the plot frame.
     */
    final void drawArea() {
        drawPlotFrame();
    }

    /**
     * Passes empty colours and no fill, so only the line format is stroked. A 3D model uses the
     * rounded path, and others use the plain chart rectangle.
     */
    final void drawBackground() {
        FloatRectangle outerPlotRect = new FloatRectangle(chart.getX(), chart.getY(), chart.getWidth(), chart.getHeight());
        if (getChart().getInternalModel().isThreeDimensional()) {
            ShapeRenderer2.strokePathWithBrush(ArgbColor.EMPTY.copyOf(), ArgbColor.EMPTY.copyOf(), this, buildRoundedPath(), (LineFormat5) chart.getLineFormat(), null);
        } else {
            ShapeRenderer2.strokeShapeWithBrush(ArgbColor.EMPTY.copyOf(), ArgbColor.EMPTY.copyOf(), this, outerPlotRect.copy(), (LineFormat5) chart.getLineFormat(), null);
        }
    }

    final void drawPlotFrame() {
        if (getChart().getInternalModel().isThreeDimensional()) {
            // Unlike drawBackground, this passes the style colour and the chart's fill format, so
            // the frame is filled as well as stroked.
            ShapeRenderer2.strokePathWithBrush(ArgbColor.EMPTY.copyOf(), getStyleMarker().copyOf(), this, buildRoundedPath(), (LineFormat5) chart.getLineFormat(), (FillFormat4) chart.getFillFormat());
        } else {
            FloatRectangle outerPlotRect = new FloatRectangle(chart.getX(), chart.getY(), chart.getWidth(), chart.getHeight());
            ShapeRenderer2.strokeShapeWithBrush(ArgbColor.EMPTY.copyOf(), getStyleMarker().copyOf(), this, outerPlotRect.copy(), (LineFormat5) chart.getLineFormat(), (FillFormat4) chart.getFillFormat());
        }
    }

    private ArgbColor getStyleMarker() {
        ArgbColor style = ArgbColor.EMPTY.copyOf();
        // Chart styles whose value plus one falls between 33 and 40 take theme colour 1, and those
        // between 41 and 48 take theme colour 0; any other style keeps the empty colour. For
        // example, style 34 gives 35 and so theme colour 1.
        if ((chart.getStyle() + 1) >= 33 && (chart.getStyle() + 1) <= 40) {
            chart.getThemeColor((byte) 1).copyTo(style);
        } else if ((chart.getStyle() + 1) >= 41 && (chart.getStyle() + 1) <= 48) {
            chart.getThemeColor((byte) 0).copyTo(style);
        }
        return style;
    }

    // Builds a rectangle path with rounded corners around the chart bounds
    final DrawingPath buildRoundedPath() {
        // Traces the chart bounds clockwise from the top edge. Each corner is a 90-degree arc
        // inside a square whose side is twice cornerSize, with start angles of 270, 0, 90 and 180
        // for the top-right, bottom-right, bottom-left and top-left corners.
        float x = chart.getX();
        float y = chart.getY();
        float width = chart.getWidth();
        float height = chart.getHeight();
        float cornerSize = 13;

        DrawingPath path = new DrawingPath();

        path.appendLine(
                x + cornerSize,
                y,
                (x + width) - cornerSize * 2f,
                y);

        path.appendArc(
                (x + width) - cornerSize * 2f,
                y,
                cornerSize * 2f,
                cornerSize * 2f,
                270,
                90f);

        path.appendLine(
                x + width,
                y + cornerSize,
                x + width,
                (y + height) - cornerSize * 2f);

        path.appendArc(
                (x + width) - cornerSize * 2f,
                (y + height) - cornerSize * 2f,
                cornerSize * 2f,
                cornerSize * 2f,
                0f,
                90f);

        path.appendLine(
                (x + width) - cornerSize * 2f,
                y + height,
                x + cornerSize,
                y + height);

        path.appendArc(
                x,
                (y + height) - cornerSize * 2f,
                cornerSize * 2f,
                cornerSize * 2f,
                90f,
                90f);

        path.appendLine(
                x,
                (y + height) - cornerSize * 2f,
                x,
                y + cornerSize);

        path.appendArc(
                x,
                y,
                cornerSize * 2f,
                cornerSize * 2f,
                180f,
                90f);

        // Closing the subpath joins the last arc back to the start of the top edge, so the outline
        // is a closed shape that can be filled.
        path.closeOpenSubpath();
        return path;
    }
}
