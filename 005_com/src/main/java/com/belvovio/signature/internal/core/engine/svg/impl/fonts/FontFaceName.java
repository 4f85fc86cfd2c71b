/*
 * An SVG element whose tag name is font-face-name; its constructor also builds a private list of
 * weight strings.
 */
package com.belvovio.signature.internal.core.engine.svg.impl.fonts;

import com.belvovio.signature.internal.core.engine.svg.collections.Generic.GenericList;
import com.belvovio.signature.internal.svg.dom.PresentationElement;

public class FontFaceName extends PresentationElement
{
    /**
     * Filled once in the constructor with six entries: bold, bolder and the numbers 600 through
     * 900.
     */
    private GenericList<String> weights = new GenericList<String>();
    
    public FontFaceName()
    {
        weights.addItem("bold");
        weights.addItem("bolder");
        weights.addItem("600");
        weights.addItem("700");
        weights.addItem("800");
        weights.addItem("900");
        
        tagName = "font-face-name";
    }
}
