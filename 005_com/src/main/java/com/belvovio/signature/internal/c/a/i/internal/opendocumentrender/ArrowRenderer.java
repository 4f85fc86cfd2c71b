/*
 * Draws a straight line between a point-pair shape's start and end points, and when its style
 * names a start or end marker, places those markers rotated to follow the line. It is the body
 * step that ShapeRenderer.buildContent calls after laying out the shape's text.
 */
package com.belvovio.signature.internal.c.a.i.internal.opendocumentrender;

import com.belvovio.signature.internal.core.api.imaging.internal.helpers.TypeHelper;
import com.belvovio.signature.internal.c.a.i.internal.graphics.PointConverter;
import com.belvovio.signature.internal.opendocument.formulas.ShapeUtils;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.PointPairShape;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;
import com.belvovio.signature.internal.text.layout.RenderContext;

// / Draws line with arrows
public class ArrowRenderer extends ShapeRenderer {
    // / Render shape
    @Override
    protected void renderShapeBody(RenderContext context, ObjectNode node) {
        // Nodes that are not point-pair shapes draw nothing, including no line.
        PointPairShape pair = TypeHelper.<PointPairShape>tryCast(node, PointPairShape.class);
        if (pair == null) {
            return;
        }

        // draw line
        context.getRenderer().drawLine(PointConverter.toPointRecordFloat(pair.getStartPoint()),
                PointConverter.toPointRecordFloat(pair.getEndPoint()));

        // draw arrow-heads
        if (pair.getStyle().getStartMarker() == null && pair.getStyle().getEndMarker() == null) {
            // When neither marker is set there is nothing more to draw; if only one is set, both
            // calls below still run, one of them with a null marker.
            return;
        }

        // The angle is computed once from start toward end, and the start marker gets it minus 180
        // so it faces the other way; for example, an angleBetween of 30 gives 150 for the end
        // marker and -30 for the start marker.
        float angle = 180.0F - ShapeUtils.angleBetween(pair.getStartPoint(), pair.getEndPoint());
        ShapeUtils.drawTransformedFrame(context, angle - 180.0F, pair.getStartPoint(), pair.getStyle().getStartMarker(),
                pair.getStyle().getStartMarkerWidth());
        ShapeUtils.drawTransformedFrame(context, angle, pair.getEndPoint(), pair.getStyle().getEndMarker(),
                pair.getStyle().getEndMarkerWidth());
    }
}
