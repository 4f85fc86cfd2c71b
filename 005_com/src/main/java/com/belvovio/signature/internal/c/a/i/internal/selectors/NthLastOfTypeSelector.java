package com.belvovio.signature.internal.c.a.i.internal.selectors;

/**
 * Selects elements by their position in the parent (counted from the last child).
 * Only elements with the same tag name will be taken into account for counting.
 */
class NthLastOfTypeSelector extends FloatHelper {
    /**
     * Selects elements by their position in the parent (counted from the last child).
     * Only elements with the same tag name will be taken into account for counting.
     */
    public NthLastOfTypeSelector(com.belvovio.signature.internal.c.a.i.internal.parsing.SelectorContext context) {
        // Both flags are false. Counting starts from the last child, and only siblings with the
        // same tag name are counted.
        super(context, "nth-last-of-type(", false, false);
    }
}
