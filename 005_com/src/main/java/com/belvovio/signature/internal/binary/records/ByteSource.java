/*
 * Supplies some content as a single byte array on request.
 */
package com.belvovio.signature.internal.binary.records;

public interface ByteSource
{
    byte[] getBytes();
}
