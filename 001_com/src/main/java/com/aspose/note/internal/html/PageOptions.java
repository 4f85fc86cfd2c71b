/*
 * Resource options for one page, adding a margin value that starts at 7.
 */
package com.aspose.note.internal.html;

public class PageOptions extends ResourceOptions
{
	public final int getMargin()
	{
		return margin;
	}

	public final void setMargin(int value)
	{
		margin = value;
	}

	private int margin;

	public PageOptions()
	{
		this.setMargin(7);
	}
}
