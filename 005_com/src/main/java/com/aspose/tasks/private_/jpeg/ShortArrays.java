/*
 * Helpers for short arrays used as 8x8 blocks: collapsing a block whose only non-zero values lie
 * in the first column to eight values, expanding eight values back to a block, trimming trailing
 * zeros and zero-padding to a length.
 */
package com.aspose.tasks.private_.jpeg;

import com.aspose.tasks.private_.errors.FormatError;
import com.aspose.tasks.private_.errors2.ArgumentNullException2;

public class ShortArrays
{
	/**
	 * Returns true and eight values from indices 0, 8, ..., 56 only when the block has 64 entries
	 * and all others are zero; on a non-zero entry it returns false with result[0] left holding a
	 * partly filled array.
	 */
	public static boolean ExpandBlock(short[] data, short[][] result)
	{
		final int BLOCK_SIZE = 8;
		result[0] = null;

		if (data == null)
		{
			throw new ArgumentNullException2("data");
		}

		if (data.length != BLOCK_SIZE * BLOCK_SIZE)
		{
			return false;
		}

		result[0] = new short[BLOCK_SIZE];
		for (int i = 0; i < BLOCK_SIZE * BLOCK_SIZE; i++)
		{
			if (i % BLOCK_SIZE == 0)
			{
				result[0][i / BLOCK_SIZE] = data[i];
			}
			else
			{
				if (data[i] != 0)
				{
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * Inverse of ExpandBlock: each of the 8 values goes to index i * 8 of a new 64-entry block,
	 * the rest stay zero.
	 */
	public static boolean ExpandPacked(short[] packedData, short[][] result)
	{
		final int BLOCK_SIZE = 8;
		result[0] = null;

		if (packedData == null)
		{
			throw new ArgumentNullException2("packedData");
		}

		if (packedData.length != BLOCK_SIZE)
		{
			return false;
		}

		result[0] = new short[BLOCK_SIZE * BLOCK_SIZE];
		for (int i = 0; i < BLOCK_SIZE; ++i)
		{
			result[0][i * BLOCK_SIZE] = packedData[i];
		}

		return true;
	}

	/**
	 * Index 0 is never trimmed, so {5, 0, 0} gives {5} and {0, 0} gives {0}; arrays shorter than 2
	 * are copied as they are.
	 */
	public static short[] TrimTrailingZeros(short[] data)
	{
		if (data == null)
		{
			throw new ArgumentNullException2("data");
		}

		short[] result = new short[0];

		if (data.length < 2)
		{
			if (data.length == 1)
			{
				result = new short[1];
				result[0] = data[0];
			}

			return result;
		}

		int j = 0;
		for (int i = data.length - 1; i != 0; i--)
		{
			if (data[i] != 0)
			{
				break;
			}

			j++;
		}

		result = new short[data.length - j];
		System.arraycopy(data, 0, result, 0, result.length);
		return result;
	}

	/**
	 * Copies data into a zero-filled array of resultLength; a longer input throws FormatError.
	 */
	public static short[] PadToLength(short[] data, int resultLength)
	{
		if (data == null)
		{
			throw new ArgumentNullException2("data");
		}

		if (data.length > resultLength)
		{
			throw new FormatError("Data length is greater than unpacked length");
		}

		short[] unpacked = new short[resultLength];
		System.arraycopy(data, 0, unpacked, 0, data.length);
		return unpacked;
	}
}
