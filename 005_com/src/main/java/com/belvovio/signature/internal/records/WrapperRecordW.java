/*
 * Record adding one Group reference, widgetRef, with a getter and setter; the getter returns the
 * same object the setter stored.
 */
package com.belvovio.signature.internal.records;

import com.belvovio.signature.internal.imaging.structures.Group;

public class WrapperRecordW extends RecordBase {
    private Group widgetRef;

    public WrapperRecordW(RecordBase src) {
        super(src);
    }

    public final Group getWidgetRef() {
        return this.widgetRef;
    }

    public final void setWidgetRef(Group value) {
        this.widgetRef = value;
    }
}
