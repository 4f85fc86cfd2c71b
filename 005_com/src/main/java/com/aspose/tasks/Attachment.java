/*
 * Plain data holder for one attachment: its raw bytes, format, MIME type, extension, description,
 * source, position, count, owning task and names. Package code fills every field through setters,
 * while outside the package only the content and the file format can be read.
 */
package com.aspose.tasks;

public class Attachment
{

	private String name;

	/**
	 * Returns the stored array itself, so any write into the result changes this attachment's
	 * content.
	 */
	public byte[] getContent()
	{
		return content;
	}

	void setContent(byte[] value)
	{
		content = value;
	}

	private byte[] content;

	public String getFileFormat()
	{
		return fileFormat;
	}

	void setFileFormat(String value)
	{
		fileFormat = value;
	}

	private String fileFormat;

	private String mimeType;

	void setMimeType(String value)
	{
		mimeType = value;
	}

	private String extension;

	void setExtension(String value)
	{
		extension = value;
	}

	private String description;

	void setDescription(String value)
	{
		description = value;
	}

	private String source;

	void setSource(String value)
	{
		source = value;
	}

	private int position;

	void setParent(Task value)
	{
		parent = value;
	}



	void setPosition(int value)
	{
		position = value;
	}

	private String displayName;

	String getDisplayName()
	{
		return displayName;
	}

	void setDisplayName(String value)
	{
		displayName = value;
	}

	/**
	 * Yields null when the display name is null or empty; otherwise it returns the display name
	 * with every match of one decoded string replaced by another.
	 */
	String getDecodedName()
	{
		return (!com.aspose.tasks.private_.decimal.StringHelper.isNullOrEmpty(getDisplayName()))
				? com.aspose.tasks.private_.decimal.StringHelper.replace(getDisplayName(),
				StringDecoder.decode(new byte[]{}),
				StringDecoder.decode(new byte[]{})) : null;
	}

	private Task parent;

	private int count;


	void setName(String value)
	{
		name = value;
	}

	Attachment()
	{


	}

	int getCount()
	{
		return count;
	}

	void setCount(int value)
	{
		count = value;
	}
}
