package com.belvovio.signature.internal.c.a.i.internal.selectors;

/**
 * Selects elements by their position in the parent (type presence).
 */
class NthOfTypeSelector extends FloatHelper {
    /**
     * Selects elements by their position in the parent (type presence).
     */
    public NthOfTypeSelector(com.belvovio.signature.internal.c.a.i.internal.parsing.SelectorContext context) {
        // The first flag is true because counting is from the first child. The second is false
        // because only same-tag siblings count.
        super(context, "nth-of-type(", true, false);
    }
}
