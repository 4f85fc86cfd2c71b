package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;

/**
 * Represents a chart group
 */
public class ChartGroup implements IChartElement, ChartGroup2 {
    /**
     * A group of series sharing one group type and one axis flag, both taken from the series
     * passed to the constructor.
     */
    private final ChartSeriesCollection4 owner;
    private Chart chartData;
    private BubbleChartSettings settings;
    private int chartType;
    private boolean plotOnSecondAxis;
    private SeriesPointCollection seriesList;
    private BarChartGroup trendLineSettings;
    /**
     * Defaults are 150 for both gaps, 2.0 for the split position, 10 for the doughnut hole and 75
     * for the second pie.
     */
    private int gapWidth = (char) 150;
    private int gapDepth = (char) 150;
    private boolean colorVaried;
    private int firstSliceAngle;
    private byte overlap;
    private ChartAxisPair seriesLinesA;
    private ChartAxisPair seriesLinesB;
    private ChartAxisPair seriesLinesC;
    private final DataPointCollection2 dataLabelSettings;
    private double pieSplitPosition = 2.0;
    private int pieSplitBy;
    private byte doughnutHoleSize = (byte) 10;
    private int secondPieSize = (char) 75;


    /**
     * Gets the type of the group.
     *
     * @return The type of the group.
     */
    @Override
    public int getType() {
        return chartType;
    }

    /**
     * Plot serie on second axis
     *
     * @return True if the group is plotted on the second axis.
     */
    @Override
    public boolean getPlotOnSecondAxis() {
        return plotOnSecondAxis;
    }

    /**
     * Gets the series of this group.
     *
     * @return A {@link ChartSeriesSet} object.
     */
    @Override
    public ChartSeriesSet getAxisIds() {
        return seriesList;
    }

    /**
     * Get a series at a specified index.
     *
     * @return A {@link ChartSeries2} object.
     */
    @Override
    public ChartSeries2 getSeriesAt(int index) {
        return seriesList.getSeriesAt(index);
    }


    /**
     * Gets the up-down bar information.
     *
     * @return A {@link UpDownBarsOptions} object.
     */
    @Override
    public UpDownBarsOptions getOverlapInfo() {
        return trendLineSettings;
    }

    /**
     * Gets the space between bar or column clusters. The default value is 150.
     *
     * @return The gap width.
     */
    @Override
    public int getGapWidth() {
        return gapWidth;
    }

    public void setGapWidth(int value) {
        gapWidth = value;
    }

    /**
     * Gets the depth of the gap between data series in 3D charts. The default value is 150.
     *
     * @return The gap depth.
     */
    @Override
    public int getGapDepth() {
        return gapDepth;
    }

    public void setGapDepth(int value) {
        gapDepth = value;
    }


    /**
     * Gets the angle of the first Pie or Doughnut slice in degrees. The default value is 0.
     *
     * @return The angle.
     */
    public int getFirstSliceAngle() {
        return firstSliceAngle;
    }

    public void setFirstSliceAngle(int value) {
        // The range 0..360 is tested on TypeUtils.toBits(value, 8), not on the raw value. The raw
        // value is what gets stored.
        if (com.belvovio.signature.internal.chart.layout.model.util.lang.TypeUtils.toBits(value, 8) < 0 || com.belvovio.signature.internal.chart.layout.model.util.lang.TypeUtils.toBits(value, 8) > 360) {
            throw new ArgumentOutOfRangeException2("FirstSliceAngle can be from 0 to 360 degrees.");
        }
        firstSliceAngle = value;
    }

    /**
     * Gets the hole size of the Doughnut chart, as a percentage of the chart size. The default value is 10%.
     *
     * @return The hole size.
     */
    public final byte getDoughnutHoleSize() {
        return doughnutHoleSize;
    }

    public final void setDoughnutHoleSize(byte value) {
        // The range 0..90 is tested on TypeUtils.toBitsByte(value, 6). The unconverted byte is
        // stored.
        if (com.belvovio.signature.internal.chart.layout.model.util.lang.TypeUtils.toBitsByte(value, 6) < (byte) 0 || com.belvovio.signature.internal.chart.layout.model.util.lang.TypeUtils.toBitsByte(value, 6) > (byte) 90) {
            throw new ArgumentOutOfRangeException2("DoughnutHoleSize can be from 0 to 90 persents.");
        }
        doughnutHoleSize = (byte) value;
    }

    /**
     * Specifies how bars or columns are positioned, from -100 to 100. The default value is 0.
     *
     * @return The overlap.
     */
    public byte getOverlap() {
        return overlap;
    }

    public void setOverlap(byte value) {
        // Inclusive bounds of -100 and 100. The byte type already limits the value to -128..127.
        if (value < (byte) -100 || value > (byte) 100) {
            throw new ArgumentOutOfRangeException2("Overlap value should be in the range from -100 to 100.");
        }

        overlap = (byte) value;
    }

    /**
     * Indicates the size of second section of Pie of Pie or Bar of Pie chart. The default value is 75.
     *
     * @return The size of the second section.
     */
    public final int getSecondPieSize() {
        return secondPieSize;
    }

    public final void setSecondPieSize(int value) {
        // The range 5..200 is tested on TypeUtils.toBits(value, 8). The raw value is stored.
        if (com.belvovio.signature.internal.chart.layout.model.util.lang.TypeUtils.toBits(value, 8) < 5 || com.belvovio.signature.internal.chart.layout.model.util.lang.TypeUtils.toBits(value, 8) > 200) {
            throw new ArgumentOutOfRangeException2("SecondPieSize can be from 5 to 200.");
        }
        secondPieSize = value;
    }

    /*package*/
    boolean hasSeriesLinesC() {
        return getSettings().getNegativeBubbles();
    }

    /**
     * Gets the Pie split position.
     *
     * @return The default value is 2.
     */
    public final double getPieSplitPosition() {
        return pieSplitPosition;
    }

    public final void setPieSplitPosition(double value) {
        pieSplitPosition = value;
    }

    /**
     * Gets or sets pie split setting
     *
     * @return The pie split setting.
     */
    @Override
    public final int getPieSplitBy() {
        return pieSplitBy;
    }

    public final void setPieSplitBy(int value) {
        pieSplitBy = value;
    }

    /**
     * Gets or sets vary colors setting
     *
     * @return True - vary pie and doughnut slice colors
     */
    public boolean isColorVaried() {
        return colorVaried;
    }

    public void setColorVaried(boolean value) {
        colorVaried = value;
    }

    /**
     * Gets the series lines, creating them on first use.
     */
    ChartAxisPair getSeriesLinesC() {
        // Created on first use. hasSeriesLines does not create it, so it reads false until this
        // getter has been called.
        if (seriesLinesC == null) {
            seriesLinesC = new WorksheetState(this);
        }

        return seriesLinesC;
    }

    /**
     * Indicates whether series lines are shown on the chart.
     *
     * @return True if the series lines have a fill.
     */
    public boolean hasSeriesLines() {
        // Shown only once the lines exist and their fill type is not 0.
        return (seriesLinesC != null && seriesLinesC.getValueAxis().getFormat().getFillType() != 0);
    }

    /**
     * Gets the first internal lines, creating them on first use.
     */
    ChartAxisPair getSeriesLinesA() {
        if (seriesLinesA == null) {
            seriesLinesA = new WorksheetState(this);
        }

        return seriesLinesA;
    }

    /**
     * Gets a value indicating whether the first internal lines are shown.
     *
     * @return <c>true</c> if shown; otherwise, <c>false</c>.
     */
    boolean hasSeriesLinesA() {
        // Null means never requested, which reads as not shown without creating the lines.
        return (seriesLinesA != null && seriesLinesA.getValueAxis().getFormat().getFillType() != 0);
    }

    /**
     * Gets the second internal lines, creating them on first use.
     */
    ChartAxisPair getSeriesLinesB() {
        if (seriesLinesB == null) {
            seriesLinesB = new WorksheetState(this);
        }

        return seriesLinesB;
    }

    /**
     * Gets a value indicating whether the second internal lines are shown.
     */
    boolean hasSeriesLinesB() {
        return (seriesLinesB != null && seriesLinesB.getValueAxis().getFormat().getFillType() != 0);
    }

    int getSettingsForOwner() {
        return getSettings().getBubbleSizeScale();
    }

    /**
     * Gets chart data point collection
     *
     * @return A {@link DateTimeCollection} object.
     */
    @Override
    public final DateTimeCollection getPieSplit() {
        return dataLabelSettings;
    }

    /**
     * Gets the parent.
     *
     * @return A {@link IChartElement} object.
     */
    @Override
    public IChartElement getParent() {
        return owner;
    }

    @Override
    public ChartModel getChartModel() {
        // Lazy ancestor lookup, repeated while no Chart ancestor exists.
        if (chartData == null) {
            Chart[] charts = new Chart[]{chartData};
            OdpAncestorFinder.findAncestorOfType(Chart.class, owner, charts);
            chartData = charts[0];
        }

        return chartData;
    }

    @Override
    public ISlide getFillFormat() {
        return getChartModel() != null ? getChartModel().getFillFormat() : null;
    }

    @Override
    public Presentation getPresentation() {
        return getChartModel() != null ? getChartModel().getPresentation() : null;
    }

    /*package*/
    ChartGroup(ChartSeriesCollection4 owner, ChartSeries series) {
        this.owner = owner;
        settings = new BubbleChartSettings();
        // The group type comes from the first series. The series is added only after the type and
        // axis flag have been copied from it.
        chartType = ChartTypes.getGroupType(series.getType());
        plotOnSecondAxis = series.getPlotOnSecondAxis();
        seriesList = new SeriesPointCollection(this);
        seriesList.add(series);
        trendLineSettings = new BarChartGroup(this);
        dataLabelSettings = new DataPointCollection2(this);

    }

    BubbleChartSettings getSettings() {
        return settings;
    }
}
