/*
 * Splits an image area into parts and hands each part to a processor's processPart. The area goes
 * either as one whole rectangle or as full-width single rows in interlaced pass order. Parts wait
 * in a list that is processed from the front. When a part throws OutOfMemoryError, it is halved
 * and both halves go to the front to be tried next, down to single pixels.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.pixels;

import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentNullException2;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.processing.BigDecimal2;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.MathUtils;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.system.collections.generic.ObjectList;

/** 
 Area processor.
*/
public class RegionProcessor
{
	/** 
	 Processes the full-width rows of the image in interlaced order.
	 
	 @param rectangle The area to process.
	 @param fullWidth The full image width.
	 @param fullHeight The full image height.
	 @param partialProcessor The processor called for each part.
	*/
	public static void processInterlaced(Rectangle rectangle, int fullWidth, int fullHeight, BigDecimal2 partialProcessor)
	{
		if (rectangle.getBottom() > fullHeight)
		{
			throw new ArgumentOutOfRangeException2("fullHeight", "The rectangle bottom is more than full height.");
		}

		if (rectangle.getRight() > fullWidth)
		{
			throw new ArgumentOutOfRangeException2("fullWidth", "The rectangle right is more than full width.");
		}

		// The copy is needed because processArea overwrites the rectangle it receives as it works
		// through the part list.
		processArea(rectangle.copy(), partialProcessor, 1, fullWidth, fullHeight);
	}

	/** 
	 Processes the whole area.
	 
	 @param rectangle The area to process.
	 @param areaProcessor The processor called for each part.
	*/
	public static void processWhole(Rectangle rectangle, BigDecimal2 areaProcessor)
	{
		processArea(rectangle.copy(), areaProcessor, 0, 0, 0);
	}

	private static void processArea(Rectangle areaToProcess, BigDecimal2 partialProcessor, int interlaceMode, int fullWidth, int fullHeight)
	{
		if (partialProcessor == null)
		{
			throw new ArgumentNullException2("partialProcessor");
		}

		if (areaToProcess.getWidth() <= 0)
		{
			throw new ArgumentOutOfRangeException2("areaToProcess", "The processing area widht must be positive and more than 0.");
		}

		if (areaToProcess.getHeight() <= 0)
		{
			throw new ArgumentOutOfRangeException2("areaToProcess", "The processing area height must be positive and more than 0.");
		}

		if (areaToProcess.getLeft() < 0)
		{
			throw new ArgumentOutOfRangeException2("areaToProcess", "The processing area left must be positive.");
		}

		if (areaToProcess.getTop() < 0)
		{
			throw new ArgumentOutOfRangeException2("areaToProcess", "The processing area top must be positive.");
		}

		ObjectList areas = new ObjectList();
		if (interlaceMode == 1)
		{
			// number of interlace passes the area touches
			int ps = 0;

			int maxBottom = areaToProcess.getBottom();
			// A short area decides from its own rows which passes it reaches. An area of 8 or more
			// rows always contains an odd row, so it needs every pass.
			if (areaToProcess.getHeight() < 8)
			{
				for (int y = areaToProcess.getTop(); y < maxBottom; y++)
				{
					// Odd rows belong to the last pass, so a single odd row means all four passes
					// are needed.
					if (y % 2 == 1)
					{
						ps = 4;
						break;
					}
					else if (y % 4 == 2)
					{
						ps = 3;
					}
					else if (y % 8 == 4)
					{
						ps = MathUtils.max(ps, 2);
					}
					else if (y % 8 == 0)
					{
						ps = MathUtils.max(ps, 1);
					}
				}
			}
			else
			{
				ps = 4;
			}

			if (ps == 4)
			{
				// Rows of the deepest pass needed are listed only up to the area bottom; each
				// earlier pass is listed to the full height.
				for (int y = 1; y < maxBottom; y += 2)
				{
					// Each row spans the full image width from x = 0, whatever the rectangle's
					// left and width are.
					areas.addItem(new Rectangle(0, y, fullWidth, 1));
				}

				maxBottom = fullHeight;
			}

			int ind = 0;
			if (ps >= 3)
			{
				for (int y = 2; y < maxBottom; y += 4)
				{
					// Inserting from index 0 upward puts each earlier pass ahead of the later
					// ones. For rows 0 to 2 of a 16-row image, the final order is 0, 8, 4, 12, 2,
					// 6, 10, 14, 1.
					areas.insertItem(ind++, new Rectangle(0, y, fullWidth, 1));
				}

				maxBottom = fullHeight;
			}

			ind = 0;
			if (ps >= 2)
			{
				for (int y = 4; y < maxBottom; y += 8)
				{
					areas.insertItem(ind++, new Rectangle(0, y, fullWidth, 1));
				}

				maxBottom = fullHeight;
			}

			ind = 0;
			if (ps >= 1)
			{
				for (int y = 0; y < maxBottom; y += 8)
				{
					areas.insertItem(ind++, new Rectangle(0, y, fullWidth, 1));
				}
			}
		}
		else
		{
			areas.addItem(areaToProcess.copy());
		}

		while (areas.size() > 0)
		{
			try
			{
				((Rectangle)areas.get_Item(0)).copyTo(areaToProcess);
				// The part leaves the list before it is processed, so after a failure only its
				// halves are retried.
				areas.removeAt(0);
				partialProcessor.processPart(areaToProcess.copy());
			}
			catch (OutOfMemoryError error)
			{
				// split the area in halves and retry with smaller parts
				int w = areaToProcess.getWidth();
				int h = areaToProcess.getHeight();
				if (h > 1)
				{
					// Height is halved first, and width only once the part is a single row; a 1x1
					// part rethrows the error. For example, a 100x7 part splits into 100x3 on top
					// and 100x4 below.
					h /= 2;
				}
				else
				{
					if (w == 1)
					{
						throw error;
					}

					w /= 2;
				}

				Rectangle first = new Rectangle(areaToProcess.getLeft(), areaToProcess.getTop(), w, h);
				Rectangle second = new Rectangle();
				if (areaToProcess.getHeight() != h)
				{
					second = new Rectangle(areaToProcess.getLeft(), areaToProcess.getTop() + h, w, areaToProcess.getHeight() - h);
				}
				else
				{
					second = new Rectangle(areaToProcess.getLeft() + w, areaToProcess.getTop(), areaToProcess.getWidth() - w, h);
				}

				// Both halves go to the front, so they run before any part still in the list.
				areas.insertItem(0, first.copy());
				areas.insertItem(1, second.copy());
			}
		}
	}
}
