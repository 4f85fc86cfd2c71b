/*
 * Copies src coordinates to dst unchanged; TextureBrush2 uses it for wrap mode 4, with no
 * clamping.
 */
package com.belvovio.signature.internal.chart.layout.engine.impl.wrap;

import com.belvovio.signature.internal.c.a.s.i.codec.PointF;

public class PassThroughWrap implements PointTransform
{
    @Override
    public void transform(PointF src, PointF dst){
        dst.setX(src.getX());
        dst.setY(src.getY());
    }
}
