/*
 * Finds cell boundaries along the edges of an image region by comparing the brightness of
 * neighbouring scan lines, then builds a cell matrix from them. The condition takes a TraceSource
 * and a FillFormat from the object stack, calls traceSegments, and pushes a result holding the
 * matrix, quad and context. traceSegments traces one run along the top and one down the left side
 * with traceRun. traceRun uses sumDifferenceCounted to total brightness differences and count
 * sustained edges. GridSampler turns the two boundary lists into the matrix.
 */
package com.belvovio.signature.internal.c.a.b.i.linetrace;

import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.barcode.detection.BitMatrix;
import com.belvovio.signature.internal.barcode.detection.ClampingTransform;
import com.belvovio.signature.internal.engine.barcode.recognition.core.raster.Bitmap;
import com.belvovio.signature.internal.engine.barcode.recognition.core.collections.IntList;
import com.belvovio.signature.internal.engine.barcode.recognition.core.inputs.FillFormat;
import com.belvovio.signature.internal.engine.barcode.recognition.core.inputs.TraceSource;
import com.belvovio.signature.internal.engine.barcode.recognition.core.conversion.IntBits;
import com.belvovio.signature.internal.engine.barcode.recognition.core.shapes.Quad;
import com.belvovio.signature.internal.core.recognition.barcode.engine.rules.Condition;
import com.belvovio.signature.internal.core.recognition.barcode.engine.rules.ObjectStack;

public class SegmentTracer implements Condition
{

	@Override
	public boolean test(ObjectStack stack)
	{
		stack.reset(this);

		TraceSource source = (TraceSource) stack.find(TraceSource.class);
		FillFormat dims = (FillFormat) stack.find(FillFormat.class);

		if (!stack.consumeFound())
		{
			return false;
		}

		BitMatrix result = traceSegments(
				source.bitmap, source.quad, dims.width, dims.height,
				source.depth, source.distortion);

		if (result == null)
		{
			return false;
		}

		// The pushed object is the FillFormat from the results package, not the input type of the
		// same name.
		stack.push(new com.belvovio.signature.internal.engine.barcode.recognition.core.results.FillFormat(result, source.quad, source.context));
		return true;
	}

	/**
	 * Boundaries are traced only for an axis-aligned quad whose cells are at least 2 pixels on
	 * some axis; otherwise both lists stay null, and GridSampler is still called with them. When
	 * the transformed origin lies past the bottom-right corner on an axis, the endpoints are
	 * swapped, the scan line is moved back by the quad's extent, and swapped is set for the
	 * sampler.
	 */
	public static BitMatrix traceSegments(Bitmap bitmap, Quad quad, int destWidth, int destHeight, int depth, float distortion)
	{
		if (destWidth <= 1 || destHeight <= 1)
		{
			return null;
		}

		int blockWidth = MathHelper.abs(quad.topRight.getX() - quad.topLeft.getX()) / destWidth;
		int blockHeight = MathHelper.abs(quad.bottomLeft.getY() - quad.topLeft.getY()) / destHeight;
		boolean smallBox = blockWidth < 2 && blockHeight < 2;

		boolean rect = MathHelper.abs(quad.topRight.getX() - quad.bottomRight.getX()) <= 1 && MathHelper.abs(quad.topLeft.getX() - quad.bottomLeft.getX()) <= 1 && MathHelper.abs(quad.bottomLeft.getY() - quad.bottomRight.getY()) <= 1 && MathHelper.abs(quad.topLeft.getY() - quad.topRight.getY()) <= 1;
		boolean swapped = false;
		IntList horizontalBoundaries = null;
		IntList verticalBoundaries = null;

		if (rect && !smallBox)
		{
			ClampingTransform trans = quad.createTransform(bitmap, destWidth, destHeight);

			int[] originX = {0};
			int[] originY = {0};
			com.belvovio.signature.internal.c.a.b.i.linetrace.TraceHelper.roundBounds(trans, 0f, 0f, originX, originY);
			int originX1 = originX[0];
			int originY1 = originY[0];

			// Horizontal border
			int tW = originX1;
			int tH = originY1;
			{
				int tT1 = originX1;
				int tT2 = quad.bottomRight.getX();
				if (tT1 > tT2)
				{
					tT1 = quad.bottomRight.getX();
					tT2 = originX1;
					tH -= MathHelper.abs(quad.bottomRight.getY() - quad.topRight.getY());
					swapped = true;
				}

				horizontalBoundaries = SegmentTracer.traceRun(bitmap, tT1, tT2, tH, MathHelper.abs(quad.bottomRight.getY() - quad.topRight.getY()), blockWidth / 2, blockWidth, true, destWidth, distortion);
			}

			// Vertical border
			{
				int tT1 = originY1;
				int tT2 = quad.bottomRight.getY();
				if (tT1 > tT2)
				{
					tT1 = quad.bottomRight.getY();
					tT2 = originY1;
					tW -= MathHelper.abs(quad.bottomRight.getX() - quad.bottomLeft.getX());
					swapped = true;
				}

				verticalBoundaries = SegmentTracer.traceRun(bitmap, tT1, tT2, tW, MathHelper.abs(quad.bottomRight.getX() - quad.bottomLeft.getX()), blockHeight / 2, blockHeight, false, destHeight, distortion);
			}
		}
		return new com.belvovio.signature.internal.engine.barcode.recognition.core.sampling.GridSampler().sample(bitmap, destWidth, destHeight, depth, horizontalBoundaries, verticalBoundaries, swapped, blockWidth, blockHeight);
	}

	/// <summary>
	/// Brightness-based tracer that collects the positions of boundary lines
	/// between startI1 and endI1.
	/// </summary>
	/// <returns>Positions of the boundary lines, or null on failure</returns>
	public static IntList traceRun(Bitmap bitmap, int startI1, int endI1, int startI2, int height, int startingSearch, int step, boolean vertical, int maxLineSegments, float distortion)
	{
		// Walks from startI1 toward endI1. At each stop it compares the scan line at that stop
		// with lines further on until the difference marks an edge, records the position and jumps
		// ahead. When vertical is set, positions are x coordinates and each scan line runs down
		// from startI2. Any RuntimeException returns null.
		try
		{
			IntList stops = new IntList();
			int startI2LastSearch = startI1 + startingSearch;
			// Scan length is 87.5% of height, limited to 50 steps when it exceeds 100 steps and to
			// 15 steps otherwise, then clipped to the bitmap; for example, height 400 with step 8
			// gives 350, which is capped to 120.
			int rH = IntBits.castToInt(height * 0.875 + 0.5, 14);

			if (rH > step * 100)
			{
				rH = step * 50;
			}
			else
			{
				rH = MathHelper.minInt(rH, step * 15);
			}
			rH = searchLimit(bitmap, startI2, vertical, rH);


			int negativeChanges = 0;
			int[] jr = {0};
			int[] neg = {negativeChanges};
			// The start itself counts as a boundary when, over rH/2 lines, the sum exceeds 84.15 ×
			// rH, which is an average above 168.3 per pixel. It also needs at least 5 changes, of
			// which under 90% are drops in brightness.
			int diff = sumDifferenceCounted(bitmap, startI1 + 1, startI2LastSearch, startI2, rH / 2, vertical, jr, distortion, neg, true);
			int changes = jr[0];
			negativeChanges = neg[0];
			if (diff > 84.15f * rH && changes >= 5 && negativeChanges < changes * 0.9f)
			{
				stops.add(startI1 + 1);
			}
			outer:
			while (true)
			{
				int[] jr1 = {0};
				int diff1 = sumDifference(bitmap, startI2LastSearch, startI2LastSearch + 1, startI2, rH / 2, vertical, jr1, distortion);
				changes = jr1[0];
				int[] jr2 = {0};
				int diff2 = sumDifference(bitmap, startI2LastSearch, startI2LastSearch - 1, startI2, rH / 2, vertical, jr2, distortion);
				changes = jr2[0];

				// If the line behind differs more than the line ahead, the net move below is zero;
				// otherwise the position advances by one.
				if (diff2 < diff1)
				{
					startI2LastSearch--;
				}

				startI2LastSearch++;
				stops.add(startI2LastSearch);
				int startI2LeftIter = startI2LastSearch;

				int vari = 0;

				// vari is raised before each probe, so the first probe lies 2 lines out when
				// startingSearch exceeds 2, and 1 line out otherwise.
				if (startingSearch > 2)
				{
					vari = 1;
				}

				int searchHeight = rH;
				int virtualPoint = 0;

				do
				{
					vari++;
					// Running off the bitmap fails the whole trace.
					if (vertical && startI2LastSearch + vari >= bitmap.width || !vertical && startI2LastSearch + vari >= bitmap.height)
					{
						return null;
					}
					else
					{
						int[] jr3 = {changes};
						int newDiff = sumDifference(bitmap, startI2LeftIter, startI2LastSearch + vari, startI2, searchHeight, vertical, jr3, distortion);
						changes = jr3[0];
						if (vari >= 1)
						{
							// An edge is a mean difference above 84.15 per pixel or at least 3
							// changes, and the position then jumps past it by startingSearch.
							if (newDiff > 84.15f * searchHeight || changes >= 3)
							{
								startI2LastSearch += vari + startingSearch;
								// Long gaps get intermediate boundaries
								if (vari + startingSearch >= step * 3)
								{
									stops.add(stops.get(stops.size() - 1) + (vari + startingSearch) / 3);
									stops.add(stops.get(stops.size() - 1) + (vari + startingSearch) / 3);
								}
								else if (vari + startingSearch >= step * 2)
								{
									stops.add(stops.get(stops.size() - 1) + (vari + startingSearch) / 2);
								}
								if (startI2LastSearch > endI1)
								{
									// Past the end, a final boundary at endI1 - 1 is added only
									// when there are 3 or more stops, still under maxLineSegments,
									// and that line shows a strong, busy difference.
									if (stops.size() >= 3 && stops.size() < maxLineSegments)
									{
										int jr4 = 0;
										int[] ends = {jr4};
										diff = sumDifference(bitmap, stops.get(stops.size() - 1), endI1 - 1, startI2, rH / 2, vertical, ends, distortion);
										changes = ends[0];
										if (diff > 84.15f * rH && changes >= 5)
										{
											stops.add(endI1 - 1);
										}
									}
									return stops;
								}
								continue outer;
							}
							else
							{
								// With distortion above 0.95, a weaker edge with at least 2
								// changes and a mean over 28.05 widens the scan length once,
								// without the 15-step limit, and vari-- retries the same offset.
								if (distortion > (float)0.95 && virtualPoint == 0 && newDiff > 28.05f * searchHeight)
								{
									if (changes >= 2)
									{
										int mH = IntBits.castToInt(height * 0.875 + 0.5, 14);
										if (mH > step * 100)
										{
											mH = step * 50;
										}
										searchHeight = searchLimit(bitmap, startI2, vertical, mH);
										virtualPoint = 1;
										vari--;
									}
								}
							}
						}
					}
				}
				while (startI2LastSearch + vari <= endI1);

				// When the end is reached without an edge and the last stop lies on mid-grey
				// (between 50 and 200), that stop moves to the first of up to startingSearch
				// further lines that shows an edge.
				int lastStop = stops.get(stops.size() - 1);
				byte pixel = samplePixel(bitmap, startI2, lastStop, rH, vertical);

				if ((pixel & 0xff) < 200 && (pixel & 0xff) > 50)
				{
					for (int i = 1; i <= startingSearch; i++)
					{
						int[] jr5 = {changes};
						int endStop = stops.get(stops.size() - 1);
						diff = sumDifference(bitmap, endStop, startI2LastSearch + vari + i, startI2, rH, vertical, jr5, distortion);
						changes = jr5[0];

						if (diff > 84.15f * rH || changes >= 3 || i == startingSearch)
						{
							stops.set(stops.size() - 1, endStop + i - 1);
							break;
						}
					}
				}
				// The last stop is pulled back by startingSearch, and one stop is dropped when the
				// list exceeds maxLineSegments.
				stops.set(stops.size() - 1, stops.get(stops.size() - 1) - startingSearch);

				if (stops.size() > maxLineSegments && stops.size() > 0)
				{
					stops.removeAt(stops.size() - 1);
				}

				return stops;
			}
		}
		catch (RuntimeException ex)
		{
			return null;
		}
	}


	/**
	 * Limits the scan length to the pixels left after startI2 on the scan axis; for example, a
	 * request for 50 from 380 in a bitmap 400 high gives 20.
	 */
	private static int searchLimit(Bitmap bitmap, int startI2, boolean vertical, int mH)
	{
		int rH;
		if (vertical)
		{
			rH = MathHelper.minInt((bitmap.height - startI2), mH);
		}
		else
		{
			rH = MathHelper.minInt((bitmap.width - startI2), mH);
		}
		return rH;
	}


	/**
	 * Returns the average brightness along the scan line at lastStop, rH pixels long from startI2.
	 */
	private static byte samplePixel(Bitmap bitmap, int startI2, int lastStop, int rH, boolean vertical)
	{
		byte pixel;
		if (vertical)
		{
			pixel = bitmap.getLineAverage(lastStop, startI2, lastStop, startI2 + rH);
		}
		else
		{
			pixel = bitmap.getLineAverage(startI2, lastStop, startI2 + rH, lastStop);
		}
		return pixel;
	}

	/**
	 * Returns the same sum as sumDifferenceCounted, without the count of negative changes.
	 */
	private static int sumDifference(Bitmap bitmap, int p1, int p1Pos, int p2, int h, boolean vertical, int[] changes, float distortion)
	{
		int[] jr = {0};
		int sum = sumDifferenceCounted(bitmap, p1, p1Pos, p2, h, vertical, changes, distortion, jr, false);
		int negativeChanges = jr[0];
		return sum;
	}

	/**
	 * Sums absolute brightness differences between lines p1 and p1Pos over h pixels from p2. A
	 * change is counted after 4 pixels in a row reach the threshold (90 when distortion is between
	 * 0.2 and 0.6, otherwise 30), and the run then restarts, so 9 such pixels in a row make 2
	 * changes. The last pixel never extends a run. A change is negative when the p1Pos pixel
	 * ending it is darker.
	 */
	private static int sumDifferenceCounted(Bitmap bitmap, int p1, int p1Pos, int p2, int h, boolean vertical, int[] changes, float distortion, int[] negativeChanges, boolean getNegativeChanges)
	{
		int diffTreshold = distortion < 0.6 && distortion > 0.2 ? 90 : 30;
		int mT = 4;
		int sum = 0;
		int dT = 0;
		int threshold = diffTreshold;
		changes[0] = 0;
		negativeChanges[0] = 0;

		for (int i = 0; i < h; i++)
		{
			int brDiff;
			if (vertical)
			{
				brDiff = (bitmap.getPixel(p1Pos, p2 + i) & 0xff) - (bitmap.getPixel(p1, p2 + i) & 0xff);
			}
			else
			{
				brDiff = (bitmap.getPixel(p2 + i, p1Pos) & 0xff) - (bitmap.getPixel(p2 + i, p1) & 0xff);
			}

			int absDiff = MathHelper.abs(brDiff);
			sum += absDiff;
			if (absDiff >= threshold && i != h - 1)
			{
				dT++;
			}
			else
			{
				dT = 0;
			}
			if (dT >= mT)
			{
				changes[0]++;
				dT = 0;
				if (getNegativeChanges)
				{
					if (brDiff < 0)
					{
						negativeChanges[0]++;
					}
				}
			}
		}
		return sum;
	}
}
