/*
 * Colours the main diagonal x = y of each 8x8 tile. The corners (7,0) and (0,7) count as edges
 * because their line neighbours lie in adjacent tiles.
 */
package com.belvovio.signature.internal.c.a.s.i.gradient;

class DiagonalPatternContext  extends PatternPaintContext {

	/**
	 * Instantiates paint context
	 *
	 * @param paint the symbol paint
	 */
	public DiagonalPatternContext(SymbolPaint paint) {
		super(paint, true);
	}

	@Override
	protected boolean isForeground(int x, int y) {
		return (x == y);
	}

	@Override
	protected boolean isEdge(int x, int y) {
		return (Math.abs(x - y) == 7);
	}

}
