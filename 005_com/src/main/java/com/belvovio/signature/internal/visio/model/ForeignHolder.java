/*
 * Holds four DoubleRange bounds for a Foreign element, each starting at the lowest double with
 * Integer.MIN_VALUE as its second value. It links itself into the path tree through a child node
 * named by getRootName under the parent passed in.
 */
package com.belvovio.signature.internal.visio.model;

public class ForeignHolder
{
	private int index = 0;
	private DoubleRange minX = new DoubleRange(-1.7976931348623157E308,Integer.MIN_VALUE);
	private DoubleRange minY = new DoubleRange(-1.7976931348623157E308,Integer.MIN_VALUE);
	private DoubleRange maxX = new DoubleRange(-1.7976931348623157E308,Integer.MIN_VALUE);
	private DoubleRange maxY = new DoubleRange(-1.7976931348623157E308,Integer.MIN_VALUE);


	private PathNode _context;

	ForeignHolder(PathNode m)
	{
		this._context = new ForeignHolderContext(this, m);
	}

	String getRootName()
	{
		return "Foreign";
	}

	class ForeignHolderContext extends PathNode
	{
		private ForeignHolder owner;

		ForeignHolderContext(ForeignHolder owner, PathNode m)
		{
			super(owner.getRootName(), m);
			this.owner = owner;
		}
	}
}
