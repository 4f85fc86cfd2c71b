/*
 * Adapts an enumerator of a subtype to one of its supertype, forwarding iteration, reset and
 * disposal to the wrapped source; remove is not supported.
 */
package com.aspose.note.internal;

import com.aspose.note.system.collections.Generic.IGenericEnumerator;

public class CastEnumerator<TFrom extends TTo, TTo> implements IGenericEnumerator<TTo>
{
	private final IGenericEnumerator<TFrom> source;

	public CastEnumerator(IGenericEnumerator<TFrom> source)
	{
		this.source = source;
	}

	@Override
	public void dispose()
	{
		this.source.dispose();
	}

	@Override
	public void reset()
	{
		this.source.reset();
	}
	@Override
	public boolean hasNext(){
		return this.source.hasNext();
	}

	@Override
	public TTo next(){
		TFrom next = this.source.next();
		// TFrom extends TTo, so this cast cannot fail.
		return (TTo)next;
	}

	@Override
	public void remove(){throw new UnsupportedOperationException();}
}
