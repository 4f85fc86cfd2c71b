/*
 * Keeps one nullable byte value. When an update differs from the stored value, the new value is
 * written in and the owner is asked to refresh, but only if the owner is a RefreshableOwner.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.model.impl.types.TypeHelper;
import com.belvovio.signature.internal.chart.layout.model.impl.util.ArrayHelper;
import com.belvovio.signature.internal.chart.layout.model.ms.System.Nullable;

/**
 * Holds a nullable byte value and asks its owner to refresh when the value changes.
 */
class ByteSettingsHolder extends AttributeBase {
    private Nullable<Byte> byteValues = new Nullable<>();
    private PropertyHost owner;

    public ByteSettingsHolder(PropertyHost owner) {
        this.owner = owner;
    }

    public final Nullable<Byte> getByteValues() {
        return byteValues;
    }

    public final void updateByteValues(Nullable<Byte> value) {
        // If the new value equals the current one, nothing is written and no refresh happens, so
        // repeated identical updates cause no extra refreshes.
        if (!ArrayHelper.objectEquals(byteValues.copy(), value.copy())) {
            // The field is never reassigned. The new value is copied into the existing Nullable,
            // so a holder returned earlier by getByteValues sees the change.
            value.copyTo(byteValues);
            notifyOwner();
        }
    }

    private void notifyOwner() {
        if (TypeHelper.isInstance(owner, RefreshableOwner.class)) {
            ((RefreshableOwner) owner).getHelper().refresh();
        }
    }
}
