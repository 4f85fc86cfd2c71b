/*
 * Defines the color property, which defaults to the default brush colour and accepts only values
 * of kind 2, the kind ColorValue uses.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Brush2;

final class ColorProperty extends KeywordProperty {
    ColorProperty() {
        super("color", true, CssValueParser.fromColor(Brush2.DEFAULT_COLOR));
    }

    @Override
    protected final boolean isAllowed(CssValue value) {
        return value.getKind() == 2;
    }
}
