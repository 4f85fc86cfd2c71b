/*
 * A value effect that multiplies the green channel by getValue and rounds the result, keeping the
 * other channels. It is written as greenMod.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.MathHelper;

final class GreenModulateEffect extends ValueEffect
{
	@Override
	public final Brush2 transform(Brush2 color)
	{
		// For example, green 200 with value 0.5 gives 100. Nothing is clamped here, so value 1.5
		// passes 300 to Brush2.
		return new Brush2(
			color.alpha(),
			color.red(),
			MathHelper.roundToInt(color.green() * getValue()),
			color.blue()
			);
	}

	@Override
	public final int getLayerCount()
	{
		return 10; 
	}

	@Override
	protected final ValueEffect createInstance()
	{
		return new GreenModulateEffect();
	}

	@Override
	public final void putAttribute(String prefix, WordmlWriter writer)
	{
		writeValue("greenMod", prefix, getValue(), writer);
	}
}
