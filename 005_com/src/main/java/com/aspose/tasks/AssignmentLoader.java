/*
 * For each non-empty row, reads a resource id from one named column, finds that resource, fills a
 * new Assignment from the row through bindRow and adds it to that resource's tasks.
 */
package com.aspose.tasks;

import java.util.Iterator;

class AssignmentLoader extends RecordLoaderBase
{
	private Assignment assignment;
	private Resource resource;
	AssignmentLoader(Project project, SheetTable table) 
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
			
			if(row.size() > 0)
			{
				// The column position is recomputed for every row, and the id cell is cast to
				// String before parsing.
				int columnPosition = getTable().indexOfColumn(ByteUtil.decode(new byte[] {}));
				resource = getContext().getTaskList().getResourceById(ValueParser2.parseIntOrMinValue((String) row.getAt(columnPosition)));
				assignment = new Assignment();
				bindRow(assignment, row);
				resource.getTasks().addAssignment(assignment);				
			}
		}
		
	}
	
}
