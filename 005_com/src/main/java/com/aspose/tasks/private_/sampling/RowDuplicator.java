/*
 * Doubles one component's samples horizontally: each source sample is written twice, and the new
 * array replaces blocks[0][index].
 */
package com.aspose.tasks.private_.sampling;

import com.aspose.tasks.private_.jpeg.ComponentInfo;

public class RowDuplicator implements BlockFilter {

	private final ComponentInfo component;

	private final int index;

	public RowDuplicator(ComponentInfo component, int index) {
		this.component = component;
		this.index = index;
	}

	@Override
	public void filter(byte[][][] blocks) {
		// one block will be enough to determine widths
		int rowLength = this.component.originX * 8 * 2;
		// Source rows are read at this same doubled stride, and only their first originX * 8
		// samples are used. With originX 2, rows are 32 bytes apart and 16 samples are read.
		int rowCount = blocks[0][index].length / rowLength;

		byte[] expanded = new byte[rowLength * rowCount];

		for (int srcRow = 0, row = 0; row < rowCount; srcRow++, row++) {
			for (int col = 0, dst = 0; col < component.originX * 8; col++) {
				// copy current sample twice
				byte sample = blocks[0][index][rowLength * srcRow + col];
				expanded[rowLength * row + dst] = sample;
				expanded[rowLength * row + dst + 1] = sample;
				dst += 2;
			}
		}

		blocks[0][index] = expanded;
	}
}
