package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.helpers.TypeHelper;
import com.belvovio.signature.internal.dotnet.System.MathUtils;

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
			xContours[xContours.length - xRemaining][index] = MathUtils.abs(current);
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
			yContours[yContours.length - yRemaining][index] = MathUtils.abs(current);
			if (current < 0)
			{
				yRemaining--;
				index = 0;
			}
		}
		
	}
}
