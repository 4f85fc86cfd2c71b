/*
 * Models the SVG image element: each setter writes one attribute into the inherited attribute
 * store, converting Length and PreserveAspectRatio values with their toString while the link
 * string is stored as given.
 */
package com.belvovio.signature.internal.c.a.s.i.element;

import com.belvovio.signature.internal.core.engine.svg.impl.datatypes.Length;
import com.belvovio.signature.internal.core.engine.svg.impl.datatypes.PreserveAspectRatio;
import com.belvovio.signature.internal.svg.dom.PresentationElement;

public class Image2 extends PresentationElement {
    /**
     * Raw bytes kept beside the element; the field starts null and the setters here do not touch
     * it.
     */
    public byte [] data = null;

    public Image2()
    {
        tagName = "image";
    }

    public final void setWidth(Length value)
    {
        attributes.set("width", value.toString());
    }

    public final void setHeight(Length value)
    {
        attributes.set("height", value.toString());
    }

    public final void setXlinkHref(String value)
    {
        attributes.set("xlink:href", value);
    }

    public final void setPreserveAspectRatio(PreserveAspectRatio value)
    {
        attributes.set("preserveAspectRatio", value.toString());
    }
}
