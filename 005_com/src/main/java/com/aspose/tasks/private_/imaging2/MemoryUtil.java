/*
 * Byte-buffer helpers. allocateBytes retries smaller sizes after an OutOfMemoryError, and copyRect
 * copies a rectangle out of a row-major image that uses one byte per pixel. canAllocate tests
 * whether a total size fits by allocating chunks and then letting them go. allocationLimit is
 * static and shared by every caller.
 */
package com.aspose.tasks.private_.imaging2;

import com.aspose.tasks.private_.collections2.IObjectCollection;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.decimal.ObjectHelper;
import com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2;
import com.aspose.tasks.private_.errors2.OutOfMemoryException;
import com.aspose.tasks.private_.palette.ArrayUtils;

public class MemoryUtil {
	private static int allocationLimit;
	/**
	 * Gets how many bytes a single allocation may take; zero or less means no
	 * limit.
	 */
	public static int getAllocationLimit() {
		return allocationLimit;
	}

	/**
	 * The returned array can be shorter than bytesCount, so callers must read its length.
	 */
	public static byte[] allocateBytes(long bytesCount) {
		if (bytesCount <= 0) {
			throw new ArgumentOutOfRangeException2("bytesCount", "Expected positive number of bytes.");
		}
		long bytesToRequest = bytesCount;
		byte[] array = null;
		int iter = 2;
        while (array == null) {
        	try {
        		if ((getAllocationLimit() > 0) && (bytesToRequest > allocationLimit)) {
        			throw new OutOfMemoryException();
        		}
        		array = new byte[(int) (bytesToRequest)];
        	} catch (OutOfMemoryError error) {
        		// After each failure the size is divided by 2, then by 4, 8 and so on. A request
        		// of 1000 tries 500, 125, 15 and then 1, and a failure at 1 rethrows the error.
        		long decreased = bytesToRequest/ iter;
        		if (bytesToRequest > 1 && decreased == 0) {
        			decreased = 1;
        		}
        		bytesToRequest = decreased;
        		iter <<= 1;
        		if (bytesToRequest == 0) {
        			throw error;
        		}
        	}
        }
		return array;
	}

	public static byte[] copyRect(byte[] src, int srcW, int srcH, byte[] dst, Rectangle2 destRect, boolean cloneIfEqual) {
		int oy = destRect.getRight();
		int ox = destRect.getLeft();
		int xm = destRect.getTop();
		int ym = destRect.getBottom();
		int copyW = destRect.getWidth();
		int copyH = destRect.getHeight();
		// With cloneIfEqual false, the whole-image case returns src itself and leaves dst
		// untouched.
		if (((ox == 0) && (oy == srcW)) && ((xm == 0) && (ym == srcH))) {
			if (cloneIfEqual) {
				ArrayUtils.copyBytes(src, 0, dst, 0, srcW * srcH);
			} else {
				dst = src;
			}
		} else if ((ox == 0) && (oy == srcW)) {
			ArrayUtils.copyBytes(src, xm * srcW, dst, 0, copyW * copyH);
		} else {
			int to = 0;
			// With srcW 10, left 2, top 3, width 4 and height 2, from is 32. Row 0 copies
			// src[32..35] to dst[0..3], and row 1 copies src[42..45] to dst[4..7].
			int from = (xm * srcW) + ox;
			for (int i = 0; i < copyH; i++) {
				ArrayUtils.copyBytes(src, from + ((i * srcW)), dst, to + (i * copyW), copyW);
			}
		}
		return dst;
	}

	public static boolean canAllocate(long bytesCount) {
		boolean result = false;
		IObjectCollection lists = new ObjectList<byte[]>();
		try {
			long bytesLeft = bytesCount;
			while (bytesLeft > 0) {
				long chunk = bytesLeft;
				// Chunks stay below Integer.MAX_VALUE, so 5,000,000,000 bytes are tried as
				// 2,147,483,646 twice and then 705,032,708. A zero or negative count allocates
				// nothing and returns true.
				if (chunk > Integer.MAX_VALUE - 1) {
					chunk = Integer.MAX_VALUE - 1;
				}
				bytesLeft -= chunk;
				lists.append(new byte[((int) (chunk))]);
			}
			result = true;
		} catch (OutOfMemoryError argumentException) {
		} finally {
			// Clearing each entry lets the chunks be collected; a true result reserves no memory.
			if (!(ObjectHelper.referenceEquals(lists, null))) {
				for (int i = lists.size() - 1; i >= 0; i--) {
					byte[] dt = null;
					lists.setAt(i, dt);
				}
				lists = null;
			}
		}
		return result;
	}

}
