package com.aspose.tasks.private_.icc;

import com.aspose.tasks.private_.decimal.MathHelper;

/**
 * Contains transfer color channel curve.
 * The curve may be kept as a function or as discrete samples.
 */
abstract class TransferCurve extends CurveBase {

    /** The discrete samples of the curve */
    protected float[] samples = null;

    /**
     * Reset the transfer function to original state
     */
    public void reset() {
    }

    /**
     * Get the entry of curve
     * @param input - The input value
     * @return float
     */
    public abstract float evaluate(final float input);

    /**
     * Get the estimated reverse input
     * @param output - The value to compute opposite input to
     * @return float
     */
    public float inverse(final float output) {
        // Bisection assumes evaluate does not decrease on [0, 1]. Outputs at or below evaluate(0)
        // give 0, and outputs at or above evaluate(1) give 1.
        return bisect(output, 0.0f, evaluate(0.0f), 1.0f, evaluate(1.0f));
    }

    private float bisect(float output, float input1, float output1,
                        float input2, float output2) {
        if (output <= output1) {
            return input1;
        }
        if (output >= output2) {
            return input2;
        }

        // The search stops once the interval is at most 1e-05 wide, which takes 17 halvings from
        // [0, 1] (1/131072 is about 7.6e-06). It then returns the endpoint whose output is nearer.
        if (input2 - input1 <= 1e-05) {
            if (MathHelper.abs(output - output1) < MathHelper.abs(output2 - output)) {
                return input1;
            } else {
                return input2;
            }
        }

        final float input = (input1 + input2) / 2.0f;
        final float o = evaluate(input);
        if (output <= o) {
            return bisect(output, input1, output1, input, o);
        }
        return bisect(output, input, o, input2, output2);
    }

    /**
     * Tell if this curve is invertible
     */
    public abstract boolean isInvertible();

    /**
     * The discrete samples of the curve
     */
    public float[] getSamples() {
        // The array is returned and stored by reference, so callers share it with the curve.
        return samples;
    }

    public void setSamples(float[] value) {
        samples = value;
    }

}
