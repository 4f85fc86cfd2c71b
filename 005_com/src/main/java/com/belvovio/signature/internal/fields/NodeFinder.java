/*
 * Iterates a layout tree in document order, forwards or backwards, returning each layout item
 * whose layout type matches a requested value. next keeps the position in current and hands it to
 * the static findNext, which steps node by node: it descends into container and element boxes,
 * moves across siblings, and climbs back to the parent once a level runs out. When the walk runs
 * off the tree the finder drops its root, so every later call returns null.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

final class NodeFinder
{
	private ChildNode rootNode;
	private TreeNode current;
	private int stopType;
	private boolean forward;

	/**
	 * The search runs in the given direction for the given layout type. An empty root makes every call to next return
	 * null.
	 */
	NodeFinder(ChildNode rootNode, int type, boolean forward, TreeNode current)
	{
		this.rootNode = rootNode;
		if (this.rootNode.isEmpty())
		{
			this.rootNode = null;
		}
		this.current = null;
		stopType = type;
		this.forward = forward;
		this.current = current;
	}

	/**
	 * With no position set, the walk starts at the root's first or last child; findNext always
	 * takes a step before testing, so that start node itself is never returned.
	 */
	final FootnoteSpan next()
		throws Exception
	{
		if (rootNode == null)
		{
			return null;
		}
		if (current == null)
		{
			current = forward ? rootNode.getFirstChild() : rootNode.getLastChild();
		}
		current = findNext(current, forward, stopType, null);
		if (current == null)
		{
			rootNode = null;
		}
		return (FootnoteSpan)current;
	}

	static FootnoteSpan findNext(TreeNode current, boolean forward, int stopType, ElementBox stopBox)
		throws Exception
	{
		while (current != null)
		{
			// Step to the next node in document order, climbing to the parent once a level is exhausted
			TreeNode node = current;
			// ascending is set after climbing to a parent, so that parent's children are not
			// entered again and its own sibling is tried instead.
			boolean ascending = false;
			TreeNode next;
			step:
			while (true)
			{
				if (node == null)
				{
					next = null;
					break;
				}
				switch (node.getNodeKind())
				{
					case 8:
					{
						ContainerNode containerNode = (ContainerNode)node;
						if (ascending)
						{
							if ((node = getSibling(node, forward)) == null)
							{
								node = containerNode.getParentNode();
								continue step;
							}
							next = node;
							break step;
						}
						node = forward ? (ElementBox)containerNode.getFirstChild() : (ElementBox)containerNode.getLastChild();
						next = node;
						break step;
					}
					case 16:
					{
						ElementBox elementBox = (ElementBox)node;
						if (!ascending && !elementBox.isEmpty())
						{
							node = forward ? elementBox.getFirstChild() : elementBox.getLastChild();
							next = node;
							break step;
						}
						// stopBox bounds a nested search: reaching it on the way out of its
						// contents ends the walk with null instead of stepping on into the rest of
						// the tree.
						if (elementBox == stopBox)
						{
							next = null;
							break step;
						}
						if ((node = getSibling(node, forward)) == null)
						{
							ascending = true;
							node = (ContainerNode)elementBox.getParentNode();
							continue step;
						}
						next = node;
						break step;
					}
					case 32:
					{
						ContainerBox containerBox = (ContainerBox)node;
						if (ascending)
						{
							if ((node = getSibling(node, forward)) == null)
							{
								node = containerBox.getParentNode();
								continue step;
							}
							next = node;
							break step;
						}
						node = forward ? (LayoutItem)containerBox.getFirstChild() : (LayoutItem)containerBox.getLastChild();
						next = node;
						break step;
					}
					case 64:
					{
						LayoutItem item = (LayoutItem)node;
						if ((node = getSibling(node, forward)) == null)
						{
							ascending = true;
							node = (ContainerBox)item.getParentNode();
							continue step;
						}
						next = node;
						break step;
					}
					default:
						next = null;
						break step;
				}
			}
			current = next;
			ElementBox box;
			// An empty element box of layout kind 2 or 3 has its container searched with that
			// container as stopBox; a hit is returned at once, otherwise the outer walk carries on
			// from the empty box.
			if ((box = Adapters.safeCast(next, ElementBox.class)) != null && box.isEmpty())
			{
				if (((TableColumn)box.getLayoutInfo()).getKind() == 2 || ((TableColumn)box.getLayoutInfo()).getKind() == 3)
				{
					// Search inside the container of an empty box of these kinds
					ElementBox container;
					FootnoteSpan found;
					if ((found = findNext(container = ShapeUtils.getContainer(box, false), forward, stopType, container)) != null)
					{
						return found;
					}
				}
			}
			// Only a layout item whose layout type equals stopType ends the walk, and the match is
			// returned cast to FootnoteSpan.
			if (current instanceof LayoutItem && ((LayoutItem)current).getLayoutType() == stopType)
			{
				break;
			}
		}
		return (FootnoteSpan)current;
	}

	private static TreeNode getSibling(TreeNode box, boolean forward)
	{
		return forward ? box.getNextSibling() : box.getPreviousSibling();
	}
}
