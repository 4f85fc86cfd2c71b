/*
 * Typed setters that turn numbers, enum codes and lengths into attribute strings and store them in
 * the inherited attributes map through setAttribute. Floats pass through FloatFormatter.format,
 * Length and LengthList through toString, and integer codes for line cap, pointer events and text
 * rendering through their nameOf lookups. The string setters pass the value straight through, so a
 * null string removes that attribute, as AttributeMap.setAttribute does. The Length and LengthList
 * setters call toString on their argument and so need it non-null. The no-argument constructor
 * keeps whatever tag SvgNode set, while the other assigns the given tag.
 */
package com.belvovio.signature.internal.svg.dom;

import com.belvovio.signature.internal.core.engine.svg.impl.datatypes.FloatFormatter;
import com.belvovio.signature.internal.core.engine.svg.impl.datatypes.Length;
import com.belvovio.signature.internal.core.engine.svg.impl.datatypes.LengthList;
import com.belvovio.signature.internal.core.engine.svg.impl.datatypes.LineCap;
import com.belvovio.signature.internal.common.api.shared.svg.properties.PointerEvents;
import com.belvovio.signature.internal.core.engine.svg.impl.attributes.TextRendering;

// SVG element with setters for the common presentation attributes.
public class PresentationElement extends SvgNode {
    /**
     * Leaves the empty tag name set by SvgNode; ClipPathElement, for one, assigns its own in its
     * constructor.
     */
    public PresentationElement() {
    }
    
    public PresentationElement(final String tagName) {
        this.tagName = tagName;
    }
    
    public final void setOpacity(final float n) {
        this.attributes.setAttribute("opacity", FloatFormatter.format(n));
    }
    
    public final void setClass(final String s) {
        this.attributes.setAttribute("class", s);
    }
    
    public final void setStroke(final String s) {
        this.attributes.setAttribute("stroke", s);
    }
    
    public final void setStrokeWidth(final Length length) {
        this.attributes.setAttribute("stroke-width", length.toString());
    }
    
    public final void setStrokeOpacity(final float n) {
        this.attributes.setAttribute("stroke-opacity", FloatFormatter.format(n));
    }
    
    public final void setStrokeLinecap(final int n) {
        this.attributes.setAttribute("stroke-linecap", LineCap.nameOf(n));
    }
    
    public final void setStrokeDasharray(final LengthList list) {
        this.attributes.setAttribute("stroke-dasharray", list.toString());
    }
    
    public final void setFill(final String s) {
        this.attributes.setAttribute("fill", s);
    }
    
    public final void setFillOpacity(final float n) {
        this.attributes.setAttribute("fill-opacity", FloatFormatter.format(n));
    }
    
    /**
     * The reference string is stored exactly as given; no url() wrapping or lookup happens here,
     * and the same holds for setMarkerEnd.
     */
    public final void setMarkerStart(final String resourceName) {
        this.attributes.setAttribute("marker-start", resourceName);
    }
    
    public final void setMarkerEnd(final String resourceName) {
        this.attributes.setAttribute("marker-end", resourceName);
    }
    
    public final void setPointerEvents(final int n) {
        this.attributes.setAttribute("pointer-events", PointerEvents.nameOf(n));
    }
    
    public final void setTextRendering(final int n) {
        this.attributes.setAttribute("text-rendering", TextRendering.nameOf(n));
    }
}
