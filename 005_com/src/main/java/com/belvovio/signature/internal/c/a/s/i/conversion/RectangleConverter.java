/*
 * Turns imaging2 rectangles into codec FloatRectangle values built from their left, top, right and
 * bottom edges. convertRectangleArray checks the SystemArray's element type and routes Rectangle2
 * arrays to convertQuads and RectangleF arrays to convertRects. Both of these return an array of
 * the same length, in the same order as the input.
 */
package com.belvovio.signature.internal.c.a.s.i.conversion;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

public class RectangleConverter {
	public static FloatRectangle toRectangle(com.belvovio.signature.internal.c.a.s.i.imaging2.RectangleF rect
    ) {
			return FloatRectangle.fromLTRB(rect.getLeft(), rect.getTop(), rect.getRight(), rect.getBottom());
        }

	public static FloatRectangle[] convertRectangleArray(SystemArray rectsArray
    ) {
			// Rectangle2 is tried before RectangleF, and a null cast result falls through; an
			// array of any other element type ends in an ArgumentException2 listing both accepted
			// types.
			com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2[] rects = TypeHelper.cast(SystemArray.unwrap(rectsArray), com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2[].class);
			if (rects != null)
			return convertQuads(rects);
			com.belvovio.signature.internal.c.a.s.i.imaging2.RectangleF[] rects2 = TypeHelper.cast(SystemArray.unwrap(rectsArray), com.belvovio.signature.internal.c.a.s.i.imaging2.RectangleF[].class);
			if (rects2 != null)
			return convertRects(rects2);
			throw new ArgumentException2(StringUtils.format("Support only {0} or {1} arrays.", TypeHelper.getType(com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2.class).getName(), TypeHelper.getType(com.belvovio.signature.internal.c.a.s.i.imaging2.RectangleF.class).getName()), "pointsArray");
        }

	public static FloatRectangle[] convertQuads(com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2[] quads
    ) {
			// The output has one slot per input, so an empty input yields an empty array and the
			// loop writes nothing.
			FloatRectangle[] rectangles = (FloatRectangle[])SystemArray.unwrap(SystemArray.newArray(TypeHelper.getType(FloatRectangle.class), quads.length));
			for (int i = 0; i < quads.length; i++)
			FloatRectangle.fromLTRB(quads[i].getLeft(), quads[i].getTop(), quads[i].getRight(), quads[i].getBottom()).copyTo(rectangles[i]);
			return rectangles;
        }

	public static FloatRectangle[] convertRects(com.belvovio.signature.internal.c.a.s.i.imaging2.RectangleF[] quads
    ) {
			// Same as convertQuads but reads RectangleF edges; slot i takes the rectangle spanning
			// the left and top to the right and bottom edges of quads[i].
			FloatRectangle[] rectangles = (FloatRectangle[])SystemArray.unwrap(SystemArray.newArray(TypeHelper.getType(FloatRectangle.class), quads.length));
			for (int i = 0; i < quads.length; i++)
			FloatRectangle.fromLTRB(quads[i].getLeft(), quads[i].getTop(), quads[i].getRight(), quads[i].getBottom()).copyTo(rectangles[i]);
			return rectangles;
        }
}
