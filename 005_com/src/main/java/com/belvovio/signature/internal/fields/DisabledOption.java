/*
 * A fill that is always off: it resolves to Brush2.EMPTY for any context, reports type 3, and
 * duplicates as a fresh instance.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Brush2;

class DisabledOption extends FillBase
{
	@Override
	final FillBase duplicate()
	{
		return new DisabledOption();
	}
	
	@Override
	final Brush2 resolveColor(SeriesContext context)
	{
		return Brush2.EMPTY;
	}
	
	@Override
	final int getType2()
	{
		return 3;
	}
	
	@Override
	public final boolean getOn()
	{
		return false;
	}
}
