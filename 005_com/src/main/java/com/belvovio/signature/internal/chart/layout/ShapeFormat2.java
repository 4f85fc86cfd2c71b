/*
 * A chart-level element placed by a LegendView: its position and size come from that view, its
 * parent and chart model are the owning chart, and its points come from a ChartPointCollection
 * over the same chart. Overlay and position are plain stored values, the text format is created
 * with the object, and the shadow format is created on first request.
 */
package com.belvovio.signature.internal.chart.layout;

public class ShapeFormat2 implements IChartElement, OverlayShape {
    private boolean overlay;
    private Chart chart;
    StyleContext lineFormat;
    private ChartPointCollection points;
    private EffectContainer effectContainer;
    /**
     * Starts at 2, and setPosition stores any value without checking it.
     */
    int position = 2;
    private LegendView geometry;

    /**
     * Every helper receives the same chart, so they all read from one source.
     */
    ShapeFormat2(Chart chart) {
        this.chart = chart;
        this.geometry = new LegendView(chart);
        this.lineFormat = new StyleContext(this);
        this.points = new ChartPointCollection(chart);
    }

    LegendView getGeometry() {
        return geometry;
    }

    @Override
    public float getX() {
        return getGeometry().getX();
    }

    @Override
    public float getY() {
        return getGeometry().getY();
    }

    @Override
    public float getWidth() {
        return getGeometry().getWidth();
    }

    @Override
    public float getHeight() {
        return getGeometry().getHeight();
    }

    @Override
    public boolean getOverlay() {
        return this.overlay;
    }

    @Override
    public void setOverlay(boolean value) {
        this.overlay = value;
    }

    @Override
    public final TextFormatHolder getShadowFormat() {
        // Created once and returned again on later calls.
        if (effectContainer == null)
            effectContainer = new EffectContainer(this);

        return effectContainer;
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public void setPosition(int value) {
        position = value;
    }

    @Override
    public TextFormat getTextFormat() {
        return lineFormat;
    }

    @Override
    public IChartElement getParent() {
        return chart;
    }

    @Override
    public ChartModel getChartModel() {
        return chart;
    }

    @Override
    public ShapeCollection4 getPoints() {
        return points;
    }

    @Override
    public ISlide getSlide() {
        // Returns null instead of failing when the chart is null, and getPresentation does the
        // same.
        return getChartModel() != null ? getChartModel().getSlide() : null;
    }

    @Override
    public Presentation getPresentation() {
        return getChartModel() != null ? getChartModel().getPresentation() : null;
    }
}
