/*
 * Represents one counter-increment operation: it holds a counter name and a step, and applying it
 * adds that step to the named counter in a CssCounterSet.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper2;

final class CounterIncrementItem extends CounterOperation {
    private String name;
    private int step;


    /**
     * Initializes this object.
     */
    CounterIncrementItem(String name, int step) {
        StringHelper2.checkNotNull(name);
        this.name = name;
        this.step = step;
    }

    /**
     * Increases a counter value.
     */
    @Override
    final void apply(CssCounterSet counter) {
        counter.incrementCounter(this.name, this.step);
    }
}
