/*
 * Shared base for text and tspan elements, holding setters that write position, spacing and font
 * attributes into the inherited attribute store. Length values become strings via toString, and
 * integer font and decoration codes are turned into names by their nameOf lookups.
 */
package com.belvovio.signature.internal.c.a.s.i.text;

import com.belvovio.signature.internal.core.engine.svg.impl.datatypes.Length;
import com.belvovio.signature.internal.core.engine.svg.impl.datatypes.LengthList;
import com.belvovio.signature.internal.core.engine.svg.impl.attributes.TextDecoration;
import com.belvovio.signature.internal.core.engine.svg.impl.fonts.FontStretch;
import com.belvovio.signature.internal.core.engine.svg.impl.fonts.FontStyle;
import com.belvovio.signature.internal.core.engine.svg.impl.fonts.FontWeight;
import com.belvovio.signature.internal.svg.dom.PresentationElement;

public abstract class TextBase extends PresentationElement {
    /**
     * x and y take LengthList rather than Length, so one call can give a list of positions as a
     * single string.
     */
    public final void setX(LengthList value)
    {
        attributes.set("x", value.toString());
    }

    public final void setY(LengthList value)
    {
        attributes.set("y", value.toString());
    }

    /**
     * True writes preserve; false passes null to attributes.set, so the effect of false depends on
     * how that store handles a null value.
     */
    public final void setXmlSpace(boolean value)
    {
        attributes.set("xml:space", value ? "preserve" : null);
    }

    public final void setTextLength(Length value)
    {
        attributes.set("textLength", value.toString());
    }

    /**
     * The font family is stored as passed, without quoting.
     */
    public final void setFontFamily(String value)
    {
        attributes.set("font-family", value);
    }

    public final void setFontWeight(int value)
    {
        attributes.set("font-weight", FontWeight.nameOf(value));
    }

    public final void setFontSize(Length value)
    {
        attributes.set("font-size", value.toString());
    }

    public final void setFontStyle(int value)
    {
        attributes.set("font-style", FontStyle.nameOf(value));
    }

    public final void setFontStretch(int value)
    {
        attributes.set("font-stretch", FontStretch.nameOf(value));
    }

    public final void setTextDecoration(int value)
    {
        attributes.set("text-decoration", TextDecoration.nameOf(value));
    }
}
