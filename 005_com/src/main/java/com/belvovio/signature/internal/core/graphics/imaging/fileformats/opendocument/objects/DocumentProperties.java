/*
 * Holds document metadata as plain strings (generator, creation time, editing cycles and duration,
 * statistics) in a node attached to a parent in the object tree. It has setters but no getters, so
 * values can be stored here but not read back.
 */
package com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects;

public class DocumentProperties extends ObjectNode
{
	private String generator;
	private String creationDateTime;
	private String editingCycles;
	private String editingDuration;
	private String documentStatistics;

	public DocumentProperties(ObjectNode parent)
	{
		super(parent);
	}

	public void setGenerator(String value)
	{
		generator = value;
	}

	public void setCreationDateTime(String value)
	{
		creationDateTime = value;
	}

	public void setEditingCycles(String value)
	{
		editingCycles = value;
	}

	public void setEditingDuration(String value)
	{
		editingDuration = value;
	}

	public void setDocumentStatistics(String value)
	{
		documentStatistics = value;
	}
}
