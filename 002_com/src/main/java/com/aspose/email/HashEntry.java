/*
 * Holds one immutable entry: a 32-bit hash, a 16-bit size and two single-byte fields. It is built
 * either from separate values or by splitting one packed 64-bit value.
 */
package com.aspose.email;

import com.aspose.email.system.BitConverter;

class HashEntry 

{

    private final long hash;  
  
    private final int size;  
  
    private final byte kind;  
  
    private final byte flags;  
  
    public HashEntry(long hash, int size, byte kind, byte flags)

    {

        this.hash = hash;  
        this.size = size;  
        this.kind = kind;  
        this.flags = flags;  
    }

    /// Splits a packed 64-bit value into hash (bytes 0-3), size (bytes 4-5), kind (byte 6) and flags (byte 7).
    public HashEntry(long value)

    {

        final byte[] buffer = BitConverter.getBytesUInt64(value);
  
        // Reading the parts as unsigned keeps hash and size non-negative; for example, a hash of
        // 0xFFFFFFFF is stored as 4294967295.
        this.hash = BitConverter.toUInt32(buffer, 0);  
        this.size = BitConverter.toUInt16(buffer, 4);  
        this.kind = buffer[6];  
        this.flags = buffer[7];  
    }

    public final byte getFlags() {  
        return this.flags;  
    }

    public final byte getKind() {  
        return this.kind;  
    }

    public final int getSize() {  
        return this.size;  
    }

    public final long getHash() {  
        return this.hash;  
    }

    /// Returns the low 16 bits of the hash.
    public final int getShortHash() {  
        // Masking to 16 bits keeps only the low half; for example, 0x12345678 gives 0x5678.
        return (int) ((this.hash & 0xFFFFFFFFL) & 0xFFFF);  
    }


}
