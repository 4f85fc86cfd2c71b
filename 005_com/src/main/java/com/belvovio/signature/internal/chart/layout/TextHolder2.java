/*
 * Keeps one string given at construction, with no way to read it back.
 */
package com.belvovio.signature.internal.chart.layout;

class TextHolder2 {
    private String text;

    TextHolder2(String text) {
        this.text = text;
    }
}
