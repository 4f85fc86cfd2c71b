package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper2;

final class CounterResetItem extends CounterOperation {
    private String name;
    private int value;


    /**
     * Initializes this object.
     *
     * @param name  The counter name.
     * @param value The default value.
     */
    CounterResetItem(String name, int value) {
        // The name must be non-null. The value is 0 when counter-reset gives no number.
        StringHelper2.checkNotNull(name);
        this.name = name;
        this.value = value;
    }

    /**
     * Resets a counter.
     *
     * @param counter A counter for resetting.
     */
    @Override
    final void apply(CssCounterSet counter) {
        // This sets the named counter to the stored value rather than adding to it.
        counter.resetCounter(this.name, this.value);
    }
}
