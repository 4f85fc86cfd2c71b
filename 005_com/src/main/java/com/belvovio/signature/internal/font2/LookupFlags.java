/*
 * Wraps the 16-bit flags word that LookupTable2.load reads and answers bit tests on it through
 * TypeHelper; hasBit16 decides whether a glyph count follows the offsets.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.core.lib.shared.impl.util.TypeHelper;

public class LookupFlags {
    private int flags;

    public LookupFlags(int flags) {
        this.flags = flags;
    }

    public final boolean hasBit8() {
        return (TypeHelper.bitMask(flags, 8) & TypeHelper.bitMask(8, 8)) != 0;
    }

    public final boolean hasBit16() {
        return (TypeHelper.bitMask(flags, 8) & TypeHelper.bitMask(16, 8)) != 0;
    }

    public final byte getHighByte() {
        return (byte) (TypeHelper.masked(flags, 8) >> 8);
    }
}
