/*
 * Rebuilds full colour in place for a colour-filter-array image held in the pixel matrix of the
 * first DngDecoderInfo. demosaic first prepares a shared gamma curve and colour matrix with a
 * null-input convertToLab call. It then fills a five-pixel border by neighbourhood averaging in
 * smoothChannels and walks the image in 512-pixel tiles that overlap by six. For each tile,
 * interpolateEdges fills green in a horizontal and a vertical candidate, processTilePair fills the
 * other chroma and converts both candidates to L*a*b*, computeEdgeMasks counts homogeneous
 * neighbours per direction, and interpolateByGradient writes the better candidate back.
 * convertToRgb is a separate pass that expands data stored at half resolution and folds channel 3
 * into channel 1.
 */
package com.belvovio.signature.internal.c.a.i.internal.decodestate;

import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreOperationException;
import com.belvovio.signature.internal.shaded.vendor.imaging.fileformats.dng.decoder.DngDecoderInfo;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.bytes.Log;
import com.belvovio.signature.internal.c.a.i.internal.bytes.LittleEndianWriter;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.dngdecode.ColorMatrices;
import com.belvovio.signature.internal.c.a.i.internal.dngdecode.DecoderUtils;
import com.belvovio.signature.internal.environment.ByteConverter;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.c.a.i.internal.shortarrays.ShortMatrix;
import com.belvovio.signature.internal.multithreading.ThreadContext;

/**
 * All methods are static and work on element 0 of each array they are passed, so the caller's
 * session, DNG info and frame context are read and changed in place.
 */
public class Demosaic {

	/**
	 * Convert CFA image to demosaiced
	 * 
	 * @param decoderLocals
	 *            Decoder variables
	 * @param dngLocals
	 *            DNG variables
	 * @param options
	 *            Decoder options
	 */
	public static void demosaic(DecoderSession[] decoderLocals, DngDecoderInfo[] dngLocals, FrameContext[] options) {
		// Consecutive tiles start 506 apart, which matches the 506 rows and columns
		// interpolateByGradient writes (tile offsets 3 to 508), so the outputs of neighbouring
		// tiles meet without gaps or overlap.
		final int tileSize = 512;
		// Byte size of both RGB candidate buffers, each 512 × 512 triples of 16-bit values:
		// 262,144 × 3 × 2 bytes × 2 directions = 3,145,728.
		final int chromaOffset = tileSize * tileSize * 12;

		byte[] lab = null;
		byte[][] labImage = { lab };
		byte[] mask = null;
		byte[][] maskImage = { mask };
		// a null input only prepares the L*a*b* conversion tables
		convertToLab(labImage, maskImage, 0, 0, decoderLocals, dngLocals, options);
		lab = labImage[0];
		mask = maskImage[0];
		// Fills every pixel within five of an edge, because the tile loop only produces rows and
		// columns 5 through size − 6.
		smoothChannels(5, decoderLocals, dngLocals, options);
		// Layout: RGB candidates at 0 (direction 0, then direction 1), L*a*b* candidates of the
		// same shape at chromaOffset, and one homogeneity byte per direction per pixel at 2 ×
		// chromaOffset, giving 6,291,456 + 524,288 = 6,815,744 bytes in all.
		lab = new byte[2 * chromaOffset + 2 * tileSize * tileSize];
		int red = 0;
		int sym = 2 * chromaOffset;
		
		// get the thread context for the current thread object
		ThreadContext threadContext = ThreadContext.getCurrent();
		
		int width = dngLocals[0].getDimensions().getWidth() & 0xFFFF;
    	int height = dngLocals[0].getDimensions().getHeight() & 0xFFFF;

		// Tiles start at 2 and advance by 506 until a start is within five of the far edge, with
		// the interrupt check running once per tile. Example: height 1000 gives tops 2 and 508,
		// whose outputs cover rows 5–510 and 511–994, the second clipped by height − 5.
		for (int top = 2; top < height - 5; top += tileSize - 6) {
			for (int left = 2; left < width - 5; left += tileSize - 6) {
				// stop immediately if the thread has been interrupted
				if (threadContext != null && threadContext.isInterrupted()) {
					throw new CoreOperationException("The operation has been interrupted.");
				}

				// The buffer travels in a one-element holder and is read back after the calls, so
				// the next tile uses whatever array the steps leave in it.
				byte[][] labImage2 = { lab };
				// The four steps must run in this order because each reads neighbours the previous
				// one filled; their ranges start at tile offsets 0, 1, 2 and 3 respectively, so
				// every read lands inside what was already written.
				interpolateEdges(top, left, red, decoderLocals, dngLocals, options, labImage2);
				processTilePair(top, left, red, red + chromaOffset, decoderLocals, dngLocals, options, labImage2);
				// red + chromaOffset is the L*a*b* region that the masks are measured on; sym is
				// the homogeneity map they are written to.
				computeEdgeMasks(top, left, red + chromaOffset, sym, decoderLocals, dngLocals, options, labImage2);
				interpolateByGradient(top, left, red, sym, decoderLocals, dngLocals, options, labImage2);
				lab = labImage2[0];
			}
		}
	}

	/**
	 * Smooth R, G, B pixels separately
	 * 
	 * @param n
	 *            Size of border in pixels
	 * @param decoderLocals
	 *            Decoder variables
	 * @param dngLocals
	 *            DNG variables
	 * @param options
	 *            Decoder options
	 */
	public static void smoothChannels(int n, DecoderSession[] decoderLocals, DngDecoderInfo[] dngLocals,
			FrameContext[] options) {
		// Indices 0–3 accumulate the sum for each colour code and 4–7 the number of samples of
		// that code, so colour codes are expected to be 0 to 3.
		long[] channel = new long[8];

		final int width = dngLocals[0].getDimensions().getWidth() & 0xFFFF;
		final int height = dngLocals[0].getDimensions().getHeight() & 0xFFFF;
		ShortMatrix image = dngLocals[0].getPixels();
		final int numColors = dngLocals[0].getColorInfo().getColorsCount();

		for (int y = 0; y < height; y = (y + 1) & 0xFFFF) {
			int rowIndex = width * y;
			for (int x = 0; x < width; x = (x + 1) & 0xFFFF) {
				// For interior rows (n ≤ y < height − n), x jumps from n to width − n, so only the
				// left and right n columns are visited; rows within n of the top or bottom are
				// done in full. Example: n = 5 and width 100 give x = 0–4, then 95–99.
				if (x == (n) && y >= n && y < (height - n))
					x = (int) (width - n);
				for (int k = 0; k < channel.length; k++)
					channel[k] = 0L;
				// Counters wrap through & 0xFFFF, so for y = 0 the neighbour loop starts at 65535,
				// which the bounds check skips, before wrapping to 0.
				for (int y1 = ((y - 1) & 0xFFFF); y1 != (y + 2); y1 = ((y1 + 1) & 0xFFFF)) {
					int rowIndex1 = width * y1;
					for (int x1 = ((x - 1) & 0xFFFF); x1 != (x + 2); x1 = ((x1 + 1) & 0xFFFF)) {
						// Neighbours past the bottom or right edge, including the wrapped −1
						// positions, are skipped, so edge pixels average fewer samples.
						if (y1 >= height || x1 >= width)
							continue;
						int c = DecoderUtils.colorIndexAt(y1, x1, decoderLocals, dngLocals, options);
						c &= 0xFFFF;
						channel[c] += image.get(rowIndex1 + x1, c);
						channel[c + 4]++;
					}
				}
				int c = DecoderUtils.colorIndexAt(y, x, decoderLocals, dngLocals, options);
				c &= 0xFFFF;
				int padIndex = rowIndex + x;
				// Every colour other than the pixel's own is replaced by that colour's truncated
				// mean over the 3 × 3 block (samples 10, 11 and 12 give 11). The raw value is
				// kept, and a colour with no sample in the block is left unchanged.
				for (int b = 0; b < numColors; b++)
					if (b != c) {
						if (channel[b + 4] > 0L)
							image.set(padIndex, b, (int) (channel[b] / channel[b + 4]));
					}
			}
		}
	}

	/**
	 * Convert CFA data to RGB
	 * 
	 * @param decoderLocals
	 *            Decoder variables
	 * @param dngLocals
	 *            DNG variables
	 * @param options
	 *            Decoder options
	 */
	public static void convertToRgb(DecoderSession[] decoderLocals, DngDecoderInfo[] dngLocals, FrameContext[] options) {
		final int width = dngLocals[0].getDimensions().getWidth() & 0xFFFF;
		final int height = dngLocals[0].getDimensions().getHeight() & 0xFFFF;
		ShortMatrix image = dngLocals[0].getPixels();
		// When the info count is positive, each pixel of a new width × height × 4 matrix takes,
		// for its CFA colour only, the old value at row y >> 1 and column x >> 1 (rows width
		// apart). The new matrix then replaces the pixels, and the count is reset so that a second
		// call skips this step.
		if ((decoderLocals[0].getInfo().getCount() & 0xFFFF) > 0) {
			ShortMatrix buf = new ShortMatrix(width * height, 4);
			for (int y = 0; y < height; y++) {
				int tmpIndex = (y >> 1) * width;
				int bufIndex = y * width;
				for (int x = 0; x < width; x++) {
					int c = DecoderUtils.colorIndexAt(y, x, decoderLocals, dngLocals, options);
					buf.set(bufIndex + x, c, image.get(tmpIndex + (x >> 1), c));
				}
			}
			dngLocals[0].setPixels(buf);
			decoderLocals[0].getInfo().setCount(0);
			image = buf;
		}
		// Runs only when the filter pattern value exceeds 1000 and there are exactly three
		// colours.
		if (dngLocals[0].getColorInfo().getFilters() > 1000L
				&& dngLocals[0].getColorInfo().getColorsCount() == 3) {
			decoderLocals[0].getInfo().setDuration(0L);
			// The start row is the code at (1, 0) shifted right, and each row's start column is
			// the low bit of the code at (y, 1); channel 3 is then copied into channel 1 at every
			// second site in both directions.
			for (int y = DecoderUtils.cfaColorAt(1, 0, dngLocals[0]) >> 1; y < height; y += 2) {
				int bufIndex = y * width;
				for (int x = (DecoderUtils.cfaColorAt(y, 1, dngLocals[0]) & 1); x < width; x += 2)
					// copy the fourth channel into the green channel
					image.set(bufIndex + x, 1, image.get(bufIndex + x, 3));
			}
			long filters = dngLocals[0].getColorInfo().getFilters();
			// In every 2-bit code of the 32-bit pattern whose low bit is set, the high bit is
			// cleared, turning 0b11 into 0b01 and leaving codes 0, 1 and 2 alone. The mask trims
			// the result to 32 bits because ~ sets the upper bits of the long.
			dngLocals[0].getColorInfo().setFilters((filters & ~((filters & 0x55555555L) << 1)) & 0xFFFFFFFFL);
		}
	}

	/**
	 * Process a red blue tile pair
	 * 
	 * @param topMargin
	 *            Top margin in pixels
	 * @param leftMargin
	 *            Left margin in pixels
	 * @param redBlueTile
	 *            Red blue tile offset
	 * @param pairedTile
	 *            Paired tile offset
	 * @param decoderLocals
	 *            Decoder variables
	 * @param dngLocals
	 *            DNG variables
	 * @param options
	 *            Decoder options
	 */
	public static void processTilePair(int topMargin, int leftMargin, int redBlueTile, int pairedTile,
			DecoderSession[] decoderLocals, DngDecoderInfo[] dngLocals, FrameContext[] options,
			byte[][] pairImage) {
		final int tileSize = 512;
		for (int i = 0; i < 2; i++) {
			// i × 512 × 512 × 6 bytes is the size of one direction's buffer, so the second call
			// handles direction 1 in both the RGB region and the L*a*b* region.
			interpolateChroma(topMargin, leftMargin, redBlueTile + tileSize * tileSize * 6 * i,
					pairedTile + tileSize * tileSize * 6 * i, decoderLocals, dngLocals, options, pairImage);
		}
	}

	/**
	 * Interpolate edges of a tile
	 * 
	 * @param topMargin
	 *            Top margin in pixels
	 * @param leftMargin
	 *            Left margin in pixels
	 * @param redBlueTile
	 *            Red blue tile offset
	 * @param decoderLocals
	 *            Decoder variables
	 * @param dngLocals
	 *            DNG variables
	 * @param options
	 *            Decoder options
	 */
	public static void interpolateEdges(int topMargin, int leftMargin, int redBlueTile,
			DecoderSession[] decoderLocals, DngDecoderInfo[] dngLocals, FrameContext[] options,
			byte[][] pairImage) {
		final int tileSize = 512;
		// Rows and columns stop two short of the image edge because the filters read up to two
		// pixels away.
		int bottom = MathUtils.min((int) (topMargin + tileSize), (int) ((dngLocals[0].getDimensions()
				.getHeight() & 0xFFFF) - 2));
		int end = MathUtils.min((int) (leftMargin + tileSize), (int) ((dngLocals[0].getDimensions().getWidth() & 0xFFFF) - 2));
		int width = dngLocals[0].getDimensions().getWidth() & 0xFFFF;
		ShortMatrix image = dngLocals[0].getPixels();
		int rowIndex = topMargin * width;
		for (int row = topMargin; row < bottom; row++) {
			// The walk shifts one column when the first code is odd and then steps by two. The
			// colour is read once per row from the first visited column and reused for every
			// second column after it.
			int col = leftMargin + (DecoderUtils.cfaColorAt(row, leftMargin, dngLocals[0]) & 1);
			int color = DecoderUtils.cfaColorAt(row, col, dngLocals[0]);
			for (; col < end; col += 2) {
				int index = rowIndex + col;
				int h0 = image.get(index + 1, 1);
				int h1 = image.get(index - 1, 1);
				int v0 = image.get(index - width, 1);
				int v1 = image.get(index + width, 1);
				int value = image.get(index, color);
				// Example: side greens 100 and 110, centre 120, samples two away 130 and 110 give
				// (330 × 2 − 240) >> 2 = 105, already between 100 and 110, so the clamp keeps it.
				int h2 = (h1 + value + h0) * 2 - image.get(index - 2, color) - image.get(index + 2, color);

				h2 = DecoderUtils.clampToRange(h2 >> 2, h1, h0);
				byte toAdd[] = ByteConverter.toBytes(h2 & 0xFFFF);
				// The horizontal estimate is stored as element 1 of this pixel's triple in the
				// direction-0 buffer, at byte 2 × ((row offset × 512 + column offset) × 3 + 1).
				System.arraycopy(toAdd, 0, pairImage[0],
						redBlueTile + 2 * (((row - topMargin) * tileSize * 3) + ((col - leftMargin) * 3) + 1),
						toAdd.length);
				int v2 = (v0 + value + v1) * 2 - image.get(index - 2 * width, color)
						- image.get(index + 2 * width, color);
				// The vertical estimate goes to the same element in the direction-1 buffer, which
				// starts 2 × 512 × 512 × 3 bytes later.
				int offset = (2 * tileSize * tileSize * 3) + (2 * tileSize * 3 * (row - topMargin))
						+ (2 * 3 * (col - leftMargin)) + 2;
				v2 = DecoderUtils.clampToRange(v2 >> 2, v0, v1);

				toAdd = ByteConverter.toBytes(v2 & 0xFFFF);
				System.arraycopy(toAdd, 0, pairImage[0], redBlueTile + offset, toAdd.length);
			}
			rowIndex += width;
		}
	}

	/**
	 * Interpolate a tile by using the gradient method
	 * 
	 * @param topMargin
	 *            Top margin in pixels
	 * @param leftMargin
	 *            Left margin in pixels
	 * @param destIndex
	 *            Destination index
	 * @param sumImageIndex
	 *            Sum image index
	 * @param decoderLocals
	 *            Decoder variables
	 * @param dngLocals
	 *            DNG variables
	 * @param options
	 *            Decoder options
	 */
	public static void interpolateByGradient(int topMargin, int leftMargin, int destIndex, int sumImageIndex,
			DecoderSession[] decoderLocals, DngDecoderInfo[] dngLocals, FrameContext[] options,
			byte[][] tile) {
		int[] sum = new int[2];
		int width = dngLocals[0].getDimensions().getWidth() & 0xFFFF;
		final int tileSize = 512;
		// Output stops at tile offset 509 or five from the image edge; with the start at offset 3,
		// the 3 × 3 homogeneity window reads only map entries computeEdgeMasks filled (offsets 2
		// to 509).
		int bottom = MathUtils.min((int) (topMargin + tileSize - 3), (int) ((dngLocals[0].getDimensions()
				.getHeight() & 0xFFFF) - 5));
		int end = MathUtils.min((int) (leftMargin + tileSize - 3), (int) (((dngLocals[0].getDimensions()
				.getWidth() & 0xFFFF) - 5)));
		int[] tmpIndex = new int[2];
		ShortMatrix image = dngLocals[0].getPixels();
		for (int row = topMargin + 3; row < bottom; row++) {
			int buf = row - topMargin;
			int index = width * row + leftMargin + 2;
			for (int c = 0; c < 2; c++) {
				// This is the byte offset of the triple at column offset 2; the loop adds 6 before
				// use, landing on column offset 3.
				tmpIndex[c] = destIndex + c * (tileSize * tileSize) * 2 * 3 + tileSize * buf * 2 * 3 + 12;
			}
			for (int col = leftMargin + 3; col < end; col++) {
				int colOffset = col - leftMargin;
				++index;
				for (int c = 0; c < 2; c++) {
					tmpIndex[c] += 2 * 3;
				}
				for (int c = 0; c < 2; c++) {
					sum[c] = 0;
					for (int diffRow = buf - 1; diffRow <= buf + 1; diffRow++) {
						for (int diffCol = colOffset - 1; diffCol <= colOffset + 1; diffCol++) {
							// The map holds two bytes per pixel, one per direction, with rows
							// 1,024 bytes apart.
							sum[c] += tile[0][sumImageIndex + tileSize * diffRow * 2 + (2 * diffCol) + c];
						}
					}
				}
				// take the more homogeneous direction, or the average of both when equal
				if (sum[0] != sum[1]) {
					// Only a strictly larger sum picks direction 1: sums 20 and 23 copy direction
					// 1's triple.
					int best = sum[1] > sum[0] ? 1 : 0;
					for (int c = 0; c < 3; c++) {
						image.set(index, c, ByteConverter.readUnsignedShort(tile[0], tmpIndex[best] + 2 * c));
					}
					continue;
				}
				// On a tie each channel is averaged with truncation, so 200 and 301 give 250.
				for (int c = 0; c < 3; c++) {
					image.set(index, c, (
							(ByteConverter.readUnsignedShort(tile[0], tmpIndex[0] + 2 * c) & 0xFFFF) + (ByteConverter
									.readUnsignedShort(tile[0], tmpIndex[1] + 2 * c) & 0xFFFF) >> 1)
							& 0xFFFF);
				}
			}
		}
	}

	/**
	 * Calculate directional color noise and homogeneity
	 * 
	 * @param topMargin
	 *            Top margin in pixels
	 * @param leftMargin
	 *            Left margin in pixels
	 * @param sumImageIndex
	 *            Sum image index
	 * @param maskIndex
	 *            Mask index
	 * @param decoderLocals
	 *            Decoder variables
	 * @param dngLocals
	 *            DNG variables
	 * @param options
	 *            Decoder options
	 */
	public static void computeEdgeMasks(int topMargin, int leftMargin, int sumImageIndex, int maskIndex,
			DecoderSession[] decoderLocals, DngDecoderInfo[] dngLocals, FrameContext[] options,
			byte[][] tile) {
		final int tileSize = 512;
		// The whole map is cleared for each tile, so pixels this tile does not reach keep count 0.
		for (int i = 0; i < 2 * tileSize * tileSize; i++)
			tile[0][maskIndex + i] = 0;
		long[][] e = new long[2][4];
		long[][] c = new long[2][4];
		int[] diff = new int[2];
		// Neighbour steps in pixels (left, right, up, down); each is multiplied by 6 bytes per
		// triple below.
		int[] h = { -1, +1, -tileSize, +tileSize };
		int bottom = MathUtils.min((int) (topMargin + tileSize - 2),
				(int) ((dngLocals[0].getDimensions().getHeight() & 0xFFFF) - 4));
		int right = MathUtils.min((int) (leftMargin + tileSize - 2),
				(int) ((dngLocals[0].getDimensions().getWidth() & 0xFFFF) - 4));
		for (int row = topMargin + 2; row < bottom; row++) {
			int buf = row - topMargin;
			int index = maskIndex + buf * tileSize * 2 + 2;
			for (int i = 0; i < 2; i++) {
				// Start one triple before column offset 2 in each direction's L*a*b* buffer; the
				// loop adds 6 before the first read.
				diff[i] = sumImageIndex + i * 512 * 512 * 2 * 3 + 2 * 3 * tileSize * buf + 3 * 2;
			}
			for (int col = leftMargin + 2; col < right; col++) {
				buf = col - leftMargin;
				int k1 = 2;
				index += k1;
				for (int i = 0; i < 2; i++) {
					diff[i] += 3 * 2;
					int ptr = diff[i];
					for (int d = 0; d < 4; d++) {
						int gar = ptr + 2 * 3 * h[d];
						// e is the absolute difference of the first component to each neighbour; c
						// sums Log.abs of the differences in the second and third components.
						e[i][d] = MathUtils.abs(ByteConverter.readSignedShort(tile[0], ptr)
								- ByteConverter.readSignedShort(tile[0], gar)) & 0xFFFFFFFFL;
						int k2 = 2;
						c[i][d] = Log.abs(ByteConverter.readSignedShort(tile[0], ptr + k2)
								- ByteConverter.readSignedShort(tile[0], gar + k2))
								+ Log.abs(ByteConverter.readSignedShort(tile[0], ptr + 2
										+ k2)
										- ByteConverter.readSignedShort(tile[0], gar + 2
												+ k2));
					}
				}
				// The limit is the larger of direction 0's smaller horizontal step and direction
				// 1's smaller vertical step. Example: horizontal 40 and 90 with vertical 70 and 55
				// give max(40, 55) = 55; the homogeneity limit is built the same way from c.
				long threshold = MathUtils.max(
						MathUtils.min(e[0][0], e[0][1]),
						MathUtils.min(e[1][2], e[1][3]));
				long homogeneity = MathUtils.max(
						MathUtils.min(c[0][0], c[0][1]),
						MathUtils.min(c[1][2], c[1][3]));
				for (int i = 0; i < 2; i++) {
					int mask = 0;
					for (int d = 0; d < 4; d++) {
						// A neighbour counts only when both its differences are within the limits,
						// so each stored byte is 0 to 4.
						if (e[i][d] <= threshold && c[i][d] <= homogeneity) {
							mask++;
						}
					}
					tile[0][index + i] = (byte) mask;
				}
			}
		}
	}

	/**
	 * Interpolate chroma for a tile
	 * 
	 * @param topMargin
	 *            Top margin in pixels
	 * @param leftMargin
	 *            Left margin in pixels
	 * @param redBlueTile
	 *            Red blue tile offset
	 * @param pairedTile
	 *            Paired tile offset
	 * @param decoderLocals
	 *            Decoder variables
	 * @param dngLocals
	 *            DNG variables
	 * @param options
	 *            Decoder options
	 */
	public static void interpolateChroma(int topMargin, int leftMargin, int redBlueTile, int pairedTile,
			DecoderSession[] decoderLocals, DngDecoderInfo[] dngLocals, FrameContext[] options,
			byte[][] pairImage) {
		int k2 = -1;
		int h = -1;
		int la = -1;
		float[] rgb = new float[3];
		int width = dngLocals[0].getDimensions().getWidth() & 0xFFFF;
		int height = dngLocals[0].getDimensions().getHeight() & 0xFFFF;
		int w2 = 4 * width;
		final int tileSize = 512;
		// The range starts at tile offset 1 and ends at 510 or three from the edge, one pixel
		// inside interpolateEdges, so every green neighbour read here has been filled.
		int bottom = MathUtils.min((int) (topMargin + tileSize - 1), (int) (height - 3));
		int end = MathUtils.min((int) (leftMargin + tileSize - 1), (int) (width - 3));
		ShortMatrix image = dngLocals[0].getPixels();
		for (int row = topMargin + 1; row < bottom; row++) {
			int index = width * row + leftMargin;
			// acc and tmpAcc are byte offsets of the current pixel's triple in the RGB and L*a*b*
			// buffers; both gain 6 before each pixel, so the first column handled is offset 1.
			int acc = redBlueTile + (6 * tileSize) * (row - topMargin);
			int tmpAcc = pairedTile + (6 * tileSize) * (row - topMargin);
			for (int col = leftMargin + 1; col < end; col++) {
				++index;
				// Pixel indices directly above and below, since w2 / 4 equals width.
				int hm = index - w2 / 4;
				int hp = index + w2 / 4;
				acc += 2 * 3;
				tmpAcc += 2 * 3;
				// pc is 1 only at colour code 1; at codes 0 and 2 it becomes the other of those
				// two.
				int pc = 2 - DecoderUtils.cfaColorAt(row, col, dngLocals[0]);
				int off = 0;
				int interpolated;
				if (pc == 1) {
					// At a code-1 site the code of the pixel below decides which chroma is filled
					// from left and right (hcColor) and which from above and below (pc).
					pc = DecoderUtils.cfaColorAt(row + 1, col, dngLocals[0]);
					int hcColor = 2 - pc;
					if (hcColor < 0) {
						hcColor = MathUtils.abs(hcColor);
						off = -1;
					}
					int leftOfPixel = ByteConverter.readUnsignedShort(pairImage[0], acc - 2 * 3 + 2);
					int rightOfPixel = ByteConverter.readUnsignedShort(pairImage[0], acc + 2 * 3 + 2);
					// Green plus half of the side samples minus their filled greens. Example:
					// green 100, side samples 80 and 90, their greens 95 and 105 give 100 + ((170
					// − 200) >> 1) = 85.
					int hc = image.get(index, 1) + (image.get(index - 1 + off, hcColor) + image
							.get(index + 1 + off, hcColor)
							- (leftOfPixel & 0xFFFF) - (rightOfPixel & 0xFFFF)
							>> 1);
					int target = acc + 2 * hcColor;
					if (off == -1) {
						target = acc - 2 * hcColor;
					}
					LittleEndianWriter.putUnsignedShort(DecoderUtils.clampPixel(hc) & 0xFFFF, pairImage[0], target);
					int topOfPixel = ByteConverter.readUnsignedShort(pairImage[0], acc - 2 * tileSize * 3 + 2);
					int bottomOfPixel = ByteConverter.readUnsignedShort(pairImage[0],
							acc + 2 * tileSize * 3 + 2);
					// For pc 0 to 3, pc / 4 is 0 and pc % 4 is pc, so this reads colour pc
					// directly above and below.
					interpolated = image.get(index, 1) + (image.get(hm + pc / 4, pc % 4) + image
							.get(hp + pc / 4, pc % 4)
							- (topOfPixel & 0xFFFF) - (bottomOfPixel & 0xFFFF)
							>> 1);
				} else {
					// For pc 0 or 2, both pairs resolve to the four diagonal neighbours of colour
					// pc: pc = 0 gives c1 = −4 and c2 = 4, that is columns −1 and +1 in channel 0;
					// pc = 2 turns c1 = −2 into 2 with off = −1 (column −1), and c2 = 6 gives
					// column +1 in channel 2.
					int c1 = pc - 4;
					int c2 = pc + 4;
					int c3 = 0;
					if (c1 < 0 && c1 % 4 != 0) {
						c1 = MathUtils.abs(c1);
						off = -1;
					}
					if (c2 < 0 && c2 % 4 != 0) {
						c2 = MathUtils.abs(c2);
						c3 = -1;
					}
					// Green here plus the rounded quarter (+1 before >> 2) of the four diagonal
					// samples of pc minus the four diagonal greens from the buffer (element 1 at
					// rows ±1, columns ±1).
					interpolated = (ByteConverter.readUnsignedShort(pairImage[0], acc + 2) & 0xFFFF)
							+ (image.get(hm + c1 / 4 + off, c1 % 4)
							+ image.get(hm + c2 / 4 + c3, c2 % 4)
							+ image.get(hp + c1 / 4 + off, c1 % 4)
							+ image.get(hp + c2 / 4 + c3, c2 % 4)
							- (ByteConverter.readUnsignedShort(new byte[] {
									pairImage[0][acc - 6 * tileSize - 2 * 3 + 2],
									pairImage[0][acc - 6 * tileSize - 2 * 3 + 2 + 1] }, 0) & 0xFFFF)
							- (ByteConverter.readUnsignedShort(new byte[] {
									pairImage[0][acc - 6 * tileSize + 2 * 3 + 2],
									pairImage[0][acc - 6 * tileSize + 2 * 3 + 2 + 1] }, 0) & 0xFFFF)
							- (ByteConverter.readUnsignedShort(new byte[] {
									pairImage[0][acc + 6 * tileSize - 2 * 3 + 2],
									pairImage[0][acc + 6 * tileSize - 2 * 3 + 2 + 1] }, 0) & 0xFFFF)
							- (ByteConverter.readUnsignedShort(new byte[] {
									pairImage[0][acc + 6 * tileSize + 2 * 3 + 2],
									pairImage[0][acc + 6 * tileSize + 2 * 3 + 2 + 1] }, 0) & 0xFFFF)
							+ 1 >> 2);
				}
				// The clamped estimate goes to element pc; the pixel's raw value then fills its
				// own element, so the triple is complete before conversion.
				LittleEndianWriter.putUnsignedShort(DecoderUtils.clampPixel(interpolated) & 0xFFFF, pairImage[0],
						acc + 2 * pc);
				int color = DecoderUtils.cfaColorAt(row, col, dngLocals[0]);
				LittleEndianWriter.putUnsignedShort(image.get(index, color) & 0xFFFF, pairImage[0], acc + 2 * color);
				// Converts this finished triple into the matching slot of the L*a*b* buffer, which
				// computeEdgeMasks reads.
				convertToLab(pairImage, pairImage, acc, tmpAcc, decoderLocals, dngLocals, options);
			}
		}
	}

	/**
	 * Convert RGB to L*a*b* with a color transform matrix and gamma curve. A
	 * null input image only prepares the curve and matrix.
	 * 
	 * @param inIndex
	 *            RGB index
	 * @param outIndex
	 *            L*a*b* index
	 * @param decoderLocals
	 *            Decoder variables
	 * @param dngLocals
	 *            DNG varibales
	 * @param options
	 *            Decoder options
	 */
	public static void convertToLab(byte[][] inImage, byte[][] outImage, int inIndex, int outIndex,
			DecoderSession[] decoderLocals, DngDecoderInfo[] dngLocals, FrameContext[] options) {
		int c, i, j, p;
		float[] rgb = new float[3];
		float[] curve = options[0].getParams().getGammaTables().getCurve();
		float[][] matrix = options[0].getParams().getGammaTables().getMatrix();
		float[][] ccm = dngLocals[0].getColorMatrix().getMatrix();
		int colors = dngLocals[0].getColorInfo().getColorsCount();
		if (inImage[0] == null) {
			// The tables are built only while curve[0] is below −1; the first entry built is
			// 16/116 ≈ 0.138, so later null calls return at once. They live in the frame context's
			// gamma tables, shared by every later conversion.
			if (curve[0] < -1) {
				for (i = 0; i < 0x10000; i++) {
					// r runs from 0 to 1; the curve is the cube root above 0.008856 and 7.787r +
					// 16/116 below, so i = 65535 gives 1.
					float r = (float) i / (65535.0f);
					curve[i] = (float) ((r > 0.008856) ? MathUtils.pow(r, (1.0 / 3.0))
							: (7.787f * r + 16.0 / 116.0));
				}
				for (p = 0; p < 3; p++)
					for (c = 0; c < colors; c++) {
						// Entry (p, c) is row p of ColorMatrices.matrix times column c of the DNG
						// colour matrix, divided by ColorMatrices.whitePoint[p], giving one column
						// per image colour.
						matrix[p][c] = 0;
						for (j = 0; j < 3; j++)
							matrix[p][c] += (float) ColorMatrices.matrix[p][j] * ccm[j][c]
									/ ColorMatrices.whitePoint[p];
					}
			}
			return;
		}
		// Starting each sum at 0.5 makes the int cast below round to nearest for non-negative
		// sums.
		for (rgb[c = 0] = 0.5f, j = 1; j < 3; j++)
			rgb[j] = 0.5f;
		for (j = 0; j < colors; j++) {
			int t1 = ByteConverter.readUnsignedShort(inImage[0], inIndex + 2 * j);
			for (c = 0; c < 3; c++){
				rgb[c] += matrix[c][j] * (t1 & 0xFFFF);
			}
		}
		// DecoderUtils.clampPixel bounds each sum before it indexes the 65,536-entry curve.
		for (c = 0; c < 3; c++)
			rgb[c] = curve[DecoderUtils.clampPixel((int) rgb[c])];
		// Scaled components: with all three curve values 1, the first is 64 × (116 − 16) = 6400
		// and the other two are 0. Each is cast to int, then to short, and stored at outIndex,
		// outIndex + 2 and outIndex + 4.
		float Y = 64.0f * (116.0f * rgb[1] - 16.0f);
		float t = 32000.0f * ((rgb[0]) - (rgb[1]));
		float t2 = 12800.0f * ((rgb[1]) - (rgb[2]));
		LittleEndianWriter.putShort((short) (int) Y, outImage[0], outIndex);
		LittleEndianWriter.putShort((short) (int) t, outImage[0], outIndex + 2);
		LittleEndianWriter.putShort((short) (int) t2, outImage[0], outIndex + 4);
	}

}
