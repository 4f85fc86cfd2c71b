/*
 * Compares numeric value keys by their integer value alone.
 */
package com.belvovio.signature.internal.chart.layout;

public class FixedNumericValue extends ValueKey implements ElementAttributes {

    FixedNumericValue(int value) {
        super(value);
    }
    @Override
    boolean isEqualTo(Unit other) {
        // Any other type is unequal; matching types compare stored values, so 5 equals 5.
        if (com.belvovio.signature.internal.chart.layout.interop.runtime.TypeHelper.isOfType(other, FixedNumericValue.class)) {
            return this.matchesAttributes((ElementAttributes)other);
        }

        return false;
    }

    final boolean matchesAttributes(ElementAttributes that) {
        if (that == null) {
            return false;
        }
        // A non-null argument that is not a FixedNumericValue throws ClassCastException.
        return value == ((FixedNumericValue)that).value;
    }

}
