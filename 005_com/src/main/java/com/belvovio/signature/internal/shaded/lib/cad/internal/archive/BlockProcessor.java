/*
 * Declares an offset check over a long array and an int-returning transform over a count, an
 * offset and an array of byte arrays.
 */
package com.belvovio.signature.internal.shaded.lib.cad.internal.archive;

public interface BlockProcessor
{
    boolean checkOffsets(long[] offsets);

    int transform(int count, int offset, byte[][] blocks);
}
