/*
 * Holds a PartStyle; getStyle replaces a null, including one given to setStyle, with
 * Defaults.defaultStyle.
 */
package com.belvovio.signature.internal.pdf;

public class DefaultStyleHolder implements StyleProvider
{
	private PartStyle style = Defaults.defaultStyle;
	@Override
	public final PartStyle getStyle()
	{
		if (this.style == null)
		{
			this.style = Defaults.defaultStyle;
		}
		return this.style;
	}
	public final void setStyle(PartStyle value)
	{
		this.style = value;
	}
}
