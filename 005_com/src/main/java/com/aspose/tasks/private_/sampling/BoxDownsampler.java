package com.aspose.tasks.private_.sampling;

/**
 * 1/4 of one block remains
 */
class BoxDownsampler implements Resampler {

	@Override
	public short[][] resample(short[][] samples) {
		// Side length is samples.length/2 in both directions, so the input is taken as square:
		// 16x16 becomes 8x8. An odd last row or column is dropped.
		short[][] result = new short[((samples.length / 2))][];
		for (int row = 0, srcRow = 0; row < samples.length / 2; row++, srcRow += 2) {
			result[row] = new short[samples.length / 2];
			for (int srcCol = 0, col = 0; col < samples.length / 2; srcCol += 2, col++) {
				// average of the four samples of each 2x2 square
				// 1 2
				// 3 4
				result[row][col] = (short) (samples[srcRow][srcCol] + samples[srcRow][srcCol + 1]
						+ samples[srcRow + 1][srcCol] + samples[srcRow + 1][srcCol + 1] >> 2);
			}
		}
		return result;
	}
}
