/*
 * Turns candidate regions of a frame into decoded text runs. For each candidate from BlockLocator,
 * BarcodeLocator samples a BitMatrix, MicroPdf417Helper extracts bits, a size filter may drop the
 * candidate, and MicroPdf417Decoder decodes the rest. Each non-empty text becomes a run positioned
 * at the candidate's corner points, with an angle in degrees, computed from those corners, stored
 * as its font size.
 */
package com.belvovio.signature.internal.barcode.detection;

import com.belvovio.signature.internal.barcode2.CodeConstants;
import com.belvovio.signature.internal.barcode.collections.IntList;
import com.belvovio.signature.internal.barcode.collections.IntValue;
import com.belvovio.signature.internal.barcode.generic.ObjectList;
import com.belvovio.signature.internal.barcode.util.FloatChecks;
import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.barcode.geometry.Point2;

/**
 * Provides functionality for extracting barcodes from the source image
 */
public class BarcodeExtractor
{
	/**
	 * Barcodes reading entry point.
	 *
	 * @param context Processing context
	 * @return A text run list containing extracted barcodes
	 */
	public TextRunList readBarcodes(RenderContext context)
	{
		TextRunList result = new TextRunList();

		BlockLocator blockLocator = new BlockLocator();
		ObjectList<Candidate> candidates = blockLocator.locateBlocks(context.getFrame());
		for(Candidate c : candidates)
		{
			BarcodeLocator codeLocator = new BarcodeLocator(c);
			BitMatrix data = codeLocator.detect(context.getFrame());

			if (data == null)
			{
				continue;
			}

			int rows = data.getHeight();
			// The decoder's column count is the number of 1 entries in the candidate's pattern;
			// e.g. pattern {0,1,1,0} gives 2.
			int columns = 0;
			for (int pattern: c.pattern)
			{
				if (pattern == 1)
				{
					columns++;
				}
			}

			IntList bits = MicroPdf417Helper.extractBits(data, c);
			if (bits == null || bits.size() == 0)
			{
				continue;
			}

			boolean validSize = isValidCandidate(c, rows, columns);
			if (validSize)
			{
				continue;
			}

			MicroPdf417Decoder decoder = new MicroPdf417Decoder(columns, rows, bits);
			String text = decoder.decode();

			if (StringUtils.isNullOrEmpty(text))
			{
				continue;
			}

			text = StringUtils.normalize(text);
			CharTextRun textRun = new CharTextRun(text, CodeConstants.DEFAULT_FONT);
			if (!c.corners.isEmpty())
			{
				Point2[] corners = c.corners.toPoints();
				for(int i = 0 ; i < corners.length; i++)
				{
					textRun.getPositions().add(corners[i].copy());
				}
				textRun.setFontSize(computeAngle(textRun.getPositions()));
			}
			result.add(textRun);
		}

		return result;
	}

	// true means the candidate should be skipped
	private boolean isValidCandidate(Candidate candidate, int rows, int colums)
	{
		// Pixel height per sampled row; e.g. a 30-pixel region read as 10 rows gives 3.0, below
		// the 3.5 limit.
		float rowHeight = 1.0f * candidate.region.getHeight() / rows;
		// Counts moduleRuns entries equal to the entry before them, so n equal values in a row add
		// n-1.
		int smoothLinesCount = 0;
		int prevModule = -1;
		for(int i = 0; i < candidate.moduleRuns.size(); i++)
		{
			int module = candidate.moduleRuns.get(i);
			if (prevModule == module)
			{
				smoothLinesCount++;
			}
			prevModule = module;
		}

		boolean hasSmoothLines = smoothLinesCount > 0.8F * candidate.moduleRuns.size();
		boolean isSmall = rowHeight < 3.5F;
		// With only 0 and 1 entries in the pattern, this holds when it has more than two 0
		// entries.
		boolean isSmallStartStopPattern = candidate.pattern.length > colums + 2;

		boolean filterOut = isSmall && hasSmoothLines && isSmallStartStopPattern;

		return filterOut;
	}

	/**
	 * Axis-aligned corners give 0 or 90; otherwise a right triangle is built from topLeft,
	 * bottomRight and a bottomLeft with topLeft's x and bottomRight's y, and 90 minus its angle at
	 * bottomRight is returned.
	 */
	private static float computeAngle(IntValue elements)
	{
		float angle = isAxisAligned(elements);
		if (angle >= 0)
		{
			return angle;
		}

		Point2 topLeft = elements.get(0).copy();
		Point2 bottomRight = elements.get(3).copy();

		Point2 bottomLeft = new Point2(topLeft.getX(), bottomRight.getY());

		float a = (float)(MathHelper.sqrt((topLeft.getX() - bottomRight.getX()) * (topLeft.getX() - bottomRight.getX()) + (topLeft.getY() - bottomRight.getY()) * (topLeft.getY() - bottomRight.getY())));
		float b = (float)(MathHelper.sqrt((topLeft.getX() - bottomLeft.getX()) * (topLeft.getX() - bottomLeft.getX()) + (topLeft.getY() - bottomLeft.getY()) * (topLeft.getY() - bottomLeft.getY())));
		float c = (float)(MathHelper.sqrt((bottomRight.getX() - bottomLeft.getX()) * (bottomRight.getX() - bottomLeft.getX()) + (bottomRight.getY() - bottomLeft.getY()) * (bottomRight.getY() - bottomLeft.getY())));

		// Law of cosines, in degrees. Example: topLeft (0,0), bottomRight (4,3) give a=5, b=3,
		// c=4, cosine (9-16-25)/(-40)=0.8, about 36.87 degrees, so 53.13 is returned.
		float result = (float)((float)MathHelper.acos((b * b - c * c - a * a) / (-2f * c * a)) * 180f / Math.PI);
		// When both points share an x, c is 0 and the quotient is 0/0; a NaN result yields 0.
		if (FloatChecks.isNaN(result))
		{
			return 0;
		}

		result = 90f - (float)result;

		return result;
	}

	/**
	 * Returns -1 unless corners 0 and 1 and corners 2 and 3 share a y, and corners 0 and 3 and
	 * corners 1 and 2 share an x; for such a rectangle, 0 when its height is less than its width,
	 * else 90, so a square gives 90.
	 */
	private static float isAxisAligned(IntValue elements)
	{
		if (elements.get(0).getY() == elements.get(1).getY() &&
			elements.get(0).getX() == elements.get(3).getX() &&
			elements.get(2).getY() == elements.get(3).getY() &&
			elements.get(1).getX() == elements.get(2).getX())
		{
			if (MathHelper.abs(elements.get(0).getY() - elements.get(3).getY()) < MathHelper.abs(elements.get(0).getX() - elements.get(1).getX()))
			{
				return 0;
			}
			return 90;
		}
		return -1;
	}
}
