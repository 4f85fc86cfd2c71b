/*
 * Holds ActiveX control settings that ControlSerializer fills and reads: an index that starts at
 * 1, a name, an enabled flag that can only be set here, and a width and height kept in points.
 */
package com.belvovio.signature.internal.chart.layout;

class ActiveXProperties extends ObservableBase
{

	public final int getIndex()
	{
		return index;
	}

	public final void setIndex(int value)
	{
		index = value;
	}

	private int index = 1;
	public final String getName()
	{
		return name;
	}

	public final void setName(String value)
	{
		name = value;
	}

	private String name;
	public final void setEnabled(boolean value)
	{
		enabled = value;
	}

	private boolean enabled;
	public final double getWidth()
	{
		return width;
	}

	public final void setWidth(double value)
	{
		width = value;
	}

	private double width;
	public final double getHeight()
	{
		return height;
	}

	public final void setHeight(double value)
	{
		height = value;
	}

	private double height;

	public ActiveXProperties()
	{
	}
}
