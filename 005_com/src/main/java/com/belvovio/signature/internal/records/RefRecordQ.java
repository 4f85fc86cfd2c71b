/*
 * Record adding one Group reference, widgetRef, stored as given by its setter and not read here.
 */
package com.belvovio.signature.internal.records;

import com.belvovio.signature.internal.imaging.structures.Group;

public class RefRecordQ extends RecordBase {
    private Group widgetRef;

    public RefRecordQ(RecordBase src) {
        super(src);
    }

    public final void setWidgetRef(Group value) {
        this.widgetRef = value;
    }
}
