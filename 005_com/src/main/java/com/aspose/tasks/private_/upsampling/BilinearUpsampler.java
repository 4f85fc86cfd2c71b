/*
 * Doubles one channel's samples in both directions with a 3:1 weighted blend and replaces
 * buffer[0][channel] with a new array of the same length. Each source row yields two output rows.
 * The first blends the row with the one above and the second with the one below; at the top and
 * bottom edges the row stands in for its missing neighbour. Horizontally, each output pair blends
 * neighbouring column sums in the same 3:1 ratio, so every output carries a total weight of 16,
 * which the >> 4 removes.
 */
package com.aspose.tasks.private_.upsampling;

import com.aspose.tasks.private_.sampling.BlockFilter;
import com.aspose.tasks.private_.jpeg.ComponentInfo;

public class BilinearUpsampler implements BlockFilter {
	private final ComponentInfo tileInfo;
	private final int channel;

	public BilinearUpsampler(ComponentInfo tileInfo, int channel) {
		this.tileInfo = tileInfo;
		this.channel = channel;
	}

	@Override
	public void filter(byte[][][] buffer) {
		// The output row width is twice the originX * 8 source samples. Source rows are read at
		// this same stride, using only their first half.
		int sampleX2 = tileInfo.originX * 8 * 2;

		int sampleY2 = buffer[0][channel].length / sampleX2;

		byte[] upsampled = new byte[sampleX2 * sampleY2];

		int upsampledSampleX = 0;

		int near1;

		int near2;

		int near3;

		int y1;

		// each source row produces two output rows
		for (int y = 0; upsampledSampleX < sampleY2; y++) {
			for (int i = 0; i < 2; i++) {
				if (i == 0) {
					if (y == 0) {
						y1 = y;
					} else {
						y1 = y - 1;
					}
				} else {
					if (y == sampleY2 / 2 - 1) {
						y1 = y;
					} else {
						y1 = y + 1;
					}
				}

				int x0 = 0;

				int x1 = 0;

				int x2 = 0;

				near1 = sample(buffer, sampleX2, y, x0++) * 3 + sample(buffer, sampleX2, y1, x1++);

				near2 = sample(buffer, sampleX2, y, x0++) * 3 + sample(buffer, sampleX2, y1, x1++);

				// first pixel
				upsampled[sampleX2 * upsampledSampleX + x2] = (byte) (near1 * 4 + 8 >> 4);
				x2++;

				upsampled[sampleX2 * upsampledSampleX + x2] = (byte) (near1 * 3 + near2 + 7 >> 4);
				x2++;

				// Each step emits two pixels, so the two edge pairs plus originX * 8 - 2 steps
				// fill exactly sampleX2 outputs.
				for (int c = tileInfo.originX * 8 - 2; c > 0; c--) {
					near3 = sample(buffer, sampleX2, y, x0++) * 3 + sample(buffer, sampleX2, y1, x1++);

					upsampled[sampleX2 * upsampledSampleX + x2] = (byte) (near2 * 3 + near1 + 8 >> 4);
					x2++;

					upsampled[sampleX2 * upsampledSampleX + x2] = (byte) (near2 * 3 + near3 + 7 >> 4);
					x2++;

					near1 = near2;
					near2 = near3;
				}

				// last pixel
				upsampled[sampleX2 * upsampledSampleX + x2] = (byte) (near2 * 3 + near1 + 8 >> 4);
				x2++;

				upsampled[sampleX2 * upsampledSampleX + x2] = (byte) (near2 * 4 + 7 >> 4);
				x2++;

				upsampledSampleX++;
			}
		}

		buffer[0][channel] = upsampled;
	}

	private int sample(byte[][][] buffer, int sampleX2, int sampleY2, int sampleX) {
		return buffer[0][channel][sampleX2 * sampleY2 + sampleX] & 0xff;
	}
}
