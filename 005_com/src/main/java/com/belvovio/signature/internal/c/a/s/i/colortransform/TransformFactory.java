/*
 * Maps a processing code to a color transform: 0 gives MatrixTransform2, 1 and 2 give
 * ProfileTransform2 built around listener, 6 gives GrayTransform, and any other code throws
 * NotSupportedException naming the code; listener is passed only to ProfileTransform2.
 */
package com.belvovio.signature.internal.c.a.s.i.colortransform;

import com.belvovio.signature.internal.animation.exceptions.NotSupportedException;
import com.belvovio.signature.internal.c.a.s.i.conversion.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

class TransformFactory {

    public static ColorTransform create(int processing, TagBase listener) {
        switch (processing) {
            case 0:
                return new MatrixTransform2();
            case 2:
            case 1:
                return new ProfileTransform2(listener);

            case 6:
                return new GrayTransform();
            default:
                throw new NotSupportedException(StringUtils.format(
                        "Not supported transformation type: {0}", TypeHelper.boxValue(processing)));
        }
    }

}
