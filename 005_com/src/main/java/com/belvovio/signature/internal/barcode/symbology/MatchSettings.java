package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.arrays.SystemArray;
import com.belvovio.signature.internal.barcode.collections.ObjectList;

/// <summary>
/// Stores settings used by this barcode decoding path.
/// </summary>
class MatchSettings extends ChainSegmentOps
{
	public SampleClusterer primarySource = null;
	public SampleClusterer secondarySource = null;

	/// <summary>
	/// Places each source block between the prefix and suffix blocks and shifts its offset.
	/// </summary>
	/// <param name="prefixBlock">Block appended before the source block.</param>
	/// <param name="suffixBlock">Block appended after the source block.</param>
	/// <param name="sourceBlocks">Source checksum blocks.</param>
	/// <param name="additionalOffset">Extra payload offset added to each block.</param>
	protected static ObjectList<ChecksumBlock> concatPatterns(ChecksumBlock prefixBlock, ChecksumBlock suffixBlock, ObjectList<ChecksumBlock> sourceBlocks, int additionalOffset)
	{
		// Each output is prefix + block + suffix, with the block's offset raised by
		// additionalOffset. For example, 2 + 5 + 1 bytes gives 8 bytes: the block starts at index
		// 2 and the suffix at 7. An empty source list gives an empty result.
		ChecksumBlock item = null;
		ObjectList<ChecksumBlock> outputs = new ObjectList<ChecksumBlock>();

		for (int i = 0; i < sourceBlocks.size(); i++)
		{
			item = sourceBlocks.get(i);
			int newOffset = item.offset + additionalOffset;
			byte[] newChecksum = new byte[item.data.length + prefixBlock.data.length + suffixBlock.data.length];
			int offset = 0;
			SystemArray.wrap(prefixBlock.data).copyTo(SystemArray.wrap(newChecksum), offset);
			offset += prefixBlock.data.length;
			SystemArray.wrap(item.data).copyTo(SystemArray.wrap(newChecksum), offset);
			offset += item.data.length;
			SystemArray.wrap(suffixBlock.data).copyTo(SystemArray.wrap(newChecksum), offset);
			outputs.add(new ChecksumBlock(newChecksum, newOffset));
		}

		return outputs;
	}

	/// <summary>
	/// Returns the scale factor used to map sampled modules.
	/// </summary>
	public float getScaleFactor()
	{
		return 1.5F;

	}

	/// <summary>
	/// Returns the mapping offset used by the strategy.
	/// </summary>
	public float getOffset()
	{
		return 0.5F;

	}

	/// <summary>
	/// Returns the rounding or decision threshold used by mapping.
	/// </summary>
	public float getThreshold()
	{
		return 0.35F;

	}

	/// <summary>
	/// Returns the threshold used by the second matching run.
	/// </summary>
	public float getRatio()
	{
		return 0.6F;

	}

	/// <summary>
	/// Returns whether the current configuration enables the optional mapping behavior.
	/// </summary>
	public boolean isEnabled()
	{
		// Returning false here skips the second matching run in SecondaryMatcher unless a subclass
		// overrides this.
		return false;

	}

	/// <summary>
	/// Returns the count limit passed to the stroke checks.
	/// </summary>
	public int getCount()
	{
		return 8;

	}

	/// <summary>
	/// Returns the minimum encoded length supported during mapping.
	/// </summary>
	public int getMinLength()
	{
		// Min and max lengths are both 6, so buildPair passes the same value for both bounds.
		return 6;

	}

	/// <summary>
	/// Returns the maximum encoded length supported during mapping.
	/// </summary>
	public int getMaxLength()
	{
		return 6;

	}

	/// <summary>
	/// Returns the stored flags value.
	/// </summary>
	public int getFlags()
	{
		return 0;
	}

	public float getWeight()
	{
		return 0.75F;
	}

	/// <summary>
	/// Returns the starting index used by the sampling trace.
	/// </summary>
	public int getStartIndex()
	{
		return 0;
	}

	/// <summary>
	/// Returns the ending index used by the sampling trace.
	/// </summary>
	public int getEndIndex()
	{
		// With the end index and skip at 0, the offset retries in SecondaryMatcher use the same
		// offset as the first attempt unless these are overridden.
		return 0;
	}

	/// <summary>
	/// Returns the skip distance used between checked stroke positions.
	/// </summary>
	public int getSkip()
	{
		return 0;
	}

}
