/*
 * Base node for value trees, holding a list of child nodes, an amount and a rate. The add methods
 * copy the given value into the node's own field object, so that object is never replaced and
 * references taken earlier stay current.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.IObjectCollection;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.Duration;

abstract class TreeNode3
{
	private final IObjectCollection<TreeNode3> children = new ObjectList<TreeNode3>();
	private Duration amount = new Duration();
	private DateValue rate = new DateValue();

	public Duration getAmount()
	{
		return this.amount;
	}

	/**
	 * Overwrites the held amount through copyTo instead of adding to it.
	 */
	public void addAmount(Duration value)
	{
		value.copyTo(this.amount);
	}

	public IObjectCollection<TreeNode3> getChildren()
	{
		return this.children;
	}

	public DateValue getRate()
	{
		return this.rate;
	}

	/**
	 * Overwrites the held rate through copyTo, keeping the same DateValue object.
	 */
	public void addRate(DateValue value)
	{
		value.copyTo(this.rate);
	}

}
