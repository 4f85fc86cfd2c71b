/*
 * Applies clip operations for a page. Each draw method gets a PathGeometry from a rectangle, a
 * stored glyph object or a stored path object, transforms it by the current TransformState matrix
 * and combines it into the PathBuilder2 clip using the given mode. The push methods save a clip
 * snapshot, a transform snapshot and a level on StateStack, and the pop methods restore both from
 * the matching level. The path builder and path painter are built from the page header bounds, and
 * the painter shares the same builder and transform state.
 */
package com.belvovio.signature.internal.pdf;

import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;

final class GraphicsRenderer2 implements Disposable
{
	private EmfPlusDocument page;
	private TransformState transformState;
	private StateStack stateStack = new StateStack();
	private PathPainter pathPainter;
	private PathBuilder2 pathBuilder;

	public GraphicsRenderer2(EmfPlusDocument page)
	{
		this.page = page;
		this.transformState = new TransformState(page);
		this.pathBuilder = new PathBuilder2(EmfPlusPoint.from(page.getHeader().getBounds()));
		this.pathPainter = new PathPainter(EmfPlusPoint.from(page.getHeader().getBounds()), this.pathBuilder, this.transformState);
	}

	@Override
	public final void dispose()
	{
		if (this.pathBuilder != null)
		{
			this.pathBuilder.dispose();
		}
		this.pathBuilder = null;
	}

	public final void resetPath()
	{
		this.pathBuilder.reset();
	}

	public final void drawPath(EmfPlusPoint source, int mode)
	{
		PathGeometry target = new PathGeometry(source);
		try
		{
			this.applyPath(target, mode);
		}
		finally
		{
			target.close();
		}
	}

	public final void drawGlyph(int index, int mode) throws Exception
	{
		// A missing object leaves the clip unchanged; a present one must be a RegionShape for the
		// cast.
		RegionShape glyph = (RegionShape)this.page.getObjects().get(index);

		if (glyph == null) return;

		PathBuilder builder = new PathBuilder();
		try
		{
			glyph.buildPath(builder);
			GeneralPath path = builder.getPath();
			try
			{
				PathGeometry target = new PathGeometry(path);
				try
				{
					this.applyPath(target, mode);
				}
				finally
				{
					target.close();
				}
			}
			finally
			{
			}
		}
		finally
		{
			PathBuilder copy = builder;
			builder.close();
		}
	}

	public final void drawShape(int index, int mode)
	{
		PathGeometry target = (PathGeometry)this.page.getObjects().get(index);

		if (target == null) return;

		// A copy is transformed, so the page's stored geometry stays as it is.
		PathGeometry copy = target.copy();
		try
		{
			this.applyPath(copy, mode);
		}
		finally
		{
			copy.close();
		}
	}

	private void applyPath(PathGeometry target, int mode)
	{
		// The matrix is read at draw time, so geometry uses the transform that is current at that
		// moment.
		AffineTransform transform = Adapters.toAffineTransform(this.transformState.getMatrix());
		try
		{
			target.transform(transform);
		}
		finally
		{
		}

		this.pathBuilder.drawWithMode(target, mode);
	}

	public final void applyTransform(long unit)
	{
		// Map the offset through the current matrix and translate the clip by the result
		Matrix transform = this.transformState.getMatrix();

		// The low 32 bits give x and PageSizeUtil.getHeight gives the second part; the mapped
		// point is repacked for transformPath, which ignores an empty result.
		long sized = transform.transformPoint(PackedPoint.pack(Float.intBitsToFloat((int)unit), PageSizeUtil.getHeight(unit)));

		this.pathBuilder.transformPath(PageSizeUtil.pack(Float.intBitsToFloat((int)sized), PackedPoint.getY(sized)));
	}

	public final void pushClipState(int level)
	{
		GraphicsState graphicsState = this.createState(level);

		this.stateStack.push(graphicsState);
	}

	public final void popState(int level)
	{
		GraphicsState state = this.stateStack.popMatching(level);
		try
		{
			this.restoreFrom(state);
		}
		finally
		{
			if (state != null)
			{
				state.dispose();
			}
		}
	}

	public final void pushPathState(int level)
	{
		GraphicsState state = this.createState(level);

		this.stateStack.push(state);
	}

	public final void popStateIfPresent(int level)
	{
		// Unlike popState, no match means nothing is restored, though the search has already
		// emptied the stack.
		GraphicsState state = this.stateStack.popMatching(level);
		if (state != null)
		{
			try
			{
				this.restoreFrom(state);
			}
			finally
			{
				if (state != null)
				{
					state.dispose();
				}
			}
		}
	}

	private GraphicsState createState(int level)
	{
		return new GraphicsState(this.pathBuilder.snapshot(), this.transformState.save(), level);
	}

	private void restoreFrom(GraphicsState state)
	{
		this.pathBuilder.restore(state.getClipState());
		this.transformState.restore(state.getGraphicsState());
	}

	public final TransformState getTransformState()
	{
		return transformState;
	}

	public final PathPainter getPathPainter()
	{
		return pathPainter;
	}
}
