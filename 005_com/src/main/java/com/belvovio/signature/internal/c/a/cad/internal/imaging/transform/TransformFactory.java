/*
 * Maps a numeric transform type to a ColorTransform subclass: 0 gives the matrix transform, 1 and
 * 2 give a PixelFilter built from both tags, 6 gives the curve transform, and other values throw
 * NotSupportedException.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.transform;

import com.belvovio.signature.internal.c.a.cad.internal.imaging.tags.TagBase;
import com.belvovio.signature.internal.external.lib.cad.internal.imaging.core.lang.MathUtil;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.NotSupportedException;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.StringUtil;

class TransformFactory {
    public static ColorTransform create(int transformType, TagBase primaryTransform, TagBase postTransform) {
        switch (transformType) {
            case 0:
                return new MatrixTransform();
            case 1:
            case 2:
                // Types 1 and 2 build the same class; only PixelFilter receives the tags, while
                // the other classes read theirs from the profile in prepare.
                return new PixelFilter(primaryTransform, postTransform);
            case 6:
                return new CurveTransform();
            default:
                throw new NotSupportedException(StringUtil.format("Not supported transformation type: {0}", new Object[]{MathUtil.box(Integer.valueOf(transformType))}));
        }
    }
}
