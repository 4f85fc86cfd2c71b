package com.belvovio.signature.internal.core.engine.svg.impl.fonts;

import com.belvovio.signature.internal.svg.dom.PresentationElement;

public class FontFace extends PresentationElement
{
    /**
     * Extends PresentationElement directly rather than FontElement, and is written as "font-face".
     */
    public FontFace()
    {
        tagName = "font-face";
    }
}
