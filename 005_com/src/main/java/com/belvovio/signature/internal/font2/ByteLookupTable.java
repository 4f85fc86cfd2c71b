/*
 * Maps a byte key to an int through a 256-entry table that subclasses fill, indexing it with
 * TypeHelper.extractBits(key, 6).
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.core.lib.shared.impl.helpers.TypeHelper;

public abstract class ByteLookupTable {
    protected int[] table = new int[256];

    public final int lookup(byte key) {
        return this.table[TypeHelper.extractBits(key, 6)];
    }
}
