/*
 * Reports a fixed record size of 970 to the inherited PageSetupReader logic.
 */
package com.aspose.tasks;

class FixedCodeRecord extends PageSetupReader
{
	@Override
	protected int getRecordSize()
	{
		return 970;
	}
}
