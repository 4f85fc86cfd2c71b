/*
 * Keeps one string given at construction, with no way to read it back.
 */
package com.belvovio.signature.internal.chart.layout;

class LabelHolder {
    private String text;

    LabelHolder(String text) {
        this.text = text;
    }
}
