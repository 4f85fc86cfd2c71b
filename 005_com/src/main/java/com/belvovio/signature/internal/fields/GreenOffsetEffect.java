/*
 * A value effect that adds getValue × 255, rounded, to the green channel, keeping the other
 * channels. It is written as greenOff.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.MathHelper;

final class GreenOffsetEffect extends ValueEffect
{
	@Override
	public final Brush2 transform(Brush2 color)
	{
		// For example, green 100 with value 0.2 adds 51, giving 151; a negative value subtracts
		// instead. No clamping is done here.
		return new Brush2(
			color.alpha(),
			color.red(),
			color.green() + MathHelper.roundToInt(255.0 * getValue()),
			color.blue()
			);
	}

	@Override
	public final int getLayerCount() 
	{ 
		return 11; 
	}

	@Override
	protected final ValueEffect createInstance()
	{
		return new GreenOffsetEffect();
	}

	@Override
	public final void putAttribute(String prefix, WordmlWriter writer)
	{
		writeValue("greenOff", prefix, getValue(), writer);
	}
}
