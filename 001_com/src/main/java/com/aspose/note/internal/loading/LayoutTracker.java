/*
 * Tracks how revisions chain together while a document loads and decides which node each revision
 * ends at. begin links a revision's from and to ids into two cursors and bookmarks the from id.
 * The first cursor is walked by span lookups, and the second feeds a sorted ordering. onRecord
 * notes the records that may start a span. currentNode then resolves the node, creating a span and
 * a handler entry when records are pending, and adds the current revision node to the sorted sink.
 * reset must run before begin, because the walker cursor is only created there.
 */
package com.aspose.note.internal.loading;

import com.aspose.note.internal.BookmarkMap;
import com.aspose.note.internal.Cursor2;
import com.aspose.note.internal.DocumentContext;
import com.aspose.note.internal.ids.NodeId;
import com.aspose.note.internal.records.RecordData;
import com.aspose.note.internal.records.RecordType;
import com.aspose.note.internal.revisions.Ordering;
import com.aspose.note.internal.revisions.RevisionNode;
import com.aspose.note.internal.revisions.RevisionSettings;
import com.aspose.note.internal.revisions.VersionInfo;
import com.aspose.note.system.collections.Generic.Dictionary;
import com.aspose.note.system.collections.Generic.IGenericDictionary;
import com.aspose.note.system.collections.Generic.IGenericList;

public class LayoutTracker implements RevisionSink
{
	/**
	 * Holds one ordering per span start, created on first use by configure and shared by every
	 * span with that start.
	 */
	private final IGenericDictionary<NodeId, Ordering> handlers = new Dictionary<NodeId, Ordering>();

	/**
	 * Holds spans keyed by the from id of the revision that created them; reset clears them.
	 */
	private final IGenericDictionary<NodeId, Span> spans = new Dictionary<NodeId, Span>();

	private Cursor2<NodeId> walker;

	private Cursor2<NodeId> sequence = new Cursor2<NodeId>(NodeId.NONE);

	/**
	 * Sorted view over the sequence cursor; it receives the current handle on each currentNode
	 * call.
	 */
	private Ordering sink = new SortedCursor(this.sequence);

	private VersionInfo context;

	private DocumentContext lastRecord;

	private boolean hasPending;

	private NodeId pendingId;

	private RevisionNode currentHandle;

	private BookmarkMap<NodeId, Bookmark> bookmarks = new BookmarkMap<NodeId, Bookmark>();

	@Override
	public void reset()
	{
		spans.clear();
		this.walker = new Cursor2<NodeId>(NodeId.NONE);
		this.bookmarks = new BookmarkMap<NodeId, Bookmark>();
	}


	@Override
	public final void notifyLastMark()
	{
		IGenericList<NodeId> keys = this.bookmarks.keys();
		// Walks the bookmarks from the last one back and stops after setting the current position
		// of the first matching span handler.
		for (int i = this.bookmarks.size() - 1; i >= 0; i--)
		{
			NodeId id = keys.get_Item(i);
			Span span = this.findSpan(id);
			Ordering[] found = new Ordering[1];
			boolean hasHandler = span != null && this.handlers.tryGetValue(span.getStart(), found);
			Ordering handler = found[0];
			// Only bookmarks whose target is the default id and whose span already has a handler
			// are followed.
			if (hasHandler && NodeId.isSame(this.bookmarks.get(id).target(), VersionInfo.defaultId))
			{
				// follow the chain to the first odd-indexed mark that opens a span
				while (NodeId.isBefore(id, NodeId.NONE))
				{
					if ((this.bookmarks.get(id).index() & 1) != 0 && this.spans.containsKey(id))
					{
						handler.setCurrent(id);
						return;
					}
					id = this.walker.next(id);
				}
			}
		}
	}

	@Override
	public final void begin(VersionInfo info)
	{
		// The same link goes into both cursors, so span lookups and the sorted sink see one chain.
		this.walker.link(info.getFromId(), info.getToId());
		this.sequence.link(info.getFromId(), info.getToId());
		this.context = info;
		this.mark(info.getFromId(), info.getParentId(), info.getVersion());
		// Pending-record state belongs to one revision and must be cleared before onRecord sees
		// the new revision's records.
		this.pendingId = null;
		this.lastRecord = null;
		this.hasPending = false;
		this.currentHandle = new RevisionNode(this.context.getFromId());
	}

	@Override
	public void onRecord(DocumentContext record)
	{
		// One record type is kept so its data can configure the next span, and another supplies
		// the node a new span starts at; any tracked type marks records as pending.
		if (record.getType() == 0x00020044)
		{
			this.lastRecord = record;
		}

		if (record.getType() == 0x0006000b)
		{
			this.pendingId = record.getNodeId();
		}

		if (RecordType.isTracked(record.getType()))
		{
			this.hasPending = true;
		}

	}

	@Override
	public NodeId currentNode()
	{
		NodeId id = this.resolveNode();
		// resolveNode may replace currentHandle through configure, so the handle added is either
		// the one for a span just created or the one made in begin.
		this.sink.add(this.currentHandle);
		return id;
	}

	@Override
	public final void mark(NodeId id, NodeId sourceId, int index)
	{
		Bookmark bookmark;
		if (this.bookmarks.containsKey(id))
		{
			bookmark = this.bookmarks.get(id);
			this.bookmarks.remove(id);
		}
		else
		{
			bookmark = new Bookmark();
		}

		if (sourceId != null)
		{
			bookmark.setTarget(sourceId);
		}

		bookmark.setIndex(index);
		this.bookmarks.put(id, bookmark);
	}

	@Override
	public final IGenericDictionary<NodeId, Ordering> handlerMap()
	{
		return this.handlers;
	}

	@Override
	public Ordering currentSink()
	{
		return this.sink;
	}

	private NodeId resolveNode()
	{
		Span span = this.findPendingSpan();
		if (span == null)
		{
			NodeId id = this.context.getFromId();
			NodeId next;
			// With no span, the result is the last node reachable from the from id along the
			// walker chain.
			while (NodeId.isBefore(next = this.walker.next(id), NodeId.NONE))
			{
				id = next;
			}

			return id;
		}

		return span.getEnd();
	}

	private Span findPendingSpan()
	{
		Span span = this.findSpanForCurrent();
		if (this.hasPending)
		{
			// A new span is built when records are pending and either a kept record exists, or no
			// span exists yet but a start node was recorded. For example, with an existing span
			// starting at A, a kept record and no pending id, the new span runs from A to the
			// current from id.
			if (this.lastRecord != null || span == null && this.pendingId != null)
			{
				NodeId startId = this.pendingId;
				if (startId == null)
				{
					startId = span != null ? span.getStart() : null;
				}

				NodeId firstId = startId;
				if (firstId != null)
				{
					span = this.createSpan(firstId, this.lastRecord != null ? this.lastRecord.getData() : null);
				}

			}

		}

		return span;
	}

	private Span createSpan(NodeId firstId, RecordData tag)
	{
		// The span ends at the current revision's from id and is stored under that id.
		Span span = new Span(firstId, this.context.getFromId());
		this.spans.addItem(this.context.getFromId(), span);
		this.configure(span, tag);
		return span;
	}

	private Span findSpan(NodeId id)
	{
		Span[] found = new Span[1];
		// Follows the chain from id until a span is stored under some node or the chain ends; the
		// result is null when no span is found.
		while (!this.spans.tryGetValue(id, found) && NodeId.isBefore(id, NodeId.NONE))
		{
			id = this.walker.next(id);
		}

		return found[0];
	}

	private Span findSpanForCurrent()
	{
		return this.findSpan(this.context.getFromId());
	}

	private void configure(Span info, RecordData tag)
	{
		// Spans that share a start reuse one ChainCursor over the walker.
		if (!this.handlers.containsKey(info.getStart()))
		{
			this.handlers.addItem(info.getStart(), new ChainCursor(this.walker));
		}

		RevisionSettings settings = new RevisionSettings(tag);
		settings.setInfo(this.context);
		// The new revision node sits at the span's end and carries settings built from the kept
		// record's data and the current version info.
		this.currentHandle = new RevisionNode(info.getEnd());
		this.currentHandle.setSettings(settings);
		this.handlers.get_Item(info.getStart()).add(this.currentHandle);
	}

	/**
	 * Per-node bookmark holding the version index passed to mark and the target node it refers to.
	 */
	private static class Bookmark
	{
		private int index;

		private NodeId target;

		public final int index()
		{
			return this.index;
		}

		public final void setIndex(int value)
		{
			this.index = value;
		}

		public final NodeId target()
		{
			return this.target;
		}

		public final void setTarget(NodeId value)
		{
			this.target = value;
		}
	}

	/**
	 * Start and end node of a revision span, fixed once constructed.
	 */
	private static class Span
	{
		private NodeId start;

		private NodeId end;

		public Span(NodeId start, NodeId end)
		{
			this.setStart(start);
			this.setEnd(end);
		}

		public NodeId getStart()
		{
			return start;
		}

		private void setStart(NodeId value)
		{
			start = value;
		}

		public NodeId getEnd()
		{
			return end;
		}

		private void setEnd(NodeId value)
		{
			end = value;
		}
	}
}
