/*
 * Base for items that a LineGroup measures by width, height and baseline and draws at a point.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.content.writer.ShapeGroup;
import com.belvovio.signature.internal.system.drawing.PointF;

abstract class LayoutElement
{
    public float height = 0F;
    public float width = 0F;
    public float baseline = 0F;

    public abstract void draw(ShapeGroup[] page, PointF position) throws Exception;
}
