/*
 * Value item that wraps one text string, passed to StringHelper2.checkArgument when constructed;
 * matchesText compares a string to it through StringHelper.equals, and getText returns the stored
 * string.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

final class LiteralValue extends ValueItem {
    private String text;

    LiteralValue(String text) {
        StringHelper2.checkArgument(text);

        this.text = text;
        new UnitValue(1, 0, 0);
    }

    @Override
    final boolean matchesText(String text) {
        return StringHelper.equals(text, this.text);
    }

    @Override
    final String getText() {
        return text;
    }
}
