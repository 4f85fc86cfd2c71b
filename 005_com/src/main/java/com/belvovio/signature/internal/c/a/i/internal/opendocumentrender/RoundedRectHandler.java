/*
 * Adds a rounded rectangle shape as a rectangle built from its matrix, using the plain overload
 * when the corner radius is zero and the sized-corner overload otherwise.
 */
package com.belvovio.signature.internal.c.a.i.internal.opendocumentrender;

import com.belvovio.signature.internal.core.graphics.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.c.a.i.internal.emfplusconvert.RectConverter;
import com.belvovio.signature.internal.core.graphics.imaging.internal.geometry.Size2D;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.RoundedRectangleShape;
import com.belvovio.signature.internal.core.graphics.imaging.internal.layout.RenderContext;

/**
 * Specialized handler for RoundedRect node.
 */
public class RoundedRectHandler extends ShapeRenderer {
	@Override
	protected void renderShapeBody(RenderContext context, ObjectNode node) {
		RoundedRectangleShape rect = TypeHelper.<RoundedRectangleShape>cast(node, RoundedRectangleShape.class);
		if (rect == null) {
			return;
		}

		// Only an exact 0.0 radius takes the plain path; any other value, for example 5, goes to
		// the sized overload with a 10 by 10 corner.
		if (rect.getCornerRadius() == 0.0f) {
			context.getRenderer().addRectangle(RectConverter.toRectangleF(rect.getMatrix().copy()).toNative());
		} else {
			// the corner size is twice the corner radius
			context.getRenderer().addRectangle(RectConverter.toRectangleF(rect.getMatrix().copy()).toNative(),
					new Size2D(rect.getCornerRadius() * 2.0f, rect.getCornerRadius() * 2.0f));
		}
	}
}
