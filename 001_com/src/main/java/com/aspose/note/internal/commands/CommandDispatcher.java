/*
 * Translates parsed revision-store commands into calls on a CommandSink: each visit overload
 * unpacks one command type's fields and forwards them to the matching sink method, and the
 * dispatcher keeps no state beyond the sink. Entry commands pass a copied global id, and
 * identifier and update commands pass the target's compact id. The keyed, named, update and change
 * overloads drop a command silently when it or its payload is null.
 */
package com.aspose.note.internal.commands;

import com.aspose.note.internal.commandtypes.ChangeCommand;
import com.aspose.note.internal.commandtypes.CopyEntryCommand;
import com.aspose.note.internal.commandtypes.CopyRangeCommand;
import com.aspose.note.internal.commandtypes.CurrentIdCommand;
import com.aspose.note.internal.commandtypes.EntryCommand;
import com.aspose.note.internal.commandtypes.IdentifierCommand;
import com.aspose.note.internal.commandtypes.KeyedIdCommand;
import com.aspose.note.internal.commandtypes.NamedIdCommand;
import com.aspose.note.internal.commandtypes.ResetCommand;
import com.aspose.note.internal.commandtypes.TableSwitchCommand;
import com.aspose.note.internal.commandtypes.UpdateCommand;
import com.aspose.note.internal.visiting.CommandVisitor;

public class CommandDispatcher extends CommandVisitor
{
	/**
	 * Receives every forwarded call; it is set once by the constructor and never replaced.
	 */
	private final CommandSink sink;

	public CommandDispatcher(CommandSink sink)
	{
		this.sink = sink;
	}

	@Override
	public void visit(CurrentIdCommand cmd)
	{
		sink.setCurrentId(cmd.getId());
	}

	@Override
	public void visit(TableSwitchCommand cmd)
	{
		sink.switchTable(cmd.getSourceId(), cmd.getReferenceId());
	}

	@Override
	public void visit(ResetCommand cmd)
	{
		sink.reset();
	}

	@Override
	public void visit(EntryCommand cmd)
	{
		sink.setEntry(cmd.getIndex(), cmd.getGlobalId().copy());
	}

	@Override
	public void visit(CopyEntryCommand cmd)
	{
		sink.copyEntry(cmd.getSourceIndex(), cmd.getTargetIndex());
	}

	@Override
	public void visit(CopyRangeCommand cmd)
	{
		sink.copyRange(cmd.getSourceIndex(), cmd.getCount(), cmd.getTargetIndex());
	}

	@Override
	public void visit(IdentifierCommand cmd)
	{
		// Only the target's compact id is forwarded; CommandRecorder maps it to a node id through
		// its current table.
		sink.recordIdentifier(cmd.getTarget().getCompactId());
	}

	@Override
	public void visit(NamedIdCommand cmd)
	{
		// A null global id leaves nothing to store, so the entry at the key's index is left as it
		// was.
		if (cmd != null && cmd.getGlobalId() != null)
		{
			sink.setEntry(cmd.getKey().getIndex(), cmd.getGlobalId());
		}

	}

	@Override
	public void visit(KeyedIdCommand cmd)
	{
		if (cmd != null && cmd.getGlobalId() != null)
		{
			sink.setEntry(cmd.getKey().getIndex(), cmd.getGlobalId());
		}

	}

	@Override
	public void visit(UpdateCommand cmd)
	{
		// Update and change commands share one sink call carrying the insert and delete flags;
		// with null data the command is skipped entirely.
		if (cmd != null && cmd.getData() != null)
		{
			sink.recordUpdate(cmd.getTarget().getCompactId(), cmd.isInsert(), cmd.isDeleted(), cmd.getData());
		}

	}

	@Override
	public void visit(ChangeCommand cmd)
	{
		if (cmd != null && cmd.getData() != null)
		{
			sink.recordUpdate(cmd.getTarget().getCompactId(), cmd.isInsert(), cmd.isDeleted(), cmd.getData());
		}

	}
}
