/*
 * A mutable pair of long values with copy and equality support. Copy and both clone methods return
 * a new pair filled by copyTo, and equals compares the two fields by value.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.impl.core.ArrayEnumeratorBase;
import com.belvovio.signature.internal.chart.layout.ms.System.ObjectHelper;

class LongPair2 extends ArrayEnumeratorBase {
    long first;
    long second;

    public LongPair2() {}

    /**
     * Overwrites both fields of the target, which must not be null.
     */
    public void copyTo(LongPair2 value) {
        value.first = this.first;
        value.second = this.second;
    }

    public LongPair2 copy() {
        LongPair2 value = new LongPair2();
        this.copyTo(value);
        return value;
    }

    @Override
    public Object clone() {
        return this.copy();
    }

    private boolean sameValues(LongPair2 value) {
        return value.first == this.first && value.second == this.second;
    }

    @Override
    public boolean equals(Object o) {
        if (ObjectHelper.referenceEquals(null, o)) {
            return false;
        }

        if (ObjectHelper.referenceEquals(this, o))
            return true;

        // The instanceof test also accepts subclasses, which are then compared by their two fields
        // only.
        if (!(o instanceof LongPair2))
            return false;

        return this.sameValues((LongPair2) o);
    }

    @Override
    public Object Clone() {
        return copy();
    }
}
