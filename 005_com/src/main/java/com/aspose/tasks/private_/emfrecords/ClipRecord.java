/*
 * Record with type code 28 whose payload carries no data.
 */
package com.aspose.tasks.private_.emfrecords;

import com.aspose.tasks.private_.payloads.EmptyPayload;

public final class ClipRecord extends EmptyPayload {
    @Override
    public int recordType() {
        return 28;
    }
}
