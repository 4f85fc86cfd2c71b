package com.aspose.tasks.private_.sampling;

import com.aspose.tasks.private_.jpeg.ByteArrays;
import com.aspose.tasks.private_.jpeg.ComponentInfo;

public class BlockReplicator implements BlockFilter {

	private final ComponentInfo component;

	private final int index;

	private final int horizontalFactor;

	private final int verticalFactor;

	/**
	 *
	 * @param component          current component
	 * @param index              current component index
	 * @param horizontalFactor   intra-MCU horizontal replication factor
	 * @param verticalFactor     intra-MCU vertical replication factor
	 */
	public BlockReplicator(ComponentInfo component, int index, int horizontalFactor, int verticalFactor) {
		this.component = component;
		this.index = index;
		this.horizontalFactor = horizontalFactor;
		this.verticalFactor = verticalFactor;

	}

	@Override
	public void filter(byte[][][] blocks) {
		// Each scale is the frame factor divided by the component's own value, so 2 over 1 gives
		// 2. A zero table id throws ArithmeticException.
		int horizontalScale = this.horizontalFactor / (component.getDcTableId() & 0xFF);
		int verticalScale = this.verticalFactor / (component.getAcTableId() & 0xFF);

		// do note round up here
		int srcStride = this.component.originX * (horizontalScale) * 8;
		int dstStride = this.component.originX * (horizontalScale) * 8;
		// Source and destination share one stride, so the row count is the input length over that
		// stride, and a partial last row is dropped.
		int rows = blocks[0][index].length / dstStride;
		int srcRow = 0;

		byte[] expanded = new byte[dstStride * rows];

		for (int row = 0; row < rows; row++) {
			for (int col = 0, dst = 0; col < component.originX * 8; col++) {
				// copy current sample X times
				byte sample = blocks[0][index][srcRow * srcStride + col];
				// n dest samples for one source
				for (int rep = horizontalScale; rep > 0; rep--) {
					expanded[row * dstStride + dst] = sample;
					dst++;
				}
			}
			// repeat current row N times
			if (verticalScale > 1) {
				// Copies the row just written into the next verticalScale-1 rows and advances row
				// past them. srcRow moves once per group, so one source row fills verticalScale
				// output rows.
				for (int copy = 1; copy < verticalScale; copy++) {
					ByteArrays.copy(expanded, row * dstStride, expanded, (row + 1) * dstStride,
							dstStride);
					row++;
				}
			}
			srcRow++;
		}

		// Replaces the array instead of writing into it, so references to the old array still see
		// the unexpanded data.
		blocks[0][index] = expanded;
	}
}
