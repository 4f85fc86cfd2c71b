/*
 * Observable long value whose default 0xFFFFFFFF serves as the unset marker for callers that mask
 * and compare against it; setValue stores and notifies only on change, comparing the decimal text
 * of old and new values, and notification refreshes the owner's helper only when the owner is a
 * PresentationComponent.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;

class IndexedLongProperty extends ObservableBase {
    private long value = 0xFFFFFFFFL;

    public final long getValue() {
        return value;
    }

    public final void setValue(long aValue) {
        if (!ArrayHelper.stringEquals(TypeHelper.toRadixString(value, 10), TypeHelper.toRadixString(aValue, 10))) {
            value = aValue;
            notifyOwner();
        }
    }

    private PropertyOwner owner;

    public IndexedLongProperty(PropertyOwner owner) {
        this.owner = owner;
    }

    private void notifyOwner() {
        if (TypeHelper.isInstanceOf(owner, PresentationComponent.class))
            ((PresentationComponent) owner).getHelper().refresh();
    }
}
