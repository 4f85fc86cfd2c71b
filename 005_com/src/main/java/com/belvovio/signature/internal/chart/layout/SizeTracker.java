/*
 * Keeps a cached ArgbColor value. Each real change is copied into it, and the owner's helper is
 * refreshed when the owner is a RefreshableOwner.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.chart.diagram.layout.util.types.TypeHelper;

class SizeTracker extends ObservableBase
{
	private ArgbColor cachedSize = new ArgbColor();

	private FontCharMetrics owner;

	public SizeTracker(FontCharMetrics owner)
	{
		this.owner = owner;
	}

	public final ArgbColor getCachedSize()
	{
		return cachedSize;
	}

	/**
	 * Equal values are ignored, so a refresh happens only on change. The value is copied into the
	 * existing instance that getCachedSize returns.
	 */
	public final void updateCachedSize(ArgbColor value)
	{
		if (!ArrayHelper.objectEquals(cachedSize.Clone(), value.Clone()))
		{
			value.CopyTo(cachedSize);
			notifyOwner();
		}
	}

	private void notifyOwner()
	{
		if (TypeHelper.isInstanceOf(owner, RefreshableOwner.class))
		{
			((RefreshableOwner) owner).getHelper().refresh();
		}
	}
}
