package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import java.util.ArrayList;

/**
 * INTERNAL CLASS.
 * 
 * Holds all the information about table that is necessary to render it:
 * 	 - list of table columns
 * 	 - layout specifics
 * 
 */
final class TableGrid2 extends ArrayList {
	
	private ColumnList columns = new ColumnList ();
	
	// Largest number of cells in a row
	private int maxColumnCount;
	
	private ColumnState format;
	
	/** Default width for columns with undefined width **/
	private int autoColumnWidth;
	
	/** Resolves default styles by their family name. */
	private StyleRegistry styleResolver;
	
	/** Calculated table width **/
	private int totalWidth;

	TableGrid2 (StyleRegistry styleResolver) {
		
		this.styleResolver = styleResolver;
	}
	
	// checks the layout modes of the default and the explicit columns and rows
	final boolean isLayoutValid () {
		
		TableColumnProperties columnState = (TableColumnProperties)styleResolver.getStyle (null, "table-column");
		boolean fixedColumns = columnState != null && columnState.getOptimalWidthMode () == 2;
		for (TableColumnProperties column : (Iterable<TableColumnProperties>) columns)
			if (column.getOptimalWidthMode () == 1 || !fixedColumns && column.getOptimalWidthMode () == 0) {
				return false;				
			}
		
		CellState tableRowState = (CellState)styleResolver.getStyle (null, "table-row");
		boolean fixedRows = tableRowState != null && tableRowState.getSpanIndex () == 2;
		for (SectionCollection row : (Iterable<SectionCollection>) this) {
			CellState rowState = row.getOwner ();
			// A row without its own state is valid only when the default row mode is 2.
			if (rowState != null && rowState.getSpanIndex () == 1 || !fixedRows && (rowState == null || rowState.getSpanIndex () == 0))
				return false;
		}
		
		return true;
	}
	
	final void calculateLayout (PageStyle pageStyle) {

		// the longest row determines the count of columns
		for (SectionCollection row : (Iterable<SectionCollection>) this)
			maxColumnCount = Math.max (maxColumnCount, row.size ());
		
		int width = 0;
		
		// without a page style the available width is 0
		if (pageStyle != null)
			width = Adapters.convertWidth (pageStyle.getPageProperties().getPageSize().getWidth ());
		
		// Integer.MIN_VALUE means undefined; an explicit format width replaces the page width.
		// setFormat must be called before this method.
		width = format.getWidth() == Integer.MIN_VALUE ? width : format.getWidth();
		
		// Margins are subtracted only from the page width, never from an explicit width.
		if (format.isKeepTogether() && format.getWidth() == Integer.MIN_VALUE) {
			Insets margins = format.getBorders().getMargins();
			
			width = width - Adapters.convertLength(margins.getLeft()) - Adapters.convertLength(margins.getRight());
		}

		totalWidth = width;
			
		if (pageStyle != null) {

			int undefinedColumnCount = 0;

			int allColumnsWidth = 0;

			for (TableColumnProperties column : (Iterable<TableColumnProperties>) columns) {
			
				if (column.getColumnWidth() == Integer.MIN_VALUE)
					
					// inc count of columns with undefined width
					undefinedColumnCount++;
				
				else
					
					// increment width of defined columns	
					allColumnsWidth += column.getColumnWidth ();

			}
			
			// Row cells beyond the declared columns count as columns of undefined width.
			if (maxColumnCount > columns.size ())
				undefinedColumnCount += maxColumnCount - columns.size ();			
			// The width left after defined columns is shared equally, truncated; e.g. width 1000,
			// defined 400 and 3 undefined columns give 200 each.
			autoColumnWidth = undefinedColumnCount > 0 ? (width - allColumnsWidth) / undefinedColumnCount : 0;
		} else {
			
			// no page style, so there is no auto column width
			autoColumnWidth = 0;	
		}

		for (int rowIndex = 0; rowIndex < this.size (); rowIndex++) {
			SectionCollection row = getRow (rowIndex);
			
			for (int cellIndex = 0; cellIndex < row.size (); cellIndex++) {
				TableCell cell = row.getItem(cellIndex);
				
				// The span is clamped to the rows that remain, so a cell in the last row spanning
				// 3 rows gets a span of 1 and is not merged.
				int rowSpan = Math.min (cell.getRowSpan (), this.size () - rowIndex);
				
				if (rowSpan > 1)					
				{
					cell.setVerticalMerge (1);
					
					for (int rowSpanned = 1; rowSpanned < rowSpan; rowSpanned++)
					{
						int targetRow = rowIndex + rowSpanned;
						// A shorter target row is padded with new cells until it reaches
						// cellIndex; e.g. 1 cell and cellIndex 3 adds 3 cells, and the last one
						// becomes the merged cell.
						if (cellIndex + 1 > getRow(targetRow).size()) {
							int addCount = cellIndex - getRow(targetRow).size() + 1;
							for (int i = 0; i < addCount; i++) {
								Adapters.addItem (getRow (targetRow), new TableCell ());
							}
						}
						else
						{
							TableCell emptyCell = new TableCell ();
							// A slot is appended first so the shift below has room; cells marked
							// with vertical merge 2 keep their positions.
							Adapters.addItem ((ArrayList) getRow (targetRow), (Object) null);
								
							// shift the cells right by one position,
							// vertically merged cells are skipped as sources
							int source = getRow (targetRow).size() - 2;
							int destination = getRow (targetRow).size() - 1;
							while(source >= cellIndex) {
								while(getRow (targetRow).getItem(source).getVerticalMerge() == 2) { 
									source--;
								}
								getRow(targetRow).setItem(destination, getRow (targetRow).getItem(source));
								destination = source;
								source--;
							}
							getRow (targetRow).setItem(cellIndex, emptyCell);
						}
						
						// Inserting placeholder cells can lengthen a row, so the column count is
						// updated again.
						maxColumnCount = Math.max (maxColumnCount, getRow (targetRow).size ());
						
						TableCell targetCell = getRow (targetRow).getItem(cellIndex);
						targetCell.setVerticalMerge (2);
						targetCell.setHorizontalMerge(cell.getHorizontalMerge());
					}					
				}
			}
		}
	}

	public final SectionCollection getRow(int index) {
		return (SectionCollection) super.get(index);
	}
	
	final int sumColumnWidths (int columnCount, int firstColumn) {

		int sumWidth = 0;

		if (columns == null)
			return 0;

		// calculate the sum of relColumnWidth of all columns,
		// Integer.MIN_VALUE if any of them is undefined
		int totalRelativeWidth = 0;
		for (TableColumnProperties column : (Iterable<TableColumnProperties>) columns)
			if (column.getRelColumnWidth() == Integer.MIN_VALUE) {
				totalRelativeWidth = Integer.MIN_VALUE;
				break;
			} else
				totalRelativeWidth += column.getRelColumnWidth();
		
		int totalColumnNumber = totalRelativeWidth;

		for (int column = 0; column < columnCount; column++) {
			// Columns past the declared list add the auto column width.
			if (firstColumn + column >= columns.size()) {
				sumWidth += autoColumnWidth;
				continue;
			}

			TableColumnProperties tableColumn = columns
					.getColumn(firstColumn + column);
			if (tableColumn != null) {	

				boolean isTableProportionWidth = true;
				for (TableColumnProperties item : (Iterable<TableColumnProperties>) columns)
					if (item.getRelColumnWidth() == Integer.MIN_VALUE) {
						isTableProportionWidth = false;
						break;
					}

				if (isTableProportionWidth) {
					// Multiplying before dividing keeps precision; e.g. relative widths 1 and 3
					// with totalWidth 800 give 200 for the first.
					sumWidth += tableColumn.getRelColumnWidth() * totalWidth / totalColumnNumber;
				} else {
					sumWidth += tableColumn.getColumnWidth() == Integer.MIN_VALUE ? autoColumnWidth : tableColumn.getColumnWidth();
				}
			}
		}
		return sumWidth;
	}

	final ColumnState getFormat () {
		return format;
	}

	final void setFormat (ColumnState newFormat) {
		format = newFormat;
	}

	final ColumnList getColumns() {
		return columns;
	}

	@Override
	public final Object get(int index) {
		return getRow(index);
	}
}
