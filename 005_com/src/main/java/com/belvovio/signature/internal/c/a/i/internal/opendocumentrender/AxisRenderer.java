/*
 * Draws one axis line through the anchor of an axis-aligned shape, choosing a horizontal or
 * vertical axis by the shape's X flag; other nodes are ignored.
 */
package com.belvovio.signature.internal.c.a.i.internal.opendocumentrender;

import com.belvovio.signature.internal.core.api.imaging.internal.helpers.TypeHelper;
import com.belvovio.signature.internal.c.a.i.internal.graphics.PointConverter;
import com.belvovio.signature.internal.core.api.imaging.internal.drawing.PointHelper;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.AxisAlignedShape;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;
import com.belvovio.signature.internal.text.layout.NodeVisitor;
import com.belvovio.signature.internal.text.layout.RenderContext;

public class AxisRenderer extends NodeVisitor {
    @Override
    protected void handleNode(RenderContext context, ObjectNode node) {
        AxisAlignedShape axis = TypeHelper.<AxisAlignedShape>tryCast(node, AxisAlignedShape.class);
        if (axis == null) {
            return;
        }

        // A true X flag draws the horizontal axis and anything else the vertical one; either way
        // the anchor is converted to the point type the renderer takes.
        if (axis.getAxisX()) {
            context.getRenderer().drawHorizontalAxis(PointHelper.convert(PointConverter.toPoint(axis.getAnchor())));
        } else {
            context.getRenderer().drawVerticalAxis(PointHelper.convert(PointConverter.toPoint(axis.getAnchor())));
        }
    }
}
