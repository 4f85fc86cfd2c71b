/*
 * Wraps a shape with a packed size value, layout bounds, a layout chain and a layout width used
 * during layout. The width comes from the shape itself when its markup language is 1, or from a
 * positive explicit width, and otherwise stays 0.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.PageSizeUtil;

final class ShapeWrapper2 implements BoundsProvider, Cloneable
{
	private ShapeBase shape;
	private long offset;
	private EmfPlusPoint bounds;
	private PointChain layoutInfo;
	private float width;

	ShapeWrapper2(ShapeBase shape)
	{
		offset = 0;
		bounds = EmfPlusPoint.EMPTY;

		if (shape == null)
		{
			throw new NullPointerException("shape");
		}
		this.shape = shape;

		if (shape.getMarkupLanguage() == 1)
		{
			width = (float) shape.getWidth();
		}
	}

	ShapeWrapper2(ShapeBase shape, long offset)
	{
		this(shape);
		this.offset = offset;
	}

	ShapeWrapper2(ShapeBase shape, long offset, float w)
	{
		this(shape, 0);
		// A width of 0 or below keeps the one taken from the shape.
		if (w > 0)
		{
			width = w;
		}
	}

	final float getLayoutWidth()
	{
		return width;
	}

	@Override
	public final EmfPlusPoint getBounds()
	{
		return bounds;
	}

	public final void setBounds(EmfPlusPoint value)
	{
		bounds = value;
	}

	final ShapeBase getShape()
	{
		return shape;
	}

	final long getOffset()
	{
		return offset;
	}

	final void setOffset(long value)
	{
		offset = value;
	}

	final long getRenderedSize()
	{
		// The packed value keeps the width as float bits in its low 32 bits.
		EmfPlusPoint transformed = shape.transformBounds(new EmfPlusPoint(0, 0,
				Float.intBitsToFloat((int) offset), PageSizeUtil.unpackHeight(offset)));
		// The height half is read with PageSizeUtil.unpackHeight, passed with the width through
		// shape.transformBounds, and both results are packed back into one long.
		return PageSizeUtil.pack(transformed.getWidth(), transformed.getHeight());
	}

	final PointChain getLayoutInfo()
	{
		return layoutInfo;
	}

	final void setLayoutInfo(PointChain value)
	{
		layoutInfo = value;
	}

	final boolean isWrapTextAround()
	{
		// Wrap types 4 and 5 give true for both markup languages, and any other wrap type gives
		// false.
		if (usesLegacyLayout() && (shape.getShapeAttributes()
				.getWrapType() == (int) 4 || shape.getShapeAttributes()
				.getWrapType() == 5))
		{
			return true;
		}

		if (!usesLegacyLayout() && (shape.getShapeAttributes()
				.getWrapType() == 4 || shape.getShapeAttributes()
				.getWrapType() == 5))
		{
			return true;
		}
		return false;
	}

	private boolean usesLegacyLayout()
	{
		if (shape.getMarkupLanguage() == 0)
		{
			return true;
		}
		return false;
	}
}
