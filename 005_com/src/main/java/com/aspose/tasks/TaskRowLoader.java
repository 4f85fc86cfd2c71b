/*
 * Reads each non-empty row of its table, finds the calendar whose uid appears in the key column,
 * builds a Recurrence from the row's recognised columns and appends it to that calendar's
 * exception list. The fields task and currentTask hold the calendar and the entry for the row in
 * progress, and both are overwritten on every row.
 */
package com.aspose.tasks;

import java.util.Iterator;

class TaskRowLoader extends LoaderBase
{
	/**
	 * The position of each of these twelve keywords is the case label in process, so reordering
	 * entries changes which Recurrence setter a column feeds.
	 */
	private static final com.aspose.tasks.private_.NumericConverter.KeywordIndex columnIndex = new com.aspose.tasks.private_.NumericConverter.KeywordIndex(
		ByteUtil.decode(new byte[] {}),
		ByteUtil.decode(new byte[] {}),
		ByteUtil.decode(new byte[] {}),
		ByteUtil.decode(new byte[] {}),
		ByteUtil.decode(new byte[] {}),
		ByteUtil.decode(new byte[] {}),
		ByteUtil.decode(new byte[] {}),
		ByteUtil.decode(new byte[] {}),
		ByteUtil.decode(new byte[] {}),
		ByteUtil.decode(new byte[] {}),
		ByteUtil.decode(new byte[] {}),
		ByteUtil.decode(new byte[] {})
	);

	private ProjectCalendar task;
	private Recurrence currentTask;

	TaskRowLoader(ProjectData project, SheetTable table)
	{
		super(project, table);
	}
	
	@Override
	void process()
	{
		// The key column index is looked up once, before the row loop.
		int keyColumn = getTable().indexOfColumn(ByteUtil.decode(new byte[] {}));

		Iterator iterator = getTable().getRows().iterate();
		while (iterator.hasNext())
		{
			com.aspose.tasks.private_.collections2.ObjectList row = (com.aspose.tasks.private_.collections2.ObjectList) iterator.next();
			// Empty rows are skipped before any uid lookup takes place.
			if (row.size() > 0)
			{
				int uid = ValueParser2.parseIntOrMinValue((String) row.getAt(keyColumn));

				task = getContext().getIndexer().findByUid(uid);
				// A fresh Recurrence is created for every row so that entries from different rows
				// never share state. Because it is created before the null check, the entry is
				// simply discarded for rows that are skipped.
				currentTask = new Recurrence();

				// rows whose key matches nothing are skipped
				if (task == null)
				{
					continue;
				}

				// Every column, including the key column, goes through the switch, and a header
				// not in the keyword list leaves the entry untouched.
				for (int i = 0; i < getTable().getColumnNames().size(); i++)
				{
					switch (columnIndex.indexOf((String) getTable().getColumnNames().get(i)))
					{
						case 0:
							currentTask.setName((String) row.getAt(i));
							break;
						case 1:
							currentTask.setStart(ValueParser2.parseTimeRange((String) row.getAt(i)).toDateTime());
							break;
						case 2:
							currentTask.setFinish(ValueParser2.parseTimeRange((String) row.getAt(i)).toDateTime());
							break;
						case 3:
							currentTask.setPairs(new VectorPairList(ValueParser2.parseResourceList((String) row.getAt(i))));
							break;
						case 4:
							currentTask.setWeekdays(ValueParser2.parseWeekdayList((String) row.getAt(i)));
							break;
						case 5:
							// The flag receives the isEmptyText result for the cell rather than
							// the cell text itself.
							currentTask.setMarked(ValueParser2.isEmptyText((String) row.getAt(i)));
							break;
						case 6:
							currentTask.setOccurrences(ValueParser2.parseIntOrMinValue((String) row.getAt(i)));
							break;
						case 7:
							currentTask.setType(ValueParser2.unitCode((String) row.getAt(i)));
							break;
						case 8:
							currentTask.setPeriod(ValueParser2.parseIntOrMinValue((String) row.getAt(i)));
							break;
						case 9:
							currentTask.setMonth(ValueParser2.monthCode((String) row.getAt(i)));
							break;
						case 10:
							currentTask.setLinkType(ValueParser2.linkTypeCode((String) row.getAt(i)));
							break;
						case 11:
							currentTask.setRecurrence(ValueParser2.recurrenceCode((String) row.getAt(i)));
							break;
					}
				}

				// The entry is added only after all columns are applied. Rows that share a uid
				// each add their own entry to the same calendar.
				task.getExceptions().add(currentTask);
			}
		}
	}
}
