/*
 * Pulls settings out of one raw byte block held in the data map under a fixed key. A
 * count-prefixed run of byte values starting at offset 2236 becomes a list that is handed to the
 * settings objects. Four single bytes at 5086 to 5089 become a flag value and three on/off
 * options. Each method returns without changing anything when the block is absent.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.NumericConverter;
import com.aspose.tasks.private_.collections2.ObjectList;

class BlockReader extends SettingsReader
{
	@Override
	protected void applyPrimary()
	{
		byte[] data = getDataMap().containsKey(574619656) ? (byte[])getDataMap().get(574619656) : null;
		if (data == null)
		{
			return;
		}

		int offset = 2236;
		// The byte at 2236 gives the entry count, and the entries follow one byte each; with a
		// count of 3 the values sit at 2237, 2238 and 2239.
		int count = NumericConverter.ArrayConverter.toInt32(data[offset++], 6);
		ObjectList<Integer> fixedDurations = new ObjectList<Integer>(count);
		for (int i = 0; i < count; ++i, offset += 1)
		{
			fixedDurations.add(NumericConverter.ArrayConverter.toInt32(data[offset], 6));
		}
		getFallbackSettings().setFixedDurations(new IntegerList(fixedDurations));
	}

	@Override
	protected void applyFallback()
	{
		byte[] data = getDataMap().containsKey(574619656) ? (byte[])getDataMap().get(574619656) : null;
		if (data == null)
		{
			return;
		}

		int offset = 2236;
		int count = NumericConverter.ArrayConverter.toInt32(data[offset++], 6);
		ObjectList<Integer> fixedSegments = new ObjectList<Integer>(count);
		for (int i = 0; i < count; ++i, offset += 1)
		{
			fixedSegments.add(NumericConverter.ArrayConverter.toInt32(data[offset], 6));
		}
		getPrimarySettings().setFixedSegments(new ComponentSink(fixedSegments));
	}

	@Override
	protected void readFlags()
	{
		byte[] data = getDataMap().containsKey(574619656) ? (byte[])getDataMap().get(574619656) : null;
		if (data == null)
		{
			return;
		}

		// The block must reach at least index 5089. Each of the three bytes after the flag value
		// counts as true when it is nonzero.
		getFlagSettings().setFlagValue(NumericConverter.ArrayConverter.toInt32(data[5086], 6));
		getFlagSettings().setFirstOption(NumericConverter.ArrayConverter.toInt32(data[5087], 6) != 0);
		getFlagSettings().setSecondOption(NumericConverter.ArrayConverter.toInt32(data[5088], 6) != 0);
		getFlagSettings().setThirdOption(NumericConverter.ArrayConverter.toInt32(data[5089], 6) != 0);
	}
}
