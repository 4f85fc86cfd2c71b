/*
 * Declares the border-right-style property by passing that CSS name to BorderStyleProperty.
 */
package com.belvovio.signature.internal.fields;

final class BorderRightStyleProperty extends BorderStyleProperty {


    /**
     * Initializes this object.
     */
    BorderRightStyleProperty() {
        super("border-right-style");
    }

}
