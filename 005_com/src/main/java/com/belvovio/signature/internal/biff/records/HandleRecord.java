/*
 * Writes the handle's type, converted to an int, into the first four of eight bytes; bytes 4-7
 * stay zero.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.biff.records.common.binary.ByteConverter;

class HandleRecord extends RecordBase {
    HandleRecord(HandleSource source) {
        recordType = 185;
        data = new byte[8];
        System.arraycopy(ByteConverter.getBytes(ConvertHelper.typeToInt(source.getType())), 0, data, 0, 4);
    }
}
