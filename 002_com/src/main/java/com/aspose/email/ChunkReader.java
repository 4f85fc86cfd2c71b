/*
 * Declares a reader that returns chunks through array out-parameters for the array, offset and
 * count, and can skip ahead.
 */
package com.aspose.email;

interface ChunkReader
{
    boolean readChunk(byte[][] chunk, int[] offset, int[] count);

    void skip(int currentCount);
}
