package com.belvovio.signature.internal.c.a.i.internal.selectors;

/**
 * Selects elements by their position in the parent (reverse order).
 */
class NthLastChildSelector extends FloatHelper {
    /**
     * Selects elements by their position in the parent (reverse order).
     */
    public NthLastChildSelector(com.belvovio.signature.internal.c.a.i.internal.parsing.SelectorContext context) {
        // The first flag is false because counting starts from the last child. The second flag is
        // true because every sibling counts, whatever its tag.
        super(context, "nth-last-child(", false, true);
    }
}
