/*
 * Stores a long value set through setValue and compares it with another key's value through
 * TypeHelper.unboxTo; a null key never matches.
 */
package com.belvovio.signature.internal.chart.layout;

class LongValueKey extends AttributeBase {
    private long value;

    public void setValue(long value) {
        this.value = value;
    }

    boolean isSameValue(LongValueKey k) {
        if (k == null) {
            return false;
        }
        return com.belvovio.signature.internal.runtime.TypeHelper.unboxTo(Long.valueOf(this.value), 10) == com.belvovio.signature.internal.runtime.TypeHelper.unboxTo(Long.valueOf(k.value), 10);
    }
}
