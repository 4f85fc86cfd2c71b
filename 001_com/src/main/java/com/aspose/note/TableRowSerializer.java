package com.aspose.note;

import com.aspose.note.internal.TableCellNode;
import com.aspose.note.internal.TableRowNode;

// internal helper that converts a public-API TableRow instance into
// an internal TableRowNode for binary serialization
class TableRowSerializer implements Provider
{
	// the source table row and the factory used to build child cell writers
	private final TableRow row;
    private final NodeWriterFactory serializerFactory;

	// stores the row and factory references
	public TableRowSerializer(TableRow row, NodeWriterFactory factory)
    {
        this.row = row;
        this.serializerFactory = factory;
    }

	// builds a TableRowNode from the stored TableRow: copies the node ID
	// and last-modified time, then delegates to the factory to serialize
	// each TableCell child
	public TableRowNode serializeRow()
    {

        // The node takes the row's id, and TableRowLoader restores that id on load.
        TableRowNode r = new TableRowNode(row.getNodeId());
        r.setLastModifiedTime(row.getLastModifiedTimeInternal().cloneTime());

        // Cells are written in row iteration order. Each writer must yield a TableCellNode, or the
        // cast throws.
        for (TableCell c : row)
        {
            Provider cellSerializer = serializerFactory.createTableCellWriter(c);
            r.getCells().add((TableCellNode)cellSerializer.getValue());
        }

        return r;
    }

	// returns the serialized row node as an object
	@Override
    public Object getValue()
    {
        return this.serializeRow();
    }
}

// Serializes user table row
