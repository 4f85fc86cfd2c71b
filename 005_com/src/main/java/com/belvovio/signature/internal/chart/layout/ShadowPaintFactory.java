/*
 * A trendline text item whose font keeps the context font's family at 70% of its size.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.FontSpec;

class ShadowPaintFactory extends TrendlineTextItem
{
	ShadowPaintFactory(TrendlineBase trendline, String text)
	{
		super(trendline, text);
	}

	/// <summary>
	/// Gets the text format.
	/// </summary>
	/// <value>The text format.</value>
	@Override
	protected FontSpec getTextFormat()
	{
		// Example: a 10-point context font gives a 7-point label.
		return new FontSpec(owner.getContext().getFont().getFamily(), owner.getContext().getFont().getSize() * 0.7f);
	}
}
