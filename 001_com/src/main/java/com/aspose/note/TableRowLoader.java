package com.aspose.note;

import com.aspose.note.internal.TableCellNode;
import com.aspose.note.internal.TableRowNode;

// internal helper that converts an internal table-row node (TableRowNode)
// into a public-API TableRow instance during model loading
class TableRowLoader extends TagConverterBase {

	// the factory used to build child table-cell models
	private final ModelFactory nodeFactory;

	// stores the source node and the target document
	public TableRowLoader(ModelFactory factory, Document document, TableRowNode tableRow) {
        super(document, tableRow);

        nodeFactory = factory;
    }

	// builds a public-API TableRow from the stored TableRowNode: maps
	// node ID, last-modified time, and delegates building of each
	// table-cell child to the ModelFactory
	public TableRow loadTableRow() {
        var tableRow = new TableRow(getDocument());

        tableRow.setNodeId(((TableRowNode) getHierarchy()).getNodeId());
        tableRow.setLastModifiedTimeInternal(((TableRowNode) getHierarchy()).getLastModifiedTime().cloneTime());

        // Cells are appended in node order. Each cell builds its own outline children.
        for (TableCellNode cell : ((TableRowNode) getHierarchy()).getCells()) {
            tableRow.appendChildLast((INode) nodeFactory.buildTableCell(getDocument(), cell).getModel());
        }

        return tableRow;
    }

	// returns the built table row as a node
	@Override
    public Node buildModel() {
        // Every call builds a new TableRow tree.
        return loadTableRow();
    }

	// returns the built table row as an object
	@Override
    public Object getModel() {
        return loadTableRow();
    }
}

// Converter which creates TableRow from an internal TableRowNode
