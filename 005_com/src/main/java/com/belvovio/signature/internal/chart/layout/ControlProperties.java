/*
 * Extends ShapeStyle with a control's name and description, plus a pen record and an end-document
 * record that can be set here but are not read back by any member shown.
 */
package com.belvovio.signature.internal.chart.layout;

class ControlProperties extends ShapeStyle
{
	public final void setPen(com.belvovio.signature.internal.binary.records.PenRecord value)
	{
		pen = value;
	}

	private com.belvovio.signature.internal.binary.records.PenRecord pen;

	public final String getName()
	{
		return name;
	}

	public final void setName(String value)
	{
		name = value;
	}

	private String name;

	public final String getDescription()
	{
		return description;
	}

	public final void setDescription(String value)
	{
		description = value;
	}

	private String description;
	public final void setEndDocument(com.belvovio.signature.internal.binary.records.EndDocumentAtom value)
	{
		endDocument = value;
	}

	private com.belvovio.signature.internal.binary.records.EndDocumentAtom endDocument;
}
