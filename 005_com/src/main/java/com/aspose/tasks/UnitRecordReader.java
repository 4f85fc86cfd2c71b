/*
 * BinaryRecordReader that reads from block id 1.
 */
package com.aspose.tasks;

class UnitRecordReader extends BinaryRecordReader
{
	@Override
	protected int getBlockId()
	{
		return 1;
	}
}
