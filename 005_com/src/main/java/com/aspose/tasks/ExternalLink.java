/*
 * Mutable holder for a link's name, value and index, each stored exactly as passed to its setter.
 */
package com.aspose.tasks;

public class ExternalLink
{
	private String name;

	public void setName(String value)
	{
		name = value;
	}


	private String value;

	public void setValue(String value)
	{
		this.value = value;
	}


	private int index;

	public void setIndex(int value)
	{
		index = value;
	}
}
