/*
 * Reads a header from a byte buffer: a signature at offset 0, then unsigned 32-bit values at byte
 * offsets 6 and 18.
 */
package com.aspose.email;

import com.aspose.email.system.BitConverter;

class FileHeader
{
    public FileSignature signature;
    public long firstOffset;
    public long lastOffset;

    public FileHeader(byte[] allocationTable)
    {
        this.signature = new FileSignature(allocationTable, 0);
        this.firstOffset = BitConverter.toUInt32(allocationTable, 6);
        this.lastOffset = BitConverter.toUInt32(allocationTable, 18);
    }
}
