/*
 * Declares a byte-buffer processor that transforms through an int table, processes ranges and
 * resets.
 */
package com.belvovio.signature.internal.shaded.vendor.cad.internal.imaging.core.bands;

public interface BandProcessor
{
    byte[] transform(byte[] buffer, int[] table);

    void process(byte[] buffer, int index, int count, int offset);

    void reset();

    int[] getTable();
}
