/*
 * Writes a FilterSource as a 30-byte fixed header followed by up to three optional strings, in the
 * order label, value1, value2. The size is computed before allocation from the same null checks
 * used when writing, so the two passes must stay in step.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.biff.records.common.binary.ByteConverter;

class ConditionRecord extends RecordBase {
    ConditionRecord(FilterSource filter) throws Exception {
        recordType = 601;
        int length = 30;
        // Each string reserves 4 bytes plus two per character, so a label "ab" alone gives 30 + 4
        // + 4 = 38 bytes.
        if (filter.label != null)
            length += 4 + filter.label.length() * 2;
        if (filter.getValue1() != null)
            length += 4 + filter.getValue1().length() * 2;
        if (filter.getValue2() != null)
            length += 4 + filter.getValue2().length() * 2;
        data = new byte[length];
        System.arraycopy(ByteConverter.getBytes(filter.getFieldIndex()), 0, data, 0, 4);
        System.arraycopy(ByteConverter.getBytes(filter.itemIndex), 0, data, 4, 4);
        System.arraycopy(ByteConverter.getBytes(ConvertHelper.filterTypeToInt(filter.getFilterType())), 0, data, 8, 4);
        System.arraycopy(ByteConverter.getBytes(filter.getEvaluationOrder()), 0, data, 12, 4);
        System.arraycopy(ByteConverter.getBytes(filter.startValue), 0, data, 16, 4);
        System.arraycopy(ByteConverter.getBytes(filter.endValue), 0, data, 20, 4);
        // Bytes 24-27 are always 0xFF.
        data[24] = -1;
        data[25] = -1;
        data[26] = -1;
        data[27] = -1;
        short flags = 0;
        // The presence bits are 0x1, 0x4 and 0x8; bit 0x2 is never set here.
        if (filter.label != null)
            flags = (short) (flags | 0x1);
        if (filter.getValue1() != null)
            flags = (short) (flags | 0x4);
        if (filter.getValue2() != null)
            flags = (short) (flags | 0x8);
        System.arraycopy(ByteConverter.getBytes(flags), 0, data, 28, 2);
        // Each string starts where writeString reports the previous one ended.
        int pos = 30;
        if (filter.label != null)
            pos = RecordHelper.writeString(data, pos, filter.label);
        if (filter.getValue1() != null)
            pos = RecordHelper.writeString(data, pos, filter.getValue1());
        if (filter.getValue2() != null)
            RecordHelper.writeString(data, pos, filter.getValue2());
    }
}
