/*
 * Tree node carrying a double value; it counts as settled when neither it nor any direct child has
 * a positive value.
 */
package com.aspose.tasks;

import java.util.Iterator;

class ValueNode extends TreeNode3
{
	private double value;

	public ValueNode()
	{
	}

	/**
	 * Stops at the first child with a positive value; otherwise the node's own value must be at
	 * most zero. Children must be ValueNode or the cast throws.
	 */
	public boolean isSettled()
	{
		Iterator<TreeNode3> e = this.getChildren().enumerate();
		while (e.hasNext())
		{
			ValueNode r = (ValueNode) e.next();
			if (r.getValue() > 0.0)
				return false;
		}

		return this.getValue() <= 0.0;
	}

	public double getValue()
	{
		return this.value;
	}

	public void setValue(double value)
	{
		this.value = value;
	}

}
