package com.belvovio.signature.internal.c.a.i.internal.selectors;

/**
 * Selects elements that are the only one of its type among their siblings on their parent.
 */
class OnlyOfTypeSelector extends Glyph {

    /**
     * Selects elements that are the only one of its type among their siblings on their parent.
     */
    public OnlyOfTypeSelector() {
        // The pseudo-class name is passed without its leading colon.
        super("only-of-type");
    }
}
