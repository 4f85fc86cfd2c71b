package com.belvovio.signature.internal.chart.layout;

/**
 * Three offset components. The setters store any float, NaN included, with no range check.
 */
public class GradientStopProperties implements Vector3 {
    /**
     * NaN marks a component never set; test it with Float.isNaN, since NaN never equals itself.
     */
    float value0 = Float.NaN;
    float value1 = Float.NaN;
    float value2 = Float.NaN;

    /**
     * Gets X offset.
     *
     * @return X offset.
     */
    @Override
    public final float getValue0() {
        return value0;
    }

    /**
     * Sets X offset.
     *
     * @param value X offset.
     */
    @Override
    public final void setValue0(float value) {
        value0 = value;
    }

    /**
     * Gets Y offset.
     *
     * @return Y offset.
     */
    @Override
    public final float getValue1() {
        return value1;
    }

    /**
     * Sets Y offset.
     *
     * @param value Y offset.
     */
    @Override
    public final void setValue1(float value) {
        value1 = value;
    }

    /**
     * Gets Z offset.
     *
     * @return Z offset.
     */
    @Override
    public final float getValue2() {
        return value2;
    }

    /**
     * Sets Z offset.
     *
     * @param value Z offset.
     */
    @Override
    public final void setValue2(float value) {
        value2 = value;
    }
}
