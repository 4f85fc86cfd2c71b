package com.belvovio.signature.internal.c.a.i.internal.selectors;

/**
 * Selects elements by their position in the parent (presence).
 */
class NthChildSelector extends FloatHelper {
    /**
     * Selects elements by their position in the parent (presence).
     */
    public NthChildSelector(com.belvovio.signature.internal.c.a.i.internal.parsing.SelectorContext context) {
        // The two flags differ across the nth selectors: the first is false only for the variants
        // counted from the end, and the second is false only for the of-type variants.
        super(context, "nth-child(", true, true);
    }
}
