/*
 * Models a table node whose children are rows, and keeps most table-level formatting on the rows
 * rather than on the table itself. getAttr reads a property from the first row, and setAttr writes
 * it to every row, so these properties need at least one row. The layout helpers share one
 * pattern: mergeHorizontalCells, applyBorderPass and updateGrid each walk the rows in order and
 * adjust cell attributes. For applyBorderPass and updateGrid, each row is first loaded into a
 * TableGridLayout. The table also has its own AttributeMap for grid data and a row collection that
 * is created on demand.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ArrayComparer;
import com.belvovio.signature.internal.pdf.Defaults;
import com.belvovio.signature.internal.pdf.FontRunList;
import com.belvovio.signature.internal.pdf.GlyphList;
import com.belvovio.signature.internal.pdf.SpanMap;
import java.util.Iterator;

/**
 * Represents a table in a document.
 */
public class Table extends CompositeNode<TableRow> {

	/**
	 * Creates an empty table.
	 * 
	 * @param doc
	 *            The owner document.
	 */
	public Table(DrawingDocument doc) {
		super(doc);
	}

	/**
	 * Returns the node type of a table.
	 */
	@Override
	public int getNodeType() {
		return 5;
	}

	/**
	 * Gets the first child row of the table.
	 * 
	 * Returns null if there are no child rows.
	 */
	public TableRow getFirstRow() {
		return (TableRow) ShapeUtils.asRow(getFirstChild());
	}

	/**
	 * Gets the last child row of the table.
	 * 
	 * Returns null if there are no child rows.
	 */
	public TableRow getLastRow() {
		return (TableRow) ShapeUtils.asRowAtEnd(getLastChild());
	}

	/**
	 * Allows access to the rows within the table.
	 */
	public RowCollection getRows() {
		// The collection is built on first use and cached; cloneNode clears it so a clone never
		// shares its parent's collection.
		if (rows == null) {
			rows = new RowCollection(this);
		}
		return rows;
	}

	/**
	 * True as soon as any row's getShading yields an item. A table with no rows, or with only
	 * empty rows, gives false.
	 */
	final boolean hasCells() {
		boolean hasCells = false;
		Iterator<TableRow> rowIterator = getRows().iterator();
		while (rowIterator.hasNext()) {
			TableRow row = rowIterator.next();

			Iterator<Cell> cellIterator = row.getShading().iterator();
			if (cellIterator.hasNext()) {
				cellIterator.next();
				hasCells = true;
				break;
			}
		}
		return hasCells;
	}

	@Override
	final Node3 cloneNode(boolean deep, CloneOptions options) {
		Table newTable = (Table) super.cloneNode(deep, options);

		// The table's own attributes are cloned explicitly.
		if (attributes != null)
			newTable.attributes = (AttributeMap) attributes.deepClone();

		// The row collection of the clone is created again on first access.
		newTable.rows = null;

		return newTable;
	}

	/**
	 * Allows to visit this document element by a visitor object
	 */
	@Override
	public boolean accept(NodeVisitor3 visitor) throws Exception {
		return accept2(visitor);
	}

	@Override
	final int visitEnter(NodeVisitor3 visitor) throws Exception {
		return visitor.visitTableStart(this);
	}

	@Override
	final int visitLeave(NodeVisitor3 visitor) throws Exception {
		return visitor.visitTableEnd(this);
	}

	/**
	 * Out-of-range row or cell indexes give null instead of an error, and any exception from the
	 * lookup is rethrown unchecked.
	 */
	final Cell getCell(int cellIdx, int rowIdx) {
		try {
			if (rowIdx < 0 || rowIdx >= getRows().getCount())
				return null;

			Extent3 row = getRows().getRow(rowIdx).getShading();

			if (cellIdx < 0 || cellIdx >= row.getCount())
				return null;

			return row.itemAt(cellIdx);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Each row's width in grid columns is the sum of its cells' column spans, and the result is
	 * the widest row. For example, spans 1+2 and 1+1+1 both count 3, so the result is 3; a table
	 * with no rows gives 0.
	 */
	final int getColumnCount() {
		int maxCount = 0;
		for (TableRow row = getFirstRow(); row != null; row = (TableRow) row.findNextNode()) {
			TableRow row2;
			int rowCount;
			Cell cell;

			row2 = row;
			rowCount = 0;
			for (cell = row2.getFirstCell(); cell != null; cell = (Cell) cell.findNextNode()) {
				rowCount += cell.getCellAttrs().getColumnSpan();
			}
			maxCount = Math.max(maxCount, rowCount);
		}
		return maxCount;
	}

	final TableLayout createLayoutBuilder() {
		LayoutBuilder builder;

		builder = new LayoutBuilder(this);

		return builder.build();
	}

	/**
	 * Folds horizontally merged cells into the cell that starts their group, adding up width and
	 * column span. For example, a start cell of width 100 followed by a continuation of width 200,
	 * each with span 1, becomes one cell of width 300 and span 2. The start cell's flag is reset
	 * to 0, so a second run treats it as a plain cell.
	 */
	final void mergeHorizontalCells() {
		TableRow row;

		for (row = getFirstRow(); row != null; row = (TableRow) row.findNextNode()) {
			Cell cell;
			Cell joinedCell = null;
			for (cell = row.getFirstCell(); cell != null; cell = cell.getSelfCell()) {
				switch (cell.getCellAttrs().getHorizontalMerge()) {
				// Cell is not merged.
				case 0:
					joinedCell = null;
					break;
				// Cell starts a new merged group.
				case 1:
					joinedCell = cell;
					cell.getCellAttrs().setHorizontalMerge(0);
					break;
				// Cell is to be merged with previous cells.
				case 2:
					// Merge into the start cell of the group; without one the cell becomes a plain cell.
					if (joinedCell != null) {
						Object cell2;

						// After the continuation cell is removed, the loop carries on from the
						// start cell, so each further continuation cell adds onto the same start
						// cell.
						joinedCell.getCellAttrs().setWidth(
								joinedCell.getCellAttrs().getWidth() + cell.getCellAttrs().getWidth());
						joinedCell.getCellAttrs().setColumnSpan(
								joinedCell.getCellAttrs().getColumnSpan() + cell.getCellAttrs().getColumnSpan());

						// If both preferred widths are fixed, add them up.
						if (cell.getCellAttrs().getWidth() != 0
								&& joinedCell.getCellAttrs().getPreferredWidth().isFixed()
								&& cell.getCellAttrs().getPreferredWidth().isFixed()) {
							// Fixed preferred widths are summed only when the continuation cell
							// has a nonzero width; otherwise the start cell keeps its own
							// preferred width.
							int cellTwips = joinedCell.getCellAttrs().getPreferredWidth().getValue()
									+ cell.getCellAttrs().getPreferredWidth().getValue();
							joinedCell.getCellAttrs().setPreferredWidth(PreferredWidth.fromPointsRaw(cellTwips));
						}

						// The last cell of the group passes its attribute 3140 on to the start cell.
						if (cell.findNextNode() == null
								|| ((Cell) cell.findNextNode()).getCellAttrs().getHorizontalMerge() != 2) {
							if ((cell2 = cell.getCellAttrs().find(3140)) != null)
								joinedCell.getCellAttrs().put(3140, cell2);
							else
								joinedCell.getCellAttrs().remove(3140);
						}

						// The cell is removed only after its attributes and its next sibling have
						// been read.
						cell.remove();

						cell = joinedCell;
					} else {
						cell.getCellAttrs().setHorizontalMerge(0);
					}
					break;
				default:
					throw new IllegalStateException("Unknown cell merge type.");
				}
			}
		}
	}

	/**
	 * Pass 0 sets flag 3030 for the normal view and pass 1 sets it for the revision view;
	 * setViewAttr keeps a separate value for each pass.
	 */
	final void updateCellBorders() {
		applyBorderPass(0);

		// A second pass is needed when the table has revisions.
		if (hasRevisions2())
			applyBorderPass(1);
	}

	/**
	 * Compares each row with the row above by grid column. spans and cells map a column index to
	 * the span and cell of every flagged cell in the current row. startingCellIndex and
	 * endingCellIndex hold the same maps for the previous row. The method returns early if the
	 * table has no element child or the grid has no columns.
	 */
	private void applyBorderPass(int pass) {
		if (!hasFirstElementChild())
			return;

		TableGridLayout gridLayout = new TableGridLayout(this, pass == 1);
		if (gridLayout.getColumnWidths().length == 0)
			return;

		SpanMap startingCellIndex = new SpanMap();
		GlyphList endingCellIndex = new GlyphList();

		for (TableRow row = getFirstRow(); row != null; row = (TableRow) row.findNextNode()) {
			gridLayout.loadRow(row);
			SpanMap spans = new SpanMap();
			GlyphList cells = new GlyphList();

			// The column index starts at the row's first grid column and then moves forward by
			// each cell's column span, so it lines up with the previous row's keys.
			int i = gridLayout.getFirstColumn();
			for (Cell cell = row.getFirstCell(); cell != null; cell = (Cell) cell.findNextNode()) {
				int spanWidth = gridLayout.nextCellSpan();

				if (getCellFlag(cell, pass) != 0) {
					// An unset entry counts as a span of 1. The flag becomes 1 when the span above
					// matches neither this cell's grid span nor its column span.
					int upperCellSpanWidth = startingCellIndex.get(i);
					if (SpanMap.isUnset(upperCellSpanWidth))
						upperCellSpanWidth = 1;
					if (upperCellSpanWidth != spanWidth && upperCellSpanWidth != cell.getCellAttrs().getColumnSpan())
						cell.getCellAttrs().setViewAttr(3030, Integer.valueOf(1), pass);

					// A row with a single cell gets a default value for key 4120 derived from the font size.
					boolean singleCellTable = !row.getAttributes().containsKey(4120)
							&& row.getShading().getCount() == 1;
					if (singleCellTable) {
						// The default is 23 times the font size of the cell before the first cell;
						// for example, size 10 gives 230. If there is no such cell, 276 is used.
						int bottomH = row.getFirstCell().getPreviousCell() != null
								? (int) (23.0 * row.getFirstCell().getPreviousCell().getFont().getSize())
								: 276;
						row.getAttributes().put(4120, new RuleValuePair(0, bottomH));
					}

					spans.set(i, spanWidth);
					cells.set(i, cell);
				}

				i += cell.getCellAttrs().getColumnSpan();
			}
			// A cell flagged 2 with no flagged cell at the same column in the row above is set to
			// 1.
			GlyphList.Cursor cursor = cells.getCursor();
			while (cursor.moveNext()) {
				Cell cell2;
				cell2 = (Cell) cursor.current();
				if (getCellFlag(cell2, pass) == 2
						&& endingCellIndex.get(cursor.key()) == null)
					cell2.getCellAttrs().setViewAttr(3030, Integer.valueOf(1), pass);
			}

			// A cell in the row above flagged 1 with no flagged cell at the same column in this
			// row is set back to 0.
			cursor = endingCellIndex.getCursor();
			while (cursor.moveNext()) {
				Cell cell2;
				cell2 = (Cell) cursor.current();
				if (getCellFlag(cell2, pass) == 1
						&& cells.get(cursor.key()) == null)
					cell2.getCellAttrs().setViewAttr(3030, Integer.valueOf(0), pass);
			}

			// This row's maps become the previous-row maps for the next row.
			startingCellIndex = spans;
			endingCellIndex = cells;
		}

		// In the last row, any flag of 1 is turned to 0, since no row follows it.
		Cell cell = getLastRow().getFirstCell();
		while (cell != null) {
			if (getCellFlag(cell, pass) == 1) {
				cell.getCellAttrs().setViewAttr(3030, Integer.valueOf(0), pass);
			}
			cell = (Cell) cell.findNextNode();
		}
	}

	/**
	 * A nested table that has rows takes its auto-fit setting from the enclosing table, found as
	 * the parent of node type 5. When auto-fit is being turned off, the layout is built first
	 * while the old setting is still in force, and its result is not kept.
	 */
	final void inheritAutoFit() throws Exception {
		if (isNested() && getFirstRow() != null) {
			Table parentTbl;
			boolean autoFit;

			parentTbl = (Table) getParentTable(5);

			autoFit = parentTbl.getAllowAutoFit();
			// The layout is built before auto-fit gets turned off.
			if (autoFit != getAllowAutoFit()) {
				if (!autoFit)
					createLayoutBuilder();

				setAllowAutoFit(autoFit);
			}
		}
	}

	private static int getCellFlag(Cell cell, int masterPassIndex) {
		return (Integer) cell.getCellAttrs().getViewAttr(3030, masterPassIndex);
	}

	/**
	 * Gives 0 for a table without rows. Otherwise it subtracts the first row's width offset, which
	 * depends on the first cell's attributes and on nesting, from that row's width limit.
	 */
	final int getAvailableWidth() {
		TableRow row;
		CellAttributes cellAttrs;
		AttributeMap attrs;
		boolean isNested;

		row = getFirstRow();
		if (row == null)
			return 0;

		cellAttrs = row.getFirstCell().getCellAttrs();
		attrs = row.getAttributes();
		isNested = isNested();

		return attrs.getWidthLimit() - attrs.getWidthOffset(cellAttrs, isNested);
	}

	@Override
	final boolean canContain(Node3 child) {
		return ShapeUtils.isRow(child);
	}

	/**
	 * True only when the root parent exists and has node type 7.
	 */
	final boolean isNested() {
		if (getRootParent() == null)
			return false;
		if (getRootParent().getNodeType() == 7)
			return true;
		else
			return false;
	}

	/**
	 * Gets the table alignment.
	 */
	public int getAlignment() {
		return (Integer) getAttr(4010);
	}

	public void setAlignment(int value) throws Exception {
		setAttr(4010, Integer.valueOf(value));
	}

	/**
	 * Gets or sets whether to resize cells automatically to fit their contents.
	 */
	public boolean getAllowAutoFit() {
		return (Boolean) getAttr(4240);
	}

	public void setAllowAutoFit(boolean value) throws Exception {
		setAttr(4240, Boolean.valueOf(value));
	}

	/**
	 * Gets or sets the preferred width of the table.
	 */
	public PreferredWidth getPreferredWidth() {
		return (PreferredWidth) getAttr(4230);
	}

	public void setPreferredWidth(PreferredWidth value) throws Exception {
		setAttr(4230, value);
	}

	/**
	 * Specifies the table orientation.
	 * 
	 * When true, the table is right to left oriented.
	 */
	public boolean getBidi() {
		return (Boolean) getAttr(4380);
	}

	public void setBidi(boolean value) throws Exception {
		setAttr(4380, Boolean.valueOf(value));
	}

	/**
	 * Gets or sets the left cell padding in points.
	 */
	public double getLeftPadding() {
		int twips;

		twips = (Integer) getAttr(4020);

		// Values are stored in twips, at 20 per point, so 100 twips gives 5.0 points. The other
		// padding, spacing and indent getters convert the same way.
		return twips / 20.0d;
	}

	public void setLeftPadding(double value) throws Exception {
		// The setters convert points back to twips before storing the value on every row.
		setAttr(4020, Integer.valueOf(Adapters.toTwips(value)));
	}

	/**
	 * Gets or sets the right cell padding in points.
	 */
	public double getRightPadding() {
		int twips;

		twips = (Integer) getAttr(4320);

		return twips / 20.0d;
	}

	public void setRightPadding(double value) throws Exception {
		setAttr(4320, Integer.valueOf(Adapters.toTwips(value)));
	}

	/**
	 * Gets or sets the top cell padding in points.
	 */
	public double getTopPadding() {
		int twips;

		twips = (Integer) getAttr(4300);

		return twips / 20.0d;
	}

	public void setTopPadding(double value) throws Exception {
		setAttr(4300, Integer.valueOf(Adapters.toTwips(value)));
	}

	/**
	 * Gets or sets the bottom cell padding in points.
	 */
	public double getBottomPadding() {
		int twips;

		twips = (Integer) getAttr(4310);

		return twips / 20.0d;
	}

	public void setBottomPadding(double value) throws Exception {
		setAttr(4310, Integer.valueOf(Adapters.toTwips(value)));
	}

	/**
	 * Gets or sets the space in points between cells.
	 */
	public double getCellSpacing() {
		int twips;

		twips = (Integer) getAttr(4290);

		return twips / 20.0d;
	}

	public void setCellSpacing(double value) throws Exception {
		setAttr(4290, Integer.valueOf(Adapters.toTwips(value)));
	}

	/**
	 * Gets or sets the left indent of the table in points.
	 */
	public double getLeftIndent() {
		int twips;

		twips = (Integer) getAttr(4340);

		return twips / 20.0d;
	}

	public void setLeftIndent(double value) throws Exception {
		setAttr(4340, Integer.valueOf(Adapters.toTwips(value)));
	}

	/**
	 * Sets the table style options.
	 */
	public void setStyleOptions(int value) throws Exception {
		setAttr(4140, Integer.valueOf(value));
	}

	/**
	 * Gets the table style.
	 */
	public ElementAttributes getStyle() {

		return getOwnerContainer().getLists().findStyle(getNestingLevel(), 11);
	}

	/**
	 * Sets the table text wrapping.
	 * 
	 * A value of 1 turns the table into a floating table, any other value makes it inline again.
	 */
	public void setTextWrapping(int value) throws Exception {
		// Both branches read the first row, so the table needs at least one row. To make the table
		// float, row alignment 2 becomes floating alignment 3 and 1 becomes 2, and the left indent
		// minus 1 is stored under 4170. The inline keys 4010 and 4340 are then removed. Going back
		// to inline maps the floating alignment the other way and removes all the floating keys.
		if (value == 1) {
			Table table;
			AttributeMap rowAttributes;

			table = this;
			rowAttributes = getFirstRow().getAttributes();
			table.setAttr(4160, Integer.valueOf(2));
			table.setAttr(4190, Integer.valueOf(0));
			table.setAttr(4210, Integer.valueOf(180));
			table.setAttr(4270, Integer.valueOf(180));
			table.setAttr(4350, Boolean.valueOf(false));
			int alignment = ((Integer) rowAttributes.fetchAttr(4010))
					.intValue();
			if (alignment == 2)
				table.setAttr(4180, Integer.valueOf(3));
			else if (alignment == 1)
				table.setAttr(4180, Integer.valueOf(2));

			table.removeAttr(4010);

			if (rowAttributes.contains(4340))
				table.setAttr(4170,
						Integer.valueOf(((Integer) rowAttributes.find(4340))
								.intValue() - 1));

			table.removeAttr(4340);
		} else {
			Table table = this;
			AttributeMap rowAttributes = getFirstRow().getAttributes();
			int alignment = ((Integer) rowAttributes.fetchAttr(4180))
					.intValue();
			if (alignment == 3)
				table.setAttr(4010, Integer.valueOf(2));
			else if (alignment == 2)
				table.setAttr(4010, Integer.valueOf(1));

			table.removeAttr(4170);
			table.removeAttr(4160);
			table.removeAttr(4150);
			table.removeAttr(4190);
			table.removeAttr(4210);
			table.removeAttr(4270);
			table.removeAttr(4350);
			table.removeAttr(4180);
			table.removeAttr(4200);
		}
	}

	/**
	 * Read through the special case for key 4005 in getAttr.
	 */
	final int getNestingLevel() {
		return (Integer) getAttr(4005);
	}

	/**
	 * Only the first row decides whether the table floats.
	 */
	final boolean isFloating() {
		if (getRows().getCount() > 0 && getRows().getRow(0).getAttributes().isFloating())
			return true;
		else
			return false;
	}

	/**
	 * Formatting related properties
	 */
	final AttributeMap getAttributes() {
		if (attributes == null) {
			attributes = new AttributeMap();
		}
		return attributes;
	}

	/**
	 * The widest row by the sum of its cell widths. For example, rows with 100+200 and 250 give
	 * 300; a table with no rows gives 0.
	 */
	final int getTotalWidth() {
		int maxRowWidth;

		if (getRows().getCount() == 0)
			return 0;

		maxRowWidth = 0;
		for (TableRow row : getRows()) {
			int rowWidth;
			Iterator<Cell> cellIterator = row.getShading().iterator();
			rowWidth = 0;
			while (cellIterator.hasNext()) {
				Cell cell = cellIterator.next();
				rowWidth += cell.getCellAttrs().getWidth();
			}
			maxRowWidth = Math.max(maxRowWidth, rowWidth);
		}
		return maxRowWidth;
	}

	/**
	 * Stops at the first row or cell whose attributes report revisions.
	 */
	final boolean hasRevisions2() {
		Iterator<TableRow> rowIterator = getRows().iterator();
		while (rowIterator.hasNext()) {
			TableRow row = rowIterator.next();
			if (row.getAttributes().hasRevisions())
				return true;

			Iterator<Cell> rowShadingIt = row.getShading().iterator();
			while (rowShadingIt.hasNext()) {
				Cell cell = rowShadingIt.next();
				if (cell.getCellAttrs().hasRevisions())
					return true;
			}
		}
		return false;
	}

	/**
	 * Removes the key from every row's attributes; on an empty table this does nothing.
	 */
	final void removeAttr(int key) {
		TableRow row = getFirstRow();

		while (row != null) {
			row.getAttributes().remove(key);

			row = (TableRow) row.findNextNode();
		}
	}

	/**
	 * Writes the value to every row and throws on a table without rows. Setting key 4005 first
	 * clears each row's formatting and removes cell attribute 3060 from all cells. It keeps the
	 * row's 4120, 4240 and 4230 values by saving them before the clear and putting them back
	 * afterwards.
	 */
	final void setAttr(int key, Object value) throws Exception {
		TableRow row = getFirstRow();
		if (row == null) {
			throw new IllegalStateException(
					"Formatting cannot be applied because the table is empty. Add at least one row to the table first.");
		}

		while (row != null) {
			if (key == 4005) {
				TableRow row2 = row;
				Table table = this;
				Object backgroundColor;
				Object autosize;
				Object preferredWidth;

				backgroundColor = row2.getAttributes().get(4120);
				autosize = row2.getAttributes().get(4240);
				preferredWidth = row2.getAttributes().get(4230);

				row2.getRowFormat().clearFormatting();

				table.removeCellAttr(3060);

				if (backgroundColor != null)
					row2.getAttributes().put(4120, backgroundColor);
				if (autosize != null)
					row2.getAttributes().put(4240, autosize);
				if (preferredWidth != null)
					row2.getAttributes().put(4230, preferredWidth);
			}

			row.getAttributes().put(key, value);

			row = (TableRow) row.findNextNode();
		}
	}

	private void removeCellAttr(int key) {
		TableRow row, row2;

		for (row = getFirstRow(); row != null; row = (TableRow) row.findNextNode()) {
			Cell cell;

			row2 = row;
			for (cell = row2.getFirstCell(); cell != null; cell = (Cell) cell.findNextNode()) {
				Cell cell2;

				cell2 = cell;

				cell2.getCellAttrs().remove(key);
			}
		}
	}

	/**
	 * Stores the column grid of the table, and of its revision view when that grid differs.
	 */
	final void updateGrid() {
		ColumnCollection columns;
		TableGridLayout preGrid;
		TableGridLayout postGrid;

		// Returns early only if the columns are finished and the grid widths under 5103 are
		// already stored. Otherwise it stores the normal grid's widths, each row's grid info, and
		// each cell's span under 3900. The revision copies are written only when the revision grid
		// differs.
		columns = getAttributes().getColumns();

		if (ColumnCollection.isFinished(columns)
				&& (getAttributes().find(5103) != null))
			return;

		preGrid = new TableGridLayout(this, false);
		postGrid = new TableGridLayout(this, true);

		getAttributes().put(5103, new FontRunList(preGrid.getColumnWidths()));

		for (TableRow row : getRows()) {
			AttributeMap attrs;
			Iterator<Cell> cellIterator;

			attrs = row.getAttributes();
			// The row must be loaded before its grid info is copied. nextCellSpan is then called
			// once per cell, in cell order, so each span matches its cell.
			preGrid.loadRow(row);

			copyGridInfo(attrs, preGrid);

			cellIterator = row.getShading().iterator();
			while (cellIterator.hasNext()) {
				Cell cell = cellIterator.next();
				Cell cell2;

				cell2 = cell;
				cell2.getCellAttrs().put(3900, preGrid.nextCellSpan());
			}
		}

		// Nothing more is stored when both grids match.
		if (ArrayComparer.equal(preGrid.getColumnWidths(), postGrid.getColumnWidths())) {
			AttributeMap attrs;

			attrs = getAttributes();

			attrs.remove(10010);

			return;
		}

		// A revision with an empty attribute map and default values is created when missing, so
		// the revision grid has somewhere to be stored.
		if (getAttributes().getRevision() == null) {
			Revision rev;

			rev = new Revision(new AttributeMap(), "", Defaults.DATE);

			getAttributes().setRevision(rev);
		}
		getAttributes().getRevisionAttributes().put(5103, new FontRunList(postGrid.getColumnWidths()));

		for (TableRow row : getRows()) {
			AttributeMap attrs;
			Iterator<Cell> cellIterator;

			attrs = row.getAttributes().getRevisionAttributes();
			postGrid.loadRow(row);

			copyGridInfo(attrs, postGrid);

			cellIterator = row.getShading().iterator();
			while (cellIterator.hasNext()) {
				Cell cell = cellIterator.next();
				Cell cell2;

				cell2 = cell;
				cell2.getCellAttrs().getRevisionAttrs().put(3900, postGrid.nextCellSpan());
			}
		}
	}

	/**
	 * Copies the loaded row's first column, trailing columns, preferred width and flags into the
	 * given map.
	 */
	private static void copyGridInfo(AttributeMap attrs, TableGridLayout preGrid) {
		attrs.put(5104, preGrid.getFirstColumn());
		attrs.put(5105, preGrid.getTrailingColumns());
		attrs.setGridPreferredWidth(preGrid.getPreferredWidth());
		attrs.setGridFlags(preGrid.getGridFlags());
	}

	/**
	 * With no rows, the value is the default for the key. Key 4005 comes from the first row's
	 * nesting level. Any other key comes from the first row's fetchRowAttr.
	 */
	private Object getAttr(int key) {
		TableRow row = getFirstRow();
		if (row == null)
			return AttributeMap.defaultValue(key);

		if (key == 4005) {
			if (row.getAttributes() != null)
				return row.getAttributes().getNestingLevel();
			else
				return AttributeMap.defaultValue(4005);
		}

		return ((TableRow) row).fetchRowAttr(key);
	}

	/**
	 * The table's own attributes, separate from the per-row formatting; cloneNode deep-clones this
	 * map.
	 */
	private AttributeMap attributes;
	private RowCollection rows;
}
