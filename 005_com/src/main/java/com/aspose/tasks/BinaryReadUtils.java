/*
 * Static helpers for reading binary records: a fixed reference date, a bounds-checked byte copy,
 * and tests that read a record's 2-byte type, and for some tests its following 4-byte size, at a
 * given offset without moving any cursor.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.converters.ArrayConverter;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.SystemArray;

class BinaryReadUtils {
    /**
     * Builds a new DateValue for 30 December 1899 on each call.
     */
    static DateValue excelEpoch() {
        return new DateValue(1899, 12, 30);
    }

    /**
     * Throws IndexOutOfBoundsException before allocating when the range is negative or runs past
     * the source; the long cast keeps the sum from wrapping, e.g. offset 2000000000 plus length
     * 500000000 would go negative as an int and slip past the check.
     */
    static byte[] copyBytes(byte[] source, int offset, int length) {
        if (length < 0 || offset < 0 || (long) offset + length > source.length) {
            throw new IndexOutOfBoundsException();
        }
        byte[] result = new byte[length];
        SystemArray.copyRange(SystemArray.wrap(source), offset, SystemArray.wrap(result), 0, length);
        return result;
    }

    /**
     * Compares the value of date.toDate() with the reference date.
     */
    static boolean isEpochDate(DateValue date) {
        return excelEpoch().equals(date.toDate());
    }

    /**
     * Reads six bytes, a 2-byte type and the 4-byte size after it, and is true only for type 43
     * with size 0.
     */
    static boolean isRecordType43(byte[] bytes, int offset) {
        int recordType = (int) ByteReader.readBigEndian(bytes, offset, 2);
        offset += 2;
        int recordSize = (int) ByteReader.readBigEndian(bytes, offset, 4);
        if (recordType == 43 && recordSize == 0) {
            return true;
        }
        return false;
    }

    /**
     * Checks only the 2-byte type, so it needs just two readable bytes at the offset.
     */
    static boolean isRecordType25(byte[] bytes, int offset) {
        return (int) ByteReader.readBigEndian(bytes, offset, 2) == 25;
    }

    static boolean isRecordType15(byte[] bytes, int offset) {
        int recordType = (int) ByteReader.readBigEndian(bytes, offset, 2);
        offset += 2;
        int recordSize = (int) ByteReader.readBigEndian(bytes, offset, 4);
        return recordType == 15 && recordSize == 2;
    }

    /**
     * The 2-byte value is passed through ArrayConverter.shiftLong twice, with 11 and then 10,
     * before it is compared with 22.
     */
    static boolean isRecordType22(byte[] bytes, int offset) {
        return ArrayConverter.shiftLong(Long.valueOf(ArrayConverter.shiftLong(Long.valueOf(ByteReader.readBigEndian(bytes, offset,
                2)), 11)), 10) == 22L;
    }
}
