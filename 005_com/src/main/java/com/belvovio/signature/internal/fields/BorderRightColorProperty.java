/*
 * Declares the border-right-color property by passing that CSS name to BorderSideColorBase.
 */
package com.belvovio.signature.internal.fields;

final class BorderRightColorProperty extends BorderSideColorBase {

    /**
     * Initialize this object.
     */
    BorderRightColorProperty() {
        super("border-right-color");
    }
}
