/*
 * Stores a clip path, obtained through copy(), together with a region reference; getClipPath hands
 * out another copy() rather than the stored instance, and dispose releases only the stored path.
 */
package com.belvovio.signature.internal.pdf;

final class ClipState implements Disposable
{
	private PathGeometry clipPath;
	private RegionShape glyphRef;

	public ClipState(PathGeometry path, RegionShape glyphRef)
	{
		this.clipPath = path != null ? path.copy() : null;
		this.glyphRef = glyphRef;
	}

	@Override
	public final void dispose()
	{
		if (this.clipPath != null)
		{
			this.clipPath.dispose();
		}
	}

	public final PathGeometry getClipPath()
	{
		if (this.clipPath != null)
		{
			return this.clipPath.copy();
		}
		return null;
	}

	public final RegionShape getGlyphRef()
	{
		return this.glyphRef;
	}
}
