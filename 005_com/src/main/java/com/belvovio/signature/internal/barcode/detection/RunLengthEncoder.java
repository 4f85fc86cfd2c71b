package com.belvovio.signature.internal.barcode.detection;

import com.belvovio.signature.internal.c.a.b.i.P.IntList;
import com.belvovio.signature.internal.c.a.b.i.P.IntValue;
import com.belvovio.signature.internal.c.a.b.i.ah.ObjectList;
import com.belvovio.signature.internal.c.a.b.i.al.Point2;
import com.belvovio.signature.internal.core.recognition.barcode.engine.thresholds.IntPairTest;
import com.belvovio.signature.internal.core.recognition.barcode.engine.thresholds.LessThanTest;
import com.belvovio.signature.internal.core.recognition.barcode.engine.binding.TileMarker;

/**
 * An Encoder that performs run length encoding on a PixelLookup.
 */
class RunLengthEncoder extends PixelEncoderBase {

	// Mask
	private BitArray mask;
	private boolean hasMask;

	// Points of the sampled pixels, kept only when a mask is set
	private IntValue skippedPixels;

	//Stride for Source and Mask
	private int stride;

	// Threshold the cached run lengths were computed for
	private int runLengthCacheThreshold;

	public RunLengthEncoder(int x, int y, int height, int width, RenderContext source, TileMarker points,
			BitArray mask) {
		super(x, y, height, width, source, points);
		initMask(source, mask);
	}

	private void initMask(RenderContext source, BitArray mask) {
		// Stride is the source width, so mask positions are laid out row by row.
		stride = source.getBounds().getWidth();
		if (mask != null) {
			skippedPixels = new IntValue();
			hasMask = true;
			this.mask = mask;
		}
	}

	/**
	 * Get PixelData for corresponding Points. When a mask is set, a copy of each point is recorded.
	 */
	@Override
	public PixelLookup getPixelData() {
		// Points are walked only once, so skippedPixels is filled once and stays aligned with the
		// cached samples.
		if (pixelDataCache != null) {
			return pixelDataCache;
		}
		ObjectList<Byte> result = new ObjectList<Byte>();
		points.reset();
		while (points.hasNext()) {
			Point2 point = points.getChannel().getPoint();
			result.add(getSource().getSample(point.getX(), point.getY()));
			if (skippedPixels != null) {
				// Entry i matches sample i; getRunLengths reads the mask through this index.
				skippedPixels.add(point.copy());
			}
		}
		pixelDataCache = new ByteArrayBitmapData(result.toArray(new Byte[] {}));
		return pixelDataCache;
	}

	/**
	 * Returns the recorded points of the sampled pixels.
	 */
	public Point2[] getSkippedPixels() {
		return skippedPixels.toArray(new Point2[] {});
	}

	/**
	 * Get RunLengths for corresponding Points. Note: Masked values never start a new run.
	 */
	@Override
	public IntList getRunLengths(int x) {
		if (runLengthCache != null && runLengthCacheThreshold == x) {
			return runLengthCache;
		}
		IntList result = new IntList();

		// Initial run count
		int runCount = 0;

		// Initial Run length
		result.add(0);

		boolean compareResult = true;

		IntPairTest compareTester = new LessThanTest();

		// get PixelData
		PixelLookup samples = getPixelData();

		// calculate initial comparison result
		if (samples.getCount() > 0) {
			// The mask 0xFF turns the signed byte into 0..255. Seeding from the first sample makes
			// it open run 0 rather than a new run.
			compareResult = compareTester.matches(samples.sampleAt(0) & 0xFF, x);
		}

		for (int i = 0; i < samples.getCount(); i++) {
			// Check if matching the filter; masked values are added to the current run
			if ((!hasMask || !isMasked(skippedPixels.get(i).getX(), skippedPixels.get(i).getY()))
					&& compareTester.matches(samples.sampleAt(i) & 0xFF, x) != compareResult) {
				// Invert bool, create new run, expand run count
				compareResult = !compareResult;
				// A masked pixel never lands here, so it lengthens the current run whatever its
				// value.
				result.append(0);
				runCount++;
			}
			// Add on to current run length
			result.set(runCount, result.get(runCount) + 1);
		}
		// The cache is kept for this x only; a call with another threshold recomputes it. With no
		// samples the list is [0].
		runLengthCache = result;
		runLengthCacheThreshold = x;
		return runLengthCache;
	}

	public boolean isMasked(int x, int y) {
		// Row-major index: with stride 100, (3, 2) gives 203.
		int position = (stride * y + x);
		return mask.isSet(position);
	}
}
