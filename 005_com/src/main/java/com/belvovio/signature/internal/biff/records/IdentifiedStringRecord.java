/*
 * Writes an int id followed by one string, so the value must be non-null. The size reserves 4 id
 * bytes, then 4 more plus two per character.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.biff.records.common.binary.ByteConverter;

class IdentifiedStringRecord extends RecordBase {
    IdentifiedStringRecord(int id, String value) throws Exception {
        recordType = 386;
        data = new byte[4 + (4 + value.length() * 2)];
        System.arraycopy(ByteConverter.getBytes(id), 0, data, 0, 4);
        RecordHelper.writeString(data, 4, value);
    }
}
