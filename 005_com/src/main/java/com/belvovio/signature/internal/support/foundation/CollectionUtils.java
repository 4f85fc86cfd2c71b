/*
 * Small helpers for dictionaries and bit flags: bulk-loading key/value pairs, possibly into a
 * reverse map at the same time, a null-guarded lookup, and an all-bits flag test.
 */
package com.belvovio.signature.internal.support.foundation;

import com.belvovio.signature.internal.core.common.drawing.internal.collections.Dictionary;

public class CollectionUtils
{
    // Source holds alternating keys and values
    public static void addAllPairs(final Object[] source, final Dictionary dest, final Dictionary reverseDest) {
        // Iterates over pairs only, so an odd trailing element is ignored: {a, 1, b, 2, c} stores
        // a→1 and b→2 and drops c.
        for (int length = source.length / 2, i = 0; i < length; ++i) {
            dest.put(source[i * 2], source[i * 2 + 1]);
            if (reverseDest != null) {
                reverseDest.put(source[i * 2 + 1], source[i * 2]);
            }
        }
    }
    
    public static Object lookupValue(final Dictionary dictionary, final Object key) {
        // A null key returns null without touching the dictionary.
        return (key == null) ? null : dictionary.get(key);
    }
    
    public static boolean hasFlag(final int flags, final int mask) {
        // True only when every bit of mask is set. With flags 0b0110, mask 0b0010 gives true and
        // mask 0b0011 gives false. A mask of 0 is always true.
        return (flags & mask) == mask;
    }
}
