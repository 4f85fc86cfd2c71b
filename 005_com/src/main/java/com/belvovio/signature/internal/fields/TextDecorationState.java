/*
 * Tracks underline and line-through states plus an underline color through the cascade. resolve
 * reads one style declaration and returns a new state, leaving the receiver unchanged. The states
 * use 0, 1 and 2. A matching keyword sets 2. A none value sets 1, but only when there is a parent.
 * A 1 carried over from the previous state drops to 0.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Brush2;

final class TextDecorationState
{
    private int underline;
    private Brush2 color;
    private int lineThrough;

    TextDecorationState()
    {
    }

    private TextDecorationState(int underline, int lineThrough, Brush2 underlineColor)
    {
        this.underline = underline;
        this.lineThrough = lineThrough;
        this.color = underlineColor;
    }

    final TextDecorationState resolve(CssStyleDeclaration styles, boolean hasParent)
    {
        int underline = this.underline;
        int lineThrough = this.lineThrough;
        Brush2 underlineColor = this.color;
        // A 1 is not passed on a further level, while a 2 is kept. For example, an underline state
        // of 1 with no text-decoration here resolves to 0.
        if (underline == 1)
            underline = 0;

        if (lineThrough == 1)
            lineThrough = 0;

        TextDecorationValue value = null;
        CssProperty prop = styles.get("text-decoration");
        if (prop != null)
        {
            Object v = prop.getValue();
            value = Adapters.cast(v, TextDecorationValue.class);
        }

        if (value != null)
        {
            if (value.isNone())
            {
                // Without a parent, none leaves the carried values as they are.
                if (hasParent)
                {
                    underline = 1;
                    underlineColor = null;
                    lineThrough = 1;
                }
            }
            else
            {
                if (value.contains(CssKeyword.underline))
                {
                    underline = 2;
                    prop = styles.get("color");
                    ColorValue color = null;
                    if (prop != null)
                    {
                        Object v = prop.getValue().getFirstValue();
                        color = Adapters.cast(v, ColorValue.class);
                    }

                    // The color comes from the first value of this element's color property. It is
                    // null when there is no color property or its value is not a ColorValue.
                    underlineColor = color != null ? color.getColor() : null;
                }

                if (value.contains(CssKeyword.lineThrough))
                    lineThrough = 2;
            }
        }

        return new TextDecorationState(underline, lineThrough, underlineColor);
    }

    final int getUnderline()
    {
        return this.underline;
    }

    final Brush2 getColor()
    {
        return this.color;
    }

    final int getLineThroughStyle()
    {
        return this.lineThrough;
    }
}
