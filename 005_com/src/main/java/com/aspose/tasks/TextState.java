/*
 * Mutable holder for a text, a position, a length and an active flag; the text starts empty, the
 * numbers at 0 and the flag false. Setters store values as given, so the length is not tied to the
 * text's length.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.StringHelper;

class TextState
{
	
	
	private String text = StringHelper.empty;
	
	
	public String getText()
	{
		return this.text;
	}
	
	
	public void setText(String value)
	{
		this.text = value;
	}
	
	
	private int position;
	
	
	public int getPosition()
	{
		return this.position;
	}
	
	
	public void setPosition(int value)
	{
		this.position = value;
	}
	
	
	private int length = 0;
	
	
	public int getLength()
	{
		return this.length;
	}
	
	
	public void setLength(int value)
	{
		this.length = value;
	}
	
	
	private boolean active;
	
	
	public boolean isActive()
	{
		return this.active;
	}
	
	
	public void setActive(boolean value)
	{
		active = value;
	}
	
	
}
