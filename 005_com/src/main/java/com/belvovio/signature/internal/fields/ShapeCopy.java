/*
 * ArrowStyle subclass that adds its converted style to a target's style list and duplicates itself
 * by copying into a new instance.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.EmfPlusImageInfo;

final class ShapeCopy extends ArrowStyle
{
    public final void writeTo(EmfPlusImageInfo target)
    {
        target.getStyleList().add(this.toStyle());
    }

    public final ArrowStyle duplicate()
    {
        ShapeCopy res = new ShapeCopy();
        this.copyTo(res);
        return res;
    }
}
