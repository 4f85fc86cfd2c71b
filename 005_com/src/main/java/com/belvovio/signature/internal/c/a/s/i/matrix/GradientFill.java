package com.belvovio.signature.internal.c.a.s.i.matrix;

/**
 * The gradient fill.
 */
public abstract class GradientFill extends Fill {
    /**
     * The gradient stops.
     */
    private GradientStop[] gradientStops;

    /**
     * The sample positions.
     */
    private float[] samplePositions;

    /**
     * The sample weights.
     */
    private float[] sampleWeights;

    /**
     * Initializes a new instance of the {@link GradientFill} class.
     *
     * @param kind The brush kind.
     */
    protected GradientFill(int kind) {
        // Stops, sample positions and sample weights all start null. getGradientStops returns null
        // until setGradientStops is called.
        super(kind);
    }

    /**
     * Gets the gradient stops.
     *
     * @return The gradient stops.
     */
    public final GradientStop[] getGradientStops() {
        return this.gradientStops;
    }

    public final void setGradientStops(GradientStop[] gradientStops) {
        // Stored by reference, with no sorting and no offset check. The order of the stops is
        // whatever the caller supplies.
        this.gradientStops = gradientStops;
    }

    /**
     * Gets the sample positions.
     *
     * @return The sample positions.
     */
    public final float[] getSamplePositions() {
        return this.samplePositions;
    }

    /**
     * Gets the sample weights.
     *
     * @return The sample weights.
     */
    public final float[] getSampleWeights() {
        return this.sampleWeights;
    }
}
