/*
 * Fills a Task2 object from one row of string cells: each column header of the loader's table is
 * matched against a fixed keyword list, and the cell at the same position is parsed with the
 * ValueParser2 routine chosen for that keyword and passed to the matching setter.
 */
package com.aspose.tasks;

abstract class ColumnBinder extends LoaderBase
{
	/**
	 * The position of each entry in this list is the case label used in bindRow, so reordering
	 * entries changes which setter a column feeds; any header whose index is not 0 through 4
	 * matches no case and its column is skipped.
	 */
	private static final com.aspose.tasks.private_.NumericConverter.KeywordIndex columnIndex = new com.aspose.tasks.private_.NumericConverter.KeywordIndex(
		ByteUtil.decode(new byte[] {}),
		ByteUtil.decode(new byte[] {}),
		ByteUtil.decode(new byte[] {}),
		ByteUtil.decode(new byte[] {}),
		ByteUtil.decode(new byte[] {})
	);

	ColumnBinder(ProjectData project, SheetTable table)
	{
		super(project, table);
	}

	/**
	 * Column i of the header list is read together with cell i of row, so the row is expected to
	 * line up with the headers and hold at least as many cells as there are headers.
	 */
	protected void bindRow(Task2 task, com.aspose.tasks.private_.collections2.ObjectList<String> row)
	{
		for (int i = 0; i < getTable().getColumnNames().size(); i++)
		{
			switch (columnIndex.indexOf((String) getTable().getColumnNames().get(i)))
			{
				case 0:
					task.setUid(ValueParser2.fieldTypeCode(row.getAt(i)));
					break;
				case 1:
					// This is the only parse that also receives the loader context from
					// getContext().
					task.setQuantity(ValueParser2.makeQuantity(getContext(), row.getAt(i)).getAmount());
					break;
				case 2:
					task.setTimestamp(ValueParser2.parseTimestamp(row.getAt(i)).getDateTime());
					break;
				case 3:
					task.setCost(ValueParser2.parseDoubleOrMissing(row.getAt(i)));
					break;
				case 4:
					task.setWork(ValueParser2.parseDoubleOrMissing(row.getAt(i)));
					break;
			}
		}
	}
}
