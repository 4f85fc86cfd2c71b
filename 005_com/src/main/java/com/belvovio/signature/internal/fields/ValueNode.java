/*
 * Base for values taken from an ElementStack: each value converts to itself, and the typed
 * accessors throw unless a subclass overrides them.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.fields.values.DoubleHolder;

abstract class ValueNode implements Converter {

    @Override
    public final ValueNode convert(ElementStack stack) {
        return this;
    }


    abstract int getType();

    String formatText(String formatString, boolean allowObjects, boolean formatIsDefault, FormatProvider provider) {
        return null;
    }

    String formatTextAt(String layoutString, int offset, FormatProvider provider) {
        return null;
    }

    /**
     * By default there is no numeric value, and the holder is reset to 0.0 so it keeps no earlier
     * number.
     */
    boolean tryGetDouble(DoubleHolder number) {
        number.set(0.0);
        return false;
    }

    double getDoubleValue() {
        throw new IllegalStateException();
    }

    boolean getBooleanValue() {
        throw new IllegalStateException();
    }

    String getValueString() {
        throw new IllegalStateException();
    }

    /**
     * Type code 8 marks an error value.
     */
    final boolean isError() {
        return (getType() == 8);
    }

}
