/*
 * Static array and string helpers: one shared buffer instance for all callers, cutting a string at
 * its first NUL, comparing byte arrays, resizing typed arrays and counting fixed-size blocks. Each
 * resize method allocates a new array, copies the shorter of the old and new lengths from the
 * start, and leaves the input array as it was.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

public class ArrayUtil {

	/**
	 * A single instance created at class load and returned to every caller of getSharedBuffer, so
	 * its state is shared by all users.
	 */
	private static com.belvovio.signature.internal.bundled.graphics.imaging.internal.environment.SharedBuffer sharedBuffer = new com.belvovio.signature.internal.bundled.graphics.imaging.internal.environment.SharedBuffer();

	public static com.belvovio.signature.internal.bundled.graphics.imaging.internal.environment.SharedBuffer getSharedBuffer() {
		return sharedBuffer;
	}
	
	
	public static String truncateAtNul(String str) {
		int indexOfNul = com.belvovio.signature.internal.environment.StringHelper.indexOf(str, '\0');
		// Only a positive index cuts the string, so "ab\0c" becomes "ab" but "\0abc" comes back
		// unchanged, as does a string with no NUL.
		if (indexOfNul > 0) {
			return com.belvovio.signature.internal.environment.StringHelper.substring(str, 0, indexOfNul);
		} else {
			return str;
		}
	}

	/**
	 * Lengths are compared first, then elements in order, returning false at the first mismatch;
	 * two empty arrays are equal.
	 */
	public static boolean arraysEqual(byte[] a1, byte[] a2) {
		// note: will throw NullPointerException if either value is null
		if (a1.length != a2.length)
			return false;

		for (int i = 0, n = a1.length; i < n; ++i) {
			if (a1[i] != a2[i])
				return false;
		}

		return true;
	}

	/**
	 * The new array gets the component type of the argument's runtime class, so the unchecked cast
	 * matches the real element type; slots past the old length stay null.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T[] resizeObjectArray(T[] array, int newSize) {
		int sz = array.length;
		Object[] newArray = Array.newObjectArray(array.getClass().getComponentType(), newSize);
		int sz2 = com.belvovio.signature.internal.environment.MathUtils.min(sz, newSize);
		if (sz2 > 0) {
			System.arraycopy(array, 0, newArray, 0, sz2);
		}
		return (T[]) newArray;
	}

	public static byte[] resizeByteArray(byte[] array, int newSize) {
		int sz = array.length;
		byte[] newArray = Array.newByteArray(newSize);
		int sz2 = com.belvovio.signature.internal.environment.MathUtils.min(sz, newSize);
		if (sz2 > 0) {
			System.arraycopy(array, 0, newArray, 0, sz2);
		}
		return newArray;
	}

	public static int[] resizeIntArray(int[] array, int newSize) {
		int sz = array.length;
		int[] newArray = Array.newIntArray(newSize);
		int sz2 = com.belvovio.signature.internal.environment.MathUtils.min(sz, newSize);
		if (sz2 > 0) {
			System.arraycopy(array, 0, newArray, 0, sz2);
		}
		return newArray;
	}

	public static float[] resizeFloatArray(float[] array, int newSize) {
		int sz = array.length;
		float[] newArray = Array.newFloatArray(newSize);
		int sz2 = com.belvovio.signature.internal.environment.MathUtils.min(sz, newSize);
		if (sz2 > 0) {
			System.arraycopy(array, 0, newArray, 0, sz2);
		}
		return newArray;
	}

	/**
	 * Ceiling division with a floor of one: a non-positive block size or a total not above one
	 * block gives 1, even for a total of 0. Example: total 10, block 4 leaves remainder 2, so
	 * 10/4+1 = 3; total 8 gives exactly 2.
	 */
	public static long blockCount(long totalSize, int blockSize) {
		if (blockSize <= 0 || totalSize <= blockSize)
			return 1;
		else
			return (totalSize % blockSize != 0) ? (totalSize / blockSize + 1) : (totalSize / blockSize);
	}
}
