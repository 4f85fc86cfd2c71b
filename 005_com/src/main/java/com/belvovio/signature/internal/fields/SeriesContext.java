package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;

/**
 * Layout context for a series.
 */
final class SeriesContext {
    private EmfPlusPathData shape;
    private RenderContext nextSeries;
    private FallbackSource series;
    private RenderSettings2 settings;
    /**
     * Defaults: offset is a fresh point, the x-value is 0, and the y- and z-values are 1.
     */
    private EmfPlusPoint offset = new EmfPlusPoint();
    private double valueX;
    private double valueY = 1;
    private double valueZ = 1;
    private ShapeStyles layout;

    /**
     * Initializes a new instance of the {@link SeriesContext} class.
     * @param series   the series
     * @param settings the settings
     * @param layout   the layout
     */
    public SeriesContext(FallbackSource series, RenderSettings2 settings, ShapeStyles layout) {
        // Only layout, series and settings are set here. Shape and next series stay null until
        // their setters are called.
        this.layout = layout;
        this.series = series;
        this.settings = settings;
    }

    /**
     * Gets the series.
     * @return the series
     */
    public final FallbackSource getSeries() {
        return series;
    }

    /**
     * Gets the axis information.
     * @return the axis information
     * @throws Exception if an error occurs
     */
    public final FontResolver getAxisInfo() throws Exception {
        // Delegates to the settings given at construction, so this throws if they were null.
        return settings.getFontResolver();
    }

    /**
     * Gets the next series.
     * @return the next series
     */
    public final RenderContext getNextSeries() {
        return nextSeries;
    }

    /**
     * Sets the next series.
     * @param value the next series
     */
    public final void setNextSeries(RenderContext value) {
        nextSeries = value;
    }

    /**
     * Gets the offset.
     * @return the offset
     */
    public final EmfPlusPoint getOffset() {
        // Returns the stored point itself, so changes to it change this context's offset.
        return offset;
    }

    /**
     * Sets the offset.
     * @param value the offset
     */
    public final void setOffset(EmfPlusPoint value) {
        // Stores the given reference, not a copy.
        offset = value;
    }

    /**
     * Gets the x-value.
     * @return the x-value
     */
    public final double getValueX() {
        return valueX;
    }

    /**
     * Sets the x-value.
     * @param value the x-value
     */
    public final void setValueX(double value) {
        valueX = value;
    }

    /**
     * Gets the y-value.
     * @return the y-value
     */
    public final double getValueY() {
        return valueY;
    }

    /**
     * Sets the y-value.
     * @param value the y-value
     */
    public final void setValueY(double value) {
        valueY = value;
    }

    /**
     * Gets the z-value.
     * @return the z-value
     */
    public final double getValueZ() {
        return valueZ;
    }

    /**
     * Sets the z-value.
     * @param value the z-value
     */
    public final void setValueZ(double value) {
        valueZ = value;
    }

    /**
     * Gets the shape.
     * @return the shape
     */
    public final EmfPlusPathData getShape() {
        return shape;
    }

    /**
     * Sets the shape.
     * @param value the shape
     */
    public final void setShape(EmfPlusPathData value) {
        shape = value;
    }

    /**
     * Gets the layout.
     * @return the layout
     */
    public final ShapeStyles getLayout() {
        return layout;
    }
}
