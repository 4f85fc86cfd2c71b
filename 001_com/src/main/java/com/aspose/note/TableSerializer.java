package com.aspose.note;

import com.aspose.note.internal.ExceptionFactory;
import com.aspose.note.internal.TableColumnLocks;
import com.aspose.note.internal.TableColumnWidths;
import com.aspose.note.internal.TableNode;
import com.aspose.note.internal.TableRowNode;
import com.aspose.note.internal.conversion.TypeHelper;
import com.aspose.note.internal.util.MathHelper;

// internal helper that converts a public-API Table instance into an
// internal TableNode for binary serialization
class TableSerializer implements Provider
{
	// the source table and the factory used to build child writers
	private final Table table;
    private final NodeWriterFactory serializerFactory;

	// stores the table and factory references
	public TableSerializer(Table table, NodeWriterFactory factory)
    {
        this.table = table;
        this.serializerFactory = factory;
    }

	// builds a TableNode from the stored Table: copies node ID,
	// last-modified time, child row count, column count, border visibility,
	// layout alignment in parent and self, tags (via the tag list factory),
	// column widths and locked width bits, then delegates to the factory to
	// serialize each TableRow child
	public TableNode serializeTable()
    {
        var t = new TableNode(table.getNodeId());

        t.setLastModifiedTime(table.getLastModifiedTimeInternal().cloneTime());
        // The row count comes from the child list size, not from the rows written below.
        t.setRowCount(table.getChildren().size());
        t.setColumnCount(table.getColumns().size());
        t.setBordersVisible(table.isBordersVisible());
        t.setLayoutAlignmentInParent(table.getLayoutAlignmentInParent());
        t.setLayoutAlignmentSelf(table.getLayoutAlignmentSelf());
        t.setTags(serializerFactory.createState().createTags(table.getNodeId(), table.getTagsInternal()));

        // This one-slot array is an output parameter. buildColumnData puts the lock bitmask in
        // slot 0, or null when no column is locked.
        TableColumnLocks cellData[] = new TableColumnLocks[] { null };
        // buildColumnData checks the column count first, so a table with 0 or more than 255
        // columns throws before any row is written.
        t.setColumnWidths(buildColumnData(cellData));
        t.setColumnLocks(cellData[0]);

        for (TableRow r : table)
        {
            Provider rowSerializer = serializerFactory.createTableRowWriter(r);
            t.getRows().add((TableRowNode)rowSerializer.getValue());
        }

        return t;
    }

	// builds the column width array (converting each TableColumn width
	// from points to half-inch units), and if any column has LockedWidth
	// set, stores a bitmask with one bit per column in the output parameter
	private TableColumnWidths buildColumnData(TableColumnLocks[] cellData)
    {
        this.validateColumnCount();
        float[] rgColumnWidth = new float[table.getColumns().size()];
        // The bitmask has one byte per 8 columns, rounded up. For example, 10 columns need
        // ceil(1.25) = 2 bytes and 8 columns need 1 byte.
        byte[] rgColumnLockedWidths = new byte[TypeHelper.castToInt32(MathHelper.ceiling(table.getColumns().size() / 8.0), 14)];

        for (int i = 0; i < table.getColumns().size(); i++)
        {
            TableColumn column = table.getColumns().get_Item(i);

            if (column.getLockedWidth())
            {
                // Each column is visited once, so adding 2^(i % 8) to byte i / 8 sets exactly that
                // bit. For example, column 10 adds 4 to byte 1. TableLoader reads the same layout.
                rgColumnLockedWidths[i / 8] =
                    (byte)(TypeHelper.castToInt32(rgColumnLockedWidths[i / 8], 6)
                        + TypeHelper.castToInt32(TypeHelper.castToUInt8(Double.valueOf(MathHelper.pow(2.0, i % 8)), 14), 6));
            }

            rgColumnWidth[i] = DisplayUnitsConverter.pointToHalfInch(column.getWidth());
        }

        // Slot 0 stays null unless some byte of the bitmask is nonzero.
        cellData[0] = null;

        // A lock record is written only when at least one column is locked. A null record reads
        // back as all columns unlocked.
        for (byte b : rgColumnLockedWidths)
        {
            if (b != 0)
            {
                cellData[0] = new TableColumnLocks((byte)table.getColumns().size(), rgColumnLockedWidths);
                break;
            }
        }
        return new TableColumnWidths((byte)table.getColumns().size(), rgColumnWidth);
    }

	// validates that the column count is between 1 and 255
	// inclusive; throws otherwise
	private void validateColumnCount()
    {
        // The count must be 1 to 255 so it fits the single-byte count in the width and lock
        // records. As a Java byte, counts above 127 carry the sign bit.
        if (!(table.getColumns().size() <= 255 && table.getColumns().size() >= 1))
            throw ExceptionFactory.create(ResourceStrings.decode(new byte[]{-56, -93, -64, -49, -8, 30, -51, -126, -9, -67, 53, 103, 102, -126, -30, 103, 50,
                120, 103, 11, -17, -21, -52, -127, -74, 10, -128, -108, -13, -83, 121, 109, 32, -17, -44, 91, 10, 45,
                104, 0, -68, -83, -41, -128, -5, 75, -112, -104, -94, -2, 53, 124, 104, -48, -18, 125, 57, 101, 42, 85,
                -28, -115, -29, -63}));
    }

	// returns the serialized table node as an object
	@Override
    public Object getValue()
    {
        return this.serializeTable();
    }
}

// Serializes user table
