/*
 * Wraps a bookmark as a start node and an end node in a node tree, with the end resolved lazily:
 * getBookmarkEnd creates and caches one for an orphaned start, so renaming, removal and range
 * lookups all act on a full pair. getRange adjusts the plain start-to-end span around field nodes
 * through findBookmarkRange, and getBookmarkRange widens that span over adjacent start and end
 * siblings.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

/**
 * Represents a bookmark in a document.
 */
public class Bookmark
{
	private AttributeNode bookmarkStart;
	/**
	 * Null until getBookmarkEnd fills it, unless the two-argument constructor set it.
	 */
	private NamedNode2 bookmarkEnd;

	Bookmark(AttributeNode bookmarkStart)
	{
		Adapters.requireNotNull(bookmarkStart, "bookmarkStart");
		this.bookmarkStart = bookmarkStart;
	}

	Bookmark(AttributeNode bookmarkStart, NamedNode2 bookmarkEnd)
	{
		this(bookmarkStart);
		Adapters.requireNotNull(bookmarkEnd, "bookmarkEnd");

		this.bookmarkEnd = bookmarkEnd;
	}

	/**
	 * Gets the name of the bookmark.
	 */
	public String getName()
	{
		return getBookmarkStart().getName();
	}

	public void setName(String value) throws Exception
	{
		Adapters.requireNotNull((Object) value, "value");

		// Resolving the end first means an orphaned start gets its end created under the old name,
		// and then both nodes take the new one.
		getBookmarkEnd().setName(value);
		getBookmarkStart().setName(value);
	}

	final String getRangeText(boolean ignoreRestrictedContent) throws Exception
	{
		return TextExtractor.extractRangeFlagged(getBookmarkStart(), false, getBookmarkEnd(), false, ignoreRestrictedContent);
	}

	/**
	 * Returns the bookmark start.
	 */
	public AttributeNode getBookmarkStart()
	{
		return bookmarkStart;
	}

	/**
	 * Get the BookmarkEnd for the Bookmark. In case of a orphan BookmarkStart node we create a new BookmarkEnd node.
	 */
	public NamedNode2 getBookmarkEnd() throws Exception
	{
		if (bookmarkEnd == null)
		{
			Node4 startNode = bookmarkStart;
			Node4 root;
			// The created end is tied to the root of the start's tree: the owner container for a
			// detached start, otherwise its topmost ancestor.
			if (startNode.getParentNode() == null)
				root = startNode.getOwnerContainer();
			else
			{
				Node4 currentNode = startNode;
				while (currentNode.getParentNode() != null)
					currentNode = currentNode.getParentNode();
				root = currentNode;
			}
			bookmarkEnd = RangeFactory.createEnd(root, getName(), bookmarkStart);
		}
		return bookmarkEnd;
	}

	/**
	 * Removes the bookmark and its contents from the document.
	 */
	public void remove() throws Exception
	{
		// This may create an end node only so that the pair is removed together.
		getBookmarkEnd().remove();
		getBookmarkStart().remove();
	}

	final BarcodeResult getRange() throws Exception
	{
		return findBookmarkRange(getBookmarkStart(), getBookmarkEnd());
	}

	/**
	 * Extracts the marked content.
	 */
	final BarcodeResult getBookmarkRange() throws Exception
	{
		BarcodeResult range = getRange();

		// The start moves back over preceding unmarked type-9 siblings only when it is itself one;
		// the returned flags record whether each boundary is a type-9 start or a type-10 end.
		Node4 startNode = range.getStartPoint().getNode();

		// Extend the start over directly preceding unmarked start nodes.
		if (startNode.getNodeType() == 9 && !((AttributeNode) startNode).isMarked())
		{
			while (startNode.getPreviousSibling() != null && startNode.getPreviousSibling().getNodeType() == 9 && !((AttributeNode) startNode.getPreviousSibling()).isMarked())
				startNode = startNode.getPreviousSibling();
		}

		Node4 endNode = range.getEndPoint().getNode();

		// Extend the end over directly following end nodes.
		if (endNode.getNodeType() == 10)
		{
			while (endNode.getNextSibling() != null && endNode.getNextSibling().getNodeType() == 10)
				endNode = endNode.getNextSibling();
		}

		return new BarcodeResult(
				startNode,
				startNode.getNodeType() == 9,
				endNode,
				endNode.getNodeType() == 10,
				Adapters.cast(startNode, AttributeNode.class));
	}

	static BarcodeResult findBookmarkRange(AttributeNode bookmarkStart, NamedNode2 bookmarkEnd)
	{
		Node4 endNode;
		// Under a type-8 parent inside a table-like node, the end climbs ancestors while every
		// earlier sibling at a level is ignorable and is not the start.
		if (bookmarkEnd.getParentNode().getNodeType() == 8 && ShapeUtils.isTableLike(bookmarkEnd.getParentNode().getParentNode()))
		{
			// Climb up while everything before the node in its parent can be ignored.
			Node4 sibling = bookmarkEnd;
			climb:
			while (true)
			{
				for (Node4 currentNode = sibling.getParentNode().getFirstChild(); currentNode != sibling; currentNode = currentNode.getNextSibling())
				{
					if (currentNode == bookmarkStart || !ShapeUtils.isIgnorable(currentNode))
					{
						endNode = sibling;
						break climb;
					}
				}
				sibling = sibling.getParentNode();
			}
		}
		else
			endNode = bookmarkEnd;


		BarcodeResult range = new BarcodeResult(bookmarkStart, false, endNode, false, bookmarkStart);
		// Type 22 opens a field; type 23, or type 24 without a separator, closes one. For types
		// 22, 23, 23 the depth goes 1, then 0, then a close at depth 0, meaning a field began
		// before the bookmark start.
		int fieldDepth = 0;

		for (Node4 currentNode : range)
		{
			boolean isFieldNode = false;
			switch (currentNode.getNodeType())
			{
				case 22:

					fieldDepth++;
					break;

				case 23:

					isFieldNode = true;
					break;

				case 24:

					isFieldNode = !((SeparatorNode) currentNode).hasSeparator();
					break;

			}

			if (isFieldNode)
			{
				if (fieldDepth == 0)
				{
					Node4 fieldStart = currentNode;
					Node4 containerStart = bookmarkStart;
					Node4 nextStart = fieldStart;
					// The first non-ignorable inline marker after the start begins the range if it
					// is type 22; otherwise the unmatched closing node does.
					NodeCursor cursor = NodeCursor.atStart(bookmarkStart);

					while (cursor.moveNext(null, false, true, true, false, false))
					{
						Node4 node = cursor.getNode();
						if (ShapeUtils.isInlineMarker(node) && !ShapeUtils.isIgnorable(node))
						{
							if (node.getNodeType() == 22)
								nextStart = node;
							break;
						}
					}
					Node4 startNode = nextStart;
					return new BarcodeResult(
							startNode,
							true,
							endNode,
							false,
							bookmarkStart);
				}

				fieldDepth--;
			}
		}

		return range;
	}
}
