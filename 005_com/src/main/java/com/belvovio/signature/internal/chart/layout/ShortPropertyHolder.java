/*
 * Holds one short that starts at -1 and, on any change, invalidates the owner's helper when the
 * owner is a RefreshableOwner; other owners get no notice.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.core.chart.layout.impl.lang.TypeUtils;
import com.belvovio.signature.internal.core.chart.layout.impl.util.EqualityUtils;

class ShortPropertyHolder extends ObservableBase {
    private short value = -1;

    private PropertyHost owner;

    public ShortPropertyHolder(PropertyHost owner) {
        this.owner = owner;
    }

    public final short getValue() {
        return this.value;
    }

    public final void setValue(short value) {
        // Both shorts widen to float for this comparison, so setting the current value again skips
        // the notification.
        if (!EqualityUtils._floatEquals(this.value, value)) {
            this.value = value;
            notifyOwnerChanged();
        }
    }

    private void notifyOwnerChanged() {
        if (TypeUtils.isInstanceOf(owner, RefreshableOwner.class)) {
            ((RefreshableOwner) owner).getHelper().invalidate();
        }
    }
}
