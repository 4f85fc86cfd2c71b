package com.aspose.note;

import com.aspose.note.internal.TableNode;
import com.aspose.note.internal.TableRowNode;
import com.aspose.note.internal.conversion.TypeHelper;

// internal helper that converts an internal table node (TableNode)
// into a public-API Table instance during model loading
class TableLoader extends TagConverterBase {

	// the factory used to build child row models
	private final ModelFactory nodeFactory;

	// stores the source node and the target document
	public TableLoader(ModelFactory factory, Document document, TableNode table) {
        super(document, table);

        nodeFactory = factory;
    }

	// builds a public-API Table from the stored TableNode: maps node ID,
	// last-modified time, border visibility, layout alignment, tags,
	// column widths (converting from half-inch units to points) and locked
	// width bits, and delegates building of each row to the ModelFactory
	public Table loadTable() {
        var table = new Table(getDocument());

        table.setNodeId(((TableNode) getHierarchy()).getNodeId());
        table.setLastModifiedTimeInternal(((TableNode) getHierarchy()).getLastModifiedTime().cloneTime());
        table.setBordersVisible(((TableNode) getHierarchy()).isBordersVisible());

        table.setLayoutAlignmentInParent(((TableNode) getHierarchy()).getLayoutAlignmentInParent());
        table.setLayoutAlignmentSelf(((TableNode) getHierarchy()).getLayoutAlignmentSelf());

        convertTags(((TableNode) getHierarchy()).getTags(), table.getTagsInternal());

        // Column i uses bit i % 8 of byte i / 8 in the lock bitmask. For example, column 10 tests
        // bit 2 of byte 1. When the node has no lock set, every column is unlocked.
        for (int i = 0; i < ((TableNode) getHierarchy()).getColumnCount(); i++) {
            boolean hasLockedWidth = ((TableNode) getHierarchy()).getColumnLocks() != null
                    && (TypeHelper.castToInt32(Byte.valueOf(((TableNode) getHierarchy()).getColumnLocks().getBits()[i / 8]), 6) & (1 << (i % 8))) != 0;

            // A node without a width array still yields one descriptor per column, each with width
            // 0. Both arrays are indexed up to getColumnCount(), so a shorter array throws an
            // index exception.
            float columnWidth = 0f;
            if (((TableNode) getHierarchy()).getColumnWidths() != null) {
                columnWidth = ((TableNode) getHierarchy()).getColumnWidths().getWidths()[i];
            }

            var descriptor = new TableColumn();
            descriptor.setWidth(DisplayUnitsConverter.halfInchToPoint(columnWidth));
            descriptor.setLockedWidth(hasLockedWidth);

            table.getColumns().addItem(descriptor);
        }

        // Rows are appended in node order. Each row builds its own cells through the factory.
        for (TableRowNode row : ((TableNode) getHierarchy()).getRows()) {
            table.appendChildLast((INode) nodeFactory.buildTableRow(getDocument(), row).getModel());
        }

        return table;
    }

	// returns the built table as a node
	@Override
    public Node buildModel() {
        // Every call builds a new Table tree, so calling buildModel and getModel gives two
        // separate tables.
        return loadTable();
    }
	// returns the built table as an object
	@Override
    public Object getModel() {
        // This also builds a new Table, not the instance returned by buildModel.
        return this.loadTable();
    }
}

// Converter which creates Table from an internal TableNode
