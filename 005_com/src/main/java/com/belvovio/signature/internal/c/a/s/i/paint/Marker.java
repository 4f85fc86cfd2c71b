/*
 * Models the SVG marker element, storing markerWidth, markerHeight and viewBox from their toString
 * forms.
 */
package com.belvovio.signature.internal.c.a.s.i.paint;

import com.belvovio.signature.internal.core.engine.svg.impl.datatypes.Length;
import com.belvovio.signature.internal.core.engine.svg.impl.datatypes.ViewBox;
import com.belvovio.signature.internal.svg.dom.PresentationElement;

public class Marker extends PresentationElement
{
    public Marker()
    {
        tagName = "marker";
    }

    public final void setMarkerWidth(Length value)
    {
        attributes.set("markerWidth", value.toString());
    }

    public final void setMarkerHeight(Length value)
    {
        attributes.set("markerHeight", value.toString());
    }

    /**
     * The orient value is stored as given, so keywords or angle strings pass through without any
     * checking here.
     */
    public final void setOrient(String value)
    {
        attributes.set("orient", value);
    }

    public final void setViewBox(ViewBox value)
    {
        attributes.set("viewBox", value.toString());
    }
}
