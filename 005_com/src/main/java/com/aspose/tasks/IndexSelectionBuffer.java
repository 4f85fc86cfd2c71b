/*
 * Fills the inherited integer item table from the rows that a block's offsets select, sized as
 * offset count times the length of row 0, adding each row in turn.
 */
package com.aspose.tasks;

class IndexSelectionBuffer extends AbstractIntTable
{
	private int capacity;

	public IndexSelectionBuffer(int capacity)
	{
		this.capacity = capacity;
	}

	public void loadIndexed(int blockIndex, OffsetListLoader otherBlockIndexLoader,
		SheetSource dataBlockLoader)
	{
		Integer[] cOffsets = otherBlockIndexLoader.getBlockOffsets(blockIndex);
		setItems(new Integer[cOffsets.length * dataBlockLoader.getRow(0).getData().length]);
		for (int i = 0; i < cOffsets.length; i++)
		{
			DataBlock dataBlock = dataBlockLoader.getRow(cOffsets[i]);
			addBlock(dataBlock, dataBlock.getData().length);
		}
	}
}
