package com.belvovio.signature.internal.drawing;

import com.belvovio.signature.internal.c.a.i.internal.bytes.StreamAllocator;

/**
 * Provides access to the cache type.
 */
public final class ColorCache
{
    /**
     * Returns the cache type.
     * 
     * @return cache type
     */
    public static int getCacheType()
    {
        // The cache type is simply the StreamAllocator limit mode.
        return StreamAllocator.getLimitMode();
    }
}
