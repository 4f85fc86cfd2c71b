/*
 * Holds two optional double values in Object fields, where null means unset; each getter returns
 * 0.0 when its value is unset.
 */
package com.belvovio.signature.internal.fields;

final class ListStyleSet {
    /**
     * A value set through setFirstValue is stored boxed, so the non-null check in hasFirstValue
     * tells set from unset.
     */
    private Object firstValue;
    private Object secondValue;

    final double getFirstValue() {
        if (this.hasFirstValue()) {
            return (Double)this.firstValue;
        }
        return 0.0;
    }

    final void setFirstValue(double value) {
        this.firstValue = value;
    }

    final double getSecondValue() {
        if (this.hasSecondValue()) {
            return (Double)this.secondValue;
        }
        return 0.0;
    }

    final void setSecondValue(double value) {
        this.secondValue = value;
    }

    final boolean hasFirstValue() {
        if (this.firstValue != null) {
            return true;
        }
        return false;
    }

    final boolean hasSecondValue() {
        if (this.secondValue != null) {
            return true;
        }
        return false;
    }
}
