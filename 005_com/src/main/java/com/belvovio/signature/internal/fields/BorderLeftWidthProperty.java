package com.belvovio.signature.internal.fields;

final class BorderLeftWidthProperty extends BorderWidthProperty {

    /**
     * Initialize this object.
     *
     * @param allowNegative A bool.
     */
    BorderLeftWidthProperty(boolean allowNegative) {
        // The allowNegative flag goes to the base width property unchanged.
        super("border-left-width", allowNegative);
    }
}
