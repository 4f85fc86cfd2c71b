/*
 * Colour effect that shifts luminance. transform converts the brush through TransformMatrix, adds
 * the effect value to its luminance, and rebuilds the brush with the original alpha. It is written
 * as a lumOff element and reports layer count 19.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.common.TransformMatrix;

final class LumOffEffect extends ValueEffect
{
	@Override
	public final Brush2 transform(Brush2 brush)
	{
		TransformMatrix m = new TransformMatrix(brush);
		m.setLuminance(m.getLuminance() + getValue());
		return new Brush2(brush.getAlpha(), m.toColor());
	}
	
	@Override
	public final int getLayerCount()
	{
		return 19;
	}
	
	@Override
	public final void writeElement(String tag, WordmlWriter writer)
	{
		writeValue("lumOff", tag, getValue(), writer);
	}
	
	@Override
	protected final ValueEffect createInstance()
	{
		return new LumOffEffect();
	}
}
