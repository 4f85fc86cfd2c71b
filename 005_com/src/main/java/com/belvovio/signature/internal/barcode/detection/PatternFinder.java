package com.belvovio.signature.internal.barcode.detection;

import com.belvovio.signature.internal.barcode.imaging.ImageFrame;
import com.belvovio.signature.internal.barcode.collections.IntList;

/**
 * Contains auxiliary functionality to search pattern such as layouts and patterns
 */
class PatternFinder
{
	/**
	 * Selects most fit layout for passed sequence of runs
	 *
	 * @param runs Sequence of runs
	 * @return Most fit values
	 */
	public int[] selectLayout(IntList runs)
	{
		// For example, 30 runs select {0, 1, 1, 0}, and 56 or more runs give null.
		if (runs.size() < 26)
		{
			return new int[] { 0, 1, 0};
		}
		if (runs.size() < 34)
		{
			return new int[] { 0, 1, 1, 0};
		}
		if (runs.size() < 48)
		{
			return new int[] { 0, 1, 0, 1, 1, 0};
		}
		if (runs.size() < 56)
		{
			return new int[] { 0, 1, 1, 0, 1, 1, 0};
		}

		return null;
	}

	/**
	 * Finds start sequence and returns its position
	 *
	 * @param runs Runs to search
	 * @param y Line in image to look start in
	 * @param image Pointer to image
	 * @return Start bar position
	 */
	public int findStart(IntList runs, int y, ImageFrame image)
	{
		// With exactly 21 runs the loop below would not run, so index 0 is tried directly.
		if (runs.size() - 21 == 0)
		{
			return matchStart(0, runs, y, image);
		}

		for(int i = 0; i < runs.size() - 21; i++)
		{
			int start = matchStart(i, runs, y, image);
			if (start != -1)
			{
				return start;
			}
		}

		return -1;
	}

	private int matchStart(int runsIndex, IntList runs, int y, ImageFrame image)
	{
		int start = runsIndex == 0 ? 0 : runs.sumRange(0, runsIndex - 1).intValue();

		// first bar must be black
		if ((image.getPixel(start, y) & 0xff) < 128)
		{
			if (start + 1 < image.getWidth() - 1 && (image.getPixel(start + 1, y) & 0xff) >= 128)
			{
				return -1;
			}
		}
		else
		{
			return -1;
		}

		IntList part1 = runs.subList(runsIndex, runsIndex + 6 - 1);
		IntList part2 = runs.subList(runsIndex + 6, runsIndex + 6 + 8 - 1);

		// 0.5882353 equals 10/17, the ratio of the modules in a 6-run group to those in an 8-run
		// group.
		float relationWidth = 0.5882353F;
		float relation = 1.0f * part1.sum() / part2.sum();

		// The measured ratio may differ from 10/17 by up to 10 percent.
		if ((relation / relationWidth >= 0.9) && relation / relationWidth <= 1.1)
		{
			start = runsIndex == 0 ? 0 : runs.sumRange(0, runsIndex - 1).intValue();
			return start;
		}

		return -1;
	}

	/**
	 * Finds stop position in runs
	 *
	 * @param runs Runs to search
	 * @param y Line in image to look stop in
	 * @param image Pointer to image
	 * @return Stop bar position
	 */
	public int findStop(IntList runs, int y, ImageFrame image)
	{
		int stop = -1;
		
		// The loop keeps going after a match, so the last matching position wins. The stop is
		// returned as a pixel offset.
		for(int i = 0; i < runs.size() - 6 - 8; i++)
		{
			int start = i == 0 ? 0 : runs.sumRange(0, i - 1).intValue();

			// check if first bar is black
			if ((image.getPixel(start, y) & 0xff) < 128)
			{
				if (start + 1 < image.getWidth() - 1 && (image.getPixel(start + 1, y) & 0xff) >= 128)
				{
					continue;
				}
			}
			else
			{
				continue;
			}

			IntList part1 = runs.subList(i, i + 8 - 1);
			IntList part2 = runs.subList(i + 8, i + 6 + 8 - 1);

			float relationWidth = 0.5882353F;
			float relation = 1.0f * part2.sum() / part1.sum();

			if ((relation / relationWidth >= 0.9) && relation / relationWidth <= 1.1)
			{
				stop = runs.sumRange(0, i + 6 + 8 - 1);
			}
		}

		return stop;
	}
}
