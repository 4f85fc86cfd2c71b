/*
 * Ordered list of delegates, duplicates allowed, for subclasses to invoke: assign replaces all
 * entries with one delegate, and append adds one to the end.
 */
package com.belvovio.signature.internal.runtime.system;

import java.util.ArrayList;
import java.util.List;

public abstract class DelegateList<T extends Delegate>
{

	protected final List<T> invocationList;

	public DelegateList()
	{
		invocationList = new ArrayList<>();
	}

	public final void assign(T d)
	{
		invocationList.clear();
		invocationList.add(d);
	}

	public final void append(T d)
	{
		invocationList.add(d);
	}

	public boolean isEmpty()
	{
		return invocationList.isEmpty();
	}
}
