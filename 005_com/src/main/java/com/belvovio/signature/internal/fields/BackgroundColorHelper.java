/*
 * Reads a background-color declaration once. If its first value is a color, applyTo writes it to
 * run attributes as a texture-0 fill with that foreground color.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Brush2;

final class BackgroundColorHelper
{
    private Brush2 color;
    /**
     * Set only when the first value has kind 2. A null property, or a value of any other kind,
     * leaves applyTo doing nothing.
     */
    private boolean hasColor;

    BackgroundColorHelper(CssStyleDeclaration style)
    {
        this(style.get("background-color"));
    }

    BackgroundColorHelper(CssProperty property)
    {
        if (property != null)
        {
            property.getValue().getCount();
            CssKeyword value = property.getValue().getFirstValue();
            if (value.getKind() == 2)
            {
                this.hasColor = true;
                this.color = ((ColorValue)value).getColor();
            }
        }
    }

    final void applyTo(RunAttributes shading)
    {
        if (this.hasColor)
        {
            shading.setTexture(0);
            shading.setForegroundColor(this.color);
        }
    }
}
