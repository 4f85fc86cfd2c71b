/*
 * Builds a tree of layout nodes from a TreeNode source and answers path-like queries over it,
 * picking nodes by axis, node type, start offset, step and count. The constructor expands each
 * source entry into three sibling nodes (secondary style, the entry itself, tertiary style) and
 * recurses into the entry. selectNodes runs one step per range index, and each step's results
 * become the context nodes for the next step. Each step gathers candidates with one of the collect
 * methods, which filter by type through matchesAxis, then selectByAxis trims that list. The base
 * class reaches the children only through getChildNodes, which hands it a copy.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.chart.layout.tree.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.tree.interop.helpers.TypeHelper;
import com.belvovio.signature.internal.chart.layout.tree.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.tree.ms.System.StringUtils;
import java.util.Iterator;

class AxisNode extends AxisNodeBase
{
	/**
	 * Owned child list in document order; filled once in the constructor and read by every sibling
	 * and axis lookup.
	 */
	private final GenericList<AxisNode> children = new GenericList<AxisNode>();
	
	public final AxisNode getParentNode()
	{
		return (AxisNode) super.getParent();
	}
	
	public final GenericList<AxisNode> getChildren()
	{
		return children;
	}
	
	public final String getName()
	{
		return getNodeInfo().getTextFrame() != null ? getNodeInfo().getTextFrame().getText() : StringUtils.Empty;
	}
	
	/**
	 * One-based position among the parent's children that share this node's type, counted from the
	 * first child; e.g. children typed [1,6,1] give the third child 2. A root node yields 1, and a
	 * node missing from its parent's list throws.
	 */
	public final int getTypePosition()
	{
		if (getParentNode() == null)
			return 1;
		int pos = 0;
		for (int i = 0; i < getParentNode().getChildren().size(); i++) 
		{
		    AxisNode child = (AxisNode)getParentNode().getChildren().get_Item(i);
			if (child.getNodeType() == this.getNodeType())
				pos++;
			if (child == this)
				return pos;
		}
		throw new InvalidOperationException2("Invalid state of node. Node are not attached to parent");
	}
	
	/**
	 * Same count as getTypePosition but scanned from the last child, so for children typed [1,6,1]
	 * the third child gets 1 and the first gets 2.
	 */
	public final int getReverseTypePosition()
	{
		if (getParentNode() == null)
			return 1;
		int pos = 0;
		for (int i = getParentNode().getChildren().size() - 1; i >= 0; i--) 
		{
		    AxisNode child = (AxisNode)getParentNode().getChildren().get_Item(i);
			if (child.getNodeType() == this.getNodeType())
				pos++;
			if (child == this)
				return pos;
		}
		throw new InvalidOperationException2("Invalid state of node. Node are not attached to parent");
	}
	
	public final boolean isLastChild()
	{
		// A root counts as the last child.
		if (getParentNode() == null)
			return true;
		if (getParentNode().getChildren().size() == 0)
			return false;
		return getParentNode().getChildren().get_Item(getParentNode().getChildren().size() - 1) == this;
	}
	
	public final AxisNode getPreviousSiblingNode()
	{
		return (AxisNode)super.getPreviousSibling();
	}
	
	public final AxisNode getNextSiblingNode()
	{
		return (AxisNode)super.getNextSibling();
	}
	
	/**
	 * For each source entry this adds three children in fixed order (secondary style, the entry,
	 * tertiary style), so the child count is always three times the entry count. Only the middle
	 * node recurses into the entry's own entries; the style nodes use the private constructor and
	 * stay leaves.
	 */
	public AxisNode(AxisNode parent, TreeNode nodeInfo)
	{
		super(parent, nodeInfo.getPrimaryStyle());
		Iterator iterator = nodeInfo.getTextSourceList().getIterator();
		try
		{
			while (iterator.hasNext())
			{
				TreeNode node = (TreeNode) iterator.next();
				children.addItem(new AxisNode(this, node.getSecondaryStyle()));
				children.addItem(new AxisNode(this, node));
				children.addItem(new AxisNode(this, node.getTertiaryStyle()));
			}
		}
		finally
		{
			// The iterator is released in finally so disposal also happens when building a child
			// throws.
			if (TypeHelper.isInstanceOf(iterator, Disposable.class))
			{
				((Disposable) iterator).dispose();
			}
		}
	}
	
	private AxisNode(AxisNode parent, ShapeWrapper nodeInfo)
	{
		super(parent, nodeInfo);
	}
	
	/**
	 * Callers pass the requested type as axisType and the candidate's level as nodeType, so the
	 * requested type picks the switch case; unknown request values match nothing.
	 */
	public final boolean matchesAxis(int nodeType, int axisType)
	{
		// axis type 1 accepts every node type
		switch (axisType)
		{
			case 1:
				return true;
			case 2:
				return nodeType == 3;
			case 3:
				return nodeType == 1 || nodeType == 2;
			case 6:
				return nodeType == 2;
			case 7:
				return nodeType == 1;
			case 8:
				return nodeType == 5;
			case 9:
				return nodeType == 4;
			case 10:
				return nodeType == 6;
			default:
				return false;
		}
	}
	
	/**
	 * Type 3 resolves to itself, type 5 to its parent, type 6 to the previous sibling; any other
	 * type, or a type 6 first child, yields null.
	 */
	public final AxisNode getAxisTargetBefore()
	{
		if (getNodeType() == 3)
		{
			return this;
		}
		
		if (getNodeType() == 5)
		{
			return getParentNode();
		}
		
		if (getNodeType() == 6)
		{
			return getPreviousSiblingNode();
		}
		
		return null;
	}
	
	public final AxisNode getAxisTargetAfter()
	{
		if (getNodeType() == 3)
		{
			return this;
		}
		
		if (getNodeType() == 5)
		{
			return getNextSiblingNode();
		}
		
		// For a type 6 node the target skips the adjacent sibling: with children [a,b,c,d] and
		// this at b (i = 1) the result is d (i + 2), while c or d give null.
		if (getNodeType() == 6 && getParentNode() != null)
		{
            for (int i = 0; i < getParentNode().getChildren().size(); i++)
			{
                if( i != getParentNode().getChildren().size() - 1 && getParentNode().getChildren().get_Item(i) == this)
				{
                    if (getParentNode().getChildren().size() > i + 2)
					{
						return (AxisNode)getParentNode().getChildren().get_Item(i + 2);
					}
					else
					{
						return null;
					}
				}
			}
			return null;
		}
		
		return null;
	}
	
	@Override
	protected GenericList<AxisNodeBase> getChildNodes() 
	{
		// Builds a fresh list on each call, so changes to the returned list never reach the owned
		// children.
		GenericList<AxisNodeBase> temp = new GenericList<AxisNodeBase>(this.children.size());
		Iterator iterator = children.getEnumerator();
		try
		{
			while (iterator.hasNext())
			{
				temp.addItem((AxisNode) iterator.next());
			}
		}
		finally
		{
			if (TypeHelper.isInstanceOf(iterator, Disposable.class))
			{
				((Disposable) iterator).dispose();
			}
		}
		return temp;
	}
	
	/**
	 * Runs the whole range specification from its first step, feeding each step's results into the
	 * next.
	 */
	public final GenericList<AxisNode> selectNodes(RangeSpec ranges, boolean isDiscontinuous)
	{
		return selectNodesFrom(ranges, isDiscontinuous, 0, true);
	}
	
	public final GenericList<AxisNode> selectNodesFrom(RangeSpec ranges, boolean isDiscontinuous, int rangeIndex, boolean recursive) 
	{
		// Without axes there is nothing to select; otherwise rangeIndex must index into the axes
		// list.
		if (ranges.getAxes().size() == 0)
		return new GenericList<AxisNode>();
		int nodeType = 1;
		if (ranges.getNewSet().size() > 0 && rangeIndex < ranges.getNewSet().size())
		{
			nodeType = ((Integer) ranges.getNewSet().get_Item(rangeIndex)).intValue();
		}
		else 
		{
			nodeType = 1;
		}
		// Type 0 falls back to 1, which matchesAxis treats as accepting every node.
		if (nodeType == 0)
			nodeType = 1;
		int axisLevel = Integer.MAX_VALUE;
		if (ranges.getLevels().size() > rangeIndex)
		{
			axisLevel = ((Integer) ranges.getLevels().get_Item(rangeIndex)).intValue();
		}
		
		// Level 0 is read as no cap, and the cap is later replaced by the candidate count.
		if (axisLevel == 0)
			axisLevel = Integer.MAX_VALUE;
		int axisLimit = 1;
		if (ranges.getLimits().size() > rangeIndex)
		{
			axisLimit = ((Integer) ranges.getLimits().get_Item(rangeIndex)).intValue();
		}
		
		int axisCharLimit = 1;
		if (ranges.getCharLimits().size() > rangeIndex)
		{
			axisCharLimit = ((Integer) ranges.getCharLimits().get_Item(rangeIndex)).intValue();
		}
		
		boolean isDisc = isDiscontinuous;
		if (ranges.getFlags().size() > rangeIndex)
		{
			// A step is discontinuous only when both its own flag and the caller's argument are
			// set.
			isDisc = ((Boolean) ranges.getFlags().get_Item(rangeIndex)).booleanValue() && isDiscontinuous;
		}
		
		GenericList<AxisNode> results = selectByAxis(((Integer) ranges.getAxes().get_Item(rangeIndex)).intValue(), nodeType, axisLevel, axisLimit, axisCharLimit, isDisc);
		
		// Non-final steps fan out: each result runs the next step and the lists are joined in
		// result order, without removing nodes reached twice.
		if (rangeIndex + 1 != ranges.getAxes().size() && recursive)
		{
			GenericList<AxisNode> newResult = new GenericList<AxisNode>();
			Iterator iterator = results.getEnumerator();
			try
			{
				while (iterator.hasNext())
				{
					newResult.addAll(((AxisNode) iterator.next()).selectNodesFrom(ranges, isDiscontinuous, rangeIndex + 1, recursive));
				}
			}
			finally
			{
				if (TypeHelper.isInstanceOf(iterator, Disposable.class))
				{
					((Disposable) iterator).dispose();
				}
			}
			return newResult;
		}
		return results;
	}
	
	/**
	 * The char limit from the range lists arrives here as ordinality and serves as the step
	 * between picked indexes, while limit gives the one-based start.
	 */
	private GenericList<AxisNode> selectByAxis(int axisType, int type, int level, int limit, int ordinality, boolean isDisc)
	{
		GenericList<AxisNode> nodes = new GenericList<AxisNode>();
		switch (axisType)
		{
			case 1:
				collectAncestorsMatching(nodes, type);
				break;
			case 2:
				collectSelfAndAncestorsMatching(nodes, type);
				break;
			case 3:
				collectChildrenMatching(nodes, type);
				break;
			case 4:
				collectDescendantsMatching(nodes, type, isDisc);
				break;
			case 5:
				collectSelfAndDescendantsMatching(nodes, type, isDisc);
				break;
			case 6:
				collectFollowingDescendants(nodes, type, isDisc);
				break;
			case 7:
				collectFollowingSiblings(nodes, type, isDisc);
				break;
			case 8:
				collectParentMatching(nodes, type);
				break;
			case 9:
				collectPrecedingDescendants(nodes, type, isDisc);
				break;
			case 10:
				collectPrecedingSiblings(nodes, type);
				break;
			case 11:
				collectRootMatching(nodes, type);
				break;
			case 12:
				collectSelfMatching(nodes, type, isDisc);
				break;
			default:
				break;
		}
		
		if (level == 0 && ordinality == 1 && limit == 1)
			return nodes;
		GenericList<AxisNode> rv = new GenericList<AxisNode>();
		
		// The level cap is bounded by the candidate count before either branch runs.
		if (level == Integer.MAX_VALUE)
			level = nodes.size();
		if (ordinality == 0)
			ordinality = 1;
		// the preceding axes and negative values walk the collected nodes from the end
		if (axisType == 9 || axisType == 10 || ordinality < 0 || limit < 0)
		{
			if (ordinality < 0)
				ordinality = -ordinality;
			if (limit < 0)
				limit = -limit;
			int currentLevel = 0;
			// Reading backwards: with 5 candidates, limit -2 and ordinality -1 become 2 and 1, so
			// i starts at 5 - 1 - 1 = 3 and takes indexes 3, 2, 1, 0 until the level count is
			// reached.
			for (int i = nodes.size() - 1 - (limit - 1); i >= 0 && currentLevel < level; i -= ordinality)
			{
				if (i < nodes.size())
				{
					rv.addItem(nodes.get_Item(i));
					currentLevel++;
				}
			}
		}
		else
		{
			if (ordinality <= 0)
				ordinality = 1;
			if (limit <= 0)
				limit = 1;
			// Level caps the index rather than the number taken: with 5 candidates, limit 2,
			// ordinality 2 and level 2, i starts at 1 with bound 3, so only index 1 is returned.
			for (int i = limit - 1; i < nodes.size() && i < level + (limit - 1); i += ordinality)
			{
				if (i < nodes.size())
					rv.addItem(nodes.get_Item(i));
			}
		}
		return rv;
	}
	
	/**
	 * Nearest ancestor first, up to the root.
	 */
	private void collectAncestorsMatching(GenericList<AxisNode> nodes, int nodeType) 
	{
		AxisNode curNode = getParentNode();
		while (curNode != null)
		{
			if (matchesAxis(curNode.getNodeType(), nodeType))
			{
				nodes.addItem(curNode);
			}
			curNode = curNode.getParentNode();
		}
	}
	
	/**
	 * Ancestors are gathered only when this node itself matches.
	 */
	private void collectSelfAndAncestorsMatching(GenericList<AxisNode> nodes, int nodeType) 
	{
		if (matchesAxis(getNodeType(), nodeType))
		{
			nodes.addItem(this);
			collectAncestorsMatching(nodes, nodeType);
		}
	}
	
	private void collectChildrenMatching(GenericList<AxisNode> nodes, int nodeType) 
	{
		Iterator iterator = getChildren().getEnumerator();
		try
		{
			while (iterator.hasNext())
			{
				AxisNode child = (AxisNode) iterator.next();
				if (matchesAxis(child.getNodeType(), nodeType))
				{
					nodes.addItem(child);
				}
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
	
	/**
	 * Pre-order walk: each child is tested before its own subtree, and recursion into the subtree
	 * happens whether or not the child matched.
	 */
	private void collectDescendantsMatching(GenericList<AxisNode> nodes, int nodeType, boolean isDisc) 
	{
		for (int i = 0; i < getChildren().size(); i++)
		{
		    AxisNode child = (AxisNode)getChildren().get_Item(i);
			if (matchesChildAt(child, nodeType, i, getChildren().size(), isDisc))
			{
				nodes.addItem(child);
			}
			child.collectDescendantsMatching(nodes, nodeType, isDisc);
		}
	}
	
	private void collectSelfAndDescendantsMatching(GenericList<AxisNode> nodes, int nodeType, boolean isDisc) 
	{
		if (matchesAxis(getNodeType(), nodeType))
		{
			nodes.addItem(this);
		}
		collectDescendantsMatching(nodes, nodeType, isDisc);
	}
	
	/**
	 * Collects every sibling after this one, each followed by its matching descendants, in
	 * document order.
	 */
	private void collectFollowingDescendants(GenericList<AxisNode> nodes, int nodeType, boolean isDisc) 
	{
		if (getParentNode() != null)
		{
			boolean gotChild = false;
			Iterator iterator = getParentNode().getChildren().getEnumerator();
			try
			{
				while (iterator.hasNext())
				{
					AxisNode item = (AxisNode) iterator.next();
					if (gotChild)
					{
						item.collectSelfAndDescendantsMatching(nodes, nodeType, isDisc);
					}
					else if (item == this)
						gotChild = true;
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
	
	private void collectFollowingSiblings(GenericList<AxisNode> nodes, int nodeType, boolean isDisc) 
	{
		if (getParentNode() != null)
		{
			boolean gotChild = false;
			for (int i = 0; i < getParentNode().getChildren().size(); i++)
			{
			    AxisNode item = (AxisNode)getParentNode().getChildren().get_Item(i);
				if (gotChild)
				{
					// The index passed is the position in the parent's list, so a type 6 last
					// sibling is dropped when discontinuous.
					if (matchesChildAt(item, nodeType, i, getParentNode().getChildren().size(), isDisc))
					{
						nodes.addItem(item);
					}
				}
				else if (item == this)
					gotChild = true;
			}
		}
	}
	
	private void collectParentMatching(GenericList<AxisNode> nodes, int nodeType) 
	{
		if (getParentNode() != null && matchesAxis(getParentNode().getNodeType(), nodeType))
		{
			nodes.addItem(getParentNode());
		}
	}
	
	/**
	 * Gathers the subtrees of siblings before this one in document order; selectByAxis then reads
	 * this list from the end for axis 9, so the closest nodes come first.
	 */
	private void collectPrecedingDescendants(GenericList<AxisNode> nodes, int nodeType, boolean isDisc) 
	{
		if (getParentNode() != null)
		{
			Iterator iterator = getParentNode().getChildren().getEnumerator();
			try
			{
				while (iterator.hasNext())
				{
					AxisNode item = (AxisNode) iterator.next();
					if (item == this)
						break;
					item.collectSelfAndDescendantsMatching(nodes, nodeType, isDisc);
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
	
	/**
	 * Stops at this node, so only earlier siblings are tested, and unlike the following-sibling
	 * axis no last-child rule applies.
	 */
	private void collectPrecedingSiblings(GenericList<AxisNode> nodes, int nodeType) 
	{
		if (getParentNode() != null)
		{
			Iterator iterator = getParentNode().getChildren().getEnumerator();
			try
			{
				while (iterator.hasNext())
				{
					AxisNode item = (AxisNode) iterator.next();
					if (item == this)
						break;
					if (matchesAxis(item.getNodeType(), nodeType))
					{
						nodes.addItem(item);
					}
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
	
	/**
	 * Climbs to the topmost node and adds it only if its type matches.
	 */
	private void collectRootMatching(GenericList<AxisNode> nodes, int nodeType) 
	{
		AxisNode curNode = this;
		while (curNode.getParentNode() != null)
		{
			curNode = curNode.getParentNode();
		}
		if (matchesAxis(curNode.getNodeType(), nodeType))
		{
			nodes.addItem(curNode);
		}
	}
	
	private void collectSelfMatching(GenericList<AxisNode> nodes, int nodeType, boolean isDisc) 
	{
		if (matchesAxis(getNodeType(), nodeType))
		{
			nodes.addItem(this);
		}
	}
	
	// with isDisc set, a last child of node type 6 is skipped
	private boolean matchesChildAt(AxisNode child, int nodeType, int index, int count, boolean isDisc) 
	{
		// Only a last child of type 6 is at the end, e.g. index 2 of 3 children.
		boolean atEnd = index == count - 1 && child.getNodeType() == 6;
		return matchesAxis(child.getNodeType(), nodeType) && (!isDisc || !atEnd);
	}
	
	/**
	 * Goes through getParentNode, which reads the base field via super.getParent(), so the
	 * override does not recurse.
	 */
	@Override
	public AxisNodeBase getParent() {
		return getParentNode();
	}
}
