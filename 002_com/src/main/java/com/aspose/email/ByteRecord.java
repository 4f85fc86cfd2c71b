/*
 * Stores the one byte found at the given buffer offset.
 */
package com.aspose.email;

class ByteRecord {
    private final byte value;

    public ByteRecord(byte[] buffer, int offset) {
        this.value = buffer[0 + offset];
    }
}
