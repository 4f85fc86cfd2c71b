/*
 * Moves the drawing state's current point to the pen's position, converting the pen point to a
 * float point record, so later path and text handlers start from where the pen is.
 */
package com.belvovio.signature.internal.c.a.i.internal.opendocumentrender;

import com.belvovio.signature.internal.text.layout.NodeVisitor;
import com.belvovio.signature.internal.core.graphics.imaging.internal.layout.RenderContext;
import com.belvovio.signature.internal.core.graphics.imaging.internal.pointconvert.PointConverter;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;

/**
 * Specialized handler for Connector node.
 */
public class ConnectorHandler extends NodeVisitor {
    @Override
    protected void handleNode(RenderContext context, ObjectNode node) {
        context.getRenderer().getDrawingState()
                .setCurrentPoint(PointConverter.toPointRecordFloat(context.getPen().toPoint()));
    }
}
