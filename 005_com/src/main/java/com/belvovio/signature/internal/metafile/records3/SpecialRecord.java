/*
 * Int record with type code 115; it adds no playback beyond what IntRecord provides.
 */
package com.belvovio.signature.internal.metafile.records3;

import com.belvovio.signature.internal.core.api.shared.metafile.records.IntRecord;

public final class SpecialRecord extends IntRecord {
    @Override
    public int getRecordType() {
        return 115;
    }
}
