/*
 * Extends ShapeState2 with two independently settable values: a Formula2 fill source readable only
 * within the package, and a public fill format; the setters store values unchecked.
 */
package com.belvovio.signature.internal.chart.layout;

class ShapeFillContext extends ShapeState2
{
	private Formula2 fillSource;
	private com.belvovio.signature.internal.odf.text.ExtensionListBase fillFormat;

	Formula2 getFillSource()
	{
		return fillSource;
	}

	void setFillSource(Formula2 value)
	{
		fillSource = value;
	}

	public com.belvovio.signature.internal.odf.text.ExtensionListBase getFillFormat()
	{
		return fillFormat;
	}

	public void setFillFormat(com.belvovio.signature.internal.odf.text.ExtensionListBase value)
	{
		fillFormat = value;
	}
}
