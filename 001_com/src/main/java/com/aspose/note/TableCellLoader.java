package com.aspose.note;

import com.aspose.note.internal.OutlineElementNode;
import com.aspose.note.internal.TableCellNode;

// internal helper that converts an internal table-cell node (TableCellNode)
// into a public-API TableCell instance during model loading
class TableCellLoader extends TagConverterBase {

	// the factory used to build child outline models
	private final ModelFactory nodeFactory;

	// stores the source node and the target document
	public TableCellLoader(ModelFactory factory, Document document, TableCellNode cell) {
        super(document, cell);

        nodeFactory = factory;
    }

	// builds a public-API TableCell from the stored TableCellNode: maps
	// node ID, max width (converting from half-inch units to points), indent
	// position, last-modified time, outline indent distance, read-only
	// flag and background colour, and delegates building of each outline
	// child to the ModelFactory
	public TableCell loadTableCell() {
        var tableCell = new TableCell(getDocument());

        tableCell.setNodeId(((TableCellNode) getHierarchy()).getNodeId());
        // The node holds max width in half-inch units. TableCellSerializer converts it back with
        // pointToHalfInch.
        tableCell.setMaxWidth(DisplayUnitsConverter.halfInchToPoint(((TableCellNode) getHierarchy()).getMaxWidth()));
        tableCell.setIndentPosition(((TableCellNode) getHierarchy()).getIndentPosition());
        // The node's last-modified time must be non-null here, or cloneTime throws.
        tableCell.setLastModifiedTimeInternal(((TableCellNode) getHierarchy()).getLastModifiedTime().cloneTime());
        tableCell.setRgOutlineIndentDistance(((TableCellNode) getHierarchy()).getOutlineIndentDistance());
        tableCell.setReadOnly(((TableCellNode) getHierarchy()).isReadOnly());
        // The node's background colour must be non-null here, or cloneColor throws.
        tableCell.setBackgroundColorInternal(((TableCellNode) getHierarchy()).getBackgroundColor().cloneColor());

        // Outline children are appended in node order.
        for (OutlineElementNode child : ((TableCellNode) getHierarchy()).getChildren()) {
            tableCell.appendChildLast((INode) nodeFactory.buildOutlineElement(getDocument(), child).getModel());
        }

        return tableCell;
    }

	// returns the built table cell as a node
	@Override
    public Node buildModel() {
        // Every call builds a new TableCell tree.
        return loadTableCell();
    }

	// returns the built table cell as an object
	@Override
    public Object getModel() {
        return loadTableCell();
    }
}

// Converter which creates TableCell from an internal TableCellNode
