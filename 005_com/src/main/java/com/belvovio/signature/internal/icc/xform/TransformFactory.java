/*
 * Maps the numeric type chosen by ColorTransform.create to a new transform: 6 gives a gray
 * transform, 0 a matrix transform, and 1 or 2 a pipeline transform built on the table and optional
 * tag. Any other type throws NotSupportedDetail, and the gray and matrix transforms ignore both
 * tag arguments.
 */
package com.belvovio.signature.internal.icc.xform;

import com.belvovio.signature.internal.core.lib.imaging.internal.Exceptions.NotSupportedDetail;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.icc.icctag.TagBase;
import com.belvovio.signature.internal.core.lib.imaging.internal.types.TypeHelper;

class TransformFactory {

    public static ColorTransform create(int type, TagBase a2b, TagBase blackpoint) {
        switch (type) {
            case 6:
                return new GrayTransform();

            case 1:
            case 2:
                return new PipelineTransform(a2b, blackpoint);

            case 0:
                return new MatrixTransform();

            default:
                throw new NotSupportedDetail(StringHelper.format("Not supported transformation type: {0}",
                        new Object[]{TypeHelper.describe(Integer.valueOf(type))}));
        }
    }
}
