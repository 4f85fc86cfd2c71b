/*
 * Implements CommandSink by building revisions. Table and entry calls fill an IdentifierTable that
 * maps compact ids to node ids. Identifier, command and update calls resolve through that table
 * and push node ids or revisions into a RevisionIndexImpl, which sink() exposes. A table must be
 * switched in before entries are set or ids are mapped, because the identifier table throws while
 * it has no current table. The node id set by setCurrentId is passed to every revision the creator
 * builds.
 */
package com.aspose.note.internal.commands;

import com.aspose.note.internal.DocumentContext;
import com.aspose.note.internal.identity.GlobalId;
import com.aspose.note.internal.ids.IdRegistry;
import com.aspose.note.internal.ids.NodeId;
import com.aspose.note.internal.records.CommandData;
import com.aspose.note.internal.records.CompactId;
import com.aspose.note.internal.records.RecordType;
import com.aspose.note.internal.records.RevisionCommand;
import com.aspose.note.internal.revisions.RevisionCreator;
import com.aspose.note.internal.revisions.RevisionIndex;
import com.aspose.note.internal.revisions.RevisionIndexImpl;

public class CommandRecorder implements CommandSink
{
	public CommandRecorder(final RevisionCreator creator, final IdRegistry registry)
	{
		this.creator = creator;
		this.identifiers = new IdentifierTable();
		this.dispatcher = new RevisionIndexImpl(registry);
	}

	private final RevisionCreator creator;

	private final IdentifierTable identifiers;

	/**
	 * Collects the built revisions and node ids, and receives the same table links as the
	 * identifier table.
	 */
	private final RevisionIndexImpl dispatcher;

	private NodeId currentId;

	@Override
	public void setCurrentId(NodeId id)
	{
		this.currentId = id;
	}

	@Override
	public void switchTable(NodeId sourceTable, NodeId referenceTable)
	{
		this.identifiers.switchTable(sourceTable, referenceTable);
		// Both structures are told about the link, so id mapping and the revision index stay in
		// step.
		this.dispatcher.linkNode(sourceTable, referenceTable);
	}

	@Override
	public void reset()
	{
	}

	@Override
	public void setEntry(long index, GlobalId id)
	{
		this.identifiers.setEntry(index, id.copy());
	}

	@Override
	public void copyEntry(long sourceIndex, long targetIndex)
	{
		this.identifiers.copyEntry(sourceIndex, targetIndex);
	}

	@Override
	public void copyRange(long sourceIndex, long count, long targetIndex)
	{
		this.identifiers.copyRange(sourceIndex, count, targetIndex);
	}

	@Override
	public void recordIdentifier(CompactId id)
	{
		// Mapping throws when no table is active or when the compact id's table index has no
		// entry.
		NodeId nodeId = this.identifiers.map(id.getCompactId());
		this.dispatcher.getNodeIds().addItem(nodeId);
	}

	@Override
	public void recordCommand(RevisionCommand command, CommandData tag)
	{
		DocumentContext revision = this.creator.create(command, tag, this.currentId, this.identifiers);
		this.dispatcher.addRevision(revision);
	}

	@Override
	public void recordUpdate(CompactId target, boolean fInsert, boolean fDeleted, CommandData tag)
	{
		NodeId nodeId = this.identifiers.map(target.getCompactId());
		// Updates apply only to nodes that already have a revision; otherwise the call is dropped
		// without error.
		DocumentContext existing = this.dispatcher.getRevision(nodeId);
		if (existing != null)
		{
			// The new command keeps the existing revision's record type and takes only the insert
			// and delete flags from the update.
			RevisionCommand command = new RevisionCommand(target.getCompactId(), new RecordType(existing.getType()), fInsert, fDeleted);
			DocumentContext revision = this.creator.create(command, tag, this.currentId, this.identifiers);
			this.dispatcher.addRevision(revision);
		}

	}

	@Override
	public RevisionIndex sink()
	{
		return this.dispatcher;
	}
}
