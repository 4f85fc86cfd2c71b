/*
 * Resource options for one document level, holding a depth fixed at construction; the no-argument
 * form uses 0.
 */
package com.aspose.note.internal.html;

public class DocumentLevel extends ResourceOptions
{
	public DocumentLevel(int preferrableDepth)
	{
		this.level = preferrableDepth;
	}

	public DocumentLevel()
	{
		this(0);
	}

	public final int getLevel()
	{
		return level;
	}

	private int level;
}
