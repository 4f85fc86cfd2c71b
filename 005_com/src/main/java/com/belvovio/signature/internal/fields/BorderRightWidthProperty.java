package com.belvovio.signature.internal.fields;

final class BorderRightWidthProperty extends BorderWidthProperty {

    /**
     * Initialize this object.
     *
     * @param allowNegative A bool.
     */
    BorderRightWidthProperty(boolean allowNegative) {
        // The allowNegative flag goes to the base width property unchanged.
        super("border-right-width", allowNegative);
    }
}
