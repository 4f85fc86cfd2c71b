package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.chart.layout.tree.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.tree.interop.helpers.TypeHelper;
import com.belvovio.signature.internal.chart.layout.tree.ms.System.Disposable;
import java.util.Iterator;

/**
 * Base of the axis tree, holding a parent link and a shape. Subclasses supply the children through
 * getChildNodes.
 */
abstract class AxisNodeBase
{
	private final AxisNodeBase parent;
	private final ShapeWrapper nodeInfo;
	
	/**
     * For internal use only.
     * Returns parent of current node.
     */
	public AxisNodeBase getParent()
	{
		return parent;
	}
	
	/**
     * For internal use only.
     * Returns information about shape of current node.
     */
	public final ShapeWrapper getNodeInfo()
	{
		return nodeInfo;
	}
	
	/**
     * For internal use only.
     * Returns type of node.
     */
	public final int getNodeType()
	{
		return nodeInfo.getLevel();
	}
	public final String getValue()
	{
		return nodeInfo.getDescription();
	}
	
	/**
     * For internal use only.
     * Returns the depth of current node in tree.
     */
	public final int getDepth()
	{
		// A root has depth 0, and a grandchild of the root has depth 2.
		if (parent == null)
			return 0;
		AxisNodeBase node = parent;
		int level = 1;
		while (node.parent != null)
		{
			node = node.getParent();
			level++;
		}
		return level;
	}
	
	/**
     * For internal use only.
     * Returns the one-based position of current node among children of parent.
     */
	public final int getIndexInParent()
	{
		// A root reports index 1, as AxisNode.getTypePosition does.
		if (parent == null)
			return 1;
			
		GenericList<AxisNodeBase> siblings = parent.getChildNodes();
        for (int i = 0; i < siblings.size(); i++)
		{
			if (siblings.get_Item(i) == this)
				return i + 1;
		}
		throw new InvalidOperationException2("Invalid state of node. Node are not attached to parent");
	}
	
	/**
     * For internal use only.
     * Returns sibling node that located on the left of current.
     */
	public final AxisNodeBase getPreviousSibling()
	{
		if (getParent() != null)
		{
			GenericList<AxisNodeBase> siblings = parent.getChildNodes();
            for (int i = 0; i < siblings.size(); i++)
			{
				// The first child has no left sibling, and this check also keeps i - 1 from being
				// -1.
				if(i != 0 && siblings.get_Item(i) == this)
				{
					return siblings.get_Item(i - 1);
				}
			}
		}
        return null;
	}
	
    /**
     * For internal use only.
     * Returns sibling node that located on the right of current.
     */
	public final AxisNodeBase getNextSibling()
	{
		if (getParent() != null)
		{
			GenericList<AxisNodeBase> siblings = parent.getChildNodes();
			for (int i = 0; i < siblings.size(); i++)
			{
				// The last child has no right sibling.
				if( i != siblings.size() - 1 && siblings.get_Item(i) == this)
				{
					return siblings.get_Item(i + 1);
				}
			}
		}
        return null;
	}
	
	 /**
     * For internal use only.
     */
	protected abstract GenericList<AxisNodeBase> getChildNodes();
	
	protected AxisNodeBase(AxisNodeBase parent, ShapeWrapper nodeInfo)
	{
		this.parent = parent;
		this.nodeInfo = nodeInfo;
	}	
	
	/**
     * For internal use only.
     * Build data blocks structure from tree.
     */
	public void buildRules(BlockList blocks) 
	{
		// Only children of type 1 or 2 produce a rule, and only their subtrees are visited. A
		// parent's rule is appended before its children's rules.
		GenericList<AxisNodeBase> childList = getChildNodes();
        for (int i = 0; i < childList.size(); i++)
		{
			AxisNodeBase item = childList.get_Item(i);
			if (item.getNodeType() != 1 && item.getNodeType() != 2)
				continue;
			// Each such child is read with its left and right neighbours, so it needs one on each
			// side. AxisNode's constructor places every source node between two style children.
			AxisNodeBase leftSibling = childList.get_Item(i - 1);
			AxisNodeBase rightSibling = childList.get_Item(i + 1);							
			DataPoint rule = new DataPoint(1);
			rule.updateHorizontalCount(this.nodeInfo, blocks);
			rule.updateVerticalCount(item.nodeInfo, blocks);
			rule.setHorizontalPosition(leftSibling.nodeInfo);
			rule.setVerticalPosition(rightSibling.nodeInfo);
			blocks.appendBlock(rule);
			if (item.getChildNodes().size() > 0)
			{
				item.buildRules(blocks);
			}
		}

	}
	
	public final void acceptVisitor(ShapeCollection shapes) 
	{
		// Pre-order: a node's shape is added before the shapes of its children.
		shapes.add(nodeInfo);
		Iterator iterator = getChildNodes().getEnumerator();
		try
		{
			while (iterator.hasNext())
			{
				((AxisNodeBase) iterator.next()).acceptVisitor(shapes);
			}
		}
		finally
		{
			if (TypeHelper.isInstanceOf(iterator, Disposable.class))
			{
				((Disposable) iterator).dispose();
			}
		}
	}
}
