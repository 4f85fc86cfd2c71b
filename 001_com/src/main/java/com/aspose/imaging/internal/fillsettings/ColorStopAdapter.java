package com.aspose.imaging.internal.fillsettings;

import com.aspose.imaging.Color;
import com.aspose.imaging.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.imaging.internal.effects.ColorStop;
import com.aspose.imaging.internal.colors.ColorStopInfo;

/**
  Represents color stop. 
*/
public class ColorStopAdapter implements ColorStopInfo
{
	/**
	 The wrapped color stop.
	*/
	private final ColorStop colorStop;

	/**
	 Creates instance.
	*/
	public ColorStopAdapter ()
	{
		// A new stop starts with its midpoint at 50, halfway between neighbouring stops.
		colorStop= new ColorStop();
		colorStop.setMidpoint(50);
	}

	/**
	 Initializes new color stop with supplied parameters.
	 @param color Color of the stop color.
	 @param location Position of the stop color in range 0-4096.
	 @param median Position of the median point in percents, in range 0-100.
	*/
	public ColorStopAdapter (Color color, int location, int median)
	{
		// Goes through the validating setters, so a location or median out of range throws during
		// construction.
		this();
		setColor(color);
		setLocation(location);
		setMidpoint(median);
	}

	/**
	 Initializes new color stop with supplied parameters.
	 @param color Color of the stop color.
	 @param location Position of the stop color in range 0-4096.
	 @param median Position of the median point in percents, in range 0-100.
	*/
	public static ColorStopAdapter create ( Color color, int location, int median)
	{
		ColorStopAdapter adapter = new ColorStopAdapter();
		adapter.setColor(color);
		adapter.setLocation(location);
		adapter.setMidpoint(median);
		return adapter;
	}

	ColorStopAdapter (ColorStop colorStop)
	{
		// Shares the given stop instead of copying it, and performs no range checks. Changes made
		// through the adapter show up in the wrapped stop.
		this.colorStop= colorStop;
	}

	/**
	 Creates instance of the adapter.
	*/
	public static ColorStopAdapter wrap ( ColorStop adaptee)
	{
		return new ColorStopAdapter(adaptee);
	}

	/**
	 Gets color of the stop color.
	*/
	@Override
	public final Color getColor()
	{
		return colorStop.getColor();
	}
	@Override
	public final void setColor(Color value)
	{
		colorStop.setColor( value.Clone());
	}

	/**
	 Position of the color stop, in range 0-4096.
	*/
	@Override
	public final int getLocation()
	{
		return colorStop.getLocation();
	}
	@Override
	public final void setLocation(int value)
	{
		// Both bounds are inclusive: 0 and 4096 are accepted, while -1 and 4097 throw.
		if (value< 0|| value> 4096)
		{
			throw new ArgumentOutOfRangeException("value", "The location value must be in range 0-4096.");
		}
		colorStop.setLocation(value);
	}

	/**
	 Position of the median point between colors, in range 0-100.
	*/
	@Override
	public final int getMidpoint()
	{
		return colorStop.getMidpoint();
	}
	@Override
	public final void setMidpoint(int value)
	{
		// Both bounds are inclusive: 0 and 100 are accepted, while 101 throws.
		if (value< 0|| value> 100)
		{
			throw new ArgumentOutOfRangeException("value", "The median point location value must be in range 0-100.");
		}
		colorStop.setMidpoint(value);

	}
}
