/*
 * Keeps the current clip as an optional PathGeometry on top of ClipBase. drawWithMode replaces or
 * combines it, transformPath translates it, and snapshot and restore move it through ClipState.
 * After each change, invalidate and update let ClipBase rebuild from buildClipPath, which returns
 * null when no path is set.
 */
package com.belvovio.signature.internal.pdf;

final class PathBuilder2 extends ClipBase implements Disposable
{
	private PathGeometry path;

	public PathBuilder2(EmfPlusPoint source)
	{
		super(source);
	}

	@Override
	public final void dispose()
	{
		this.clearPath();
	}

	public final ClipState snapshot()
	{
		return new ClipState(this.path, this.getRegion());
	}

	public final void restore(ClipState state)
	{
		this.clearPath();
		this.path = state.getClipPath();
		this.setRegion(state.getGlyphRef());

		this.update();
	}

	private void clearPath()
	{
		if (this.path != null)
		{
			this.path.dispose();
		}
		this.path = null;
	}

	public final void reset()
	{
		this.clearPath();
		this.invalidate();
		this.update();
	}

	public final void drawWithMode(PathGeometry geometry, int mode)
	{
		// Combining modes need an operand, so an empty path is created first; mode 0 skips this
		// because it replaces the path with a copy.
		if (this.path == null && mode != 0)
		{
			this.path = new PathGeometry();
		}

		switch (mode)
		{
			case 0:
				this.clearPath();
				this.path = geometry.copy();
				break;
			case 1:
				this.path.intersect(geometry);
				break;
			case 2:
				this.path.union(geometry);
				break;
			case 3:
				this.path.xor(geometry);
				break;
			case 4:
				this.path.exclude(geometry);
				break;
			case 5:
				this.path.complement(geometry);
				break;
			default:
				throw new IllegalArgumentException("Parameter name: mode");
		}

		this.invalidate();
		this.update();
	}

	public final void transformPath(long unit)
	{
		if (PageSizeUtil.isEmpty(unit))
		{
			return;
		}

		if (this.path == null)
		{
			return;
		}

		this.path.translate(Float.intBitsToFloat((int)unit), PageSizeUtil.getHeight(unit));

		this.invalidate();
		this.update();
	}

	@Override
	protected final PathGeometry buildClipPath()
	{
		if (this.path != null)
		{
			return this.path.copy();
		}

		return null;
	}
}
