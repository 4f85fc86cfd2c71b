package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.core.Container2;
import com.belvovio.signature.internal.core.NodeFilter;

final class FlagFilter extends NodeFilter {
    private int flags = 0;

    FlagFilter(int mask) {
        // the given mask is ignored; only flag 0x8000 is filtered
        this.flags = 32768;
    }

    @Override
    public final boolean accept(Container2 container) {
        // Accepts a container only when its flag bit 0x8000 is clear.
        return (this.flags & container.getFlags()) == 0;
    }
}
