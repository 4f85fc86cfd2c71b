/*
 * Maps compact ids to node ids using one index-to-GlobalId table per node id. switchTable starts a
 * fresh current table and selects an earlier table as the reference. copyEntry and copyRange fill
 * the current table from that reference, and map resolves a compact id's table index against the
 * current table. setEntry, copyEntry and map throw until a table has been switched in.
 */
package com.aspose.note.internal.commands;

import com.aspose.note.internal.ErrorFactory;
import com.aspose.note.internal.conversion.TypeHelper;
import com.aspose.note.internal.identity.GlobalId;
import com.aspose.note.internal.ids.NodeId;
import com.aspose.note.internal.records.CompactId;
import com.aspose.note.internal.revisions.IdMapper;
import com.aspose.note.system.collections.Generic.Dictionary;

public class IdentifierTable implements IdMapper
{
	/**
	 * Holds all tables built so far, keyed by the node id given to switchTable, so that later
	 * tables can reference them.
	 */
	private final Dictionary<NodeId, Dictionary<Long, GlobalId>> tables;

	private Dictionary<Long, GlobalId> currentTable;

	private Dictionary<Long, GlobalId> referencedTable;

	public IdentifierTable()
	{
		this.tables = new Dictionary<NodeId, Dictionary<Long, GlobalId>>();
	}

	public void switchTable(NodeId sourceId, NodeId referenceId)
	{
		// A new empty table is created on each switch; the previous current table stays reachable
		// only through the tables map.
		this.currentTable = new Dictionary<Long, GlobalId>();
		this.tables.addItem(sourceId, this.currentTable);
		Dictionary<Long, GlobalId>[] found = new Dictionary[]{this.referencedTable};
		// The lookup writes its result into the one-slot array, which then becomes the referenced
		// table.
		this.tables.tryGetValue(referenceId, found);
		this.referencedTable = found[0];
	}

	public void setEntry(long index, GlobalId id)
	{
		if (this.currentTable == null)
		{
			throw ErrorFactory.create("Unable to retrieve Global Identifier Table.");
		}

		this.currentTable.set_Item(index, id.copy());
	}

	public void copyEntry(long sourceIndex, long targetIndex)
	{
		if (this.currentTable == null)
		{
			throw ErrorFactory.create("Unable to retrieve Global Identifier Table.");
		}

		if (this.referencedTable == null)
		{
			throw ErrorFactory.create("Unable to retrieve referenced Global Identifier Table.");
		}

		if (!this.referencedTable.containsKey(sourceIndex))
		{
			throw ErrorFactory.create("Unable to retrieve mapped index from referenced Global Identifier Table.");
		}

		// Entries move from the referenced table into the current one, possibly under a different
		// index.
		this.currentTable.set_Item(targetIndex, this.referencedTable.get_Item(sourceIndex).copy());
	}

	public void copyRange(long sourceIndex, long count, long targetIndex)
	{
		// Copies count consecutive entries, pairing source and target by offset. For example,
		// source 4, count 3 and target 10 copy 4 to 10, 5 to 11 and 6 to 12. A count of zero or
		// less copies nothing.
		for (long i = 0L; TypeHelper.convert(i, 10) < TypeHelper.convert(count, 10); i += 1L)
		{
			this.copyEntry(
					TypeHelper.convert(Long.valueOf(TypeHelper.convert(Long.valueOf(sourceIndex), 10) + TypeHelper.convert(Long.valueOf(i), 10)), 10),
					TypeHelper.convert(Long.valueOf(TypeHelper.convert(Long.valueOf(targetIndex), 10) + TypeHelper.convert(Long.valueOf(i), 10)), 10));
		}

	}

	@Override
	public NodeId map(CompactId id)
	{
		if (this.currentTable == null)
		{
			throw ErrorFactory.create("Unable to retrieve Global Identifier Table.");
		}

		if (!this.currentTable.containsKey(id.tableIndex))
		{
			throw ErrorFactory.create("Unable to retrieve index from Global Identifier Table.");
		}

		GlobalId globalId = this.currentTable.get_Item(id.tableIndex).copy();
		// The table entry supplies the global part, and the compact id's local index byte
		// completes the node id.
		return new NodeId(globalId.copy(), TypeHelper.convert(Byte.valueOf(id.localIndex), 6));
	}
}
