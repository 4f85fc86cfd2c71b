/*
 * Holds a count, a label and a list of integer indices; count and label only have setters, and
 * getIndices returns the live list for callers to fill.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.ObjectList;

class GroupInfo
{
	
	
	public void setCount(int value)
	{
		this.count = value;
	}
	
	
	private int count;
	
	
	private final ObjectList<Integer> indices = new ObjectList<Integer>();
	
	
	public ObjectList<Integer> getIndices()
	{
		return this.indices;
	}
	
	
	public void setLabel(String value)
	{
		this.label = value;
	}
	
	
	private String label;
	
	
}
