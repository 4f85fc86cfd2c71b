/*
 * Declares a single source of raw bytes, returned by getBytes.
 */
package com.belvovio.signature.internal.c.a.s.i.propertystorage;

public interface BinaryProvider {
    public byte[] getBytes();
}
