/*
 * Declares the border-left-style property by passing that CSS name to BorderStyleProperty.
 */
package com.belvovio.signature.internal.fields;

final class BorderLeftStyleProperty extends BorderStyleProperty {


    /**
     * Initializes this object.
     */
    BorderLeftStyleProperty() {
        super("border-left-style");
    }

}
