/*
 * A shape item that carries text; getText turns a null text into "" and stores it, so it never
 * returns null.
 */
package com.belvovio.signature.internal.fields;

class TextContent2 extends ShapeItem {
    private String text;

    final String getText() {
        if (this.text == null) {
            this.text = "";
        }

        return this.text;
    }

    final void setText(String value) {
        this.text = value;
    }

}
