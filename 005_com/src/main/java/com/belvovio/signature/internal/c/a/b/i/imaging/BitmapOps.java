package com.belvovio.signature.internal.c.a.b.i.imaging;

import com.belvovio.signature.internal.core.engine.shared.processing.collections.ObjectList;
import com.belvovio.signature.internal.core.engine.shared.processing.conversion.Operators;
import com.belvovio.signature.internal.core.engine.shared.processing.drawing.Point2;
import com.belvovio.signature.internal.core.engine.shared.processing.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.core.engine.shared.processing.raster.Bitmap;
import com.belvovio.signature.internal.arrays.MathHelper;

public class BitmapOps
{
	/**
	* Extracts the slanted window down.
	* 
	* @param bmp
	* @param x
	* @param y
	* @param window
	* @param paddingColor
	* @return The result.
	*/
	public static Bitmap extractSlantedWindowDown(Bitmap bmp, int x, int y, int window, byte paddingColor)
	{
		if (x < 0 || bmp.getWidth() <= x)
		{
			throw new InvalidOperationException2("Incorrect X coord");
		}
		if (y < 0 || bmp.getHeight() <= y)
		{
			throw new InvalidOperationException2("Incorrect Y coord");
		}
		// The result has one column per step along the down-right diagonal from (x, y), up to the
		// image edge, and 2*window+1 rows. Row i reads that diagonal shifted sideways by i-window,
		// so row window is the diagonal itself. Example: a 10x8 image with x=3, y=5 and window=1
		// gives a 3x3 result whose middle row holds (3,5), (4,6) and (5,7).
		Bitmap temp = new Bitmap(MathHelper.min(bmp.getWidth() - x, bmp.getHeight() - y), 2 * window + 1);
		int tempStride = temp.getWidth();
		int bmpStride = bmp.getWidth();
		byte[] data = temp.getData();
		byte[] bmpData = bmp.getData();
		for (int i = 0; i < temp.getHeight(); i++)
		{
			for (int j = 0; j < temp.getWidth(); j++)
			{
				// Pixels shifted past the left or right edge take paddingColor.
				if ((y + j) < 0 || (y + j) >= bmp.getHeight() || ((x + j) - window + i) < 0 || ((x + j) - window + i) >= bmp.getWidth())
				{
					data[(i * tempStride) + j] = paddingColor;
				}
				else
				{
					data[(i * tempStride) + j] = bmpData[((y + j) * bmpStride) + ((x + j) - window + i)];
				}
			}
		}
		return temp;
	}

	/**
	* Extracts the slanted window up.
	* 
	* @param bmp
	* @param x
	* @param y
	* @param window
	* @param paddingColor
	* @return The result.
	*/
	public static Bitmap extractSlantedWindowUp(Bitmap bmp, int x, int y, int window, byte paddingColor)
	{
		if (x < 0 || bmp.getWidth() <= x)
		{
			throw new InvalidOperationException2("Incorrect X coord");
		}
		if (y < 0 || bmp.getHeight() <= y)
		{
			throw new InvalidOperationException2("Incorrect Y coord");
		}
		// Same as extractSlantedWindowDown, but the diagonal runs down-left, so its length is
		// limited by x+1 as well as by the rows from y down.
		Bitmap temp = new Bitmap(MathHelper.min(x + 1, bmp.getHeight() - y), 2 * window + 1);
		int tempStride = temp.getWidth();
		int bmpStride = bmp.getWidth();
		byte[] data = temp.getData();
		byte[] bmpData = bmp.getData();
		for (int i = 0; i < temp.getHeight(); i++)
		{
			for (int j = 0; j < temp.getWidth(); j++)
			{
				if ((y + j) < 0 || (y + j) >= bmp.getHeight() || ((x - j) - window + i) < 0 || ((x - j) - window + i) >= bmp.getWidth())
				{
					data[(i * tempStride) + j] = paddingColor;
				}
				else
				{
					data[(i * tempStride) + j] = bmpData[((y + j) * bmpStride) + ((x - j) - window + i)];
				}
			}
		}
		return temp;
	}

	/**
	* Samples the bitmap at the given points into a single row.
	* 
	* @param bmp
	* @param pts
	* @param paddingcolor
	* @return The result.
	*/
	public static Bitmap extractRowBand(Bitmap bmp, ObjectList<Point2> pts, byte paddingcolor)
	{
		int x;
		int y;
		Point2 pt;
		Bitmap temp = new Bitmap(pts.size(), 1);
		int i;
		byte[] bmpData = bmp.getData();
		byte[] data = temp.getData();
		for (i = 0; i < pts.size(); i++)
		{
			pt = pts.get(i).copy();
			x = pt.getX();
			y = pt.getY();
			// The result has one pixel per point, in list order; points outside the image take
			// paddingcolor.
			if (x < 0 || y < 0 || bmp.getWidth() <= x || bmp.getHeight() <= y)
			{
				data[i] = paddingcolor;
			}
			else
			{
				data[i] = bmpData[(y * bmp.getWidth()) + x];
			}
		}
		return temp;
	}

	/**
	* Extracts the row band.
	* 
	* @param bmp
	* @param y
	* @param window
	* @param paddingColor
	* @return The result.
	*/
	public static Bitmap extractRowBand(Bitmap bmp, int y, int window, byte paddingColor)
	{
		return extractRowWindow(bmp, y, 0, bmp.getWidth() - 1, window, paddingColor);
	}

	/**
	* Extracts the column band.
	* 
	* @param bmp
	* @param x
	* @param window
	* @param paddingColor
	* @return The result.
	*/
	public static Bitmap extractColumnBand(Bitmap bmp, int x, int window, byte paddingColor)
	{
		return extractColumnWindow(bmp, x, 0, bmp.getHeight() - 1, window, paddingColor);
	}

	/**
	* Extracts the row window.
	* 
	* @param bmp
	* @param y
	* @param xMin
	* @param xMax
	* @param window
	* @param paddingColor
	* @return The result.
	*/
	public static Bitmap extractRowWindow(Bitmap bmp, int y, int xMin, int xMax, int window, byte paddingColor)
	{
		int j;
		int i;
		Bitmap temp;
		int srcRow;
		int destRow;
		if (y < 0 || bmp.getHeight() <= y)
		{
			throw new InvalidOperationException2("Incorrect Y coord");
		}
		if (xMin < 0)
		{
			xMin = 0;
		}
		if (bmp.getWidth() <= xMax)
		{
			xMax = bmp.getWidth() - 1;
		}
		// An empty or reversed range collapses to the single column xMin.
		if (xMax < xMin)
		{
			xMax = xMin;
		}
		temp = new Bitmap(xMax - xMin + 1, 2 * window + 1);
		byte[] bmpData = bmp.getData();
		byte[] data = temp.getData();
		// Output row i+window holds source row y+i. Rows above or below the image are filled with
		// paddingColor.
		for (i = -window; i <= window; i++)
		{
			if (y + i < 0 || bmp.getHeight() <= y + i)
			{
				destRow = (i + window) * temp.getWidth();
				for (j = xMin; j <= xMax; j++)
				{
					data[destRow + j - xMin] = paddingColor;
				}
			}
			else
			{
				srcRow = (y + i) * bmp.getWidth();
				destRow = (i + window) * temp.getWidth();
				for (j = xMin; j <= xMax; j++)
				{
					data[destRow + j - xMin] = bmpData[srcRow + j];
				}
			}
		}
		return temp;
	}

	/**
	* Extracts the column window.
	* 
	* @param bmp
	* @param x
	* @param yMin
	* @param yMax
	* @param window
	* @param paddingColor
	* @return The result.
	*/
	public static Bitmap extractColumnWindow(Bitmap bmp, int x, int yMin, int yMax, int window, byte paddingColor)
	{
		if (x < 0 || bmp.getWidth() <= x)
		{
			throw new InvalidOperationException2("Incorrect X coord");
		}
		if (yMin < 0)
		{
			yMin = 0;
		}
		if (bmp.getHeight() <= yMax)
		{
			yMax = bmp.getHeight() - 1;
		}
		if (yMax < yMin)
		{
			yMax = yMin;
		}
		// The result is transposed: its width runs down the column from yMin to yMax, and row i
		// holds source column x+i-window. Example: x=4 and window=2 put column 2 in row 0 and
		// column 6 in row 4.
		Bitmap temp = new Bitmap(yMax - yMin + 1, 2 * window + 1);
		int tempStride = temp.getWidth();
		int bmpStride = bmp.getWidth();
		byte[] data = temp.getData();
		byte[] bmpData = bmp.getData();
		for (int i = 0; i < temp.getHeight(); i++)
		{
			for (int j = 0; j < temp.getWidth(); j++)
			{
				if ((x + i - window) < 0 || (x + i - window) >= bmp.getWidth())
				{
					data[(i * tempStride) + j] = paddingColor;
				}
				else
				{
					data[(i * tempStride) + j] = bmpData[((j + yMin) * bmpStride) + (x + i - window)];
				}
			}
		}
		return temp;
	}

	/**
	*
	*                    Partition a line of pixels into dark and light pixel runs.
	*                    
	* @param line
	* @return The results.
	*/
	public static ObjectList<RunSegment> runLengthEncode(byte[] line)
	{
		ObjectList<RunSegment> result;
		if (line == null)
		{
			return new ObjectList<RunSegment>();
		}
		if (line.length <= 0)
		{
			return new ObjectList<RunSegment>();
		}
		result = new ObjectList<RunSegment>();
		// Runs of zero bytes get value 0 and runs of non-zero bytes get value -1. The test uses
		// the unsigned byte, so every non-zero byte counts. boundary is the current run length and
		// lastCut is its start. Example: {0,0,5,5,5,0} gives (0, length 2, start 0), (-1, 3, 2)
		// and (0, 1, 5).
		boolean mode = true;
		int boundary = 1;
		int lastCut = 0;
		if (line[0] == 0)
		{
			mode = false;
		}
		for (int i = 1; i < line.length; i++)
		{
			if (mode && line[i] == 0)
			{
				mode = false;
				result.add(new RunSegment((byte)-1, boundary, lastCut));
				boundary = 1;
				lastCut = i;
			}
			else if (mode == false && 0 < (line[i] & 0xFF))
			{
				mode = true;
				result.add(new RunSegment((byte)0, boundary, lastCut));
				boundary = 1;
				lastCut = i;
			}
			else
			{
				boundary++;
			}
		}
		// boundary is at least 1 here, so the final run is always emitted.
		if (0 < boundary)
		{
			if (mode)
			{
				result.add(new RunSegment((byte)-1, boundary, lastCut));
			}
			else
			{
				result.add(new RunSegment((byte)0, boundary, lastCut));
			}
		}
		return result;
	}

	/**
	* Folds each inner run of the given value that is no longer than maxLineLength,
	* together with the run after it, into the preceding run.
	*/
	public static ObjectList<RunSegment> mergeShortRuns(ObjectList<RunSegment> lines, byte mdesired, int maxLineLength)
	{
		int i;
		RunSegment s;
		// lines must hold at least one run, and its first and last runs are never folded away.
		// Lengths are added to segment objects taken from lines, so the input segments change too.
		// The kept run's start stays valid because it only grows to the right.
		ObjectList<RunSegment> result = new ObjectList<RunSegment>();
		result.add(lines.get(0));
		for (i = 1; i < lines.size() - 1; i++)
		{
			s = lines.get(i);
			if (((s.value & 0xFF) == (mdesired & 0xFF)) && (s.length <= maxLineLength))
			{
				result.get(result.size() - 1).length += s.length;
				result.get(result.size() - 1).length += lines.get(i + 1).length;
				// Skips the following run, which was just folded in.
				i++;
			}
			else
			{
				result.add(lines.get(i));
			}
		}
		// The last run is appended only if the loop did not already fold it in. Example: light 3,
		// dark 1, light 4 with mdesired 0 and maxLineLength 2 becomes a single light run of 8.
		if ((result.get(result.size() - 1).value & 0xFF) != (lines.get(lines.size() - 1).value & 0xFF))
		{
			result.add(lines.get(lines.size() - 1));
		}
		return result;
	}

	public static ObjectList<RunSegment> absorbShortRuns(ObjectList<RunSegment> lines, int maxLineLength)
	{
		ObjectList<RunSegment> locals = null;
		ObjectList<RunSegment> result;
		// Light runs are absorbed before dark ones. Each pass changes the runs the other pass
		// inspects, so the order affects the result.
		result = mergeShortRuns(lines, (byte)-1, maxLineLength); // Light runs first
		result = mergeShortRuns(result, (byte)0, maxLineLength); // Dark runs now
		return result;
	}

	/**
	* Returns the index of the first result whose start and end both lie within
	* steps of the reference, or -1 if there is none.
	*/
	public static int indexOfNearbyCandidate(ObjectList<BitmapOps.MatchResult> results, BitmapOps.MatchResult reference, int steps)
	{
		for (int j = 0; j < results.size(); j++)
		{
			BitmapOps.MatchResult candidate = results.get(j);
			if ((MathHelper.abs(candidate.end - reference.end) <= steps) && (MathHelper.abs(candidate.start - reference.start) <= steps))
			{
				return j;
			}
		}
		return -1;
	}

	public static ObjectList<RunSegment> copyRuns(ObjectList<RunSegment> src)
	{
		ObjectList<RunSegment> result = new ObjectList<RunSegment>();
		for (int i = 0; i < src.size(); i++)
		{
			result.add(new RunSegment(src.get(i)));
		}
		return result;
	}

	/**
	* Returns copies of the runs in reverse order, with their starts mirrored
	* within a line of lineLength.
	*/
	public static ObjectList<RunSegment> reverseRuns(ObjectList<RunSegment> src, int lineLength)
	{
		ObjectList<RunSegment> result = new ObjectList<RunSegment>(src.size());
		// Example: with lineLength 10, a run at 2 with length 3 (pixels 2 to 4) becomes a run at 5
		// (pixels 5 to 7).
		int realEnd = lineLength;
		for (int j = 0; j < src.size(); j++)
		{
			RunSegment s = new RunSegment(src.get((src.size() - 1) - j));
			s.start = realEnd - (s.start + s.length);
			result.add(s);
		}
		return result;
	}

	/**
	* Matches the run-length vector against the runs starting at index i.
	* Returns null if a single run deviates more than maxPixelDeviation or
	* the match rate is below minMatch.
	*/
	public static BitmapOps.MatchResult matchRunsAt(ObjectList<RunSegment> reversedRunsNorm, int i, byte[] runLenVector, float lineWidth, float maxPixelDeviation, float minMatch)
	{
		BitmapOps.MatchResult result = null;
		// Needs at least i + runLenVector.length runs.
		int length = 0;
		for (int k = 0; k < runLenVector.length; k++)
		{
			length += reversedRunsNorm.get(k + i).length;
		}
		float totalError = 0.0f;
		// Run lengths are scaled so that their total equals lineWidth. Example: lineWidth 10 and
		// runs 2 and 3 give factor 2 and scaled lengths 4 and 6. A vector {4, 7} then gives total
		// error 1 and match rate 0.9.
		float remapFactorFwd = lineWidth / Operators.castToFloat(length, 9);
		for (int j = 0; j < runLenVector.length; j++)
		{
			float avgDeviation = MathHelper.abs(Operators.castToFloat(Byte.valueOf(runLenVector[j]), 6) - (Operators.castToFloat(Integer.valueOf(reversedRunsNorm.get(j + i).length), 9) * remapFactorFwd));
			totalError += avgDeviation;
			if (maxPixelDeviation < avgDeviation)
			{
				return null;
			}
		}
		float matchRate = (lineWidth - totalError) / lineWidth;
		if (matchRate < minMatch)
		{
			return null;
		}
		result = new BitmapOps.MatchResult();
		result.value = reversedRunsNorm.get(i).value;
		result.score = matchRate;
		result.start = reversedRunsNorm.get(i).start;
		// end is the inclusive index of the last pixel of the last matched run.
		result.end = reversedRunsNorm.get(i + runLenVector.length - 1).start + reversedRunsNorm.get(i + runLenVector.length - 1).length - 1;
		return result;
	}

	public static class MatchResult
	{
		public float score = 1;
		public byte value = 0;
		public int start;
		public int end;
	}

	public static class RunSegment
	{
		/**
		 * value is 0 for a run of zero bytes and -1 for a run of non-zero bytes, as set by
		 * runLengthEncode.
		 */
		public byte value;
		public int length;
		public int start;

		public RunSegment(byte value, int length, int start)
		{
			this.value = value;
			this.length = length;
			this.start = start;
		}

		public RunSegment(RunSegment other)
		{
			this.value = other.value;
			this.length = other.length;
			this.start = other.start;
		}
	}
}
