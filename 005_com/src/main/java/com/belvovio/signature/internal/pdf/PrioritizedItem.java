/*
 * Abstract base holding a fixed priority, zero unless given, for subclasses that expose a list of
 * entries.
 */
package com.belvovio.signature.internal.pdf;

import java.util.ArrayList;

public abstract class PrioritizedItem
{
	private int priority;

	protected PrioritizedItem()
	{
		this(0);
	}

	protected PrioritizedItem(int value)
	{
		this.priority = value;
	}

	abstract ArrayList getEntries();

	public final int getPriority()
	{
		return priority;
	}
}
