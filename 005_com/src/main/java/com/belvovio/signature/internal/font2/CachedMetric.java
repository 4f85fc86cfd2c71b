/*
 * Supplies font metrics for a TrueTypeFont by reading the graphics parameters of its default
 * subtable, or of the subtable the char map picks for a given code. A style matrix falls back to
 * GraphicsParams.defaultMatrix when none is set, and the cache key is derived once from the
 * style's A value.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.helpers.TypeHelper;
import com.belvovio.signature.internal.dotnet.System.Int32Helper;

public class CachedMetric extends FontMetricsBase
{

	private TrueTypeFont parent;
	private long cachedHash;
	private Object cacheLock = new Object();

	public CachedMetric(TrueTypeFont parent)
	{
		this.parent = parent;
	}

	@Override
	public double getLineHeight()
	{
		return getGlyphBox().yMin;
	}

	@Override
	public BoundingBox getGlyphBox()
	{
		return parent.getDefaultSubtable().getGraphicsParams().boundingBox;
	}
	
	@Override
	public AffineMatrix getStyle()
	{
		if (parent.getDefaultSubtable().getGraphicsParams().fontMatrix != null)
			return parent.getDefaultSubtable().getGraphicsParams().fontMatrix;
		return GraphicsParams.defaultMatrix;
	}

	public final AffineMatrix resolveStyle( AbstractObjectReference p )
	{
		int charCode;
		// A holder gives the char code directly, while any other reference is cast to GlyphName
		// and resolved by name, so a reference of another type fails with a ClassCastException.
		if (TypeHelper.isInstanceOf(p, Int32Holder.class))
			charCode = ((Int32Holder) p).getValue();
		else
			charCode = parent.getGlyphIdByName(((GlyphName) p).getName());
		
		// pick the subtable the char map assigns to this code, if any
		CmapSubtable subtable = parent.getDefaultSubtable();
		if (parent.getSubtables() != null && parent.getSubtables().length != 0)
		{
			byte mapped = parent.getGlyphIndex().getCharMap().mapCode(charCode);
			// Masking with 255 reads the mapped byte as 0 to 255, so a byte of -1 becomes index
			// 255, and an index past the array end keeps the default subtable.
			if ((mapped & 255) < parent.getSubtables().length)
				subtable = parent.getSubtables()[mapped & 255];
		}
		// a subtable's own matrix is combined with the default one
		if (subtable != parent.getDefaultSubtable() && subtable.getGraphicsParams().fontMatrix != null)
		{
			// The subtable matrix is multiplied by the default matrix in that order, and if only
			// the subtable has a matrix it is returned alone.
			if (parent.getDefaultSubtable().getGraphicsParams().fontMatrix != null)
				return subtable.getGraphicsParams().fontMatrix.multiply(parent.getDefaultSubtable().getGraphicsParams().fontMatrix);
			return subtable.getGraphicsParams().fontMatrix;
		}
		if (parent.getDefaultSubtable().getGraphicsParams().fontMatrix != null)
			return parent.getDefaultSubtable().getGraphicsParams().fontMatrix;
		return GraphicsParams.defaultMatrix;
	}

	@Override
	public long getCacheKey()
	{
		// computed lazily once
		if (cachedHash == 0L)
		{
			// Zero marks the key as unset and is checked again under cacheLock so that one thread
			// computes it, but a computed key of zero is recomputed on every call.
			synchronized (cacheLock)
			{
				if (cachedHash == 0L)
					cachedHash = TypeHelper.toScaledLong(1.0 / getStyle().getA(), 14);
			}
		}
		return cachedHash;
	}

	@Override
	public double measure( AbstractObjectReference p )
	{
		double width = super.measure(p);
		// A zero width from the base measure is replaced by the descriptor's value, and if no
		// descriptor is found the zero is returned.
		if (width == 0.0)
		{
			FontDescriptor descriptor = parent.findDescriptor(p);
			if (descriptor != null)
				return descriptor.getMinY();
		}
		return width;
	}
	
	@Override
	public int hashOf(AbstractObjectReference p)
	{
		// An Int32Holder hashes by its int value, so equal codes share a hash, while other
		// references use their own hashCode.
		Int32Holder holder = TypeHelper.tryCast(p, Int32Holder.class);
		if (holder != null)
			return Int32Helper.asInt(holder.getValue());
		return p.hashCode();
	}
}
