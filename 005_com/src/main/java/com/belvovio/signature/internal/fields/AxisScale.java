/*
 * Holds the scale settings of a chart axis: a scale type, a logarithm base, minimum and maximum
 * bounds and a major unit kept as mutable NumberState objects, an orientation and a number format.
 * A new scale starts with type 0, base 10, all three numbers at 0.0 and orientation 1. setLogScale
 * is the only shown way to change the type, and deepCopy gives an independent copy.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Options;

public class AxisScale implements FormatHolder2, Cloneable {
    private int scaleType = 0;
    private double logBase = (double) 10.0F;
    private NumberState minimumBound;
    private NumberState maximumBound;
    private NumberState majorUnit;
    private int orientation;
    private Options numberFormat;

    public AxisScale() {
        this.minimumBound = NumberState.ofValue(0.0D);
        this.maximumBound = NumberState.ofValue(0.0D);
        this.majorUnit = NumberState.ofValue(0.0D);
        this.orientation = 1;
    }

    /**
     * Starts from a shallow clone, then replaces the three NumberState fields and the number
     * format with copies, so changing a bound on the copy does not touch this scale.
     */
    final AxisScale deepCopy() {
        AxisScale copy = (AxisScale) this.memberwiseClone();
        copy.minimumBound = this.minimumBound.copy();
        copy.maximumBound = this.maximumBound.copy();
        copy.majorUnit = this.majorUnit.copy();
        copy.numberFormat = ExtensionListHolder.copyExtensions(this.numberFormat);
        return copy;
    }

    /**
     * Stores the base and switches the type from the default 0 to 1 in one step.
     */
    final void setLogScale(double value) {
        this.logBase = value;
        this.scaleType = 1;
    }

    public int getType() {
        return this.scaleType;
    }

    public double getLogBase() {
        return this.logBase;
    }

    public double getMinimum() {
        return this.minimumBound.getValue();
    }

    public void setMinimum(double value) {
        this.minimumBound.setValue(value);
    }

    /**
     * Returns isSpecified of the minimum NumberState as it stands; getMaximumIsAuto does the same
     * for the maximum.
     */
    public boolean getMinimumIsAuto() {
        return this.minimumBound.isSpecified();
    }

    public double getMaximum() {
        return this.maximumBound.getValue();
    }

    public void setMaximum(double value) {
        this.maximumBound.setValue(value);
    }

    public boolean getMaximumIsAuto() {
        return this.maximumBound.isSpecified();
    }

    final NumberState getMajorUnit() {
        return this.majorUnit;
    }

    final int getOrientation() {
        return this.orientation;
    }

    final void setOrientation(int value) {
        this.orientation = value;
    }

    /**
     * These getters hand out the stored NumberState objects themselves, so a value set through
     * them changes this scale.
     */
    final NumberState getMinimumBound() {
        return this.minimumBound;
    }

    final NumberState getMaximumBound() {
        return this.maximumBound;
    }

    @Override
    @Deprecated
    public Options getFormat() {
        return this.numberFormat;
    }

    @Override
    @Deprecated
    public void setFormat(Options value) {
        this.numberFormat = value;
    }

    /**
     * clone() cannot throw here because the class implements Cloneable; the checked exception is
     * wrapped so callers need not declare it.
     */
    protected Object memberwiseClone() {
        try {
            return this.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
