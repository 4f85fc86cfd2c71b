/*
 * Record with type code 52 and no body; everything else is inherited from EmptyRecord.
 */
package com.belvovio.signature.internal.metafile.records3;

import com.belvovio.signature.internal.core.api.shared.metafile.records.EmptyRecord;

public final class EmptyPayloadRecord extends EmptyRecord {

    @Override
    public int getRecordType() {
        return 52;
    }

}
