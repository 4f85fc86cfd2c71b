/*
 * A Copyable that only keeps the CopyableHandlers owner it was created for.
 */
package com.belvovio.signature.internal.cad.internal.imaging;

import com.belvovio.signature.internal.c.a.cad.internal.imaging.system.tiling.Copyable;

class DelegateAdapter extends Copyable
{
	final CopyableHandlers owner;
	DelegateAdapter(CopyableHandlers owner)
	{
		super();
		this.owner = owner;
	}
}
