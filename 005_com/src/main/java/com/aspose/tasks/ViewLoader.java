package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.ObjectList;

import java.util.Iterator;

class ViewLoader extends NodeLoaderBase
{
	/**
	 * Holds the Resource found for the most recent non-empty row.
	 */
	private Resource view;
	private com.aspose.tasks.private_.collections2.ObjectList<Resource> viewList = new ObjectList<Resource>();
	
	ViewLoader(Project project, SheetTable table) 
	{
		super(project, table);
	}
	@Override
	void process()
	{
		Iterator iterator = getTable().getRows().getEnumerator();
		while (iterator.hasNext())
		{
			com.aspose.tasks.private_.collections2.ObjectList row = (com.aspose.tasks.private_.collections2.ObjectList) iterator.next();
			
			// Empty rows are skipped, so no lookup or attribute copy happens for them.
			if(row.size() > 0)
			{
				int columnPosition = getTable().indexOfColumn(ByteUtil.decode(new byte[] {}));
				view = getContext().getTaskList().getResourceById(ValueParser2.parseIntOrMinValue((String) row.getAt(columnPosition)));
				applyAttributes(view.getSchedule(), row);
			}
		}
		
	}
	
}
