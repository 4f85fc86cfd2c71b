/*
 * Holds a table of Integer entries. The constructor sizes it and presets every slot through
 * LittleEndianReader.fill with -1, and readHeaderTable fills the first 109 slots from a stream.
 * loadChain follows next-index links stored in the last four bytes of each block and hands each
 * block to appendBlock. resetCursor then leaves the position just past the first negative entry.
 */
package com.aspose.tasks;

class FatTable extends AbstractIntTable
{
	private int freeMarker = -2;

	private int cursor;

	// CONSTRUCTOR
	public FatTable(int count, int sectorCapacity)
	{
		resize(109);
		if (count > 0)
		{
			// e.g. count 2 and sectorCapacity 512 give 109 + 128 * 2 = 365 slots.
			Integer[] newTable = new Integer[109 + (sectorCapacity / 4) * count];
			setTable(newTable);
		}
		else
		{
			setTable(new Integer[109]);
		}
		LittleEndianReader.fill(getTable(), -1);
		cursor = 0;
	}

	@Override
    public Integer[] getEntries()
	{
		com.aspose.tasks.private_.collections2.ObjectList<Integer> values =
			new com.aspose.tasks.private_.collections2.ObjectList<Integer>();
		for (int i = 0; i < getTable().length; i++)
		{
			// Leaves out every 128th slot after the first 109, so indexes 236, 364 and so on are
			// missing from the returned array.
			if (i - 109 + 1 > 0 && (i - 109 + 1) % (128) == 0)
			{
				continue;
			}
			values.append(getTable()[i]);
		}
		return values.toArray(new Integer[0]);
	}



	public void readHeaderTable(com.aspose.tasks.private_.io.Stream input)
	{
		byte[] buffer = new byte[4];
		for (int i = 0; i < 109; i++)
		{
			if (input.read(buffer, 0, buffer.length) == -1)
			{
				throw new com.aspose.tasks.private_.errors.CodecException(
						StringDecoder.decode(new byte[]{}));
			}
			getTable()[i] = LittleEndianReader.readInt(buffer);
		}
		setPosition(109);
	}

	public void loadChain(SheetSource reader, int sectorIndex)
	{
		int nextSector = sectorIndex;
		// A next index of 0 or below ends the chain.
		while (nextSector > 0)
		{
			DataBlock sc = reader.getRow(nextSector);
			appendBlock(sc, sc.getData().length);
			nextSector = readChainEntry(sc);
		}

		resize(109);
		resetCursor();
	}

	private void resetCursor()
	{
		setPosition(0);
		// The empty loop advances through nextIndex, which returns the position and then
		// increments it. For [5, 7, -1] the position ends at 3, one past the first negative slot,
		// or at the table length if no slot is negative.
		while (getTable().length > getPosition() && getTable()[nextIndex()] >= 0)
		{
		}
	}

	private int nextIndex()
	{
		int top = getPosition();
		setPosition(top + 1);
		return top;
	}

	private int readChainEntry(DataBlock sector)
	{
		int entryLength = 4;
		byte[] entry = new byte[entryLength];
		com.aspose.tasks.private_.decimal.SystemArray.copyRange(
				com.aspose.tasks.private_.decimal.SystemArray.wrap(sector.getData()),
				sector.getData().length - entry.length,
				com.aspose.tasks.private_.decimal.SystemArray.wrap(entry),
				0,
				entry.length);
		return LittleEndianReader.readInt(entry);
	}
}
