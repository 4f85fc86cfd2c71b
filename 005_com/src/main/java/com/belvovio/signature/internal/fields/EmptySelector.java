/*
 * A selector item that matches any text and renders itself as an empty string.
 */
package com.belvovio.signature.internal.fields;

final class EmptySelector extends ValueItem {
    EmptySelector() {
        new UnitValue(0, 0, 0);
    }

    @Override
    final boolean matchesText(String text) {
        return true;
    }

    @Override
    final String getText() {
        return "";
    }
}
