/*
 * Wraps System.arraycopy so callers copy a count of bytes between given offsets of two arrays.
 */
package com.belvovio.signature.internal.c.a.s.i.jpeg;

/**
 * Array copy helper.
 * 
 */
public class ArrayHelper {

	public static void copyBytes(byte[] source, int sourceStartIndex, byte[] dest, int destStartIndex, int count) {
		System.arraycopy(source, sourceStartIndex, dest, destStartIndex, count);
	}
}
