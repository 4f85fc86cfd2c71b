/*
 * Base for value items that expose their text and a text-match test.
 */
package com.belvovio.signature.internal.fields;

abstract class ValueItem {
    protected ValueItem() {
    }

    abstract boolean matchesText(String text);

    abstract String getText();
}
