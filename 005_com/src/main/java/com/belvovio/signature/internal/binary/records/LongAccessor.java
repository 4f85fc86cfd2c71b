/*
 * Reads and replaces one long value held by the implementing object.
 */
package com.belvovio.signature.internal.binary.records;

public interface LongAccessor
{
    long getValue();
    void setValue(long value);
}
