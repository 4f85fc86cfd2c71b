/*
 * Shared base for gradient elements: it stores gradientUnits and spreadMethod by turning integer
 * codes into names through their nameOf lookups, and the transform as a raw string; subclasses
 * supply the tag name.
 */
package com.belvovio.signature.internal.c.a.s.i.paint;

import com.belvovio.signature.internal.external.vendor.svg.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.engine.svg.impl.attributes.GradientUnits;
import com.belvovio.signature.internal.core.engine.svg.impl.attributes.SpreadMethod;
import com.belvovio.signature.internal.svg.dom.PresentationElement;

public abstract class GradientBase extends PresentationElement
{
    private GradientBase owner = null;
    private GenericList <Stop> stops = null;

    /**
     * The int is a code understood by GradientUnits.nameOf; the resulting name, not the number, is
     * what gets written.
     */
    public final void setGradientUnits(int value)
    {
        attributes.set("gradientUnits", GradientUnits.nameOf(value));
    }

    public final void setSpreadMethod(int value)
    {
        attributes.set("spreadMethod", SpreadMethod.nameOf(value));
    }

    public final void setGradientTransform(String value)
    {
        attributes.set("gradientTransform", value);
    }
}
