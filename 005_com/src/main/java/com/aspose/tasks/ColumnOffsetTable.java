/*
 * Maps link-record field codes 119 to 124 to their byte offsets.
 */
package com.aspose.tasks;

class ColumnOffsetTable extends StyleTable
{
	ColumnOffsetTable()
	{
		setCodeValue(119, 0);
		setCodeValue(120, 4);
		setCodeValue(121, 8);
		setCodeValue(122, 12);
		setCodeValue(123, 14);
		setCodeValue(124, 16);
	}
}
