/*
 * Picks the decoration object for one end of a stroked shape from the cap code of the shape's pen,
 * or returns null when that end gets no decoration. The start flag chooses between the pen's start
 * and end cap code. For the custom cap code, the matching custom cap pair chooses between a
 * pattern decorator and a scaled decorator. Callers must handle null, which comes back when
 * disabled, for code 0, for any code not listed, and when reading the custom cap throws.
 */
package com.belvovio.signature.internal.c.a.s.i.decorator;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.c.a.s.i.codec.Pen;
import com.belvovio.signature.internal.c.a.s.i.decorator.impl.PatternDecorator;
import com.belvovio.signature.internal.c.a.s.i.decorator.impl.ScaledDecorator;
import com.belvovio.signature.internal.c.a.s.i.gradient.PathPair;
import com.belvovio.signature.internal.drawing.shapes.CircleHead;
import com.belvovio.signature.internal.drawing.shapes.CurvedCornerHead;
import com.belvovio.signature.internal.drawing.shapes.DiamondHead;
import com.belvovio.signature.internal.drawing.shapes.FlaredHead;
import com.belvovio.signature.internal.drawing.shapes.NotchHead;
import com.belvovio.signature.internal.drawing.shapes.OffsetDecorator;
import com.belvovio.signature.internal.drawing.shapes.OpenArrowHead;
import com.belvovio.signature.internal.drawing.shapes.ScaledHead;
import com.belvovio.signature.internal.drawing.shapes.SquareHead;
import com.belvovio.signature.internal.drawing.shapes.TriangleHead;
import com.belvovio.signature.internal.stroke.ShapeState;

/**
 * Factory for shape decoration creation
 */
public class DecoratorFactory
{
	/**
	 * Create shape decoration
	 * 
	 * @param context
	 *            the shape context
	 * @param disable
	 *            the flag that defines if the decoration creation will be skipped
	 * @param start
	 *            the flag that indicates if start or end shape decoration should be created
	 * @return the created decoration, or null if there is none
	 */
	public static Decorator createDecorator(ShapeState context, boolean disable, boolean start)
	{
		// This is checked before the context is read, so with disable set the context is never
		// dereferenced.
		if (disable)
		{
			return null;
		}

		Pen pen = context.getScaledPath().getPath();
		int cap = start ? pen.getStartCap() : pen.getEndCap();
		switch (cap)
		{
			case 0:
				return null;
			// Codes 1 to 3 return a plain head when the pen transform is identity. Otherwise they
			// return a transform-aware head built with half the pen width as its radius and the
			// pen transform.
			case 1:
				return pen.getTransform().isIdentity() ? new CurvedCornerHead() : new OffsetDecorator(pen.getWidth() / 2.0f, pen.getTransform().toAffineTransform());
			case 2:
				return pen.getTransform().isIdentity() ? new SquareHead() : new FlaredHead(pen.getWidth() / 2.0f, pen.getTransform().toAffineTransform());
			case 3:
				return pen.getTransform().isIdentity() ? new OpenArrowHead() : new NotchHead(pen.getWidth() / 2.0f, pen.getTransform().toAffineTransform());
			case 17:
				return new TriangleHead();
			case 18:
				return new CircleHead(pen.getWidth());
			case 19:
				return new ScaledHead(context.getTransform(), context.getScaledPath());
			case 20:
				return new DiamondHead();
			// A custom cap with a stroke path gets the outlining PatternDecorator, and one without
			// gets the fill-only ScaledDecorator. An ArgumentException2 thrown while reading the
			// cap gives null instead of propagating.
			case 255:
				try
				{
					PathPair anchor = start ? pen.getCustomStartCap() : pen.getCustomEndCap();
					return anchor.hasStrokePath() ? new PatternDecorator(context) : new ScaledDecorator(context.getTransform(), context.getScaledPath());
				}
				catch (ArgumentException2 e)
				{
					return null;
				}
		}

		return null;
	}
}
