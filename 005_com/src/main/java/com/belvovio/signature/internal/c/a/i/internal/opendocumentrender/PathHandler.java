/*
 * Converts a path shape's points with PathPointConverter and adds them as one path through
 * addPath; a node that is not a PathShape is ignored.
 */
package com.belvovio.signature.internal.c.a.i.internal.opendocumentrender;

import com.belvovio.signature.internal.core.graphics.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.core.graphics.imaging.internal.pathconvert.PathPointConverter;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.PathShape;
import com.belvovio.signature.internal.core.graphics.imaging.internal.layout.RenderContext;

/**
 * Specialized handler for Path node.
 */
public class PathHandler extends ShapeRenderer {
	@Override
	protected void renderShapeBody(RenderContext context, ObjectNode node) {
		PathShape path = TypeHelper.<PathShape>cast(node, PathShape.class);
		if (path == null) {
			return;
		}

		// Unlike LineHandler, which calls addLines, the points go through addPath.
		context.getRenderer().addPath(PathPointConverter.convertAll(path.getPoints()));
	}
}
