/*
 * Receives decoded commands in order: switching tables, filling and copying identifier entries,
 * and recording identifiers, commands and updates. sink() returns the RevisionIndex that
 * accumulates the result of these calls.
 */
package com.aspose.note.internal.commands;

import com.aspose.note.internal.identity.GlobalId;
import com.aspose.note.internal.ids.NodeId;
import com.aspose.note.internal.records.CommandData;
import com.aspose.note.internal.records.CompactId;
import com.aspose.note.internal.records.RevisionCommand;
import com.aspose.note.internal.revisions.RevisionIndex;

public interface CommandSink
{
	public void setCurrentId(NodeId id);
	public void switchTable(NodeId source, NodeId reference);
	public void reset();
	public void setEntry(long index, GlobalId id);
	public void copyEntry(long source, long target);
	public void copyRange(long source, long count, long target);
	public void recordIdentifier(CompactId id);
	public void recordCommand(RevisionCommand command, CommandData tag);
	public void recordUpdate(CompactId id, boolean fInsert, boolean fDeleted, CommandData tag);
	/**
	 * Gives access to the index built from the calls made so far.
	 */
	public RevisionIndex sink();
}
