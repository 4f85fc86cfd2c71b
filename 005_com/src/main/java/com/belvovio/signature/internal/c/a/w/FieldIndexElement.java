package com.belvovio.signature.internal.c.a.w;

import com.belvovio.signature.internal.pdf.Adapters;

/**
 * Provides a common base class for elements that search layout frames through fields.
 */
abstract class FieldIndexElement extends BookmarkIndexRefElement
{
	// Returned when the search leaves the frame it started from.
	private static Object noMatch = new Object();

	protected FieldIndexElement(UpdateContext target)
	{
		super();
		this.updateContext = target;
	}

	private UpdateContext updateContext;

	/**
	 * Finds the glyph range that the matcher accepts for the specified node.
	 * @param update The node whose field is searched.
	 * @param matcher The predicate that defines which node can be found by the current element instance.
	 */
	@Override
	final GlyphRange buildRun(BinaryDataNode update, ElementMatcher matcher) throws Exception
	{
		FieldNode field;
		if ((field = findField(update)) == null)
			return null;

		FieldIndexElement self = this;
		NodeResultSet results = updateContext.getResultSet().getResultFor(update);
		FrameBase start;
		// Frames are searched one by one from the start frame up to the result set's sentinel. A
		// field with no owner frame starts from this element's owner.
		for (FrameBase run = start = startFrame(field); run != results.getSentinel(); run = (FrameBase)run.next)
		{
			Object o;
			// A null result means nothing was found in this frame, and noMatch means the scan
			// crossed into another frame. In both cases the pass is finished and the next frame is
			// tried.
			if ((o = searchFrom(run, run, matcher)) != null && o != noMatch)
			{
				GlyphRange t = (GlyphRange)o;
				if (matcher.acceptsNode(t))
				{
					// An accepted range replaces the start frame's entry in the result set. An
					// unaccepted one is still returned.
					results.remove(start);
					results.add(t);
				}
				return t;
			}
			matcher.finishPass();
		}

		// When no frame yields a range, the start entry is dropped only if the matcher accepts
		// null. The first remaining result is resolved either way.
		if (matcher.acceptsNode(null))
			results.remove(start);
		return matcher.resolveNode(results.getFirst());
	}

	/**
	 * Passes the boundary range of each frame to the holder until it accepts one.
	 * @param update The node whose field is searched.
	 * @param revision The holder that receives the ranges.
	 */
	@Override
	final void applyRevision(BinaryDataNode update, ResultHolder revision) throws Exception
	{
		FieldNode field;
		if ((field = findField(update)) == null)
			return;

		// Unlike buildRun, this walk runs to the end of the frame chain rather than to a sentinel.
		for (FrameBase run = startFrame(field); run != null; run = (FrameBase)run.next)
		{
			Node3 head = findBoundaryNode(run, true);
			Node3 tail = findBoundaryNode(run, false);
			// A frame is offered only when both of its edges lead to a field range. The first
			// frame the holder accepts ends the walk.
			if (head != null && tail != null && revision.matchesAndStores(new BarcodeResult(head, tail), run))
			{
				break;
			}
		}
	}

	private FrameBase startFrame(FieldNode graph)
	{
		FrameBase frame;
		if ((frame = graph.getOwner()) == null)
		{
			frame = getOwner();
		}

		return frame;
	}

	/**
	 * Searches for the boundary position node within a specific node.
	 * @param root The node where the required boundary node has to be found.
	 * @param first true to search for the start boundary node, false for the end boundary node.
	 * @return The glyph range of the first field found on the chosen edge, or null.
	 */
	private static Node3 findBoundaryNode(TreeNode root, boolean first)
	{
		// Descends through first or last children until a node of type 32 is reached. Any node
		// that is not a container ends the descent with null.
		while (true)
		{
			if (root == null)
				return null;

			LayoutContext2 fld;
			if (root.getNodeType() == 32)
			{
				fld = (LayoutContext2)root.getOwnerNode();
				ColorProperty2 field;
				if ((field = Adapters.as(fld.getFieldCode(), ColorProperty2.class)) != null && field.getGlyphRange() != null)
					return Adapters.as(field.getGlyphRange(), GlyphRange.class);
				return null;
			}

			LayoutElement branch;
			if ((branch = Adapters.as(root, LayoutElement.class)) != null)
			{
				root = first ? branch.getFirstChild() : branch.getLastChild();
			}
			else
			{
				return null;
			}
		}
	}

	private static Object searchFrom(FrameBase top, LayoutElement start, ElementMatcher matcher) throws Exception
	{
		// requiresMatch is read again at every step. True scans forward from the first child, and
		// false scans backward from the last.
		for (TreeNode node = matcher.requiresMatch() ? start.getFirstChild() : start.getLastChild(); node != null;
			 node = matcher.requiresMatch() ? node.getNextSibling() : node.getPreviousSibling())
		{
			if (node.getNodeType() == 32)
			{
				LayoutContext2 frame;
				ColorProperty2 field;
				GlyphRange t;
				if ((field = Adapters.as((frame = (LayoutContext2)node.getOwnerNode()).getFieldCode(), ColorProperty2.class)) != null &&
					field.getGlyphRange() != null && (t = matcher.resolveNode(field.getGlyphRange())) != null)
				{
					return t;
				}
				// A field whose range is not accepted is skipped whole by jumping to its end or
				// start node. If that node lies in another frame, the search stops with noMatch.
				if ((node = matcher.requiresMatch() ? frame.getEndNode() : frame.getStartNode()).getOwner() != top)
					return noMatch;
			}
			else
			{
				LayoutElement cont;
				Object result;
				// A noMatch from a nested container is non-null, so it is passed straight up as
				// well.
				if ((cont = Adapters.as(node, LayoutElement.class)) != null && (result = searchFrom(top, cont, matcher)) != null)
				{
					return result;
				}
			}
		}

		return null;
	}

	/**
	 * Computes the specific index according to the information from the specified field descriptor.
	 * @param field Field that contains index information.
	 * @return The index value or -1 if failed to find the required layout field node.
	 */
	@Override
	protected final int findIndex(Field2 field) throws Exception
	{
		FieldNode graph;
		if ((graph = findField(field.getFieldStart())) == null)
			return -1;
		// The descriptor is stored first so that computeResult uses it instead of building one
		// from the markers.
		graph.setFieldInfo(field);
		return graph.computeResult();
	}

	/**
	 * Counts the frames that follow the frame owning the field found in the specified node.
	 * @param source The node whose field is searched.
	 * @return The number of following frames, or -1 if there is none to count from.
	 */
	@Override
	protected final int findOffset(BinaryDataNode source) throws Exception
	{
		FieldNode graph;
		if ((graph = findField(source)) == null)
			return -1;

		FrameBase frame;
		if ((frame = graph.getOwner()) != null)
		{
			FrameNode scope = (FrameNode)frame.getOwnerNode();
			int count = 0;
			// Only the scopes after the owner's scope are counted, so the last scope in the chain
			// gives 0.
			for (FrameNode next = (FrameNode)scope.getNext(); next != null; next = (FrameNode)next.getNext())
			{
				count++;
			}
			return count;
		}
		return -1;
	}

	/**
	 * Checks if the specified field definition can be matched by the current instance and applies it if so.
	 */
	@Override
	final boolean matches(Field2 field, boolean strict) throws Exception
	{
		// Outside strict mode only structural field types are matched. In both modes the story
		// ownership must agree with the hyperlink flag.
		if (strict || NodeTypes.isStructural(field.getType()))
		{
			if (isOwnStory() != field.hasHyperlink())
				return false;

			FieldNode graph;
			if ((graph = findField(field.getFieldStart())) == null)
				return false;

			graph.applyField(field, this, strict);
			return true;
		}
		return false;
	}

	/**
	 * Gets the properties: Target.
	 */
	@Override
	final UpdateContext getTarget()
	{
		return updateContext;
	}

	/**
	 * Searches for the specific field within the specified document node.
	 * @param source The document node where the specific field has to be found.
	 * @return The field found or null if this element could not be resolved.
	 */
	protected abstract FieldNode findField(BinaryDataNode source) throws Exception;

	/**
	 * Gets the properties: Owner.
	 */
	protected abstract FrameBase getOwner();

	/**
	 * Called for each item that is added to a field result.
	 */
	abstract void onSpanAdded(LayoutItem item);

	/**
	 * Gets the properties: IsOwnStory.
	 */
	protected abstract boolean isOwnStory();
}
