/*
 * A composite glyph whose outline is built on first access. Each component's outline is
 * transformed by its matrix, and the outlines are joined in component order. Double-checked
 * locking on a private lock object means the build runs at most once, unless setSourceFile is
 * called afterwards. copy makes a plain FontDescriptor, not another composite.
 */
package com.belvovio.signature.internal.font2;

public class LinkedGlyph extends FontDescriptor
{
	private Cell2 components;
	
	
	private boolean computed = false;
	
	private Object lock = new Object();
	
	public LinkedGlyph()
	{
		components = new Cell2();
	}
	

	/**
	 * The copy gets the same point objects and metric fields, but not the components, so its
	 * outline does not come from this glyph's parts.
	 */
	public final FontDescriptor copy()
	{
		FontDescriptor copy = new FontDescriptor();
		for (PointTransform g : (Iterable<PointTransform>) getMetrics().getPoints())
		{
			copy.getMetrics().getPoints().add(g);
		}
		copy.setGlyphCount(getGlyphCount());
		copy.setMaxX(getMaxX());
		copy.setFontData(getFontData());
		copy.setByteCount(getByteCount());
		copy.setMinY(getMinY());
		copy.setMaxY(getMaxY());
		return copy;
	}
	
	public final Cell2 getComponents()
	{
		return components;
	}
	
	@Override
	public PointListHolderFactory getSourceFile()
	{
		// The check runs twice, outside and inside the lock, so threads that arrive together still
		// build the outline only once.
		if (!computed)
		{
			synchronized (lock)
			{
				if (!computed)
				{
					// The first pass only adds up the sizes so that the arrays below can be
					// allocated at their final length.
					int totalContours = 0;
					int totalPoints = 0;
					for (ComponentEntry comp : (Iterable<ComponentEntry>) getComponents())
					{
						totalContours += ((GlyphPath)comp.getGlyph().getSourceFile()).contourCount;
						totalPoints += ((GlyphPath)comp.getGlyph().getSourceFile()).pointCount;
					}
					GlyphPath result = GlyphPath.createEmpty();
					result.xs = new double[totalContours];
					result.ys = new double[totalContours];
					result.onCurve = new byte[totalContours];
					result.closed = new boolean[totalContours];
					result.smooth = new boolean[totalContours];
					result.contourEnds = new int[totalPoints];
					// append each component's outline, transformed by its matrix
					for (ComponentEntry comp : (Iterable<ComponentEntry>) getComponents())
					{
						AffineMatrix matrix = comp.getTransform();
						GlyphPath glyphPath = ((GlyphPath)comp.getGlyph().getSourceFile());
						for (int i = 0; i < glyphPath.contourCount; i++)
						{
							double x = 0, y = 0;
							double[] tmpX = new double[]{x}, tmpY = new double[]{y};
							matrix.transformPoint(glyphPath.xs[i], glyphPath.ys[i], tmpX, tmpY);
							x = tmpX[0];
							y = tmpY[0];
							// Indices are offset by the running contourCount, so each component's
							// entries follow those of the components before it.
							result.xs[i + result.contourCount] = x;
							result.ys[i + result.contourCount] = y;
							result.onCurve[i + result.contourCount] = glyphPath.onCurve[i];
							result.closed[i + result.contourCount] = glyphPath.closed[i];
							result.smooth[i + result.contourCount] = glyphPath.smooth[i];
						}
						for (int i = 0; i < glyphPath.contourEnds.length; i++)
						{
							// Each end index is shifted by the entries already written and kept to
							// 16 bits; an end of 3 after 10 earlier entries becomes 13.
							result.contourEnds[i + result.pointCount] = result.contourCount + (glyphPath.contourEnds[i] & 0xffff) & 0xffff;
						}
						result.contourCount += glyphPath.contourCount;
						result.pointCount += glyphPath.pointCount;
					}
					// The outline is assigned before computed is set, and both happen inside the
					// lock.
					sourceFile = result;
					computed = true;
				}
			}
		}
		return sourceFile;
	}
	
	@Override
	public void setSourceFile(PointListHolderFactory value)
	{
		// Setting the outline does not touch computed, so if this is called before the first
		// getSourceFile, that call still rebuilds the outline and overwrites the value.
		sourceFile = value;
	}
}
