/*
 * Models the SVG symbol element, whose setters store viewBox and preserveAspectRatio values as
 * strings taken from each value's toString.
 */
package com.belvovio.signature.internal.c.a.s.i.element;

import com.belvovio.signature.internal.core.engine.svg.impl.datatypes.PreserveAspectRatio;
import com.belvovio.signature.internal.core.engine.svg.impl.datatypes.ViewBox;
import com.belvovio.signature.internal.svg.dom.PresentationElement;

public class Symbol extends PresentationElement
{
    public Symbol()
    {
        tagName = "symbol";
    }

    public final void setViewBox(ViewBox value)
    {
        // A null value throws NullPointerException on toString, before anything is stored.
        attributes.set("viewBox", value.toString());
    }

    public final void setPreserveAspectRatio(PreserveAspectRatio value)
    {
        attributes.set("preserveAspectRatio", value.toString());
    }
}
