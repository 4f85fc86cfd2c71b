/*
 * Links an image id to its ImageRecord; the id can only be set and is never checked against the
 * record.
 */
package com.aspose.tasks.private_.objects;

public class ImageRef extends DataStructure
{
	private int imageId;
	private ImageRecord image;

	public final void setImageId(int value)
	{
		this.imageId = value;
	}

	public final ImageRecord getImage()
	{
		return this.image;
	}

	public final void setImage(ImageRecord value)
	{
		this.image = value;
	}
}
