/*
 * Converts a line shape's points with PathPointConverter and adds them to the renderer as
 * connected line segments; a node that is not a PathShapeBase is ignored.
 */
package com.belvovio.signature.internal.c.a.i.internal.opendocumentrender;

import com.belvovio.signature.internal.core.graphics.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.core.graphics.imaging.internal.pathconvert.PathPointConverter;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.PathShapeBase;
import com.belvovio.signature.internal.core.graphics.imaging.internal.layout.RenderContext;

/**
 * Specialized handler for Line node.
 */
public class LineHandler extends ShapeRenderer {
	@Override
	protected void renderShapeBody(RenderContext context, ObjectNode node) {
		PathShapeBase line = TypeHelper.<PathShapeBase>cast(node, PathShapeBase.class);
		if (line == null) {
			return;
		}

		// The converted points go in their stored order, each one joined to the next.
		context.getRenderer().addLines(PathPointConverter.convertAll(line.getPoints()));
	}
}
