package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.core.document.fields.common.CharsetConstant;

import java.util.Iterator;

/// <summary>
/// The base class for all container elements.
/// </summary>
public abstract class CompositeNode<T extends Node3> extends Node3 implements NodeNavigator, Iterable<T>
{
	/**
	 * Children form a circular doubly linked list reached only through this field. The last
	 * child's internal next link points to the first child, and the first child's internal
	 * previous link points to the last. Null means no children.
	 */
	private Node3 lastChild;
	/// <summary>
	/// Initializes a new instance of the <see cref="CompositeNode"/> class.
	/// </summary>
	protected CompositeNode()
	{
	}

	/// <summary>
	/// Initializes a new instance of the <see cref="CompositeNode"/> class.
	/// </summary>
	/// <param name="doc">The document to which the new node belongs.</param>
	protected CompositeNode(DrawingDocument doc)
	{
		super(doc);
	}
	
	/// <summary>
	/// True if this node can have child nodes.
	/// </summary>
	@Override
	public boolean isComposite()
	{
		return true;
	}

	/// <summary>
	/// True if there are any child nodes.
	/// </summary>
	public boolean hasChildNodes()
	{
		if (getLastChild() != null)
		{
			return true;
		}
		return false;
	}

	final boolean hasFirstElementChild()
	{
		if (ContentUtils.firstElementOf(getFirstChild()) != null)
		{
			return true;
		}
		return false;
	}
	
	/**
	 * A lone child links to itself, so the first and last child are the same node.
	 */
	final boolean hasSingleChild()
	{
		if (hasChildNodes() && getFirstChild() == getLastChild())
		{
			return true;
		}
		return false;
	}

	final boolean hasMarkerChild()
	{
		for (Node3 child = getFirstChild(); child != null; child = child.getNextSibling())
		{
			if (child instanceof RowContainer)
			{
				return true;
			}
		}
		return false;
	}
	
	/// <summary>
	/// Gets a collection of the immediate children of this node.
	/// </summary>
	public NodeCollection2 getChildren()
	{
		return createIterator(0, false);
	}
	
	/// <summary>
	/// Returns the first child of this node. If there is no such node, returns null.
	/// </summary>
	public Node3 getFirstChild()
	{
		if (getLastChild() != null)
		{
			return getLastChild().getNextSiblingInternal();
		}
		return null;
	}
	
	/// <summary>
	/// Returns the last child of this node. If there is no such node, returns null.
	/// </summary>
	public Node3 getLastChild()
	{
		return lastChild;
	}

	final Node3 getFirstElement()
	{
		return ContentUtils.firstElementOf(getFirstChild());
	}
	
	final Node3 getLastElement()
	{
		return ContentUtils.lastElementOf(getLastChild());
	}
	
	/// <summary>
	/// Returns the number of the direct children.
	/// </summary>
	public int getCount()
	{
		int count = 0;
		// Walks with getNextSibling, not the internal link, which wraps from the last child back
		// to the first.
		for (Node3 child = getFirstChild(); child != null; child = child.getNextSibling())
		{
			count++;
		}
		return count;
	}
	
	@Override
	Node3 cloneNode(boolean isDeep, CloneOptions options)
	{
		// The base copy must not keep the source's child ring. It is cleared before a deep clone
		// re-appends copies through appendNode, which runs no checks and records no actions.
		CompositeNode clone = (CompositeNode)super.cloneNode(isDeep, options);
		
		clone.lastChild = null;
		if (isDeep)
		{
			for (Node3 child = getFirstChild(); child != null; child = child.getNextSibling())
			{
				clone.appendNode(child.cloneNode(true, options));
			}
		}
		return clone;
	}
	
	@Override
	public String getText()
	{
		StringBuilder text = new StringBuilder();

		appendTextTo(text);

		return text.toString();
	}

	@Override
	final void appendTextTo(StringBuilder text)
	{
		appendChildrenText(text);

		Adapters.appendText(text, getClosingText());
	}

	//region Children Collection

	/// <summary>
	/// Provides advanced iteration over child nodes.
	/// </summary>
	/// <param name="nodeIdentity">NodeType or NodeTypeIdentity that will be returned by this iterator.</param>
	/// <param name="isDeep">True to iterate through the node and all its descendants. 
	/// False to iterate only through direct children of the node.</param>
	public NodeCollection2 createIterator(int nodeIdentity, boolean isDeep)
	{
		return new NodeCollection2(this, nodeIdentity, isDeep);
	}

	/// <summary>
	/// Finds a node by its number.
	/// </summary>
	/// <param name="nodeType">The node type to select.</param>
	/// <param name="index">Zero-based index of the node.</param>
	/// <param name="isDeep">True to search through the node and all its descendants. False to search direct children only.</param>
	public Node3 selectNode(int nodeType, int index, boolean isDeep)
	{
		if (index >= 0 && !isDeep)
		{
			// currentIndex counts down on each node of the wanted type, and nodeType 0 counts
			// every node. Index 2 returns the third such node. Negative indexes and deep searches
			// go through the iterator instead.
			int currentIndex = index + 1;

			boolean isBackward = ContentUtils.isBackward(nodeType);

			Node3 node = isBackward ? ContentUtils.firstElementOf(getFirstChild()) : getFirstChild();
			while (node != null)
			{
				if ((node.getNodeType() == nodeType) || (nodeType == 0))
					currentIndex--;
				if (currentIndex == 0)
					return node;

				node = isBackward ? node.findNextNode() : node.getNextSibling();
			}

			return null;
		}

		return createIterator(nodeType, isDeep).getNode(index);
	}

	/// <summary>
	/// Finds a node by the value of its id attribute.
	/// </summary>
	public Node3 getElementById(String idAttrValue)
	{
		return ContentUtils.findById(this, idAttrValue);
	}

	@SuppressWarnings("unchecked")
	@Override
	public Iterator<T> iterator()
	{
		return new NodeIterator<T>(this);
	}
	
	//endregion

	//region Inserting

	/// <summary>
	/// Adds the specified node to the end of the list of children of this node.
	/// </summary>
	public Node3 appendChild(Node3 newChild)
	{
		return insertAfter(newChild, getLastChild());
	}

	/// <summary>
	/// Adds the specified node to the beginning of the list of children of this node.
	/// </summary>
	public Node3 prependChild(Node3 newChild)
	{
		return insertBefore(newChild, getFirstChild());
	}

	/// <summary>
	/// Inserts the specified node immediately after the specified reference node. 
	/// </summary>
	public Node3 insertAfter(Node3 newChild, Node3 refChild)
	{
		return insertChild(newChild, refChild, true);
	}

	/// <summary>
	/// Inserts the specified node immediately before the specified reference node. 
	/// </summary>
	public Node3 insertBefore(Node3 newChild, Node3 refChild)
	{
		return insertChild(newChild, refChild, false);
	}
	
	//endregion

	//region Member: RemoveChild

	/// <summary>
	/// Removes the specified child node.
	/// </summary>
	public Node3 removeChild(Node3 oldChild)
	{
		if (oldChild == null)
			throw new NullPointerException("oldChild");
		if (oldChild.getParentNode() != this)
			throw new IllegalArgumentException("This node is not a parent of the oldChild node.");
		
		DrawingDocument doc = getOwnerContainer();
		// The action is created before the skip check. When a layout is pending and the node can
		// be skipped, no action is started for the removal, but the node is still unlinked.
		NodeAction action = doc.createAction(oldChild, this, null, 1);

		if (doc.hasPendingLayout() && ContentUtils.canSkipRemoval(oldChild))
			action = null;
		
		if (action != null)
			doc.startAction(action);
		
		// Unlink the node depending on where it is in the linked list of siblings.
		if (oldChild == getFirstChild())
		{
			// Handle unlinking for the first child.
			if (getLastChild().getNextSiblingInternal() == getLastChild())
			{
				// The single child case.
				lastChild = null;
			}
			else
			{
				// The last child's next link moves to the second child, which becomes first.
				// lastChild itself does not change.
				Node3 curFirst = oldChild.getNextSiblingInternal();
				getLastChild().setNextSiblingInternal(curFirst);
				curFirst.setPreviousSiblingInternal(getLastChild());
			}
		}
		else
		{
			// Handle unlinking for all other children.
			Node3 previous = oldChild.getPreviousSiblingInternal();
			Node3 next = oldChild.getNextSiblingInternal();

			previous.setNextSiblingInternal(next);
			next.setPreviousSiblingInternal(previous);

			if (oldChild == getLastChild())
			{
				lastChild = previous;
			}
		}

		// Clearing links and parent frees the node for reuse. insertChild relies on getParentNode
		// to decide whether a detach is needed.
		oldChild.setNextSiblingInternal(null);
		oldChild.setPreviousSiblingInternal(null);
		oldChild.setParentInternal(null);

		if (action != null)
			doc.endAction(action);
		
		return oldChild;
	}
	
	/// <summary>
	/// Removes all the child nodes of the current node.
	/// </summary>
	public void removeAllChildren()
	{
		NodeUtils.detachAll(getFirstChild(), null);
	}
	
	//endregion

	final Node3 appendNode(Node3 newChild)
	{
		// Unlike insertChild, this runs no checks, does not detach newChild from a previous parent
		// and records no action. Callers must pass a node that is not linked elsewhere.
		Node3 parent = newChild.getParentNode();
		
		if (getLastChild() == null)
		{
			// Append first child.
			newChild.setPreviousSiblingInternal(newChild);
			newChild.setNextSiblingInternal(newChild);
		}
		else
		{
			// Append after the current last child.
			Node3 curFirst = getLastChild().getNextSiblingInternal();

			newChild.setPreviousSiblingInternal(getLastChild());
			newChild.setNextSiblingInternal(curFirst);

			curFirst.setPreviousSiblingInternal(newChild);
			getLastChild().setNextSiblingInternal(newChild);
		}

		lastChild = newChild;
		newChild.setParentInternal(this);
		
		return newChild;
	}
	
	final void insertRangeBefore(Node3 startNode, Node3 endNode, Node3 refNode)
	{
		if (endNode != null && endNode.getParentNode() != startNode.getParentNode())
			throw new IllegalArgumentException("The start and end nodes should have the same parent.");

		Node3 node = startNode;
		// The next sibling is read before the move because insertion relinks the node into this
		// list. endNode is excluded, and null runs to the last sibling.
		while (node != endNode)
		{
			Node3 next = node.getNextSibling();
			insertBefore(node, refNode);
			node = next;
		}
	}
	
	final void insertRangeAfter(Node3 startNode, Node3 endNode, Node3 refNode)
	{
		if (endNode != null && endNode.getParentNode() != startNode.getParentNode())
			throw new IllegalArgumentException("The start and end nodes should have the same parent.");

		Node3 node = startNode;
		while (node != endNode)
		{
			Node3 next = node.getNextSibling();
			// refNode advances to each inserted node so the range keeps its order.
			// insertRangeBefore needs no such step, since every node lands just before the same
			// fixed reference.
			refNode = insertAfter(node, refNode);
			node = next;
		}
	}
	
	final int indexOf(Node3 childNode)
	{
		int index = 0;
		for (Node3 child = getFirstChild(); child != null; child = child.getNextSibling())
		{
			if (ContentUtils.isSameNode(childNode, child))
				return index;
			index++;
		}
		return -1;
	}
	
	@Override
	final int getTextLength()
	{
		int length = 0;
		
		for (Node3 child = getFirstChild(); child != null; child = child.getNextSibling())
		{
			length += child.getTextLength();
		}
		// Matches appendTextTo: the children's text plus the closing text. getInnerText leaves the
		// closing text out.
		return length + getClosingText().length();
	}

	String getClosingText()
	{
		return "";
	}
	
	final String getInnerText()
	{
		final StringBuilder builder = new StringBuilder();
		
		appendChildrenText(builder);

		return builder.toString();
	}
	
	private void appendChildrenText(StringBuilder builder)
	{
		for (Node3 child = getFirstChild(); child != null; child = child.getNextSibling())
			child.appendTextTo(builder);
	}
	
	//region NodeVisitor

	protected boolean accept2(NodeVisitor3 visitor) throws Exception 
	{
		// visitEnter result 0 visits the children and then visitLeave. Result 1 skips the children
		// and continues. Result 2 stops the whole traversal, and any other value throws.
		switch (visitEnter(visitor))
		{
			case 2:
				return false;
			case 1:
				return true;
			case 0:
				if (!acceptChildren(visitor))
				{
					return false;
				}
				return visitorActionToBool(visitLeave(visitor));
			default:
				throw new IllegalStateException("Unknown visitor action.");
		}
	}

	abstract int visitEnter(NodeVisitor3 visitor) throws Exception;

	abstract int visitLeave(NodeVisitor3 visitor) throws Exception;

	protected boolean acceptChildren(NodeVisitor3 visitor) throws Exception
	{
		Node3 child = getFirstChild();
		while (child != null)
		{
			// Reading the next sibling first lets the visitor remove the current child without
			// ending the walk.
			Node3 next = child.getNextSibling();
			if (!child.accept(visitor))
				return false;
			child = next;
		}

		return true;
	}

	//endregion

	abstract boolean canContain(Node3 childNode);

	final Node3 insertChild(Node3 newChild, Node3 refChild, boolean isAfter)
	{
		// Check that the reference node is a child of this node.
		if (refChild != null && (refChild.getParentNode() != this))
			throw new IllegalArgumentException("The reference node is not a child of this node.");
		if (newChild == null)
			throw new IllegalArgumentException("Cannot insert a null node.");
		if (newChild == this)
			throw new IllegalArgumentException("Cannot add a node to self.");
		if (isDescendantOf(newChild))
			throw new IllegalArgumentException("The newChild is an ancestor of this node.");
		if (newChild == refChild)
			throw new IllegalArgumentException("Cannot add a node before/after itself.");	
		
		DrawingDocument doc = getOwnerContainer();
		if (newChild.getOwnerContainer() != doc)
			throw new IllegalArgumentException("The newChild was created from a different document than the one that created this node.");

		// Check that the node types are compatible; node type 35 is accepted anywhere.
		if (newChild.getNodeType() != 35 && !canContain(newChild))
			throw new IllegalArgumentException("Cannot insert a node of this type at this location.");

		// Detaching happens before this insertion's action starts, so the removal records its own
		// action.
		if (newChild.getParentNode() != null)
			newChild.getParentNode().removeChild(newChild);

		NodeAction action = doc.createAction(newChild, null, this, 0);
		if (action != null)
			doc.startAction(action);

		// Add the new node in the tree.
		if (getLastChild() == null)
		{
			// Adding the first and only child.
			newChild.setPreviousSiblingInternal(newChild);
			newChild.setNextSiblingInternal(newChild);

			lastChild = newChild;
		}
		else
		{
			// Linking after the last child without moving lastChild places the node between last
			// and first, making it the new first child. Both "after null" and "before the first
			// child" rely on this.
			if (isAfter)
			{
				if (refChild != null)
				{
					linkAfter(newChild, refChild);

					if (refChild == getLastChild())
					{
						lastChild = newChild;
					}
				}
				else
				{
					// Adding at the beginning, refChild is null.
					linkAfter(newChild, getLastChild());
				}
			}
			else
			{
				if (refChild != null)
				{
					Node3 refNode = refChild.getPreviousSibling();
					// No previous sibling means refChild is the first child. Linking after the
					// last child then makes newChild first.
					if (refNode == null)
						refNode = getLastChild();
					linkAfter(newChild, refNode);
				}
				else
				{
					// Adding at the end.
					linkAfter(newChild, getLastChild());
					lastChild = newChild;
				}
			}
		}
		
		newChild.setParentInternal(this);

		if (action != null)
			doc.endAction(action);
		
		if (doc.hasPendingLayout())
			ContentUtils.notifyInserted(newChild);
		
		return newChild;
	}

	// Links newNode into the circular sibling list right after refNode.
	private static void linkAfter(Node3 newNode, Node3 refNode)
	{
		// next is read before any link changes. With a single node, refNode is its own next, and
		// the same four steps still produce a two-node ring.
		Node3 next = refNode.getNextSiblingInternal();
		newNode.setPreviousSiblingInternal(refNode);
		newNode.setNextSiblingInternal(next);
		refNode.setNextSiblingInternal(newNode);
		next.setPreviousSiblingInternal(newNode);
	}

	//region Compatibility with NodeNavigator

	/// <summary>
	/// INTERNAL: Used internally to move through the tree children.
	/// </summary>
	@Deprecated
	@Override
	public Node3 nextNode(CharsetConstant<Node3> ctx)
	{
		Node3 returnValue = ctx.get();

		// When ctx holds this node, the call moves to the first child; later calls step to the
		// next sibling. Each call returns the node ctx held before.
		ctx.set(ctx.get() == this ? getFirstChild() : ctx.get().getNextSibling());
		return returnValue;
	}
	
	@Deprecated
	@Override
	public CompositeNode asComposite()
	{
		return this;
	}

	//endregion
}
