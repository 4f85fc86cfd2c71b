/*
 * Turns bitmap rows, or a horizontal band of a bitmap, into vectors of run lengths measured
 * against a base width of 17 pixels, then matches each vector to a code held in one of CodeTable's
 * three dictionaries. A row is copied, its edges are masked, and it is run-length encoded; it
 * yields a vector only when it has exactly vectorLength runs. Matching first tries one rounded
 * digit per element and, if that code fails the error limits or the table lookup, searches every
 * digit combination within tolerance. The winning MatchCandidate becomes code, offset, value and
 * confidence through MatchResult or fillMatchResult, with Settings supplying every limit.
 */
package com.belvovio.signature.internal.codes;

import com.belvovio.signature.internal.vendor.imaging.recognition.impl.bitmaps.Bitmap;
import com.belvovio.signature.internal.c.a.b.i.imaging.BitmapOps;
import com.belvovio.signature.internal.c.a.b.i.imaging.ImageSmoother;
import com.belvovio.signature.internal.c.a.b.i.imaging.PatternRegistry;
import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.vendor.imaging.recognition.impl.collections.ObjectList;
import com.belvovio.signature.internal.vendor.imaging.recognition.impl.geometry.Point2;
import com.belvovio.signature.internal.c.a.b.i.segmentation.CellGrid;
import com.belvovio.signature.internal.c.a.b.i.segmentation.CellValue;
import com.belvovio.signature.internal.c.a.b.i.segmentation.GridRow;
import com.belvovio.signature.internal.vendor.imaging.recognition.impl.conversion.IntBits;
import com.belvovio.signature.internal.vendor.imaging.recognition.impl.dictionaries.Dictionary2;

import java.util.Arrays;

public class FeatureExtractor {

	/**
	 * The black smoothing amount grows with width: a 34-pixel-wide bitmap gives 34 / 17 * 5 + 0.5
	 * = 10.5 before IntBits.quantize, while the white amount stays fixed.
	 */
	protected static Bitmap normalizeImage(Bitmap bmp) {
		float nsmoothWht = 0.05f;
		float nsmoothBlk = bmp.getWidth() / 17f * 5f + 0.5f;
		int ophls = IntBits.quantize(Float.valueOf(nsmoothBlk), 13);
		return ImageSmoother.smooth(bmp, nsmoothWht, ophls);
	}

	/**
	 * Limits shared by the vector builders and the matchers; digits are bounded to
	 * minLower..maxUpper and widths are expressed relative to baseSize.
	 */
	public static class Settings {
		
		/**
		 * Left edge width in base units; multiplied by the row's scale factor before masking.
		 */
		public float leftRatio = 1.0f;

		public float rightRatio = 0.5f;

		/**
		 * Half-width of the digit range searched around each element by searchBestMatch.
		 */
		public float tolerance = 0.7f;

		public int maxUpper = 6;

		public int minLower = 1;

		/**
		 * Largest absolute error allowed for any single element; one element above it rejects the
		 * whole candidate.
		 */
		public float maxError = 0.8f;
		
		/**
		 * Largest summed absolute error a candidate may have.
		 */
		public float maxSum = 2.8f;
		
		/**
		 * Number of runs a row must have to produce a vector at all.
		 */
		public int vectorLength = 8;
		
		/**
		 * Evaluates to 17, the row width at which the scale factor is 1.
		 */
		public int baseSize = 9*2-1;

		public float cropRatio = 0.25f;

		public int minCrop = 2;
	}

	/**
	 * Same limits, except the band in computeColumnMask may shrink to one row on each side of the
	 * centre.
	 */
	static class CompactSettings extends Settings {
		
		public CompactSettings() {
			cropRatio = 0.25f;
			minCrop = 1;
		}
	}
	
	public static class MatchResult {
		
		public int code = -1;
		
		public int offset = -1;
		
		public int value = -1;
		
		public float confidence = 0f;

		public int group = -1;
		
		/**
		 * Tries the three tables in order, with offsets 0, 3 and 6, and takes the first one that
		 * holds the code; if none holds it, every field keeps its -1 or 0 default.
		 */
		public MatchResult(MatchCandidate cd, int group) {
			for (int i = 0; i < 3; i++) {
				int offset = i * 3;
				
				int value = 0;

				Dictionary2[] tables = CodeTable.getTables();

				Integer[] values = {value};

				boolean found = tables[i].tryGetValue(Integer.valueOf(cd.code), values);

				value = values[0];

				if (found) {
						
					this.code = cd.code;
						
					this.offset = offset; 
						
					this.value = value;
						
					// Score 0 gives confidence 1; a score at the default maxSum of 2.8 gives (8 -
					// 2.8) / 8 = 0.65.
					this.confidence = (8.0f - cd.score) / 8.0f;
					
					this.group = group;
					
					break;
				}
			}
		}
	}
	
	/**
	 * A code candidate; score is its summed absolute error, so lower is better.
	 */
	protected static class MatchCandidate {
		public int code = 0;
		
		public float score = 0f;
		
		public MatchCandidate(int code, float score) {
			this.code = code;
			this.score = score;
		}
		
		public MatchCandidate() {
			
		}
	}
	
	
	// get feature vectors of an image
	protected static ObjectList<float[]> extractFeatures(Bitmap image, Settings cfg, boolean normalized) {
		
		return extractFeatureVectors(image, cfg, normalized, false);
	}
	
	protected static ObjectList<float[]> extractFeaturesInverted(Bitmap image, Settings cfg, boolean normalized) {
		
		return extractFeatureVectors(image, cfg, normalized, true);
	}
	
	/**
	 * Each row gives one list entry, in row order; a row without exactly vectorLength runs adds
	 * null, which adjustVector ignores.
	 */
	protected static ObjectList<float[]> extractFeatureVectors(Bitmap image, Settings cfg, boolean normalized, boolean inverted) {
		
		ObjectList<float[]> features = new ObjectList<float[]>();
		ObjectList<byte[]> rows = null;
		if(inverted) {
			rows = collectFilteredRows(image);
		} else {
			rows = collectRows(image);
		}
		
		for (int i = 0; i<rows.size(); i++) {
			float[] vec = null;

			if (normalized) {
				vec = toSmoothedVector(rows.get(i), cfg);
				// match according to (padded) length
				adjustVector(vec, cfg);
			} else {
				vec = (toSmoothedVector(rows.get(i), cfg));
			}

			features.addItem(vec);
		}
		
		return features;
	}
	
	// collect image rows into a list, skipping rows already seen
	protected static ObjectList<byte[]> collectFilteredRows(Bitmap image) {
		// The registry keeps the first occurrence of each distinct row and drops later identical
		// rows, so the result can be shorter than the image.
		ObjectList<byte[]> rows = new ObjectList<byte[]>();

		PatternRegistry mtbl = new PatternRegistry();

		byte[] pixels = image.getPixels();
		
		int cols = image.getWidth();

		for (int i = 0; i < image.rowCount; i++) {
			
			byte[] bytes = new byte[cols];
			
			for (int j = 0; j < cols; j++) {
				
				bytes[j] = pixels[j + i * cols];
			}

			if (!mtbl.containsOrAdd(bytes)) {
				
				rows.add(bytes);
			}
		}

		return rows;
	}

	// collect image rows into a list
	protected static ObjectList<byte[]> collectRows(Bitmap image) {
		ObjectList<byte[]> rows = new ObjectList<byte[]>();
		byte[] pixels = image.getPixels();
		
		int cols = image.getWidth();

		for (int i = 0; i < image.getHeight(); i++) {
			
			byte[] bytes = new byte[cols];
			
			for (int j = 0; j < cols; j++) {
				bytes[j] = pixels[j + i * cols];
			}

			rows.addItem(bytes);
		}

		return rows;
	}

	// most frequent pixel value over the normalized images of all rows
	protected static byte computeThreshold(CellGrid grid) {
		int maxIdx = -1;
		int[] hist = new int[256];

		for (int i = 0; i < grid.rows.size(); i++) {
			Bitmap data = grid.rows.get(i).normalized;
			byte[] pixels = data.getPixels();
			int cols = data.getWidth();

			for (int j = 0; j < data.getHeight(); j++) {
				for (int k = 0; k < cols; k++) {
					hist[pixels[k + j * cols] & 0xFF]++;
				}
			}
		}

		// scan histogram for the most frequently occurring value
		return ImageSmoother.mostFrequentValue(hist);
	}

	/**
	 * Counts non-zero pixels in the 3x3 window centred on (x, y), the centre included, with the
	 * window clipped at the borders; a corner pixel has only four pixels in its window.
	 */
	protected static int countNeighbors(Bitmap data, int x, int y) {
		int count = 0;

		int left = 0;
		int right = 0;
		int upper = 0;
		int lower = 0;

		left = (x == 0) ? 0 : -1;
		right = (x == data.getWidth() - 1) ? 0 : 1;
		upper = (y == 0) ? 0 : -1;
		lower = (y == data.getHeight() - 1) ? 0 : 1;

		// count non-zero pixels in the neighborhood
		byte[] pixels = data.getPixels();

		for (int i = upper; i <= lower; i++) {
			// Start of row y + i shifted to column x, so adding j in -1..1 reaches the
			// neighbouring columns.
			int offset = (i + y) * data.getWidth() + x;

			for (int j = left; j <= right; j++) {
				if ((pixels[j + offset] & 0xFF) != 0)
				{
					count++;
				}
			}
		}

		return count;
	}

	// fill zero pixels next to non-zero ones
	protected static Bitmap fillGaps(Bitmap src, int repeat, Settings cfg) {
		// Works on a copy, so src is left unchanged.
		Bitmap dst = new Bitmap(src);
		byte[] pixels = dst.getPixels();

		int width = dst.getWidth();

		float scaleFactor = IntBits.scale(width, 9) / IntBits.scale(cfg.baseSize, 9);

		int left = IntBits.quantize(MathHelper.ceiling((double) (cfg.leftRatio * scaleFactor)), 14);
		int right = width - IntBits.quantize(MathHelper.ceiling((double) (cfg.rightRatio * scaleFactor)), 14) - 1;

		// clear the left margin and set the right margin
		for (int i = 0; i < dst.getHeight(); i++) {
			// Columns 0 through left inclusive are cleared, and columns right through width - 1
			// are set to 0xFF.
			for (int j = 0; j <= left; j++) {
				pixels[j + i * width] = 0;
			}

			for (int j = right; j < width; j++) {
				pixels[j + i * width] = -1;
			}
		}

		// Each pass grows the non-zero area by one pixel; points are gathered before any is
		// written so pixels set in this pass do not spread further until the next pass.
		for (int k = 0; k < repeat; k++) {
			ObjectList<Point2> points = new ObjectList<Point2>();

			for (int i = 0; i < dst.getHeight(); i++) {
				for (int j = 0; j < width; j++) {
					if ((pixels[j + i * width] & 0xFF) == 0) {
						if (0 < countNeighbors(dst, j, i)) {
							points.addItem(new Point2(j, i));
						}
					}
				}
			}

			for (int i = 0; i < points.size(); i++) {
				Point2 point = points.get(i);

				pixels[point.x() + point.y() * width] = -1;
			}
		}

		return dst;
	}

	protected static int blockOffset(int i) {
		// Maps any index onto 0, 3 or 6, e.g. 4 gives 3 and 8 gives 6.
		return 3 * (i % 3);
	}

	/**
	 * Same histogram mode as computeThreshold, but over the source bitmap of every cell in every
	 * row.
	 */
	protected static byte computeNestedThreshold(CellGrid grid) {
		int maxIdx = -1;
		int[] hist = new int[256];

		for (int i = 0; i < grid.rows.size(); i++) {
			GridRow row = grid.rows.get(i);

			for (int j = 0; j < row.cells.size(); j++) {
				Bitmap data = row.cells.get(j).source;
				byte[] pixels = data.getPixels();
				int cols = data.getWidth();

				for (int k = 0; k < data.getHeight(); k++) {
					for (int l = 0; l < cols; l++) {
						hist[pixels[l + k * cols] & 0xFF]++;
					}
				}
			}
		}

		// scan histogram for the most frequently occurring value
		return ImageSmoother.mostFrequentValue(hist);
	}

	protected static MatchCandidate selectBetter(MatchCandidate a, MatchCandidate b) {
		
		// A null candidate counts as score 2^31 (2147483648), so any real candidate wins; on a
		// tie, a is returned.
		float aNumb = (null == a) ? 2048*1024*1024.f : a.score;
		
		float bNumb = (null == b) ? 2048*1024*1024.f : b.score;
		
		return (aNumb <= bNumb) ? a : b;
	}
	
	// extract scorable features
	protected static float[] extractScores(Bitmap image, Settings cfg, boolean normalized) {
		
		// The band mask is not edge-masked here, unlike extractScoresAlt, which masks a copy
		// first.
		byte[] column = computeColumnMask(image, cfg);
		
		float[] vec = null;
		
		if (normalized) {
			vec = toScaledVector(column, cfg);
			// match according to (padded) length
			adjustVector(vec, cfg);
		} else {
			// Without normalization the elements are only clamped into minLower..maxUpper.
			vec = (toScaledVector(column, cfg));
			// keep length in limits
			clampVector(vec, cfg);
		}
		
		return vec;
	}
	
	// extract scorable features
	protected static float[] extractScoresAlt(Bitmap image, Settings cfg, boolean normalized) {
		
		byte[] column = computeColumnMask(image, cfg);
		
		float[] vec = null;
		
		if (normalized) {
			vec = (toSmoothedVector(column, cfg));
			// match according to (padded) length
			adjustVector(vec, cfg);
		} else {
			vec = (toSmoothedVector(column, cfg));
		}
		
		return vec;
	}
	
	protected static MatchCandidate findMatch(float[] vec, int bestOff, Settings cfg) {
		if (null == vec)
			return null;

		return matchWithFallback(vec, bestOff, cfg);
	}

	protected static MatchCandidate findMatchAnyIndex(float[] vec, Settings cfg) {
		if (null == vec)
			return null;

		// Offset -1 lets a code from any of the three tables match.
		return matchWithFallback(vec, -1, cfg);
	}
	
	// store result in a match
	protected static void fillMatchResult(MatchCandidate mcd, CellValue cell_) {
		for (int i = 0; i < 3; i++) {
			int offset = i * 3;
			
			// A negative index means the table at this offset lacks the code; if all three lack
			// it, cell_ is left untouched.
			int value = CodeTable.findIndex(mcd.code, offset);
			
			if (0 <= value) {
				cell_.code = mcd.code;
				cell_.offset = offset;
				cell_.value = value;
				cell_.confidence = (8.0f - mcd.score) / 8.0f;
				break;
			}
		}
	}
	
	protected static MatchCandidate searchBestMatch(float[] vec, int offset, Settings cfg) {
		if (0 <= offset) {
			// Offsets 0, 3 and 6 become table indexes 0, 1 and 2; a negative offset is kept and
			// means search all tables.
			offset = offset / 3;// ensure offset belongs to 0..2
		}

		// take lower bound for each vector element
		int[] lft = new int[vec.length];

		for (int j = 0; j < vec.length; j++) {
			lft[j] = IntBits.quantize(MathHelper.ceiling((double) (vec[j] - cfg.tolerance)), 14);
		}

		// take upper bound for each vector element
		int[] rgt = new int[vec.length];

		for (int j = 0; j < vec.length; j++) {
			rgt[j] = IntBits.quantize(vec[j] + cfg.tolerance, 13);
		}

		// check ranges
		for (int j = 0; j < vec.length; j++) {
			if (lft[j] < cfg.minLower)
				lft[j] = cfg.minLower;

			if (cfg.maxUpper < lft[j])
				lft[j] = cfg.maxUpper;

			if (rgt[j] < cfg.minLower)
				rgt[j] = cfg.minLower;

			if (cfg.maxUpper < rgt[j])
				rgt[j] = cfg.maxUpper;
		}

		// enumerate all index vectors within the bounds
		int[] offsets = new int[vec.length];

		int[] spans = new int[vec.length];

		// Each element has spans[i] candidate digits; total is their product, so eight elements
		// with three choices each give 3^8 = 6561 candidates.
		for (int i = 0; i < vec.length; i++) {
			spans[i] = rgt[i] - lft[i] + 1;
		}

		int total = 1;

		for (int i = 0; i < vec.length; i++) {
			total *= spans[i];
		}

		// align each digit to a single place-value
		int[] places = new int[vec.length];

		int mult = 1;

		// The last element is the ones digit and the first is the highest, so eight digits
		// 1,2,3,4,5,6,1,2 form 12345612.
		for (int i = vec.length - 1; 0 <= i; i--) {
			places[i] = mult;
			mult *= 10;// starts with ones
		}

		// test for each candidate
		int[] item = new int[vec.length];

		float cd0 = 2048*1024*1024.f;

		MatchCandidate best = null;

		for (int i = 0; i < total; i++) {
			// copy digits
			for (int j = 0; j < vec.length; j++) {
				item[j] = (lft[j] + offsets[j]);
			}

			// accumulate absolute error of each index
			float error = 0f;

			// Any element further than maxError from its digit sets a sentinel above maxSum, which
			// rejects the candidate.
			for (int j = 0; j < item.length; j++) {
				float val0 = MathHelper.abs(vec[j] - IntBits.scale(Integer.valueOf(item[j]), 9));

				if (cfg.maxError < val0) {
					error = 2048*1024*1024.f;
					break;
				}

				error = (error + val0);
			}

			if (error <= cfg.maxSum) {
				// compute integer value from generated digits
				int numb = 0;

				for (int j = 0; j < item.length; j++) {
					numb = (numb + (places[j] * item[j]));
				}

				Dictionary2[] mt = CodeTable.getTables();

				// validate a possible code value
				boolean valid = false;

				if (offset < 0) {
					// test each offset
					valid = mt[0].contains(Integer.valueOf(numb))
								|| mt[1].contains(Integer.valueOf(numb))
								|| mt[2].contains(Integer.valueOf(numb));
				} else {
					// select matching offset only
					valid = mt[offset].contains(Integer.valueOf(numb));
				}

				if (valid) {
					// The comparison is strict, so among equal errors the first candidate
					// enumerated is kept.
					if (error < cd0)// keep matching code with lowest error
					{
						cd0 = error;

						best = new MatchCandidate(numb, error);
					}
				}
			}

			// advance to next item in the sequence
			int idx = 0;

			// Odometer step with element 0 turning fastest: spans {2, 3} visit offsets (0,0),
			// (1,0), (0,1), (1,1), (0,2), (1,2), then the carry runs past the last element and the
			// loop ends.
			while (true) {
				offsets[idx]++;

				if (offsets[idx] < spans[idx])
					break;// no carry

				offsets[idx] = 0;
				idx++;// carry

				if (offsets.length <= idx)
					break;// overflow
			}

			if (offsets.length <= idx)
				break;
		}

		return best;
	}

	// mask both edges
	protected static void maskEdges(byte[] pixels, Settings cfg) {
		// The scale factor compares the array length with baseSize, so the masked widths grow with
		// the row.
		int width = pixels.length;
		float scaleFactor = IntBits.scale(width, 9) / IntBits.scale(cfg.baseSize, 9);

		int cropLeft = IntBits.quantize(MathHelper.roundToEven(cfg.leftRatio * scaleFactor), 14);
		// At least one pixel is always cleared on the left.
		if (cropLeft < 1) {
			cropLeft = 1;
		}
		int cropRight = IntBits.quantize(MathHelper.ceiling((double) (cfg.rightRatio * scaleFactor)), 14);
		int left = cropLeft;
		// The right mask also covers the pixel at width - cropRight - 1, one more than cropRight.
		int right = width - cropRight - 1;

		// mask image destructively
		for (int i = 0; i < left; i++) {
			pixels[i] = 0;
		}

		for (int i = right; i < pixels.length; i++) {
			pixels[i] = (byte) 0xFF;
		}
	}

	// widen the odd elements and take the added amount from their neighbours
	protected static void adjustVector(float[] vec, Settings cfg) {
		// Only full-length vectors are changed; null or wrong-length vectors are returned as they
		// are.
		if (null == vec)
			return;

		if (vec.length != cfg.vectorLength)
			return;

		// With eight elements, each odd element gains 0.3 before IntBits.scale; interior even
		// elements lose 0.15 from each side (0.3 in all), element 0 loses 0.15, and element 6
		// loses 0.15 + 0.3 = 0.45 because element 7 takes its whole gain from it; any result below
		// 1 is raised to 1.
		for (int j = 1; j < vec.length; j += 2)
		{
			if (j == (vec.length - 1)) {
				// widen the last element
				double val2 = vec[j] + 0.3;

				double amount = MathHelper.abs(val2 - vec[j]);

				vec[j] = IntBits.scale(val2, 14);

				// make the previous element thinner
				vec[j - 1] = IntBits.scale(vec[j - 1] - amount, 14);

				if (vec[j - 1] < 1)
				{
					vec[j - 1] = 1;
				}
			} else {
				// widen the element
				double val2 = vec[j] + 0.3;

				double amount = MathHelper.abs(val2 - vec[j]);

				vec[j] = IntBits.scale(val2, 14);

				// make both neighbours thinner by half the amount
				vec[j - 1] = IntBits.scale(vec[j - 1] - (0.5 * amount), 14);

				vec[j + 1] = IntBits.scale(vec[j + 1] - (0.5 * amount), 14);

				if (vec[j - 1] < 1)
				{
					vec[j - 1] = 1;
				}

				if (vec[j + 1] < 1)
				{
					vec[j + 1] = 1;
				}
			}
		}
	}

	// simple rounding method
	protected static MatchCandidate matchRounded(float[] vec, int offset, Settings cfg) {
		// Builds a single candidate by adding 0.5 to each element before IntBits.quantize, and
		// returns null when its errors exceed the limits or no selected table holds the code.
		MatchCandidate result = null;

		if (0 <= offset) {
			offset = offset / 3;// ensure offset belongs to 0..2
		}

		// round elements of the vector
		int[] lft = new int[vec.length];

		for (int j = 0; j < vec.length; j++) {
			lft[j] = IntBits.quantize((vec[j] + 0.5f), 13);
		}

		// check ranges
		for (int j = 0; j < vec.length; j++) {
			if (lft[j] < cfg.minLower)
				lft[j] = cfg.minLower;

			if (cfg.maxUpper < lft[j])
				lft[j] = cfg.maxUpper;
		}

		// accumulate absolute error of each index
		float error = 0f;

		for (int j = 0; j < vec.length; j++) {
			float val0 = MathHelper.abs(vec[j] - IntBits.scale(Integer.valueOf(lft[j]), 9));

			if (cfg.maxError < val0) {
				error = 2048*1024*1024.f;
				break;
			}

			error = (error + val0);
		}

		if (error <= cfg.maxSum) {
			// compute integer value from generated digits
			int numb = 0;

			int mult = 1;

			// Same decimal composition as searchBestMatch, with the last element as the ones
			// digit.
			for (int j = vec.length - 1; 0 <= j; j--) {
				numb = (numb + mult * lft[j]);
				mult *= 10;// starts with ones
			}

			Dictionary2[] mt = CodeTable.getTables();

			// validate a possible code value
			boolean ok = false;

			if (offset < 0) {
				// test each offset
				ok = mt[0].contains(Integer.valueOf(numb))
						|| mt[1].contains(Integer.valueOf(numb))
						|| mt[2].contains(Integer.valueOf(numb));
			} else {
				// select matching offset only
				ok = mt[offset].contains(Integer.valueOf(numb));
			}

			if (ok) {
				result = new MatchCandidate(numb, error);
			}
		}

		return result;
	}
	
	/**
	 * The cheap single-candidate rounding is tried first; the full enumeration runs only when
	 * rounding yields no code.
	 */
	protected static MatchCandidate matchWithFallback(float[] vec, int offset, Settings cfg) {
		MatchCandidate mcd = matchRounded(vec, offset, cfg);

		if (null != mcd) return mcd; else
			return searchBestMatch(vec, offset, cfg);
	}
	
	// ensure valid range of elements
	protected static void clampVector(float[] vec, Settings cfg) {
		// Like adjustVector, only vectors of exactly vectorLength elements are clamped.
		if (null == vec)
			return;

		if (vec.length != cfg.vectorLength)
			return;

		for (int j = 0; j < vec.length; j++) {
			float val0 = vec[j];

			if (val0 < cfg.minLower) {
				vec[j] = cfg.minLower;
			}

			if (cfg.maxUpper < val0) {
				vec[j] = cfg.maxUpper;
			}
		}
	}
	
	// convert the run lengths of the pixel row into a scaled vector
	protected static float[] toScaledVector(byte[] pixels, Settings cfg) {
		// Returns null unless run-length encoding yields exactly vectorLength runs.
		float[] vector = null;
		
		float scaleFactor = IntBits.scale(pixels.length, 9) / IntBits.scale(cfg.baseSize, 9);

		ObjectList<BitmapOps.RunSegment> runs = BitmapOps.runLengthEncode(pixels);

		if (runs.size() != cfg.vectorLength) {
			return vector;
		}

		vector = (new float[runs.size()]);

		for (int j = 0; j < vector.length; j++) {
			// Run lengths are divided by the scale factor, so runs are measured against a row of
			// baseSize width.
			vector[j] = IntBits.scale(runs.get(j).length, 9) / scaleFactor;
		}

		return vector;
	}

	// mask the edges of a copy and convert it into a scaled vector
	protected static float[] toSmoothedVector(byte[] pixels, Settings cfg) {
		// Masking writes into the array, so a copy keeps the caller's row intact.
		byte[] dst = Arrays.copyOf(pixels, pixels.length);
		
		maskEdges(dst, cfg);
		
		return toScaledVector(dst, cfg);
	}
	
	// combine along all columns
	protected static byte[] computeColumnMask(Bitmap data, Settings cfg) {
		byte[] vector = new byte[data.getWidth()];
		int[] columns = new int[data.getWidth()];

		byte[] pixels = data.getPixels();

		// Uses a band of rows around the centre; height 20 with cropRatio 0.25 gives spanV = (int)
		// 5.5 = 5 and rows 5 through 15, which is 11 samples.
		int centerRow = data.getHeight() / 2;// center row

		// compute half height of the center band
		int spanV = (int) ((data.getHeight() * cfg.cropRatio) + 0.5f);

		// With default minCrop 2 and height 3, spanV becomes 2 and the band is clipped to rows 0
		// through 2.
		if (spanV < cfg.minCrop)
			spanV = cfg.minCrop;// not too small

		// compute offsets to borders
		int offUpper = centerRow - spanV;
		int offLower = centerRow + spanV;

		// keep the band inside the image
		if (offUpper < 0) {
			offUpper = 0;
		}

		if (data.getHeight() <= offLower) {
			offLower = data.getHeight() - 1;
		}

		int count = offLower - offUpper + 1;// number of samples

		// count zero pixels in each column
		for (int upper = offUpper; upper <= offLower; upper++) {
			for (int left = 0; left < data.getWidth(); left++) {
				if (pixels[data.getWidth() * upper + left] == 0) {
					columns[left]++;
				}
			}
		}

		// mark columns where less than half of the samples are zero
		for (int i = 0; i < columns.length; i++) {
			// A column is marked 0xFF when fewer than half its samples are zero; all other columns
			// stay 0.
			if ((IntBits.scale(columns[i], 9) / IntBits.scale(count, 9)) < 0.5f) {
				vector[i] = -1;
			}
		}

		return vector;
	}
}
