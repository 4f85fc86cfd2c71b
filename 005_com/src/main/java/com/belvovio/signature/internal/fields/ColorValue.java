/*
 * Wraps a brush as a CSS value of kind 2 and writes it as a six-digit hex colour built from its
 * red, green and blue channels.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Brush2;

class ColorValue extends CssValue {
    private Brush2 color;

    ColorValue(Brush2 value) {
        super(2, value);
        this.color = value;
    }

    @Override
    final void appendTo(StringBuilder sb) {
        Adapters.appendFormat(sb, "#{0:x2}{1:x2}{2:x2}", new Object[]{this.color.getRed(), this.color.getGreen(), this.color.getBlue()});
    }

    @Override
    protected final boolean isSameValue(CssValue value) {
        // The cast requires value to be a ColorValue. Only the red, green and blue channels are
        // compared, so two different brushes that both give #ff0000 count as the same value.
        ColorValue colorValue = (ColorValue)value;
        return this.color.getRed() == colorValue.color.getRed() && this.color.getGreen() == colorValue.color.getGreen() && this.color.getBlue() == colorValue.color.getBlue();
    }

    final Brush2 getColor() {
        return this.color;
    }

    @Override
    final Object getValue() {
        ColorValue rhs = this;
        return this.color;
    }
}
