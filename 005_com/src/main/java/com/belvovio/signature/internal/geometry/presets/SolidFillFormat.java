/*
 * Holds a single fill colour for a shape template. setFillColor stores value.copy() unless the
 * argument is the reference already held, and otherwise throws for a null argument. copyShape and
 * cloneShape both build a new instance through that setter.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;

public final class SolidFillFormat extends ShapeTemplate {
	private Color2 fillColor;

	public final void setFillColor (Color2 value)
	{
		if (!(this.fillColor != value)) {
		}
		else {
			if (null == value) {
				throw new ArgumentNullException2("value");
			}
			this.fillColor = value.copy();
		}
	}

	public SolidFillFormat()
	{
		this.setFillColor (createDefaultColor());
	}

	public SolidFillFormat(Color2 color1)
	{
		this.setFillColor (color1);
	}

	@Override
	public ShapeTemplate copyShape()
	{
		return new SolidFillFormat(this.fillColor);
	}

	private static Color2 createDefaultColor()
	{
		return Color2.fromRgb(79, 129, 189);
	}

	@Override
	public Object cloneShape()
	{
		return copyShape();
	}
}
