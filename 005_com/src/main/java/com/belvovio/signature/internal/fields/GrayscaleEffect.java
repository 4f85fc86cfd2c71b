/*
 * A color modifier that converts a color to gray with weights 0.299, 0.587 and 0.114, keeping
 * alpha. It serialises as an empty prefix:gray element.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.StringHelper;

final class GrayscaleEffect extends ColorModifierBase
{
	@Override
	public final Brush2 transform(Brush2 color)
	{
		double gray = 0.299 * color.red() + 0.587 * color.green() + 0.114 * color.blue();
		// Casting truncates: pure red (255,0,0) gives 76.245, so all three channels become 76.
		return new Brush2(color.alpha(), (int)gray, (int)gray, (int)gray);
	}

	@Override
	public final RenderContext createCopy()
	{
		return new GrayscaleEffect();
	}

	@Override
	public final void putAttribute(String prefix, WordmlWriter writer)
	{
		writer.writeEmptyElement(StringHelper.format("{0}:gray", prefix));
	}

	@Override
	public final int getLayerCount()
	{
		return 8; 
	}
}
