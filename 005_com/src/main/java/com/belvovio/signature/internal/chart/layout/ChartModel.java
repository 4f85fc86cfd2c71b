package com.belvovio.signature.internal.chart.layout;

/**
 * Chart object.
 */
public interface ChartModel extends Styled, ShapeWrapper2, ThemeHolder {

    /**
     * Determines whether only visible cells are plotted.
     */
    boolean getPlotVisibleCellsOnly();

    /**
     * Sets whether only visible cells are plotted; read back by getPlotVisibleCellsOnly.
     */
    void setPlotVisibleCellsOnly(boolean value);

    /**
     * Gets how blank cells are displayed in the chart.
     */
    int getDisplayBlanksAs();

    /**
     * Sets how blank cells are displayed, as an int code read back by getDisplayBlanksAs.
     */
    void setDisplayBlanksAs(int value);

    /**
     * Gets category axis settings, which also give access to series, value axis and category
     * collections.
     */
    CategoryAxisSettings getCategoryAxis();

    /**
     * If has title.
     */
    boolean hasTitle();

    /**
     * If has title.
     */
    void setTitle(boolean value);

    /**
     * Gets the data table of a chart.
     */
    ChartOverlay getDataTable();

    /**
     * If the chart has data table.
     */
    boolean hasDataTable();

    /**
     * Sets a value data table's visibility.
     */
    void setDataTable(boolean value);

    /**
     * If the chart has a legend.
     */
    boolean hasLegend();

    /**
     * Sets a chart legend's visibility.
     */
    void setLegend(boolean value);

    /**
     * Gets the plot area of the chart.
     */
    OverlayShape getPlotArea();

    /**
     * Gets the chart title; hasTitle and setTitle track whether the chart has one.
     */
    ChartDataTable getChartTitle();

    /**
     * Gets the style of the chart.
     */
    int getStyle();

    /**
     * Sets style of a chart.
     */
    void setStyle(int value);

    /**
     * Gets the type of the chart.
     */
    int getType();

    /**
     * Legend settings
     */
    ChartDataHolder getLegendSettings();

    /**
     * Gets the rotation settings for a 3D chart walls.
     */
    Rotation3D getWallSettings();

    /**
     * Gets the line formatting of a 3D chart floor.
     */
    ShapeOutline getFloorSettings();

    /**
     * Gets line formatting of a 3D chart's back wall.
     */
    ShapeOutline getBackWallSettings();

    /**
     * Gets the formatting of a 3D chart's side wall.
     */
    ShapeOutline getSideWallSettings();

    /**
     * Gets the data labels of a chart (values on a chart).
     */
    ShapeLocks4 getDataLabels();

    /**
     * Gets the trendlines of the chart as an axis collection.
     */
    AxisCollection getTrendlines();
}
