/*
 * Holds three label texts (title, description, comment), each paired with an image reference. The
 * texts can be set publicly, while the image references are set only from package code.
 */
package com.aspose.tasks;

public class LabelSettings
{

	/**
	 * Each Ref image sits next to the text of the same name and is set independently of it.
	 */
	private com.aspose.tasks.private_.drawing2.BaseImage titleRef;
	private String title;
	private com.aspose.tasks.private_.drawing2.BaseImage descriptionRef;
	private String description;
	private com.aspose.tasks.private_.drawing2.BaseImage commentRef;
	private String comment;

	public void setTitle(String value)
	{
		title = value;
	}


	public void setDescription(String value)
	{
		description = value;
	}


	public void setComment(String value)
	{
		comment = value;
	}

	void setTitleRef(com.aspose.tasks.private_.drawing2.BaseImage value)
	{
		titleRef = value;
	}

	void setDescriptionRef(com.aspose.tasks.private_.drawing2.BaseImage value)
	{
		descriptionRef = value;
	}

	void setCommentRef(com.aspose.tasks.private_.drawing2.BaseImage value)
	{
		commentRef = value;
	}
}
