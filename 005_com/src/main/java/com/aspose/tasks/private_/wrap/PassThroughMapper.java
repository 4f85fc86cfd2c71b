/*
 * Copies the source coordinates unchanged, with no wrapping or clamping; WrapTransform uses it for
 * wrap mode 4.
 */
package com.aspose.tasks.private_.wrap;

import com.aspose.tasks.private_.drawing2.FloatPoint;

public class PassThroughMapper implements PointMapper {
    @Override // com.aspose.tasks.private_.wrap.PointMapper
    public void transform(FloatPoint source, FloatPoint result) {
        result.setX(source.getX());
        result.setY(source.getY());
    }
}
