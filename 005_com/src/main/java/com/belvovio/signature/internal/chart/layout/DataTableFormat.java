/*
 * Stores the settings of a chart's data table: four border and legend-key flags held as plain
 * fields, a text format created at construction, and a shadow format created on first request.
 * Fill and presentation lookups are forwarded to the owning chart, which also serves as the chart
 * model.
 */
package com.belvovio.signature.internal.chart.layout;

public class DataTableFormat implements IChartElement, ChartDataTable {

    boolean borderHorizontal;
    boolean borderVertical;
    boolean borderOutline;
    boolean showLegendKey;
    StyleContext textFormat;
    private EffectContainer borderFormat;
    /**
     * Created eagerly with each instance and exposed as the same object every time through
     * getFillState.
     */
    private DataTableFormatHolder fillState = new DataTableFormatHolder();
    private Chart owner;

    DataTableFormat(Chart chart) {
        owner = chart;
        textFormat = new StyleContext(this);
    }

    DataTableFormatHolder getFillState() {
        return fillState;
    }

    @Override
    public TextFormat getTextFormat() {
        return textFormat;
    }

    @Override
    public boolean hasBorderHorizontal() {
        return borderHorizontal;
    }

    @Override
    public void setBorderHorizontal(boolean borderHorizontal) {
        this.borderHorizontal = borderHorizontal;
    }

    @Override
    public boolean hasBorderOutline() {
        return borderOutline;
    }

    @Override
    public void setBorderOutline(boolean borderOutline) {
        this.borderOutline = borderOutline;
    }

    @Override
    public boolean hasBorderVertical() {
        return borderVertical;
    }

    @Override
    public void setBorderVertical(boolean borderVertical) {
        this.borderVertical = borderVertical;
    }

    @Override
    public boolean getShowLegendKey() {
        return showLegendKey;
    }

    @Override
    public void setShowLegendKey(boolean showLegendKey) {
        this.showLegendKey = showLegendKey;
    }

    @Override
    public IChartElement getOwner() {
        return owner;
    }

    /**
     * The owning Chart is returned directly as the chart model, so the owner and the chart model
     * are the same object.
     */
    @Override
    public ChartModel getChartModel() {
        return owner;
    }

    /**
     * Created on the first call and reused afterwards, so every caller shares one shadow format.
     */
    @Override
    public final TextFormatHolder getShadowFormat() {
        if (borderFormat == null) {
            borderFormat = new EffectContainer(this);
        }
        return borderFormat;
    }

    /**
     * Falls back to null when there is no chart model, for example when the table was built with a
     * null chart.
     */
    @Override
    public ISlide getFillFormat() {
        if (getChartModel() != null)
            return getChartModel().getFillFormat();
        return null;
    }

    @Override
    public Presentation getPresentation() {
        if (getChartModel() != null)
            return getChartModel().getPresentation();
        return null;
    }
}
