/*
 * Adds a PointF array to ShapeBase; Lombok stores and returns the array reference as is.
 */
package com.belvovio.signature.internal.fileformats.opendocument.objects.graphic;

import com.belvovio.signature.internal.drawing.PointF;
import lombok.Getter;
import lombok.Setter;

public class PathShapeBase extends ShapeBase
{
	@Getter
	@Setter
	private PointF[] points;
}
