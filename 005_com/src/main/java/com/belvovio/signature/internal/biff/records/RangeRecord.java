/*
 * Packs a RangeSource's index, level and one option bit into six bytes.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.biff.records.common.binary.ByteConverter;

class RangeRecord extends RecordBase {
    RangeRecord(RangeSource source) {
        recordType = 255;
        data = new byte[6];
        // The index is cut to 16 bits and sign-extended, so 0x18000 becomes 0x8000 and then
        // -32768.
        System.arraycopy(ByteConverter.getBytes((int) (short) (source.index & 0xffff)), 0, data, 0, 4);
        // A level of 65535 is written as 1; any other level keeps only its first converted byte.
        if ((source.level & 0xffff) == 65535)
            this.data[4] = 0x1;
        else
            System.arraycopy(ByteConverter.getBytes(source.level), 0, this.data, 4, 1);
        // Only option bit 0x2 matters, and it is stored as 1 in byte 5.
        if ((source.options & 0xffff & 0x2) != 0)
            data[5] = 0x1;

    }
}
