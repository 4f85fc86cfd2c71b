/*
 * Carries font settings: the size in em as a float, weight, character set, style flags, alignment
 * and family name. Every accessor just stores or returns its field with no range check, and
 * styleFlags can be set but has no getter here.
 */
package com.aspose.tasks.private_.objects;

public class FontStyle extends ObjectBase
{
	private float emSize;
	private int weight;
	private int charSet;
	private int styleFlags;
	private int alignment;
	private String familyName;

	public final String getFamilyName()
	{
		return this.familyName;
	}

	/**
	 * The name is kept as given, including null or an empty string.
	 */
	public final void setFamilyName(String value)
	{
		this.familyName = value;
	}

	public final int getAlignment()
	{
		return this.alignment;
	}

	public final void setAlignment(int value)
	{
		this.alignment = value;
	}

	public final void setStyleFlags(int value)
	{
		this.styleFlags = value;
	}

	public final int getCharSet()
	{
		return this.charSet;
	}

	public final void setCharSet(int value)
	{
		this.charSet = value;
	}

	public final int getWeight()
	{
		return this.weight;
	}

	public final void setWeight(int value)
	{
		this.weight = value;
	}

	public final float getEmSize()
	{
		return this.emSize;
	}

	public final void setEmSize(float value)
	{
		this.emSize = value;
	}
}
