/*
 * Stores a text style name and a layer name on a ShapeBase; both are settable only, and
 * construction goes through ShapeBase().
 */
package com.belvovio.signature.internal.fileformats.opendocument.objects.graphic;

public class LayeredTextShape extends ShapeBase
{
	private String textStyleName;

	public void setTextStyleName(String value)
	{
		textStyleName = value;
	}

	private String layer;

	public void setLayer(String value)
	{
		layer = value;
	}
}
