/*
 * A child layout element tied to a parent item, with its own fill brush (empty by default) and
 * group index; it always reports node type 2048 and position (0, 0). Its page is made by
 * ShapeUtils.createPage on first request and then kept in the superclass, and node lookups that
 * find nothing locally fall back to the parent.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.Page;

class ChildShape extends LayoutElement2
{
	private LayoutItem2 parent;
	private Brush2 fillColor = Brush2.EMPTY;
	private int groupIndex;

	ChildShape(LayoutItem2 parent)
	{
		this.parent = parent;
	}

	@Override
	final int getNodeType()
	{
		return 2048;
	}

	@Override
	final int getX()
	{
		return 0;
	}

	@Override
	final int getY()
	{
		return 0;
	}

	@Override
	final Page getPage() throws Exception
	{
		if (null == super.getPage())
		{
			super.setPage(ShapeUtils.createPage((LayoutElement) this, true));
		}
		return super.getPage();
	}

	final Brush2 getFillColor()
	{
		return fillColor;
	}

	final void setFillColor(Brush2 value)
	{
		fillColor = value;
	}

	final LayoutItem2 getParent()
	{
		return parent;
	}

	final int getGroupIndex()
	{
		return groupIndex;
	}

	final void setGroupIndex(int value)
	{
		groupIndex = value;
	}

	@Override
	final TreeNode getNode(int index)
	{
		TreeNode result;
		if ((result = super.getNode(index)) == null)
		{
			result = parent.getNode(index);
		}
		return result;
	}

	@Override
	final void removeChild(TreeNode node, boolean deep) throws Exception
	{
		// The deep flag is not passed on, so removal is always shallow.
		super.removeChild(node, false);
	}
}
