/*
 * Limits a table from its source to at most three columns and three rows, editing the table in
 * place. If the table was cut, it appends an outline element built from the evaluation text to the
 * last cell. getModel and buildTrimmedTable both return the same trimmed table.
 */
package com.aspose.note;

import com.aspose.note.system.collections.Generic.IGenericList;

import java.util.List;

/**
 * Limits number of columns and rows of a table.
 */
class TableTrimmer implements ModelSource {
	private static final int MAX_COLUMNS = 3;
	private static final int MAX_ROWS = 3;
	private final ModelSource<Table> source;
	private final String evaluationText;

	/**
	 * Initializes a new instance of the {@link TableTrimmer} class.
	 * @param source The wrapped model.
	 * @param evaluationText The evaluation text.
	 */
	public TableTrimmer(ModelSource<Table> source, String evaluationText) {
		this.source = source;
		this.evaluationText = evaluationText;
	}

	/**
	 * Builds {@link Table} object.
	 *
	 * @return The result object.
	 */
	public Table buildTrimmedTable() {
		Table table = source.getModel();
		trimTable(table);
		return table;
	}

	private void trimTable(Table table) {
		List<TableRow> rows = table.getChildren();
		// Removal iterates over a copy, so removing from the live column list does not shift the
		// indices still to be visited.
		com.aspose.note.system.collections.Generic.List<TableColumn> columnsCopy = new com.aspose.note.system.collections.Generic.List<>(table.getColumns());
		// Decided before trimming, since afterwards both counts are at most three. Example: a
		// table with two columns and five rows needs the text; a 3x3 table does not.
		boolean isEvaluationTextNeeded = columnsCopy.size() > MAX_COLUMNS || rows.size() > MAX_ROWS;
		for (int i = MAX_COLUMNS; i < columnsCopy.size(); i++) {
			((IGenericList<TableColumn>) table.getColumns()).removeItem(columnsCopy.get_Item(i));
		}

		for (int row = 0; row < rows.size(); row++) {
			TableRow tableRow = rows.get(row);
			if (row >= MAX_ROWS) {
				table.removeChild(tableRow);
			} else {
				com.aspose.note.system.collections.Generic.List<TableCell> cellsCopy = new com.aspose.note.system.collections.Generic.List<>(tableRow);
				// Cells past the third are removed from every kept row, matching the trim of the
				// column list.
				for (int i = MAX_COLUMNS; i < cellsCopy.size(); i++) {
					tableRow.removeChild(cellsCopy.get_Item(i));
				}
			}
		}

		if (isEvaluationTextNeeded) {
			((TableCell) table.getLastChild().getLastChild()).appendChildLast(OutlineElement.getEvaluationTextInOutlineElement(this.evaluationText));
		}
	}

	@Override
	public Object getModel() {
		return buildTrimmedTable();
	}
}
