package com.belvovio.signature.internal.c.a.i.internal.selectors;

/**
 * Selects elements that are the only child of their parent.
 */
class OnlyChildSelector extends Glyph {

    /**
     * Selects elements that are the only child of their parent.
     */
    public OnlyChildSelector() {
        // The pseudo-class name is passed without its leading colon.
        super("only-child");
    }
}
