/*
 * Wraps the width and height of a Size or SizeF into a MarkerOrientation or a RenderContext.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplusconvert;

import com.belvovio.signature.internal.drawing.Size;
import com.belvovio.signature.internal.drawing.SizeF;
import com.belvovio.signature.internal.common.lib.imaging.internal.drawing.MarkerOrientation;
import com.belvovio.signature.internal.common.lib.imaging.internal.drawing.RenderContext;

/**
 * Size conversions
 */
public class SizeConverter {
    /**
     * Only toSize yields a MarkerOrientation; both toSizeF overloads yield a RenderContext, from
     * either integer or float sizes.
     */
    public static MarkerOrientation toSize(Size size) {
        return new MarkerOrientation(size.getWidth(), size.getHeight());
    }

    public static RenderContext toSizeF(Size size) {
        return new RenderContext(size.getWidth(), size.getHeight());
    }

    public static RenderContext toSizeF(SizeF size) {
        return new RenderContext(size.getWidth(), size.getHeight());
    }
}
