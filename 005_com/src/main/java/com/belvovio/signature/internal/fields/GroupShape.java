/*
 * A group shape element that accepts only kinds 3, 4, 9 and 12, reported back by getKind. It
 * carries an alpha defaulting to 255 and an optional geometry outline. copyShape duplicates the
 * outline, so a copy never shares it with the source.
 */
package com.belvovio.signature.internal.fields;

class GroupShape extends ShapeElementBase
{
	private int shapeType;
	private int alpha = 255;
	private DmlGeometry outline2;

	GroupShape(int shapeType)
	{
		// Any other kind throws, and shapeType is never reassigned, so getKind stays within these
		// four values.
		if(shapeType != 3 && shapeType != 9 &&
			shapeType != 4 && shapeType != 12)
			throw new IllegalArgumentException("Unexpected group shape type.");
		this.shapeType = shapeType;
	}

	@Override
	final AbstractShape copyShape(boolean copyText, CloneOptions options)
	{
		GroupShape copy = (GroupShape)super.copyShape(copyText, options);
		if (this.outline2 != null)
			copy.outline2 = this.outline2.duplicate();
		return copy;
	}

	@Override
	final int getKind()
	{
		return shapeType;
	}

	final DmlGeometry getOutline2()
	{
		return outline2;
	}
	final void setOutline(DmlGeometry value)
	{
		outline2 = value;
	}

	final int getAlpha()
	{
		return this.alpha;
	}
	final void setAlpha(int value)
	{
		this.alpha = value;
	}
}
