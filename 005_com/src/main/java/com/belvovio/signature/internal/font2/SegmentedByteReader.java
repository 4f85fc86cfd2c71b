/*
 * Reads single bytes from a stack of byte-array windows, each with its own start offset and
 * length. setBuffer and setBufferRange push a window, and stepBack returns to the previous one.
 * readByte and currentLength always use the current window. A buffer must be set before reading,
 * since the no-argument constructor leaves no current window.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.ported.base.runtime.collections.ObjectList;
import com.belvovio.signature.internal.animation.exceptions.IndexOutOfRangeException;

class SegmentedByteReader {
	private ObjectList segments = new ObjectList();
	/**
	 * Position of the current window; -1 until the first buffer is set.
	 */
	private int segmentIndex = -1;
	/**
	 * Index of the last Segment object allocated; Segment objects are reused rather than removed
	 * on stepBack.
	 */
	private int segmentCount = -1;

	public SegmentedByteReader() {
	}

	public SegmentedByteReader(byte[] source) {
		this.setBuffer(source);
	}

	public SegmentedByteReader(byte[] source, int offset, int length) {
		this.setBufferRange(source, offset, length);
	}

	public final void setBuffer(byte[] source) {
		this.setBufferRange(source, 0, source.length);
	}

	public final void setBufferRange(byte[] source, int indexSource, int sourceLength) {
		// For example, after setting buffers a and b (index 1, count 1) and stepping back (index
		// 0), setting buffer c reuses segment 1 and overwrites b.
		if (segmentIndex < segmentCount) {
			segmentIndex++;
		} else {
			segmentIndex++;
			segmentCount++;
			segments.addItem(new Segment());
		}

		currentSegment().data = source;
		currentSegment().offset = indexSource;
		currentSegment().length = sourceLength;
	}

	// Step back on one segment
	public final void stepBack() {
		// The first window is never popped, so the index stays at 0 or above once set.
		if (segmentIndex > 0) {
			segmentIndex--;
		}
	}

	private Segment currentSegment() {
		return (Segment) segments.get_Item(segmentIndex);
	}

	public final long currentLength() {
		return ((Segment) segments.get_Item(segmentIndex)).length;
	}

	public final byte readByte(int index) {
		byte seq1 = 0;

		// The index is relative to the window start; for example offset 4 and length 10 allow
		// indices up to 9, which read data[4] to data[13].
		if (index >= currentSegment().length) {
			throw new IndexOutOfRangeException();
		}
		seq1 = currentSegment().data[currentSegment().offset + index];
		return seq1;
	}

	// <summary>
	// Buffer segment
	// </summary>
	private static class Segment {
		public byte[] data;
		public int offset;
		public int length;
	}
}
