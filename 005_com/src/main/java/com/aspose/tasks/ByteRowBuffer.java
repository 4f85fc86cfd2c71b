/*
 * Collects fixed-length byte rows into one contiguous array, picking the rows by the offsets an
 * index table holds for a block. Rows come either from a SheetSource or from a list of DataBlock.
 * Each load replaces the whole array. The loading constructor fills it at once, while the other
 * constructors allocate a zeroed array.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.NumericConverter;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.decimal.SystemArray;

class ByteRowBuffer extends TreeNode
{
	private byte[] data;

	public ByteRowBuffer()
	{
		this(10);
	}

	public ByteRowBuffer(int otherBlockIndex, AbstractIntTable blockIndexCollection, SheetSource dataBlockLoader)
	{
		loadRows(otherBlockIndex, blockIndexCollection, dataBlockLoader);
		setIndex(NumericConverter.ArrayConverter.castForIndex(Byte.valueOf((byte) 2), 6));
	}

	public ByteRowBuffer(int capacity)
	{
		data = new byte[capacity];
		setIndex(NumericConverter.ArrayConverter.castForIndex(Byte.valueOf((byte) 2), 6));
	}

	public byte[] getData()
	{
		return data;
	}

	public void loadRows(int blockIndex, AbstractIntTable cellOtherBlockIndexCollection, SheetSource dataBlockLoader)
	{
		Integer[] cOffsets = cellOtherBlockIndexCollection.getOffsets(blockIndex);
		// Every row is sized by row 0: with 3 offsets and 8-byte rows the array is 24 bytes, and
		// the row named at offset position i is copied to byte i * 8.
		int rowLength = dataBlockLoader.getRow(0).getData().length;
		data = new byte[cOffsets.length * rowLength];
		for (int i = 0; i < cOffsets.length; i++)
		{
			SystemArray.copyRange(SystemArray.wrap(dataBlockLoader.getRow(cOffsets[i].intValue()).getData()), 0, SystemArray.wrap(data), i * rowLength, rowLength);
		}
	}

	public void loadRowsFromList(int blockIndex, AbstractIntTable cellOtherBlockIndexCollection, ObjectList<DataBlock> dataBlockLoader)
	{
		// A negative block index leaves the current array as it was.
		if (blockIndex < 0)
		{
			return;
		}

		Integer[] cOffsets = cellOtherBlockIndexCollection.getOffsets(blockIndex);
		int rowLength = dataBlockLoader.getAt(0).getData().length;
		data = new byte[cOffsets.length * rowLength];
		for (int i = 0; i < cOffsets.length; i++)
		{
			SystemArray.copyRange(SystemArray.wrap(dataBlockLoader.getAt(cOffsets[i]).getData()), 0, SystemArray.wrap(data), i * rowLength, rowLength);
		}
	}
}
