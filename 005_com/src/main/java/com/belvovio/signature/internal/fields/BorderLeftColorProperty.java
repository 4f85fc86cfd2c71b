/*
 * Declares the border-left-color property by passing that CSS name to BorderSideColorBase.
 */
package com.belvovio.signature.internal.fields;

final class BorderLeftColorProperty extends BorderSideColorBase {

    /**
     * Initialize this object.
     */
    BorderLeftColorProperty() {
        super("border-left-color");
    }
}
