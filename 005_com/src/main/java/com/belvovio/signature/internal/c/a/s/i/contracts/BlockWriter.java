/*
 * Contract for a sink that accepts a byte buffer with an amount.
 */
package com.belvovio.signature.internal.c.a.s.i.contracts;

public interface BlockWriter {
    public void writeBytes(byte[] buffer, int amount);
}
