package com.aspose.tasks.private_.sampling;

/**
 * Halves each row by averaging adjacent pairs. An odd trailing sample is dropped.
 */
class HalfWidthResampler implements Resampler {

	@Override
	public short[][] resample(short[][] samples) {
		short[][] result = new short[samples.length][];
		for (int row = 0; row < samples.length; row++) {
			result[row] = new short[samples[row].length / 2];
			int carry = 0;
			for (int col = 0; col < result[row].length; col++) {
				// average current byte and next byte + alternation between round up and round
				// down
				result[row][col] = (short) (samples[row][2 * col] + samples[row][2 * col + 1] + carry >> 1);
				// The carry restarts at 0 on each row and alternates the rounding, so the pair 3
				// and 4 gives 3, then 4, then 3.
				carry ^= 1;
			}
		}
		return result;
	}
}
