/*
 * Presentation element whose constructor fixes the tag name to clipPath and adds no other members.
 */
package com.belvovio.signature.internal.svg.clip;

import com.belvovio.signature.internal.svg.dom.PresentationElement;

public class ClipPathElement extends PresentationElement
{
    public ClipPathElement() {
        this.tagName = "clipPath";
    }
}
