package com.aspose.note;

import com.aspose.note.internal.OutlineElementNode;
import com.aspose.note.internal.TableCellNode;

// internal helper that converts a public-API TableCell instance into
// an internal TableCellNode for binary serialization
class TableCellSerializer implements Provider
{
	// the source table cell and the factory used to build child outline writers
	private final TableCell cell;
    private final NodeWriterFactory serializerFactory;

	// stores the cell and factory references
	public TableCellSerializer(TableCell cell, NodeWriterFactory factory)
    {
        this.cell = cell;
        this.serializerFactory = factory;
    }

	// builds a TableCellNode from the stored TableCell: copies node ID,
	// timestamp, max width (converting to half-inch units), indent position,
	// outline indent distance, a flag that is always set, read-only flag,
	// background colour, a fixed flags value of 0, then delegates building
	// of each OutlineElement child to the factory
	public TableCellNode serializeCell()
    {
        var c = new TableCellNode(cell.getNodeId());
        c.setLastModifiedTime(cell.getLastModifiedTimeInternal().cloneTime());
        c.setMaxWidth(DisplayUnitsConverter.pointToHalfInch(cell.getMaxWidth()));
        c.setIndentPosition(cell.getIndentPosition());
        c.setOutlineIndentDistance(cell.getRgOutlineIndentDistance());
        // The max width is always marked present, so the written node carries a width even when it
        // is zero.
        c.setHasMaxWidth(true);
        c.setReadOnly(cell.isReadOnly());
        c.setBackgroundColor(cell.getBackgroundColorInternal().cloneColor());
        // Layout flags are always written as 0, whatever the cell holds.
        c.setLayoutFlags((byte)0);

        // Children are written in the cell's iteration order. Each writer must yield an
        // OutlineElementNode, or the cast throws ClassCastException.
        for (OutlineElement o : cell)
        {
            Provider serializer = serializerFactory.createOutlineElementWriter(o);
            c.getChildren().add((OutlineElementNode)serializer.getValue());
        }
        return c;
    }

	// returns the serialized cell node as an object
	@Override
    public Object getValue()
    {
        return this.serializeCell();
    }
}

// Serializes user table cell
