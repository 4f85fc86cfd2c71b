/*
 * Colours both diagonals of each 8x8 tile, x = y and x + y = 7, as a primary-coloured cross,
 * antialiased through the base context.
 */
package com.belvovio.signature.internal.c.a.s.i.gradient;

class CrossPatternContext extends PatternPaintContext {

	/**
	 * Instantiates paint context
	 *
	 * @param paint the symbol paint
	 */
	public CrossPatternContext(SymbolPaint paint) {
		super(paint, true);
	}

	@Override
	protected boolean isForeground(int x, int y) {
		return (x == y) || (x == (7 - y));
	}

	@Override
	protected boolean isEdge(int x, int y) {
		return (Math.abs(x - y) == 7) || ((x == 0) && (y == 0)) || ((x == 7) && (y == 7));
	}

}
