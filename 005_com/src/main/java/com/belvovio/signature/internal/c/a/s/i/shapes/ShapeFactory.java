/*
 * Turns a GraphicsPath that holds metafile bytes into an element that can be drawn. The bytes are
 * parsed once per hash into a template element. Each call wraps that template in a new element,
 * clips it to the brush bounds when a brush is set, and places and scales it to the shape's start
 * point and size. The template cache belongs to the factory instance, so a factory must be reused
 * for repeated paths to be parsed only once.
 */
package com.belvovio.signature.internal.c.a.s.i.shapes;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.c.a.s.i.curves.GraphicsPath;
import com.belvovio.signature.internal.c.a.s.i.curves.StyledElement;
import com.belvovio.signature.internal.c.a.s.i.curves.TextLine;
import com.belvovio.signature.internal.c.a.s.i.matrix.Matrix;
import com.belvovio.signature.internal.bitmap.transform.AffineMatrix;

public class ShapeFactory {
	/**
	 * Template elements keyed by the hash of the path data; entries are only added, never removed.
	 */
	private final Dictionary2<Integer, StyledElement> cache = new Dictionary2<Integer, StyledElement>();

	public final StyledElement buildShape(GraphicsPath shape, TranslationOptions options) {
		// Every template is rendered into a square of this side, which is also the default source
		// rectangle for scaling.
		final int Size = 0x5460;
		int key = AffineMatrix.computeHash(shape.getPathData(), null);
		StyledElement[] cached = {null};
		boolean missing = !cache.tryGetValue(Integer.valueOf(key), cached);
		StyledElement mold = cached[0];
		// On a cache miss the bytes are parsed and stored. On a hit, the stored template is added
		// as a child of the new result instead of being parsed again.
		if (missing) {
			mold = ShapeTranslator.loadFromBytes(shape.getPathData(), new SizeF(Size, Size), options);
			cache.set_Item(key, mold);
		}
		StyledElement result = new StyledElement();
		result.addChild(mold);
		FloatRectangle rect = new FloatRectangle(0f, 0f, (float) Size, (float) Size);
		// With an empty brush the whole square is the source rectangle. Otherwise rect is replaced
		// by the brush bounds measured inside that square, and the result is clipped to them.
		if (!AffineMatrix.isEmpty(shape.getBrush())) {
			shape.getBrush().getBounds(rect.copy()).copyTo(rect);
			result.setClip(TextLine.createRectangle(rect.copy()));
		}
		result.setTransform(new Matrix());
		result.getTransform().translate(shape.getStartPoint().getX(), shape.getStartPoint().getY(), 0);
		// The scale is target size over source rectangle size. For example, a width of 100 over
		// the full square gives 100 / Size.
		result.getTransform().scale(shape.getSize().getWidth() / rect.getWidth(), shape.getSize().getHeight() / rect.getHeight(), 0);
		result.getTransform().translate(-rect.getX(), -rect.getY(), 0);
		result.setPen(shape.getPen());
		return result;
	}
}
