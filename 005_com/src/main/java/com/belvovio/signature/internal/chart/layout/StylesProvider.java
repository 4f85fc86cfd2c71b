/*
 * Gives access to a PresentationContext and its style cache, a map from String keys to BaseShape
 * values.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;

class StylesProvider
{
	private final PresentationContext context;

	public StylesProvider(PresentationContext stylesContext)
	{
		// Rejecting null here lets getStyles dereference context without a check.
		if (stylesContext == null)
		{
			throw new ArgumentNullException2("stylesContext");
		}

		this.context = stylesContext;
	}

	public final PresentationContext getContext()
	{
		return context;
	}

	public final Dictionary2 < String, BaseShape > getStyles()
	{
		return context.getStyleCache();
	}
}
