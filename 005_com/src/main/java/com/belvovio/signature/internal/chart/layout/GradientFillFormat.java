package com.belvovio.signature.internal.chart.layout;

/**
 * Holds gradient settings: start and end color formats, direction, color space and an offset
 * vector. Direction and color space are plain ints that start at 0.
 */
public class GradientFillFormat extends ChartOptionsBase implements GradientDefinition {
    SolidColorFormat fromStop;
    SolidColorFormat toStop;
    int direction;
    int colorSpace;
    GradientStopProperties stopProperties = new GradientStopProperties();

    /**
     * Initializes a new instance of the {@link GradientFillFormat} class.
     */
    public GradientFillFormat() {
        // Each stop gets its own SolidColorFormat with this format as parent, so editing the start
        // color format does not touch the end one.
        this.fromStop = new SolidColorFormat(this);
        this.toStop = new SolidColorFormat(this);
    }

    /**
     * Gets format of the start gradient definition.
     *
     * @return Color format of the start gradient definition.
     */
    @Override
    public final ColorFormat getStartColorFormat() {
        return this.fromStop;
    }

    /**
     * Gets format of the end gradient definition.
     *
     * @return Color format of the end gradient definition.
     */
    @Override
    public final ColorFormat getEndColorFormat() {
        return this.toStop;
    }

    /**
     * Gets 3D vector, containing the data of gradient offset.
     *
     * @return 3D vector, containing the data of gradient offset.
     */
    @Override
    public final Vector3 getGradientOffset() {
        // Returns the live stopProperties object, so setting components on the result changes this
        // format. Unset components read as NaN.
        return this.stopProperties;
    }

    /**
     * Gets gradient color space.
     *
     * @return Gradient color space.
     */
    @Override
    public final int getColorSpace() {
        return this.colorSpace;
    }

    /**
     * Sets gradient color space.
     *
     * @param value Gradient color space.
     */
    @Override
    public final void setColorSpace(int value) {
        // Stored as given, with no range check.
        this.colorSpace = value;
    }

    /**
     * Gets the gradient direction.
     *
     * @return The gradient direction.
     */
    @Override
    public final int getDirection() {
        return this.direction;
    }

    /**
     * Sets the gradient direction.
     *
     * @param value The gradient direction.
     */
    @Override
    public final void setDirection(int value) {
        // Stored as given, with no range check.
        this.direction = value;
    }
}
