/*
 * Tree node that adds a double value and a local Duration to the amount, rate and children kept by
 * TreeNode3. isSettled reads the values of this node and its direct children only. The full
 * constructor copies each argument before storing it, so later changes to the caller's objects do
 * not reach the node.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.Duration;
import com.aspose.tasks.private_.decimal.DateValue;
import java.util.Iterator;

class DetailedNode extends TreeNode3
{
	private double value;
	private Duration localAmount = new Duration();

	public DetailedNode(Duration totalValue, DateValue local, Duration used, double doubleValue)
	{
		this.addAmount(totalValue.copy());
		this.addRate(local.copy());
		this.setLocalAmount(used.copy());
		this.setValue(doubleValue);
	}

	public DetailedNode()
	{
	}

	/**
	 * Returns false as soon as any direct child has a positive value; otherwise the node's own
	 * value decides. Children 0 and -1 with own value 0 give true, while one child at 0.5 gives
	 * false. Every child must be a DetailedNode or the cast throws ClassCastException.
	 */
	public boolean isSettled()
	{
		Iterator<TreeNode3> e = this.getChildren().enumerate();
		while (e.hasNext())
		{
			DetailedNode r = (DetailedNode) e.next();
			if (r.getValue() > 0.0)
				return false;
		}

		return this.getValue() <= 0.0;
	}

	public double getValue()
	{
		return value;
	}

	public void setValue(double value)
	{
		this.value = value;
	}

	public Duration getLocalAmount()
	{
		return this.localAmount;
	}

	/**
	 * Copies into the existing localAmount object instead of replacing it, so a reference from
	 * getLocalAmount stays the same object and sees later values.
	 */
	public void setLocalAmount(Duration value)
	{
		value.copyTo(this.localAmount);
	}

}
