/*
 * An immutable pair of a glyph and the affine matrix that places it. LinkedGlyph reads both when
 * it builds a composite outline.
 */
package com.belvovio.signature.internal.font2;

public class ComponentEntry
{
	private FontDescriptor glyph;
	
	public final FontDescriptor getGlyph()
	{
		return glyph;
	}
	
	private AffineMatrix transform;
	
	public final AffineMatrix getTransform()
	{
		return transform;
	}
	
	public ComponentEntry(FontDescriptor glyph, AffineMatrix transform)
	{
		this.glyph = glyph;
		this.transform = transform;
	}
	
}
