/*
 * Provides small helpers over BinaryReader.readInt32 that read one int or a fixed count of ints.
 */
package com.aspose.tasks.private_.parsing;

import com.aspose.tasks.private_.io.BinaryReader;

/**
 * Reads primitive data types.
 */
public class PrimitiveReader {

	/**
	 * Reads an int value.
	 * 
	 * @param reader
	 *            the stream reader.
	 * @return the int value.
	 */
	public static int readInt(BinaryReader reader) {
		return reader.readInt32();
	}

	/**
	 * Reads the sequence of values with the specified size.
	 * 
	 * @param count
	 *            the values count.
	 * @param reader
	 *            the stream reader.
	 * @return the int array.
	 */
	public static int[] readInts(int count, BinaryReader reader) {
		// A count of 0 reads nothing and returns an empty array; a negative count makes the
		// allocation throw NegativeArraySizeException.
		int[] intArray = new int[count];
		for (int i = 0; i < intArray.length; i++) {
			intArray[i] = reader.readInt32();
		}

		return intArray;
	}

}
