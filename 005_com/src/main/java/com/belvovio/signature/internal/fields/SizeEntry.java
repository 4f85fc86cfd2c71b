/*
 * Pairs a long offset with a float size; both are set once in the constructor and only read
 * afterwards.
 */
package com.belvovio.signature.internal.fields;

final class SizeEntry
{
	private long offset = 0L;
    private float size;
    
    SizeEntry(long offset, float size)
    {
        this.offset = offset;
        this.size = size;
    }
    
    final long getOffset()
    {
        return offset;
    }

    final float getSize()
    {
        return size;
    }
}
