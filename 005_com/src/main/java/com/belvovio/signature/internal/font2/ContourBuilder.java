/*
 * Builds two jagged arrays from a flat stream of numbers. The first value, converted by
 * TypeHelper.toInt, sets the number of x rows. Values after that fill x rows, and a negative value
 * ends the current row. Next comes the y row count, then the y rows. Values that arrive after both
 * sets are full are ignored. For example, after an x count that converts to 2, the values 1, -3,
 * 4, -5 give the rows [1, 3] and [4, 5].
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.helpers.TypeHelper;
import com.belvovio.signature.internal.dotnet.System.MathUtils;
import java.util.Arrays;

class ContourBuilder
{
	
	private boolean ready = false;
	
	private double[][] xContours;
	
	public final double[][] getYContours()
	{
		return yContours;
	}
	
	private double[][] yContours;
	
	public final double[][] getXContours()
	{
		return xContours;
	}
	
	private int xRemaining;
	
	private int yRemaining;
	
	private int index;
	
	public ContourBuilder()
	{
	}
	
	/**
	 * Reset clears only the flag; the arrays, counters and index stay as they are, so later add
	 * calls carry on where they left off.
	 */
	public final void reset()
	{
		ready = false;
	}
	
	public final void add(double value)
	{
		double current = value;
		if (xContours == null)
		{
			xRemaining = TypeHelper.toInt(current, 14);
			xContours = new double[xRemaining][];
		}
		else if (xRemaining > 0)
		{
			// The row being filled is worked out from how many rows remain; with 3 rows and 2
			// remaining, it is row 1.
			int row = xContours.length - xRemaining;
			// The row grows by one slot per value, copying the existing contents each time.
			xContours[row] = xContours[row] == null ? new double[index + 1] : Arrays.copyOf(xContours[row], index + 1);
			// Values are stored without their sign, because the sign only marks the end of a row.
			xContours[row][index++] = MathUtils.abs(current);
			if (current < 0)
			{
				xRemaining--;
				index = 0;
			}
		}
		else if (yContours == null)
		{
			yRemaining = TypeHelper.toInt(current, 14);
			yContours = new double[yRemaining][];
		}
		else if (yRemaining > 0)
		{
			int row = yContours.length - yRemaining;
			yContours[row] = yContours[row] == null ? new double[index + 1] : Arrays.copyOf(yContours[row], index + 1);
			yContours[row][index++] = MathUtils.abs(current);
			if (current < 0)
			{
				yRemaining--;
				index = 0;
			}
		}
		
	}
}
