/*
 * Holds the settings of a series' numeric value line: type, value type, end cap, visibility, and a
 * value usable only for some value types. Slide, presentation and chart model are taken from the
 * owning series, and the text format comes from a StyleContext bound to this object.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.ex.InvalidOperationException;

public class NumericValueFormat implements IChartElement, ChartLineFormatSettings {
    private int type;
    private int valueType;
    private boolean endCap;
    private float value;
    private StyleContext styleContext;
    private ElementHolder holder = new ElementHolder();
    private ChartSeries owner ;
    private boolean visible;

    NumericValueFormat(ChartSeries owner) {
        type = 0;
        // The default value type 4 hides the value, so a value type other than 0 or 4 must be set
        // before calling setValue.
        valueType = 4;
        endCap = true;
        this.owner = owner;
        styleContext = new StyleContext(this);
    }

    ElementHolder getFillFormat5() {
        return this.holder;
    }

    @Override
    public int getType() {
        return this.type;
    }

    @Override
    public void setType(int value) {
        this.type = value;
    }

    @Override
    public int getValueType() {
        return this.valueType;
    }

    @Override
    public void setValueType(int value) {
        this.valueType = value;
    }

    @Override
    public boolean hasEndCap() {
        return this.endCap;
    }

    @Override
    public void setEndCap(boolean value) {
        this.endCap = value;
    }

    @Override
    public float getValue() {
        // Returns NaN for value types 0 and 4 even if a value was stored earlier; for example,
        // setValueType(1), then setValue(2.5f), then setValueType(4) reads NaN.
        if (getValueType() == 0 || getValueType() == 4)
        {
            return Float.NaN;
        }
        else
        {
            return this.value;
        }
    }

    @Override
    public void setValue(float value) {
        if (getValueType() != 0 && getValueType() != 4)
        {
            this.value = value;
        }
        else
        {
            // Rejects the write for types 0 and 4 and leaves the stored value unchanged.
            throw new InvalidOperationException("Value of ValueType property must be Fixed, Percentage or StandardDeviation");
        }
    }

    @Override
    public TextFormat getTextFormat() {
        return this.styleContext;
    }

    @Override
    public IChartElement getParent() {
        return this.owner;
    }

    @Override
    public ChartModel getChartModel() {
        // Unlike getSlide and getPresentation, this does not check owner for null, so a null owner
        // throws NullPointerException.
        return owner.getChartModel();
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public ChartSlide getSlide() {
        return owner != null ? owner.getSlide() : null;
    }

    @Override
    public Presentation getPresentation() {
        return owner != null ? owner.getPresentation() : null;
    }
}
