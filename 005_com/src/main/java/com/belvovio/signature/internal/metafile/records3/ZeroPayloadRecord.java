/*
 * Int record with type code 98; it adds no playback beyond what IntRecord provides.
 */
package com.belvovio.signature.internal.metafile.records3;

import com.belvovio.signature.internal.core.api.shared.metafile.records.IntRecord;

public final class ZeroPayloadRecord extends IntRecord {
    @Override
    public int getRecordType() {
        return 98;
    }
}
