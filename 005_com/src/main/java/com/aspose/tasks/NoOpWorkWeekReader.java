package com.aspose.tasks;

/**
 * Writer that ignores its input, so no work weeks are read.
 */
class NoOpWorkWeekReader implements StreamWriter
{
	@Override
	public void write(ProjectCalendar calendar, byte[] varData, int offset)
	{
	}
}
