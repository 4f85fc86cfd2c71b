/*
 * Mutable pair of a name and a float scale; the constructor assigns both through the setters.
 */
package com.aspose.email;

class ScaledName
{

	private String name;

	public final String getName()
	{
		return name;
	}

	public final void setName(String value)
	{
		name = value;
	}
	private float scale;

	public final float getScale()
	{
		return scale;
	}

	public final void setScale(float value)
	{
		scale = value;
	}

	public ScaledName(String aname, float ascale)
	{
		setName(aname);
		setScale(ascale);
	}
	}
