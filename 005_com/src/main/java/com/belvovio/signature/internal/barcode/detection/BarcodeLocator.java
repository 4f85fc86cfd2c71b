/*
 * Samples a candidate region of a grayscale frame into a BitMatrix of module bits. detect
 * estimates a module height from the region and pattern, and a module width from rows with at
 * least 14 runs, then binarizes the region. sampleGrid reads one pixel row per module, snaps each
 * row's run widths to module counts group by group and expands them into bit rows. Both estimates
 * are fields that detect sets and sampleGrid reads, so detect must run first. Null comes back when
 * an estimate is unusable or the rows differ too much in length.
 */
package com.belvovio.signature.internal.barcode.detection;

import com.belvovio.signature.internal.barcode.imaging.Bitmap;
import com.belvovio.signature.internal.barcode.imaging.ImageFrame;
import com.belvovio.signature.internal.barcode.collections.IntList;
import com.belvovio.signature.internal.barcode.collections.IntListGroup;
import com.belvovio.signature.internal.barcode.collections.ListUtils;
import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.barcode.generic.ObjectList;
import com.belvovio.signature.internal.barcode.geometry.Point2;
import com.belvovio.signature.internal.barcode.geometry.Rect;

class BarcodeLocator
{
	private final Candidate candidate;
	/**
	 * Pixel height of one module row, -1 until detect sets it; sampleGrid steps rows by its
	 * integer part.
	 */
	private float moduleSize = -1;
	/**
	 * Pixel width of one module averaged over rows, -1 until detect sets it; run widths are
	 * divided by it.
	 */
	private float averageRunLength = -1;

	/**
	 * Initializes new instance
	 * 
	 * @param candidate
	 *            - Candidate
	 */
	public BarcodeLocator(Candidate candidate)
	{
		this.candidate = candidate;
	}

	/**
	 * Detects code in image
	 * 
	 * @param image
	 *            - Image to process
	 * @return bit mask data
	 */
	public BitMatrix detect(ImageFrame image)
	{
		Rect region = candidate.region.copy();
		int threshold = image.getThreshold() & 0xff;

		int moduleCount = RunCounter.countRuns(candidate.region.copy(), threshold, image);

		int moduleCountFromPattern = 0;
		for (int elem : candidate.pattern)
		{
			if (elem == 1)
			{
				moduleCountFromPattern++;
			}
		}

		// A positive nearestValue result overrides the counted runs.
		int nearestValue = RunCounter.nearestValue(moduleCount, moduleCountFromPattern);
		if (nearestValue > 0)
		{
			moduleCount = nearestValue;
		}

		// E.g. a 30-pixel-high region with 10 modules gives 3.0; a zero-height region gives 0 and
		// is rejected below.
		moduleSize = 1.0f * region.getHeight() / moduleCount;

		if (moduleSize <= 0)
		{
			return null;
		}

		int regionWidth = region.getWidth();
		int regionHeight = region.getHeight();
		int startX = region.getLeft();
		int endX = region.getRight();
		int startY = region.getY();
		int endY = region.getY() + regionHeight;

		ObjectList<Float> averageRunLengths = new ObjectList<Float>();

		for (int y = startY; y < endY; y++)
		{
			IntList runs = image.getRuns(startX, y, startX + regionWidth, y);
			if (runs.size() < 14)
			{
				continue;
			}

			IntList part1 = runs.subList(0, 5);
			IntList part2 = runs.subList(6, 13);

			// The first part is taken as 10 modules wide and the second as 17, so each sum over
			// its module count is a per-module width, and the two are averaged; e.g. sums 30 and
			// 51 give 3.0.
			float avgRunLen = (part1.sum().intValue() / 10.0f + part2.sum().intValue() / 17.0f) / 2.0f;

			averageRunLengths.add(avgRunLen);
		}

		averageRunLength = ListUtils.sum(averageRunLengths) / averageRunLengths.size();

		// The negated comparison rejects a NaN average as well as zero or negative ones.
		if (!(averageRunLength > 0))
		{
			return null;
		}

		Bitmap scannedRegion = new Bitmap(regionWidth, regionHeight);

		for (int x = startX; x < endX; x++)
		{
			for (int y = startY; y < endY; y++)
			{
				// Pixels above 128 become 0 and all others 1, so 1 marks dark pixels.
				scannedRegion.setPixel(x - startX, y - startY, (byte) (((image.getPixel(x, y) & 0xff) > 128) ? 0 : 1));
			}
		}

		return sampleGrid(candidate, scannedRegion);
	}

	private BitMatrix sampleGrid(Candidate candidate, Bitmap scannedRegion)
	{
		Point2 boundingRectTopLeft = new Point2(0, 0);
		Point2 boundingRectBottomRight = new Point2(scannedRegion.getWidth() - 1, scannedRegion.getHeight() - 1);

		// Rows are read at module centres, starting half a module down.
		int topLine = (int)(boundingRectTopLeft.getY() + (moduleSize / 2f));
		int bottomLine = boundingRectBottomRight.getY();
		int moduleSizeInt = (int)(moduleSize);
		float carry = 0;
		// Fractional part of moduleSize, gathered in lineCarry; e.g. 3.4 gives step 3 and carry
		// 0.4, so the fourth row starts one pixel lower once lineCarry reaches 1.2.
		float carryStep = MathHelper.abs(moduleSizeInt - moduleSize);
		float lineCarry = 0;
		int x0 = boundingRectTopLeft.getX();
		int x1 = boundingRectBottomRight.getX();

		IntListGroup runs = new IntListGroup();
		IntList previousScannedLine = new IntList();

		for(int y = topLine; y <= bottomLine; y += moduleSizeInt)
		{
			boolean expectedColor = true;
			IntList scannedLine = new IntList();

			if (lineCarry > 1)
			{
				y += 1;
				lineCarry -= 1;
			}

			// haven't enough space for another line - break
			if (y > bottomLine)
			{
				break;
			}

			boolean isExpectedColor = true;
			// Run-length encodes the row: entries are run widths with alternating colours, the
			// first run taking the first pixel's colour.
			for(int x = x0; x <= x1; x++)
			{
				int c = scannedRegion.getPixel(x, y) & 0xff;
				isExpectedColor = c  < 1;
				if (scannedLine.size() == 0)
				{
					expectedColor = isExpectedColor;
					scannedLine.add(1);
				}
				else if (isExpectedColor != expectedColor)
				{
					scannedLine.add(1);
					expectedColor = !expectedColor;
				}
				else
				{
					scannedLine.set(scannedLine.size() - 1, scannedLine.getItem(scannedLine.size() - 1) + 1);
				}
			}

			lineCarry += carryStep;

			// When runs average over 2 pixels, single-pixel runs are treated as noise and merged
			// into neighbours; i-- re-examines the entry that moved into index i.
			if (averageRunLength > 2)
			{
				for(int i = 0; i < scannedLine.size(); i++)
				{
					int len = scannedLine.getItem(i);
					if (len > 1)
					{
						continue;
					}

					if (i == 0 && scannedRegion.getPixel(i, y) == 0)
					{
						scannedLine.set(i + 1, scannedLine.getItem(i + 1) + len);
						scannedLine.removeAt(i);
						i--;
						continue;
					}
					if (i == scannedLine.size() - 1 && scannedRegion.getPixel(i, y) == 1)
					{
						scannedLine.set(i - 1, scannedLine.getItem(i - 1) + len);
						scannedLine.removeAt(i);
						i--;
						continue;
					}

					int x = (i == 0) ? x0 : x0 + scannedLine.sumRange(0, i).intValue() - 1;

					if (isTransition(new Point2(x, y), scannedRegion))
					{
						// A transition pixel folds this run and the next into the previous run;
						// e.g. widths 5, 1, 4 become 10.
						scannedLine.set(i - 1, scannedLine.getItem(i - 1) + scannedLine.getItem(i) + scannedLine.getItem(i + 1));
						scannedLine.removeAt(i);
						scannedLine.removeAt(i);
						i--;
						continue;
					}
				}
			}

			// A row identical to the last kept row is dropped, and the next row is read only half
			// a module further; e.g. with a 4-pixel step, y falls back 2 before the loop adds 4.
			if (scannedLine.equalsList(previousScannedLine))
			{
				y -= moduleSizeInt / 2;
				carry += carryStep;
				if (carryStep > 0 && (int)MathHelper.roundToEven(carry) == 1)
				{
					y += 1;
					carry = 1 - carry;
				}
				continue;
			}

			previousScannedLine = new IntList(scannedLine);
			IntList scannedLineCopy = scannedLine.copy();

			IntListGroup scannedLineGroups = new IntListGroup();

			// Each pattern entry consumes one group of runs: a 1 entry takes 8 runs spanning 17
			// modules, a 0 entry 6 runs spanning 10. The loop stops once every entry has a group
			// or too few runs remain.
			while (scannedLineCopy.size() > 0 && scannedLineCopy.size() > 3 && scannedLineGroups.size() != candidate.pattern.length)
			{
				int scannedLineGroupTotalLen = 8;
				if (candidate.pattern[scannedLineGroups.size()] == 0)
				{
					scannedLineGroupTotalLen = 6;
				}

				int moduleCount = 17;
				if (candidate.pattern[scannedLineGroups.size()] == 0)
				{
					moduleCount = 10;
				}

				Iterable<Integer> den = scannedLineCopy.subList(0, scannedLineGroupTotalLen - 1);
				// A null sub-list means too few runs; clearing the copy ends the loop.
				if (den == null)
				{
					scannedLineCopy.clear();
					continue;
				}

				ObjectList<Float> curLineData = new ObjectList<Float>();
				for(Integer element : den)
				{
					curLineData.add((float)element.intValue());
				}

				for(int i = 0; i < curLineData.size(); i++)
				{
					// Widths become module counts: a fraction of 0.4 or more rounds up, one within
					// 0.01 of an integer is kept, otherwise the leftover is carried into the next
					// entry. E.g. with average 3, a 7-pixel run gives 2.33, becomes 2, and 0.33 is
					// added to the next entry.
					float lookupFloat = curLineData.get(i) / averageRunLength;
					int lookupCount = (int)(lookupFloat);
					float lookupAfterComma = lookupCount == 0 ? 1 - lookupFloat : lookupFloat - lookupCount;
					if (lookupFloat - (int)(lookupFloat) >= 0.4)
					{
						lookupCount++;
						lookupAfterComma = 0;
					}

					if (MathHelper.abs(lookupAfterComma - 0) <= 0.01)
					{
						curLineData.set(i, (float)lookupCount);
					}
					else if (i < curLineData.size() - 1)
					{
						if (lookupAfterComma < 0.5)
						{
							curLineData.set(i, (float)(lookupCount > 0 ? lookupCount : 1));
							curLineData.set(i + 1, curLineData.get(i + 1) + lookupAfterComma);
						}
						else
						{
							curLineData.set(i, lookupCount + 1f);
							curLineData.set(i + 1, (curLineData.get(i + 1) - (1 - lookupAfterComma)));
						}
					}
					else
					{
						// The last entry is at least 1 and absorbs any difference so the group
						// totals moduleCount.
						curLineData.set(i, (float)((lookupCount > 0) ? lookupCount : 1));
						while (ListUtils.sum(curLineData) > moduleCount)
						{
							curLineData.set(curLineData.size() - 1, curLineData.get(curLineData.size() - 1) - 1);
						}
						while (ListUtils.sum(curLineData) < moduleCount)
						{
							curLineData.set(curLineData.size() - 1, curLineData.get(curLineData.size() - 1) + 1);
						}
					}
				}

				IntList processedData = new IntList();
				for(float val : curLineData)
				{
					processedData.add((int)val);
				}

				// After truncation the total is corrected one module at a time: the first smallest
				// entry grows while short, and the first largest entry above 1 shrinks while over.
				while (processedData.sum() < moduleCount)
				{
					int m = processedData.min();
					for(int j = 0; j < processedData.size(); j++)
					{
						if (processedData.getItem(j) != m)
						{
							continue;
						}
						processedData.set(j, processedData.getItem(j) + 1);
						break;
					}
				}

				while(processedData.sum() > moduleCount)
				{
					int m = processedData.max();
					for(int j = 0; j < processedData.size(); j++)
					{
						if (processedData.getItem(j) != m || m <= 1)
						{
							continue;
						}
						processedData.set(j, processedData.getItem(j) - 1);
						break;
					}
				}

				scannedLineGroups.add(processedData);
				scannedLineCopy.removeRange(0, scannedLineGroupTotalLen);
			}

			scannedLine.clear();

			for(IntList group : scannedLineGroups)
			{
				Integer[] elements = group.toArray(new Integer[0]);
				scannedLine.addAll(elements);
			}

			IntList binLine = new IntList();
			for(int i = 0; i < scannedLine.size(); i++)
			{
				// Even-indexed runs are written as 1 bits and odd-indexed ones as 0 bits, one bit
				// per module.
				int val = (i % 2 == 0) ? 1 : 0;
				for(int j = 0; j < scannedLine.getItem(i); j++)
				{
					binLine.add(val);
				}
			}

			runs.add(binLine);
		}

		int _minRunsSize = Integer.MAX_VALUE;
		int _maxRunsSize = Integer.MIN_VALUE;
		for(int i = 0; i < runs.size(); i++)
		{
			if (_maxRunsSize < runs.get(i).size()) _maxRunsSize = runs.get(i).size();
			if (_minRunsSize > runs.get(i).size()) _minRunsSize = runs.get(i).size();
		}
		// With no rows, min is Integer.MAX_VALUE and max is Integer.MIN_VALUE, so the ratio is
		// negative and the size check below yields null; an empty row among non-empty ones gives
		// an infinite ratio.
		float runsSizeRelation = 1.0f * _maxRunsSize / _minRunsSize;

		// Rows differing by more than half reject the candidate; e.g. 52 bits against 34 gives
		// about 1.53.
		if (runsSizeRelation > 1.5)
		{
			return null;
		}

		BitMatrix bitMatrix = null;

		if (_maxRunsSize > 0 && runs.size() > 0)
		{
			// Width is the longest row; shorter rows leave their trailing bits unset.
			bitMatrix = new BitMatrix(_maxRunsSize, runs.size());
			for(int y = 0; y < runs.size(); y++)
			{
				for(int x = 0; x < runs.get(y).size() && x < _maxRunsSize; x++)
				{
					if (runs.get(y).getItem(x) == 1)
					{
						bitMatrix.set(y, x);
					}
				}
			}
		}

		return bitMatrix;
	}

	/**
	 * True when the pixel differs from the one above while the pixels above and below match.
	 * Neighbours outside the image count as values below 1.
	 */
	private static boolean isTransition(Point2 p, Bitmap image)
	{
		boolean curPixel = (image.getPixel(p) & 0xff) < 1 ? true : false;
		boolean upPixel = true;
		if (p.getY() > 0)
		{
			upPixel = (image.getPixel(p.getX(), p.getY() - 1) & 0xff) < 1 ? true : false;
		}
		boolean bottomPixel = true;
		if (p.getY() < image.getHeight() - 1)
		{
			bottomPixel = (image.getPixel(p.getX(), p.getY() + 1) & 0xff) < 1 ? true : false;
		}

		return ((curPixel != upPixel) && (upPixel == bottomPixel));
	}
}
