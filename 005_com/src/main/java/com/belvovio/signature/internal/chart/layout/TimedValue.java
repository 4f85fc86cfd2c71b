/*
 * Holds an immutable key frame made of a time, a value and a formula; the no-argument form keeps
 * time NaN and the formula empty.
 */
package com.belvovio.signature.internal.chart.layout;

public class TimedValue implements KeyFrame {
    //region Fields

    private float time = Float.NaN;

    @Override
    public final float getTime() {
        return this.time;
    }

    private Object value;

    @Override
    public final Object getValue() {
        return this.value;
    }

    private String formula = "";

    @Override
    public final String getFormula() {
        return this.formula;
    }

    //endregion

    //region Constructors

    public TimedValue() {
    }

    public TimedValue(float time, Object value, String formula) {
        this.time = time;
        this.value = value;
        this.formula = formula;
    }

    //endregion
}
