/*
 * Builds the layout for one chart series: it turns the series' point layouts into plotted
 * positions and attaches error bars and trendlines as child nodes. layoutSeries runs the steps in
 * a fixed order: stacking or percent stacking, position assignment by markMeasured, error-bar and
 * trendline creation, and log-axis conversion. The log-axis conversion comes last because it must
 * see the children already created. The calculate*Range methods later fold the resulting widths,
 * heights, error-bar bounds and trendline extents into single-element min/max arrays. measure,
 * refreshErrorBars and renderTrendlines lay out and invalidate those children.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.impl.types.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtil;
import com.belvovio.signature.internal.chart.layout.ms.System.MathUtils;
import java.util.Iterator;

/**
 * Abstract base that only transforms and measures whatever point layouts are already in points;
 * nothing in this class adds to points.
 */
abstract class ChartSeries4 extends ShapeNode {

    private ChartSeries5 chart;
    private PlotGroup chartGroup;

    /**
     * Index i here must match index i in every earlier series of the same group, because maxLayer
     * reads other series' points by this index.
     */
    GenericList<LabelLayoutBase> points = new GenericList<LabelLayoutBase>();
    protected GenericList<LabelLayout> dataLabels = new GenericList<LabelLayout>();
    protected GenericList<ShapePathBuilder2> dataSeriesFormats = new GenericList<ShapePathBuilder2>();
    protected GenericList<TrendlineBase> trendlines = new GenericList<TrendlineBase>();
    protected GenericList<ShapePainter> markers = new GenericList<ShapePainter>();
    /**
     * Error-bar children created in layoutSeries, one per visible point whose owner defines an
     * upper bar (this list) or a lower bar (next list). Their bounds are log-converted in
     * applyLogScale and folded into ranges by the calculate methods.
     */
    protected GenericList<ErrorBarsLayout> upperErrorBars = new GenericList<ErrorBarsLayout>();
    protected GenericList<ErrorBarPoint> lowerErrorBars = new GenericList<ErrorBarPoint>();

    @Override
    public int getNodeKind() {
        return 2;
    }

    /**
     * PlotGroup.series is expected to contain this instance, since maxLayer finds the earlier
     * series with indexOf(this).
     */
    protected ChartSeries4(PlotGroup chartGroup, ChartSeries5 chart) {
        this.chart = chart;
        this.chartGroup = chartGroup;
    }

    // complete building series points
    void layoutSeries() {
        // stacking: add the values of the preceding series
        if (ChartTypes.isStacked(getChart().getSeriesModel().getType())) {
            // Stacked types add the values of earlier series to each point's width.
            // Percent-stacked types go through isEffectivelyVisible, which does the same stacking
            // and then rescales the widths to percentages.
            maxLayer();
        } else if (ChartTypes.isPercentStacked(getChart().getSeriesModel().getType())) {
            isEffectivelyVisible();
        }

        // assign point positions along the axis chosen by the chart type
        markMeasured();

        // add error bars
        Iterator iterator = points.getIterator();
        // Pattern used throughout: the iterator is disposed in finally whenever it implements
        // Disposable, so it is released even if a child constructor throws.
        try {
            while (iterator.hasNext()) {
                LabelLayoutBase point = (LabelLayoutBase) iterator.next();
                // Hidden points get no error bars, so both error-bar lists can be shorter than
                // points and are not index-aligned with it.
                if (point.getOwner().getUpperErrorBar() != null && !point.getOwner().isHidden()) {
                    ErrorBarsLayout upperBars = new ErrorBarsLayout(point);
                    upperErrorBars.addItem(upperBars);
                    addChild(upperBars);
                }

                if (point.getOwner().getLowerErrorBar() != null && !point.getOwner().isHidden()) {
                    ErrorBarPoint lowerBars = new ErrorBarPoint(point);
                    lowerErrorBars.addItem(lowerBars);
                    addChild(lowerBars);
                }
            }
        } finally {
            if (TypeHelper.implementsType(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        // add trendlines
        if (getChart().getSeriesLabels().size() > 0 && points.size() > 1) {
            // Trendlines need at least two points. One child is built per entry of the chart's
            // series labels, each cast to TrendlineContext, and the trendline type code 0 to 5
            // chooses the class.
            Iterator contextIterator = getChart().getSeriesLabels().getIterator();
            try {
                while (contextIterator.hasNext()) {
                    TrendlineContext context = (TrendlineContext) contextIterator.next();
                    TrendlineBase trendline = null;
                    switch (context.getTrendlineModel().getTrendlineType()) {
                        case 0:
                            trendline = new TrendlineSeries(context, this);
                            break;
                        case 1:
                            trendline = new PointSeriesBuilder(context, this);
                            break;
                        case 2:
                            trendline = new ScaledPointSeries(context, this);
                            break;
                        case 3:
                            trendline = new MovingAverage(context, this);
                            break;
                        case 4:
                            trendline = new SplineCurve(context, this);
                            break;
                        case 5:
                            trendline = new ChartPointsLayout(context, this);
                            break;
                        default:
                            break;
                    }

                    trendlines.addItem(trendline);
                    addChild(trendline);
                }
            } finally {
                if (TypeHelper.implementsType(contextIterator, Disposable.class)) {
                    ((Disposable) contextIterator).dispose();
                }
            }
        }

        // apply logarithmic axis scale
        applyLogScale();
    }

    /**
     * Assigns each point's height. Plot kind 1 reads the secondary axis and kind 3 the primary
     * axis; other kinds leave axis null, so neither branch applies. A value axis (AxisScaleBase)
     * copies the matching data item's value into each visible point's height, while a tick axis
     * numbers the points.
     */
    private void markMeasured() {
        // pick the axis for the chart type
        AxisLabelLayoutBase axis = null;
        if (ChartTypes.getPlotKind(getChart().getSeriesModel().getType()) == 1) {
            axis = getChartGroup().secondaryAxis;
        }
        if (ChartTypes.getPlotKind(getChart().getSeriesModel().getType()) == 3) {
            axis = getChartGroup().primaryAxis;
        }

        if (TypeHelper.isInstanceOf(axis, AxisScaleBase.class)) {
            for (int i = 0; i < points.size(); i++) {
                if (!points.get_Item(i).getOwner().isHidden()) {
                    // Secondary-plotted series read getItems and others read getPrimaryItems. The
                    // loop stops at the first index past that item list, so trailing points keep
                    // their earlier height; items whose value text is empty are skipped the same
                    // way.
                    if (getChart().getSeriesModel().getPlotOnSecondAxis()) {
                        if (i >= getChart().getChart().getItems().size()) {
                            break;
                        }
                        if (!"".equals(((DataItem) getChart().getChart().getItems().get_Item(i)).getValue().toString())) {
                            points.get_Item(i).setHeight(TypeHelper.unbox(((DataItem) getChart().getChart().getItems()
                                    .get_Item(i)).getValue(), double.class).doubleValue());
                        }
                    } else {
                        if (i >= getChart().getChart().getPrimaryItems().size()) {
                            break;
                        }
                        if (!"".equals(((DataItem) getChart().getChart().getPrimaryItems().get_Item(i)).getValue().toString())) {
                            points.get_Item(i).setHeight(TypeHelper.unbox(((DataItem) getChart().getChart().getPrimaryItems()
                                    .get_Item(i)).getValue(), double.class).doubleValue());
                        }
                    }
                }
            }
        } else if (TypeHelper.isInstanceOf(axis, TickAxisBase.class)) {
            // Category positions: point i gets height i + 1, e.g. three points get 1, 2 and 3,
            // visible or not.
            for (int i = 0; i < points.size(); i++) {
                points.get_Item(i).setHeight(i + 1);
            }
        }

        // For plot kind 4 the fallback applies only when at least one point is visible and every
        // visible point's height is NaN. The first visible non-NaN height ends the scan and keeps
        // all heights as they are.
        if (ChartTypes.getPlotKind(getChart().getSeriesModel().getType()) == 4) {
            boolean effective = true;
            boolean has = false;
            for (int i = 0; i < points.size(); i++) {
                if (!has && !points.get_Item(i).getOwner().isHidden()) {
                    has = true;
                }
                if (!points.get_Item(i).getOwner().isHidden() && !DoubleUtil.isNaN(points.get_Item(i).getHeight4())) {
                    effective = false;
                    break;
                }
            }

            if (!effective || !has) {
                return;
            }

            // Same numbering as the tick-axis case, shifted by 0.5 when the secondary axis is a
            // tick axis, e.g. 1.5, 2.5 and 3.5 for three points.
            for (int i = 0; i < points.size(); i++) {
                points.get_Item(i).setHeight(i + 1);
                if (TypeHelper.isInstanceOf(getChartGroup().secondaryAxis, TickAxisBase.class)) {
                    points.get_Item(i).setHeight(points.get_Item(i).getHeight4() + 0.5);
                }
            }
        }
    }

    /**
     * Converts plotted values for axes with logarithmic scaling. Kinds 1 and 3 convert widths
     * against the primary and secondary axis respectively; kind 4 converts widths on the primary
     * axis and heights on the secondary. A value of 0 is not converted: its owner is marked hidden
     * and the point made invisible, so the range loops skip it, except a seed point at index 0.
     */
    private void applyLogScale() {
        switch (ChartTypes.getPlotKind(getChart().getSeriesModel().getType())) {
            case 1: {
                if (getChartGroup().primaryAxis.getAxis().getScaling().isLogarithmic()) {
                    for (int i = 0; i < points.size(); i++) {
                        if (points.get_Item(i).getWidth4() == 0) {
                            points.get_Item(i).getOwner().setHidden(true);
                            points.get_Item(i).setVisible(false);
                        } else {
                            points.get_Item(i).setWidth(getChartGroup().primaryAxis.getAxis().toLogValue(points.get_Item(i).getWidth4()));
                        }
                    }
                }
                break;
            }
            case 3: {
                if (getChartGroup().secondaryAxis.getAxis().getScaling().isLogarithmic()) {
                    for (int i = 0; i < points.size(); i++) {
                        if (points.get_Item(i).getWidth4() == 0) {
                            points.get_Item(i).getOwner().setHidden(true);
                            points.get_Item(i).setVisible(false);
                        } else {
                            points.get_Item(i).setWidth(getChartGroup().secondaryAxis.getAxis().toLogValue(points.get_Item(i).getWidth4()));
                        }
                    }
                }
                break;
            }
            case 4: {
                if (getChartGroup().primaryAxis.getAxis().getScaling().isLogarithmic()) {
                    for (int i = 0; i < points.size(); i++) {
                        if (points.get_Item(i).getWidth4() == 0) {
                            points.get_Item(i).getOwner().setHidden(true);
                            points.get_Item(i).setVisible(false);
                        } else {
                            points.get_Item(i).setWidth(getChartGroup().primaryAxis.getAxis().toLogValue(points.get_Item(i).getWidth4()));
                        }
                    }
                }
                if (getChartGroup().secondaryAxis.getAxis().getScaling().isLogarithmic()) {
                    for (int i = 0; i < points.size(); i++) {
                        if (points.get_Item(i).getHeight4() == 0) {
                            points.get_Item(i).getOwner().setHidden(true);
                            points.get_Item(i).setVisible(false);
                        } else {
                            points.get_Item(i).setHeight(getChartGroup().secondaryAxis.getAxis().toLogValue(points.get_Item(i).getHeight4()));
                        }
                    }
                }
                break;
            }
            default:
                break;
        }

        // Error bars are converted after the points: lower bars against the primary axis and upper
        // bars against the secondary axis. A bound of exactly 0 is left unchanged.
        if (getChartGroup().primaryAxis.getAxis().getScaling().isLogarithmic()) {
            Iterator iterator = lowerErrorBars.getIterator();
            try {
                while (iterator.hasNext()) {
                    ErrorBarPoint lowerBars = (ErrorBarPoint) iterator.next();
                    if (lowerBars.getMinimum() != 0) {
                        lowerBars.setMinimum(getChartGroup().primaryAxis.getAxis().toLogValue(lowerBars.getMinimum()));
                    }
                    if (lowerBars.getMaximum() != 0) {
                        lowerBars.setMaximum(getChartGroup().primaryAxis.getAxis().toLogValue(lowerBars.getMaximum()));
                    }
                }
            } finally {
                if (TypeHelper.implementsType(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }

        if (getChartGroup().secondaryAxis.getAxis().getScaling().isLogarithmic()) {
            Iterator iterator = upperErrorBars.getIterator();
            try {
                while (iterator.hasNext()) {
                    ErrorBarsLayout upperBars = (ErrorBarsLayout) iterator.next();
                    if (upperBars.getMinimum() != 0) {
                        upperBars.setMinimum(getChartGroup().secondaryAxis.getAxis().toLogValue(upperBars.getMinimum()));
                    }
                    if (upperBars.getMaximum() != 0) {
                        upperBars.setMaximum(getChartGroup().secondaryAxis.getAxis().toLogValue(upperBars.getMaximum()));
                    }
                }
            } finally {
                if (TypeHelper.implementsType(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }

        Iterator iterator = trendlines.getIterator();
        try {
            while (iterator.hasNext()) {
                ((TrendlineBase) iterator.next()).applyLogScale();
            }
        } finally {
            if (TypeHelper.implementsType(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    // convert stacked values to percentages of the category total
    private void isEffectivelyVisible() {
        // Stacks first, so each width is a cumulative value, then sets width to 100 / total ×
        // width, where total sums absolute values at that index. E.g. series values 1 and 3 give
        // total 4, and the stacked widths 1 and 4 become 25 and 100. With total 0 the factor is
        // infinite, and a zero width then yields NaN, which is reset to 0.
        maxLayer();

        for (int i = 0; i < points.size(); i++) {
            points.get_Item(i).setWidth(100 / getStackTotal(i) * points.get_Item(i).getWidth4());
            if (DoubleUtil.isNaN(points.get_Item(i).getWidth4())) {
                points.get_Item(i).setWidth(0);
            }
        }
    }

    /**
     * Adds to each point's width the values of all earlier series in the group at the same index.
     * Column and bar types keep two totals: earlier values ≤ 0 go to the negative total, and a
     * negative point stacks on it, otherwise on the positive total. E.g. with earlier values 2 and
     * −3, a point of 4 gets +2 and a point of −1 gets −3. Other types sum both into one total, so
     * 4 gets −1.
     */
    private void maxLayer() {
        boolean checkNegative = ChartTypes.isChartTypeColumn(getChart().getSeriesModel().getType()) ||
                ChartTypes.isChartTypeBar(getChart().getSeriesModel().getType());

        for (int i = 0; i < points.size(); i++) {
            double totalPositive = 0;
            double totalNegative = 0;
            // The first series in the group has no earlier series and adds nothing.
            for (int j = 0; j < getChartGroup().series.indexOf(this); j++) {
                LabelLayoutBase previous = getChartGroup().series.get_Item(j).points.get_Item(i);
                if (previous.getOwner().getValue() <= 0 && checkNegative) {
                    totalNegative += previous.getOwner().getValue();
                } else {
                    totalPositive += previous.getOwner().getValue();
                }
            }
            if (points.get_Item(i).getOwner().getValue() < 0 && checkNegative) {
                points.get_Item(i).setWidth(points.get_Item(i).getWidth4() + totalNegative);
            } else {
                points.get_Item(i).setWidth(points.get_Item(i).getWidth4() + totalPositive);
            }
        }
    }

    /**
     * Absolute values keep mixed signs from cancelling, e.g. 2 and −3 give 5 rather than −1.
     */
    final double getStackTotal(int index) {
        double total = 0;
        for (LabelLayoutBase point : getChartGroup().getPointsAt(index)) {
            total += MathUtils.abs(point.getOwner().getValue());
        }
        return total;
    }

    /**
     * Lays out every lower error bar, then every upper one, with the same available size; the
     * points themselves are not laid out here.
     */
    protected final void measure(PointF available) {
        Iterator iterator = lowerErrorBars.getIterator();
        try {
            while (iterator.hasNext()) {
                ((ErrorBarPoint) iterator.next()).layout(available);
            }
        } finally {
            if (TypeHelper.implementsType(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        Iterator upperIterator = upperErrorBars.getIterator();
        try {
            while (upperIterator.hasNext()) {
                ((ErrorBarsLayout) upperIterator.next()).layout(available);
            }
        } finally {
            if (TypeHelper.implementsType(upperIterator, Disposable.class)) {
                ((Disposable) upperIterator).dispose();
            }
        }
    }

    /**
     * Only marks each trendline dirty; no geometry is recomputed here.
     */
    protected final void renderTrendlines() {
        Iterator iterator = trendlines.getIterator();
        try {
            while (iterator.hasNext()) {
                ((TrendlineBase) iterator.next()).markDirty();
            }
        } finally {
            if (TypeHelper.implementsType(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    /**
     * Labels are placed (layoutLabels for lower bars, positionLabels for upper bars) before each
     * bar is marked dirty.
     */
    protected final void refreshErrorBars() {
        Iterator iterator = lowerErrorBars.getIterator();
        try {
            while (iterator.hasNext()) {
                ErrorBarPoint lowerBars = (ErrorBarPoint) iterator.next();
                lowerBars.layoutLabels();
                lowerBars.markDirty();
            }
        } finally {
            if (TypeHelper.implementsType(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        Iterator upperIterator = upperErrorBars.getIterator();
        try {
            while (upperIterator.hasNext()) {
                ErrorBarsLayout upperBars = (ErrorBarsLayout) upperIterator.next();
                upperBars.positionLabels();
                upperBars.markDirty();
            }
        } finally {
            if (TypeHelper.implementsType(upperIterator, Disposable.class)) {
                ((Disposable) upperIterator).dispose();
            }
        }
    }

    // evaluate x,y-range of the series
    final void calculateRange(double[] min, double[] max) {
        // The point pass must run first, because it overwrites min[0] and max[0] while the
        // error-bar and trendline passes only widen them.
        calculatePointRange(min, max);
        calculateUpperErrorRange(min, max);
        calculateTrendlineRange(min, max);
    }

    /**
     * Value-direction counterpart of calculateRange: heights (widths for bar types), then the
     * matching error bars, then each trendline's computeXRange. As there, the first call
     * overwrites the slots.
     */
    final void calculateValueRange(double[] min, double[] max) {
        calculateBarValueRange(min, max);
        calculateBarErrorRange(min, max);
        calculateTrendlineValueRange(min, max);
    }

    /**
     * Seeds both slots from point 0's width whether or not that point is hidden, then widens them
     * with each later visible point; assumes points is non-empty. A NaN width never wins a
     * comparison, so a NaN seed stays NaN here.
     */
    final void calculatePointRange(double[] min, double[] max) {
        min[0] = points.get_Item(0).getWidth4();
        max[0] = min[0];

        if (points.size() > 1) {
            for (int i = 1; i < points.size(); i++) {
                if (!points.get_Item(i).getOwner().isHidden()) {
                    if (points.get_Item(i).getWidth4() > max[0]) {
                        max[0] = points.get_Item(i).getWidth4();
                    }
                    if (points.get_Item(i).getWidth4() < min[0]) {
                        min[0] = points.get_Item(i).getWidth4();
                    }
                }
            }
        }
    }

    /**
     * Widens the range with the minimum and maximum of every entry in lowerErrorBars.
     */
    private void calculateUpperErrorRange(double[] min, double[] max) {
        Iterator iterator = lowerErrorBars.getIterator();
        try {
            while (iterator.hasNext()) {
                ErrorBarPoint bar = (ErrorBarPoint) iterator.next();
                if (bar.getMaximum() > max[0]) {
                    max[0] = bar.getMaximum();
                }
                if (bar.getMinimum() < min[0]) {
                    min[0] = bar.getMinimum();
                }
            }
        } finally {
            if (TypeHelper.implementsType(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    private void calculateTrendlineRange(double[] min, double[] max) {
        Iterator iterator = trendlines.getIterator();
        try {
            while (iterator.hasNext()) {
                ((TrendlineBase) iterator.next()).computeYRange(min, max);
            }
        } finally {
            if (TypeHelper.implementsType(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    private void calculateTrendlineValueRange(double[] min, double[] max) {
        Iterator iterator = trendlines.getIterator();
        try {
            while (iterator.hasNext()) {
                ((TrendlineBase) iterator.next()).computeXRange(min, max);
            }
        } finally {
            if (TypeHelper.implementsType(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    /**
     * Bar types measure values along width and so reuse calculatePointRange; other types scan
     * heights. A NaN bound is replaced by the next visible height: heights NaN, 3, 5 give min 3
     * and max 5.
     */
    final void calculateBarValueRange(double[] min, double[] max) {
        if (ChartTypes.isChartTypeBar(getChart().getSeriesModel().getType())) {
            calculatePointRange(min, max);
        } else {
            min[0] = points.get_Item(0).getHeight4();
            max[0] = min[0];

            if (points.size() > 1) {
                for (int i = 1; i < points.size(); i++) {
                    if (!points.get_Item(i).getOwner().isHidden()) {
                        if (points.get_Item(i).getHeight4() > max[0] || DoubleUtil.isNaN(max[0])) {
                            max[0] = points.get_Item(i).getHeight4();
                        }
                        if (points.get_Item(i).getHeight4() < min[0] || DoubleUtil.isNaN(min[0])) {
                            min[0] = points.get_Item(i).getHeight4();
                        }
                    }
                }
            }
        }
    }

    /**
     * Bar types take the bounds of lowerErrorBars through calculateUpperErrorRange; other types
     * take those of upperErrorBars.
     */
    private void calculateBarErrorRange(double[] min, double[] max) {
        if (ChartTypes.isChartTypeBar(getChart().getSeriesModel().getType())) {
            calculateUpperErrorRange(min, max);
        } else {
            Iterator iterator = upperErrorBars.getIterator();
            try {
                while (iterator.hasNext()) {
                    ErrorBarsLayout bar = (ErrorBarsLayout) iterator.next();
                    if (bar.getMaximum() > max[0]) {
                        max[0] = bar.getMaximum();
                    }
                    if (bar.getMinimum() < min[0]) {
                        min[0] = bar.getMinimum();
                    }
                }
            } finally {
                if (TypeHelper.implementsType(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }
    }

    final ChartSeries5 getChart() {
        return chart;
    }

    final PlotGroup getChartGroup() {
        return chartGroup;
    }
}
