/*
 * For every key in the values, adds 0xf400000 to get a field id and builds a record only when
 * CodeTable maps that id forward to a positive number; applyRecord points each cell at the
 * paginator page mapped from its name.
 */
package com.aspose.tasks;

import java.util.Iterator;

class TileEncoder extends RecordProcessor
{

	@Override
	protected void loadValues(com.aspose.tasks.private_.collections2.IDictionaryBase<Integer, byte[]> values)
	{
		Iterator iterator = values.getKeys().getGenericEnumerator();
		while (iterator.hasNext())
		{
			int code = (Integer)iterator.next();
			// Example: key 5 becomes field id 0xf400005.
			int fieldId = code + 0xf400000;
			int fieldNo = CodeTable.getInstance().mapForward(fieldId);
			if (fieldNo > 0)
			{
				source.getRecords().add(buildRecord(fieldId, values.getValue(Integer.valueOf(code))));
			}
		}
	}

	@Override
	protected void applyRecord(CellEntry ce)
	{
		ce.setSource(source.getProject().getPaginator().getPage(CodeTable.getInstance().mapForwardFromName(ce.getName())));
	}
}
