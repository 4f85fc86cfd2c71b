/*
 * Resource options for one image, adding a file name plus flags for inline embedding and for
 * keeping the source name, both false after construction.
 */
package com.aspose.note.internal.html;

public class ImageResourceOptions extends ResourceOptions
{
	public final String getFileName()
	{
		return fileName;
	}

	public final void setFileName(String value)
	{
		fileName = value;
	}

	private String fileName;

	public final boolean isInline()
	{
		return inline;
	}

	public final void setInline(boolean value)
	{
		inline = value;
	}

	private boolean inline;

	public final boolean isKeepSourceName()
	{
		return keepSourceName;
	}

	public final void setKeepSourceName(boolean value)
	{
		keepSourceName = value;
	}

	private boolean keepSourceName;

	public ImageResourceOptions()
	{
		this.setInline(false);
		this.setKeepSourceName(false);
	}
}
