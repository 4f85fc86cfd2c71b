/*
 * Holds the ShapeLockRecord of a lock set. ShapeLockSync stores it through LockSet.getRules() and
 * reads it back from there, with no checks on the value.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.model.impl.records.ShapeLockRecord;

/**
 * Holds the lock record of a lock set.
 */
class LockSettingsHolder2 extends AttributeBase {
    private ShapeLockRecord lockSettings;

    public final ShapeLockRecord getLockSettings() {
        return lockSettings;
    }

    public final void setLockSettings(ShapeLockRecord value) {
        lockSettings = value;
    }
    
}
