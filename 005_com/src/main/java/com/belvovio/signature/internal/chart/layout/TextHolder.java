/*
 * Holds one mutable text string, null until setText is called, with no checks.
 */
package com.belvovio.signature.internal.chart.layout;

class TextHolder extends AttributeBase {
    private String text;

    public final String getText() {
        return text;
    }

    public final void setText(String value) {
        text = value;
    }
}
