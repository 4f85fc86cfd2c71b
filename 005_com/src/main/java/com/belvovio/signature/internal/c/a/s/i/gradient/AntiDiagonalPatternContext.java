/*
 * Colours the cells with x + y = 7 in each 8x8 tile as the primary line.
 */
package com.belvovio.signature.internal.c.a.s.i.gradient;

class AntiDiagonalPatternContext extends PatternPaintContext {

	public AntiDiagonalPatternContext(SymbolPaint paint) {
		super(paint, true);
	}

	@Override
	protected boolean isForeground(int x, int y) {
		return (x == (7 - y));
	}

	@Override
	protected boolean isEdge(int x, int y) {
		// The corners (0,0) and (7,7) touch the line only across the tile seam, such as (0,0)
		// beside (7,0) of the previous tile, which the unwrapped neighbour checks miss.
		return ((x == 0) && (y == 0)) || ((x == 7) && (y == 7));
	}

}
