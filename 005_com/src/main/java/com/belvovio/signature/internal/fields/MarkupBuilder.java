/*
 * Collects structured document tags during a walk and afterwards wraps the document range each tag
 * spanned. Level 1 tags go to the SectionTracker. Other tags are queued by addNode, moved onto
 * openNodes with their start parent by flushPending, and paired with an end parent by processNode,
 * which pushes each matched tag onto pendingNodes. applyMarkup then finds the sibling range
 * between each start and end, widens it to a whole row or table where the level calls for it, and
 * moves that range into the tag. addNode, flushPending and processNode must run during the walk,
 * and applyMarkup after it.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.common.GenericStack;
import com.belvovio.signature.internal.common.TypeHelper;

import java.util.ArrayList;
import java.util.HashMap;

final class MarkupBuilder
{
	private SectionTracker tree;

	private GenericStack openNodes;

	private GenericStack pendingNodes;

	/**
	 * The same map is passed to the SectionTracker, so both see the recorded start parents.
	 */
	private HashMap startNodes;

	private HashMap endNodes;

	private ArrayList nodeQueue;

	private ErrorHandler errorListener;

	private int sourceId;

	MarkupBuilder(ErrorHandler eventListener, int sourceId)
	{
		this.openNodes = new GenericStack();
		this.pendingNodes = new GenericStack();
		this.startNodes = new HashMap();
		this.endNodes = new HashMap();
		this.nodeQueue = new ArrayList();
		this.errorListener = eventListener;
		this.sourceId = sourceId;
		this.tree = new SectionTracker(this.startNodes);
	}

	final void addNode(StructuredDocumentTag node)
	{
		if (node.getLevel() == 1)
		{
			this.tree.setCurrentLevelOne(node);
			return;
		}

		TypeHelper.addToList(this.nodeQueue, node);
	}

	/**
	 * Every queued node is pushed and gets the given parent as its start; the queue is then
	 * emptied.
	 */
	final void flushPending(CompositeNode parent)
	{
		for (IMarkupNode cur : (ArrayList<IMarkupNode>) this.nodeQueue)
		{
			this.openNodes.push(cur);
			if (cur.getLevel_IMarkupNode() != 1)
			{
				this.startNodes.put(cur, parent);
			}
		}

		this.nodeQueue.clear();
	}

	/**
	 * Returns true for level 1 and for a matched start tag. When nothing is open, it flushes the
	 * queue with this parent as the start and returns false. Tags are popped last-in first-out, so
	 * nested tags close innermost first.
	 */
	final boolean processNode(StructuredDocumentTag node, CompositeNode parent)
	{
		if (node.getLevel() == 1)
		{
			this.tree.flushLevelOne(node);
			return true;
		}

		if (this.openNodes.size() == 0)
		{
			this.flushPending(parent);
			return false;
		}

		IMarkupNode startTag = (IMarkupNode) this.openNodes.pop();
		if (startTag.getLevel_IMarkupNode() != 1)
		{
			this.pendingNodes.push(startTag);
			this.endNodes.put(startTag, parent);
		}

		return startTag.getLevel_IMarkupNode() != 1;
	}

	final void applyMarkup()
	{
		// Tags are processed in the reverse of their matching order.
		while (this.pendingNodes.size() > 0)
		{
			IMarkupNode mark = (IMarkupNode) this.pendingNodes.pop();
			Node4 start = (Node4) this.startNodes.get(mark);
			Node4 end = (Node4) this.endNodes.get(mark);

			int startDepth = ShapeUtils.getDepth(start);
			int endDepth = ShapeUtils.getDepth(end);
			// Both cursors move up to the shallower depth; for example, start depth 5 and end
			// depth 3 move the start up two levels.
			int minDepth = Math.min(startDepth, endDepth);

			Node4 startCursor = start;
			Node4 endCursor = end;
			startCursor = ShapeUtils.getAncestor(startCursor, startDepth - minDepth);
			endCursor = ShapeUtils.getAncestor(endCursor, endDepth - minDepth);

			// Climb until both cursors are siblings under a common parent.
			while (startCursor != null && endCursor != null && startCursor.getParentNode() != endCursor.getParentNode())
			{
				startCursor = startCursor.getParentNode();
				endCursor = endCursor.getParentNode();
			}

			// A null cursor means no common parent was found; a warning is issued and this tag is
			// skipped.
			if (startCursor == null || endCursor == null)
			{
				this.reportError("Unable to get common parent range, markup ignored.");
				continue;
			}

			ArrayList rangeNodes = new ArrayList();
			// Collects siblings from the start cursor up to the end; the end cursor is appended
			// after the loop even if it was never reached.
			while (startCursor != null && startCursor != endCursor)
			{
				TypeHelper.addToList(rangeNodes, startCursor);
				startCursor = startCursor.getNextSibling();
			}

			TypeHelper.addToList(rangeNodes, endCursor);

			Node4 rangeNode;
			CompositeNode wrap;
			rangeNode = (Node4) rangeNodes.get(0);
			wrap = rangeNode.getParentNode();
			// For node types 5, 6 and 7 with levels 2, 3 and 4, the parent node itself becomes the
			// range and its own parent the container.
			if (wrap.getNodeType() == 5 && mark.getLevel_IMarkupNode() == 2 || wrap.getNodeType() == 6 && mark
				.getLevel_IMarkupNode() == 3 || wrap.getNodeType() == 7 && mark.getLevel_IMarkupNode() == 4)
			{
				rangeNodes.clear();
				TypeHelper.addToList(rangeNodes, wrap);
				wrap = wrap.getParentNode();
			}
			else if (wrap.getNodeType() == 7 && mark.getLevel_IMarkupNode() == 3)
			{
				rangeNodes.clear();
				TypeHelper.addToList(rangeNodes, ((TableCell2) wrap).getRow());
				wrap = ((TableCell2) wrap).getRow().getParentTable();
			}
			else if (wrap.getNodeType() == 6 && mark.getLevel_IMarkupNode() == 2)
			{
				rangeNodes.clear();
				TypeHelper.addToList(rangeNodes, ((TableRow) wrap).getParentTable());
				wrap = ((TableRow) wrap).getParentTable().getParentNode();
			}

			if (wrap.canContain((Node4) mark))
				MarkupBuilder.wrapRange((CompositeNode) mark, rangeNodes);
			else
				reportError("Node is unable to accept markup, markup ignored.");
		}
	}

	/**
	 * Inserts the markup before the first range node, then appends each range node to it in list
	 * order.
	 */
	private static void wrapRange(CompositeNode markup, ArrayList rangeNodes)
	{
		Node4 firstNode;
		firstNode = (Node4) rangeNodes.get(0);

		firstNode.getParentNode().insertBefore(markup, firstNode);
		for (Node4 cur : (ArrayList<Node4>) rangeNodes)
		{
			markup.appendChild(cur);
		}
	}

	/**
	 * Does nothing when no listener was given; warnings carry source 1 and the builder's sourceId.
	 */
	private void reportError(String msg)
	{
		if (this.errorListener != null)
		{
			this.errorListener.warning(new WarningSources(1, this.sourceId, msg));
		}
	}

	final SectionTracker getTree()
	{
		return this.tree;
	}

}
