/*
 * A value effect that replaces the green channel with getValue scaled to 0–255, leaving alpha, red
 * and blue untouched. It is written as a green element.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.MathHelper;

final class GreenEffect extends ValueEffect
{
	@Override
	public final Brush2 transform(Brush2 color)
	{
		// For example, value 0.2 gives 255 × 0.2 = 51, so green becomes 51 whatever it was before.
		return new Brush2(
			color.alpha(),
			color.red(),
			MathHelper.roundToInt(255.0 * getValue()),
			color.blue()
			);
	}

	@Override
	public final int getLayerCount()
	{
		return 9; 
	}

	@Override
	protected final ValueEffect createInstance()
	{
		return new GreenEffect();
	}

	@Override
	public final void putAttribute(String prefix, WordmlWriter writer)
	{
		writeValue("green", prefix, getValue(), writer);
	}
}
