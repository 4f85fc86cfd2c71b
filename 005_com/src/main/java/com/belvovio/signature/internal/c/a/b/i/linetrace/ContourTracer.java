/*
 * A rule condition that takes a bitmap with its quad and a target grid size from the object stack,
 * splits the quad into block boundaries, optionally refines them, and samples each cell into an
 * Assignment that it pushes back onto the stack. The static traceContour does the work and can be
 * called on its own.
 */
package com.belvovio.signature.internal.c.a.b.i.linetrace;

import com.belvovio.signature.internal.engine.barcode.recognition.core.raster.Bitmap;
import com.belvovio.signature.internal.engine.barcode.recognition.core.collections.IntList;
import com.belvovio.signature.internal.engine.barcode.recognition.core.inputs.FillFormat;
import com.belvovio.signature.internal.engine.barcode.recognition.core.inputs.TraceSource;
import com.belvovio.signature.internal.engine.barcode.recognition.core.conversion.IntBits;
import com.belvovio.signature.internal.engine.barcode.recognition.core.shapes.Quad;
import com.belvovio.signature.internal.engine.barcode.recognition.core.results.Assignment;
import com.belvovio.signature.internal.core.recognition.barcode.engine.rules.Condition;
import com.belvovio.signature.internal.core.recognition.barcode.engine.rules.ObjectStack;

public class ContourTracer implements Condition
{
	private boolean flipped = false;

	/**
	 * Returns null when the grid has fewer than two cells on either axis, when the quad's top edge
	 * is not level, or when any step throws a RuntimeException. PixelRunSplitter fills the two
	 * one-element holders with the vertical and horizontal boundary lists.
	 */
	public static Assignment traceContour(Bitmap bitmap, Quad quad, int destWidth, int destHeight, boolean flip)
	{
		try
		{
			if (destWidth <= 1 || destHeight <= 1)
			{
				return null;
			}
			if (quad.topLeft.getY() != quad.topRight.getY())
			{
				return null;
			}
			IntList[] vert = new IntList[] { null }, horiz = new IntList[] { null };

			com.belvovio.signature.internal.c.a.b.i.linetrace.PixelRunSplitter.splitBlocks(bitmap, quad, destWidth, destHeight, vert, horiz);
			IntList verticalBoundaries = vert[0], horizontalBoundaries = horiz[0];

			if (flip)
			{
				// Vertical refinement runs first, so the horizontal pass below already sees the
				// refined vertical list.
				verticalBoundaries = com.belvovio.signature.internal.engine.barcode.recognition.core.detection.BoundaryRefiner.refineVertical(bitmap, verticalBoundaries, horizontalBoundaries);
				horizontalBoundaries = com.belvovio.signature.internal.engine.barcode.recognition.core.detection.BoundaryRefiner.refineHorizontal(bitmap, verticalBoundaries, horizontalBoundaries);
			}

			// Cell size is the quad extent divided by the grid size, plus 0.5 before the
			// conversion; for example, a 100-pixel height over 20 rows gives 5.5 before
			// conversion.
			int blockHeight = IntBits.castToInt((quad.bottomRight.getY() - quad.topRight.getY()) / ((float)destHeight) + (float)0.5, 13);
			int blockWidth = IntBits.castToInt((quad.topRight.getX() - quad.topLeft.getX()) / ((float)destWidth) + (float)0.5, 13);

			// Cells are judged against a fixed brightness threshold of 128, with the swapped flag
			// off.
			return new com.belvovio.signature.internal.engine.barcode.recognition.core.sampling.GridSampler().sample(bitmap, destWidth, destHeight, 128, horizontalBoundaries, verticalBoundaries, false, blockWidth, blockHeight);
		}
		catch (RuntimeException ex)
		{
			return null;
		}
	}


	@Override
	public boolean test(ObjectStack stack)
	{
		stack.reset(this);

		FillFormat dims = (FillFormat) stack.find(FillFormat.class);
		TraceSource source = (TraceSource) stack.find(TraceSource.class);

		// Tracing starts only when consumeFound reports that the lookups above succeeded.
		if (!stack.consumeFound())
		{
			return false;
		}

		Assignment result = traceContour(source.bitmap, source.quad, dims.width, dims.height, flipped);

		if (result == null)
		{
			return false;
		}

		stack.push(result);
		return true;
	}
}
