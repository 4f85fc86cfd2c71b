/*
 * Adds the default paint to a render target's paint list, ignoring the point index and context. It
 * also blends any incoming paint's color with that same default paint.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ColorOps;
import com.belvovio.signature.internal.pdf.PaintValue;
import com.belvovio.signature.internal.pdf.RenderTarget;

final class DefaultFilter extends BaseEffectVisitor
{
	public DefaultFilter(FontResolver resolver)
	{
		super(resolver);
	}

	@Override
	public final void applyEffect(RenderTarget target, int pathPointIndex, RenderContext context)
	{
		target.getPaintList().add(Adapters.defaultPaint());
	}

	@Override
	protected final PaintValue transformPaint(PaintValue paint, RenderContext context)
	{
		// A new PaintValue is built from the blend; the incoming paint is passed in only for its
		// color.
		return new PaintValue(ColorOps.blend(paint.getColor(), Adapters.defaultPaint()));
	}

	@Override
	public final int getOrder()
	{
		return 3;
	}
}
