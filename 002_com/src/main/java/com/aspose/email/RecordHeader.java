/*
 * Parses a record header: a 32-bit unsigned size at offset 0, then the type and flag bytes at
 * offsets 4 and 5.
 */
package com.aspose.email;

import com.aspose.email.system.BitConverter;

class RecordHeader extends BaseHeader
{
    long size;

    RecordHeader(byte[] data)
    {
        size = BitConverter.toUInt32(data, 0);
        super.recordType = data[4];
        super.recordFlags = data[5];
    }
}
