package com.belvovio.signature.internal.c.a.w;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.c.a.w.b.Wrap;

import java.util.HashMap;

/**
 * Layout item that represents a field begin, separator or end marker.
 */
class FieldNode extends NodeItem
{
	/**
	 * Initializes a new instance of the FieldNode class.
	 * @param nodeMark The field marker node represented by this instance.
	 */
	FieldNode(AbstractField nodeMark)
	{
		super(0);
		this.abstractField = nodeMark;
	}

	private FieldNode leftLink; // Links the field end and the field separator to each other.
	private FieldNode rightLink; // Links the field end and the field begin to each other.
	private AbstractField abstractField;
	private String code;

	private Field2 fieldInfo;

	/**
	 * Gets the size of the layout item, in tree path elements.
	 */
	@Override
	final int getLength()
	{
		return 1;
	}

	/**
	 * Returns pointer to the next item in the layout.
	 */
	@Override
	final LayoutItem getNextItem()
	{
		// Begin and end share rightLink, so the next item of a begin is its end and the next item
		// of an end is its begin.
		return rightLink;
	}

	/**
	 * Sets pointer to the next item in the layout.
	 */
	@Override
	final void setNextItem(LayoutItem value)
	{
		rightLink = (FieldNode)value;
	}

	/**
	 * Returns the role this marker has in the field.
	 */
	@Override
	final int getMarkerKind()
	{
		FieldNode self = this;
		switch (abstractField.getNodeType())
		{
			// Type 22 is the begin, which findBegin returns as is. It maps to kind 2, the only
			// kind refreshField acts on. Unknown types throw.
			case 22:
				return 2;
			case 23:
				return 1;
			case 24:
				return 3;
			default:
				throw new IllegalStateException("Unexpected node type.");
		}
	}

	/**
	 * Gets the character content of the layout item if any.
	 */
	@Override
	final String getText()
	{
		FieldNode self = this;
		switch (abstractField.getNodeType())
		{
			case 22:
				return "[";
			case 23:
				return "|";
			case 24:
				return "]";
			// Unlike getMarkerKind, an unknown node type yields a space instead of throwing.
			default:
				return " ";
		}
	}

	/**
	 * Inserts the field result after the field separator.
	 */
	@Override
	final void refreshField(int revision)
	{
		try
		{
			if (getMarkerKind() != 2)
			{
				return;
			}

			// Flag 1024 is set before any early return, so each field is refreshed at most once.
			if (hasFlag((short)1024))
			{
				return;
			}
			setFlag((short)1024, true);
			if (isSkippedField())
			{
				return;
			}

			// Type 83 fields keep their current content while the root is locked.
			boolean skipRange = getRoot().isLocked() && getFieldType() == 83;
			BarcodeResult range = skipRange ? null : getFieldInfo().getResultRange();
			if (range != null)
			{
				Wrap<LayoutItem> start = new Wrap<LayoutItem>(null);
				Wrap<LayoutItem> end = new Wrap<LayoutItem>(null);
				// start is the item after the partner. end is the last of the marker items that
				// run on from it, or null when start is not a marker.
				findResultRange(start, end);
				insertResult(start.get(), end.get(), range, true, null);
				getStory().getDocument().getTracker().commit();
			}
		}
		catch (Exception e)
		{
			// The override cannot throw checked exceptions, so they are wrapped.
			throw new RuntimeException(e);
		}
	}

	// Determines whether refreshing this field must be skipped.
	final boolean isSkippedField()
	{
		// Range fields are skipped only at their end marker. Other fields are skipped when
		// read-only.
		if (NodeTypes.isRangeField(getFieldType()))
			return NodeTypes.isRangeFieldEnd(getFieldType());
		return NodeTypes.isReadOnlyField(getFieldInfo());
	}

	/**
	 * Creates a shallow copy of current node.
	 */
	@Override
	final LayoutItem copy() throws Exception
	{
		FieldNode result;
		(result = new FieldNode(abstractField)).code = code;
		result.fieldInfo = fieldInfo;

		copyTo(result);
		return result;
	}

	/**
	 * Updates the link of a copied item to its copied counterpart.
	 */
	@Override
	final void remapLinks(HashMap map, LayoutItem pattern)
	{
		super.remapLinks(map, pattern);

		FieldNode source = (FieldNode)pattern;
		// The left link is kept only when its partner was copied as well. Otherwise the copy has
		// no left link.
		if (source.leftLink == null)
			return;

		FieldNode mapped;
		if ((mapped = (FieldNode)map.get(source.leftLink)) == null)
			return;

		leftLink = mapped;
		mapped.leftLink = this;
	}

	/**
	 * Applies the field information of this node through a new child story element.
	 */
	final void attachFieldStory(UpdateContext update) throws Exception
	{
		abstractField.setStoryType(4);
		applyField(getFieldInfo(), new ChildStoryFactory(this, update), true);
	}

	/**
	 * Applies field descriptor to the current layout (sub)tree if this tree represents a field.
	 */
	final void applyField(Field2 field, FieldIndexElement source, boolean refresh) throws Exception
	{
		IndexedRange reference;
		if ((reference = NodeUpdater.resolveNode(field, source)) == null)
			return;

		LayoutItem start, end;
		FieldIndexElement target = source;
		boolean isResult = false;
		// Index 0 covers the items strictly between separator and end. Index 1 covers begin
		// through end. Index 2 covers the result range and notifies no element.
		switch (reference.getIndex())
		{
			case 0:
				Wrap<LayoutItem> start0 = new Wrap<LayoutItem>(null);
				Wrap<LayoutItem> end0 = new Wrap<LayoutItem>(null);
				findSeparator();

				LinkedCursor cursor;
				if ((cursor = getStory().getNodes().duplicate()).tryMoveTo(findSeparator()) && cursor.moveNext())
				{
					start0.set(cursor.getCurrentValid());
					// When nothing lies between separator and end, end stays null and insertResult
					// removes nothing.
					if (start0.get() == getPartner())
						end0.set(null);
					else
					{
						if (cursor.tryMoveTo(getPartner()) && cursor.movePrevious())
						{
							end0.set(cursor.getCurrentValid());
							end0.get();
							findSeparator();
						}
						else
						{
							throw new IllegalStateException();
						}
					}
				}
				else
				{
					throw new IllegalStateException();
				}

				start = start0.get();
				end = end0.get();
				break;
			case 1:
				start = findBegin();
				end = getPartner();
				break;
			case 2:
				isResult = true;
				target = null;
				Wrap<LayoutItem> start1 = new Wrap<LayoutItem>(null);
				Wrap<LayoutItem> end1 = new Wrap<LayoutItem>(null);
				findResultRange(start1, end1);
				start = start1.get();
				end = end1.get();
				break;
			default:
				throw new IllegalStateException("Unexpected field range type.");
		}

		// Invalidate the layout that contains the range start.
		invalidateLayout(start);
		ChildNode child;
		// A connected child holding the range start is laid out first, and dirtiness of the
		// following child is passed on before the content changes.
		if ((child = (ChildNode)start.getAttribute(2)) != null && child.isConnected())
		{
			if (!child.isLayoutInProgress())
				child.ensureLayout();
			if (child.next != null && ((ChildNode)child.next).isDirty())
				child.next.markDirty();
		}
		insertResult(start, end, reference.getRange(), isResult, target);
		if (refresh)
			getStory().getDocument().getTracker().commit();
	}

	// Invalidates the properties of the nearest enclosing block that has them.
	private static void invalidateLayout(LayoutItem node) throws Exception
	{
		BlockLayoutNode block;
		// Type 16 rows step to their enclosing block and type 32 rows are the block themselves.
		// Any other type stops the walk. Only the first block with properties is invalidated.
		for (LayoutElement row = (ContainerBox)node.getParagraph(); row != null; row = block.getParagraph())
		{
			if (row.getNodeType() == 16)
			{
				block = (EnclosingBlock)((ElementBox)row).getParagraph();
			}
			else
			{
				if (row.getNodeType() != 32)
					return;
				block = (ContainerBox)row;
			}

			if (block.getProperties() != null)
			{
				block.getProperties().invalidate();
				return;
			}
		}
	}

	/**
	 * Gets the properties: Begin.
	 */
	final FieldNode findBegin()
	{
		FieldNode node = this;
		while (true)
		{
			switch (node.abstractField.getNodeType())
			{
				case 22:
					return node;
				// A separator reaches the begin through its end, so the loop ends after at most
				// two steps.
				case 23:
					node.getPartner();
					node = node.getPartner();
					break;
				case 24:
					return node.rightLink;
				default:
					throw new IllegalStateException("Unexpected node type.");
			}
		}
	}

	final void linkRight(FieldNode next)
	{
		switch (abstractField.getNodeType())
		{
			case 23:
				// A separator links through its end, so next gets the end as its rightLink.
				getPartner().linkRight(next);
				next.rightLink = getPartner();
				break;
			case 24:
				rightLink = next;
				next.rightLink = this;
				break;
			default:
				throw new IllegalStateException("Unexpected node type.");
		}
	}

	/**
	 * Gets the properties: Separator.
	 */
	final FieldNode findSeparator()
	{
		FieldNode node = this;
		while (true)
		{
			switch (node.abstractField.getNodeType())
			{
				case 22:
					node = node.getPartner();
					break;
				case 23:
					return node;
				case 24:
					// This is null when the field has no separator.
					return node.leftLink;
				default:
					throw new IllegalStateException("Unexpected node type.");
			}
		}
	}

	final void linkLeft(FieldNode previous)
	{
		switch (abstractField.getNodeType())
		{
			case 22:
				getPartner().linkLeft(previous);
				previous.leftLink = getPartner();
				break;
			case 24:
				leftLink = previous;
				previous.leftLink = this;
				break;
			default:
				throw new IllegalStateException("Unexpected node type.");
		}
	}

	/**
	 * Gets the properties: Partner (the field end).
	 */
	final FieldNode getPartner()
	{
		switch (abstractField.getNodeType())
		{
			case 22:
				return rightLink;
			case 23:
				return leftLink;
			case 24:
				return this;
			default:
				throw new IllegalStateException("Unexpected node type.");
		}
	}

	/**
	 * Gets the properties: FieldType.
	 */
	final int getFieldType()
	{
		FieldNode begin;
		return (begin = findBegin()).abstractField.getFieldType();
	}

	/**
	 * Gets the properties: NodeMark.
	 */
	final AbstractField getAbstractField()
	{
		return abstractField;
	}

	/**
	 * Gets the properties: FieldInfo.
	 */
	final Field2 getFieldInfo()
	{
		// Cached after the first build. While the begin or end link is missing, null is returned
		// and nothing is cached.
		if (fieldInfo != null)
			return fieldInfo;

		switch (getMarkerKind())
		{
			case 1:
				if (getPartner() == null || findBegin() == null)
					return null;
				break;
			case 2:
				if (getPartner() == null)
					return null;
				break;
			case 3:
				if (findBegin() == null)
					return null;
				break;
			default:
				return null;
		}

		BinaryDataNode begin = (BinaryDataNode)findBegin().abstractField;
		ShapeTransform3 end = (ShapeTransform3)getPartner().abstractField;
		FieldSeparatorNode separator = findSeparator() != null ? (FieldSeparatorNode)findSeparator().abstractField : null;
		fieldInfo = ShapeUtils.createFieldInfo(begin, separator, end);
		return fieldInfo;
	}

	/**
	 * Sets the properties: FieldInfo.
	 */
	final void setFieldInfo(Field2 value)
	{
		fieldInfo = value;
	}

	/**
	 * Computes the numeric result of the field, or -1 for other field types.
	 */
	final int computeResult()
	{
		switch (getFieldType())
		{
			// Type 26 gives the page count, 33 the sequence value of this field's frame and 37
			// that of the bookmark. Type 65 counts scopes to the chain end and 66 counts sibling
			// frames.
			case 26:
			{
				FieldNode self = this;
				return self.getDocument().getDocumentInfo().getPages().getCount();
			}
			case 33:
				return countSequence(this);
			case 37:
			{
				FieldNode self = this;
				BookmarkReferenceField reference = (BookmarkReferenceField)getFieldInfo();
				BookmarkProps bookmark = (BookmarkProps)self.getDocument().getBookmarks().get(reference.getBookmarkName());
				if (bookmark == null)
				{
					new StringBuilder("Bookmark '").append(reference.getBookmarkName()).append("' was ignored because it's either missing from the document, or start/end is inside field code.");
					return -1;
				}
				// The bookmark cache is filled before counting. A missing bookmark yields -1.
				reference.setBookmarkCache(bookmark.findBookmark());
				return countSequence(bookmark);
			}
			case 65:
				return countSectionItems(this);
			case 66:
				return countSiblings(this);
			default:
				return -1;
		}
	}

	private void findResultRange(Wrap<LayoutItem> start, Wrap<LayoutItem> end)
	{
		LinkedCursor cursor;
		if ((cursor = getStory().getNodes().duplicate()).tryMoveTo(getPartner()) && cursor.moveNext())
		{
			start.set(cursor.getCurrentValid());
			end.set(null);
			// Throws if the story ends while the cursor is still on markers.
			while (cursor.getCurrentValid().isMarker())
			{
				end.set(cursor.getCurrentValid());
				if (!cursor.moveNext())
					throw new IllegalStateException();
			}
		}
		else
		{
			throw new IllegalStateException();
		}
	}

	// Inserts the nodes of the range before head, removes head through tail and returns the first inserted node.
	private LayoutItem insertResult(LayoutItem head, LayoutItem tail, BarcodeResult range, boolean isTarget, FieldIndexElement source) throws Exception
	{
		LayoutItem current, start = null;
		// Outside or empty ranges insert nothing, but head through tail is still removed.
		if (!range.isOutside() && !range.isEmpty())
		{
			FieldIndexElement target = source;
			boolean update = isTarget;
			LayoutItem begin = head;
			FieldNode self = this;
			BarcodeResult span = range;
			RangeEnumerator enumerator = new RangeEnumerator(span, begin);
			while (enumerator.moveNext())
			{
				// The first inserted item takes this field's story and becomes the return value.
				if (start == null)
				{
					enumerator.getSource().story = self.getStory();
					start = enumerator.getTarget();
				}
				if (update)
				{
					enumerator.getTarget().setMarked(true);
				}
				self.getDocument().getTracker().applyNode(enumerator.getSource(), enumerator.getTarget());
				// source must be non-null whenever isTarget is false.
				if (!update)
				{
					target.onSpanAdded(enumerator.getTarget());
				}
			}
			current = start;
		}
		else
		{
			current = null;
		}

		// Remove the nodes from head through tail.
		if (tail != null)
		{
			StoryTracker tracker = head.getDocument().getTracker();
			// The stop item after tail is found before removal. The loop has no step of its own,
			// so each removal must move the cursor on.
			LinkedCursor cursor;
			(cursor = head.getStory().getNodes().duplicate()).moveTo(tail);
			LayoutItem next = cursor.moveNext() ? cursor.getCurrentValid() : null;
			tail.unlink();
			cursor.moveTo(head);
			while (!Adapters.sameItem(cursor.getCurrentValid(), next))
			{
				tracker.removeNode(cursor.getCurrentValid());
			}
		}

		return current;
	}

	// Returns the sequence value of the frame that owns the nearest layout node.
	static int countSequence(LayoutItem item)
	{
		LayoutItem node;
		if ((node = findFieldItem(item)) == null)
			return -1;

		FrameBase frame;
		if ((frame = node.getOwner()) == null)
			return -1;

		return frame.getSequenceValue();
	}

	/**
	 * Counts the frames of the scope that owns the frame of the nearest layout node.
	 */
	private static int countSiblings(LayoutItem item)
	{
		LayoutItem node;
		if ((node = findFieldItem(item)) == null)
			return -1;

		FrameBase span;
		FrameNode scope;
		// The first child counts as 1, and siblings are followed while they stay in the scope.
		// Three child frames give 3.
		int count = (scope = (FrameNode)(span = node.getOwner()).getOwnerNode()).getChildren().isEmpty() ? 0 : 1;
		for (FrameBase frame = (FrameBase)scope.getChildren().sibling; frame != null && frame.getOwnerNode() == scope; frame = (FrameBase)frame.sibling)
		{
			count++;
		}
		return count;
	}

	// Counts the scopes from the one of the nearest layout node to the end of the chain.
	private static int countSectionItems(LayoutItem item)
	{
		LayoutItem node;
		if ((node = findFieldItem(item)) == null)
			return -1;
		FrameBase frame;
		FrameNode scope = Adapters.as(node.getOwnerNode().getSection(), FrameNode.class) != null
				? Adapters.as(node.getOwnerNode().getSection(), FrameNode.class)
				: (FrameNode)(frame = node.getOwner()).getOwnerNode();

		int level = 0;
		// Counts the scope and every scope after it. The second of four scopes gives 3.
		while (scope != null)
		{
			level++;
			scope = (FrameNode)scope.getNext();
		}
		return level;
	}

	// Returns the nearest layout node, searching backwards first and then from the story start.
	private static LayoutItem findFieldItem(LayoutItem item)
	{
		if (item.isLayoutNode())
		{
			StoryResolver resolver;
			// For items in a story part, the story of the resolving section is returned instead of
			// the item.
			if (item.getStory() instanceof StoryPartBase)
			{
				resolver = (StoryResolver)item.getOwnerNode().getSection();
				return resolver.getStory();
			}
			return item;
		}

		LinkedCursor cursor;
		if ((cursor = item.getStory().getNodes().duplicate()).tryMoveTo(item))
		{
			while (cursor.movePrevious())
			{
				if ((item = cursor.getCurrentValid()).isLayoutNode())
				{
					return item;
				}
			}
			// Reached only when no layout node precedes the item. The search then runs forward
			// from the story start.
			LinkedCursor forward = item.getStory().getNodes().duplicate();
			while (forward.moveNext())
			{
				LayoutItem node;
				if ((node = forward.getCurrentValid()).isLayoutNode())
				{
					return node;
				}
			}
		}
		return null;
	}
}
