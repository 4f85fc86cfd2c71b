package com.aspose.email;

class IndexedName
{
	private String name;
	private int index;
	
	/**
	 * Initializes a new instance of this class with default values.
	 */
	public IndexedName()
	{
	}
	
	IndexedName(String name, int index)
	{
		this.name = name;
		this.index = index;
	}
	
	/**
	 * Gets the name of this object.
	 */
	final String getName()
	{
		return name;
	}
	
	/**
	 * Gets the index of this object.
	 */
	final int getIndex()
	{
		return index;
	}
}
