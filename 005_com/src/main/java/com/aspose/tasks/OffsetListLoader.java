/*
 * Builds an int table from a chain of sectors: the storage is sized from the sector source and
 * preset to -1, and then each listed sector's data is appended in order.
 */
package com.aspose.tasks;

class OffsetListLoader extends AbstractIntTable
{
	
	
	public OffsetListLoader(int recordSize)
	{
		this.entrySize = recordSize;
	}
	
	
	private final int entrySize;
	
	
	public void fill(FatTable enumSource, SheetSource sectorSource)
	{
		Integer[] toc = enumSource.getEntries();
		// The slot count is the number of formats times entrySize divided by 4; for example, 10
		// formats with an entrySize of 8 give 20 slots.
		allocate(new Integer[((int)sectorSource.getFormats().getCount() * entrySize) / 4]);
		ArrayHelper.fill(getStorage(), -1);
		
		// Stops at the end of the entry list or at the first -1 entry.
		for (int i = 0; toc.length != i && toc[i].intValue() != -1; i++)
		{
			DataBlock block = sectorSource.getRow(toc[i]);
			appendBlock(block, block.getData().length);
		}
	}
	
	
}
