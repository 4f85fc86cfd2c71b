/*
 * Turns the rows of a sheet table into AssignmentBuilder entries: for each non-empty row it finds
 * the target context from a key column, fills start, finish and value from matching columns, binds
 * the row and adds it to that context's peers.
 */
package com.aspose.tasks;

import java.util.Iterator;

class TableBuilder extends RecordLoaderBase
{
	/**
	 * lookup gives 0, 1 or 2 for these three names in order, choosing start, finish or value in
	 * process; any other column name falls to default and is ignored.
	 */
	private static final com.aspose.tasks.private_.NumericConverter.KeywordIndex columnKinds = new com.aspose.tasks.private_.NumericConverter.KeywordIndex(StringDecoder.decode(new byte[] {  }), StringDecoder.decode(new byte[] {  }), StringDecoder.decode(new byte[] {  }));

	private ProjectValueContext target;
	private AssignmentBuilder row;

	TableBuilder(Project project, SheetTable table)
	{
		super(project, table);
	}

	@Override
	void process()
	{
		Iterator iterator = getTable().getRows().getEnumerator();
		while (iterator.hasNext())
		{
			com.aspose.tasks.private_.collections2.ObjectList fields = (com.aspose.tasks.private_.collections2.ObjectList)iterator.next();
			if (fields.size() > 0)
			{
				int key = getTable().indexOfColumn(StringDecoder.decode(new byte[] {  }));
				target = getContext().getLayoutManager().findContext(ValueParser2.parseIntOrMinValue((String)fields.getAt(key)));
				row = new AssignmentBuilder();
				for (int at = 0; at < getTable().getColumnNames().size(); at++)
				{
					switch (columnKinds.lookup((String)getTable().getColumnNames().get(at)))
					{
						case 0:
							row.setStart(ValueParser2.parseTimeRange((String)fields.getAt(at)).toDate());
							break;
						case 1:
							row.setFinish(ValueParser2.parseTimeRange((String)fields.getAt(at)).toDate());
							break;
						case 2:
							row.setValue(ValueParser2.parseLocaleDouble((String)fields.getAt(at)));
							break;

						default:
							break;
					}
				}
				bindRow(row, fields);
				target.getPeers().add(row);
			}
		}
	}
}
