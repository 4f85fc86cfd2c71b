/*
 * Static byte-array helpers: a concatenation that skips allocating when one side is empty, and a
 * zero check over every element.
 */
package com.aspose.tasks;

public class ByteArrayUtils
{
	static byte[] concat(byte[] value1, byte[] value2)
	{


		if (value1 == null && value2 == null)
		{
			return new byte[0];
		}
		// An empty or null side returns the other argument itself rather than a copy, so an empty
		// value1 with a null value2 returns null.
		if (value1 == null || value1.length == 0)
		{
			return value2;
		}
		if (value2 == null || value2.length == 0)
		{
			return value1;
		}

		// For lengths 3 and 2 the result has 5 bytes, and value2 is copied into it starting at
		// index 3.
		byte[] destArray = new byte[value1.length + value2.length];
		com.aspose.tasks.private_.decimal.SystemArray.copyRange(com.aspose.tasks.private_.decimal.SystemArray.wrap(value1), 0,
				com.aspose.tasks.private_.decimal.SystemArray.wrap(destArray), 0, value1.length);
		com.aspose.tasks.private_.decimal.SystemArray.copyRange(com.aspose.tasks.private_.decimal.SystemArray.wrap(
				value2), 0,
				com.aspose.tasks.private_.decimal.SystemArray.wrap(destArray),
				value1.length, value2.length);

		return destArray;

	}

	/**
	 * An empty array yields true, and a null array throws NullPointerException when its length is
	 * read.
	 */
	static boolean isAllZero(byte[] array)
	{
		for (int i = 0; i != array.length; i++)
		{
			if (com.aspose.tasks.private_.NumericConverter.ArrayConverter.convert(Byte.valueOf(array[i]), 6) != 0)
			{
				return false;
			}
		}
		return true;
	}
}
