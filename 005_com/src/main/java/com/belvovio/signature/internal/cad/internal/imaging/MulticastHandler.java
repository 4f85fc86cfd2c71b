/*
 * Passes one stream change notification to each handler in the owning list in order, sharing one
 * position array so each handler sees earlier updates.
 */
package com.belvovio.signature.internal.cad.internal.imaging;

import com.belvovio.signature.internal.c.a.cad.internal.imaging.common.io.Stream;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.system.tiling.StreamChangeHandler;

class MulticastHandler extends StreamChangeHandler
{
	final ChangeHandlers owner;
	MulticastHandler(ChangeHandlers owner)
	{
		super();
		this.owner = owner;
	}

	@Override
	public void invoke(long[] pos, Stream stream)
	{
		for (StreamChangeHandler bytesChanged : this.owner.invocationList)
		{
			bytesChanged.invoke(pos, stream);
		}
	}
}
