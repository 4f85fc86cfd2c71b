/*
 * Abstract shape base whose subclasses must supply fill-format and text-frame parts; getEffects
 * returns null unless a subclass overrides it.
 */
package com.belvovio.signature.internal.odf.text;

public abstract class ShapeContainer2 extends ElementBase
{
	public abstract NonVisualDrawingProps2 getFillFormat();

	public abstract NonVisualGroupShapeProps getTextFrame();

	public NonVisualDrawingProps getEffects()
	{
		return null;
	}
}
