package com.belvovio.signature.internal.c.a.s.i.gradient;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;

import java.awt.PaintContext;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

/**
 * Painter context for drawing different pattern styles
 */
abstract class PatternPaintContext implements PaintContext {
	
	// rgba colors
	private int primaryColor0;
	private int primaryColor1;
	private int primaryColor2;
	private int primaryColor3;
	private int backColor0;
	private int backColor1;
	private int backColor2;
	private int backColor3;
	private int edgeColor0;
	private int edgeColor1;
	private int edgeColor2;
	private int edgeColor3;

	// antialias
	private boolean antialias;

	/**
	 * Instantiates paint context
	 *
	 * @param paint the symbol paint
	 */
	protected PatternPaintContext(SymbolPaint paint, boolean antialias) {
		// Fills an 8x8 tile that repeats across device space; subclasses decide which pixels are
		// foreground and which are edge.
		this.antialias =  antialias;
		
		ArgbColor primary = paint.getPrimaryPaint();
		ArgbColor back = paint.getSecondaryPaint();
		
		// blend two paints
		float factor = antialias ? 0.92f : 1.0f;
		// With antialias, foreground is 92% primary and 8% back, e.g. red 200 over 0 gives 184;
		// without it, foreground is pure primary.
		this.primaryColor0 = blendColor(primary.getRed(), back.getRed(), factor);
		this.primaryColor1 = blendColor(primary.getGreen(), back.getGreen(), factor);
		this.primaryColor2 = blendColor(primary.getBlue(), back.getBlue(), factor);
		this.primaryColor3 = blendColor(primary.getAlpha(), back.getAlpha(), factor);

		// fill color
		this.backColor0 = back.getRed() & 255;
		this.backColor1 = back.getGreen() & 255;
		this.backColor2 = back.getBlue() & 255;
		this.backColor3 = back.getAlpha() & 255;
		
		// blend two paints
		float edgeFactor = antialias ? 0.25f : 0.0f;
		// Edge pixels are 25% primary, e.g. red 200 over 0 gives 50; getRaster only uses them when
		// antialias is on.
		this.edgeColor0 = blendColor(primary.getRed(), back.getRed(), edgeFactor);
		this.edgeColor1 = blendColor(primary.getGreen(), back.getGreen(), edgeFactor);
		this.edgeColor2 = blendColor(primary.getBlue(), back.getBlue(), edgeFactor);
		this.edgeColor3 = blendColor(primary.getAlpha(), back.getAlpha(), edgeFactor);
	}

	@Override
	public void dispose() {
	}

	@Override
	public ColorModel getColorModel() {
		return ColorModel.getRGBdefault();
	}

	@Override
	public Raster getRaster(int x, int y, int width, int height) {
		// The default RGB model has four bands in R, G, B, A order, and the pixel array below
		// follows that order.
		WritableRaster raster = getColorModel().createCompatibleWritableRaster(width, height);
		
		// pixel array
		int[] pixels = new int[width * height * 4];
		for (int row = 0; row < height; row++)
		{
			for (int col = 0; col < width; col++)
			{
				// calculate
				int index = (row * width + col) * 4;
				// For a non-negative origin, px and py stay in 0..7, so the pattern lines up
				// across calls for adjacent rectangles.
				int px = (x + col) % 8;
				int py = (y + row) % 8;

				// render
				if (isForeground(px, py))
				{
					// symbol should be colored by primary color
					pixels[index + 0] = this.primaryColor0;
					pixels[index + 1] = this.primaryColor1;
					pixels[index + 2] = this.primaryColor2;
					pixels[index + 3] = this.primaryColor3;
				}
				else if (this.antialias && isAdjacent(px, py))
				{
					pixels[index + 0] = this.edgeColor0;
					pixels[index + 1] = this.edgeColor1;
					pixels[index + 2] = this.edgeColor2;
					pixels[index + 3] = this.edgeColor3;
				}
				else
				{
					// fill by back color
					pixels[index + 0] = this.backColor0;
					pixels[index + 1] = this.backColor1;
					pixels[index + 2] = this.backColor2;
					pixels[index + 3] = this.backColor3;
				}
			}
		}

		// set pixels to raster
		raster.setPixels(0, 0, width, height, pixels);

		return raster;
	}

	/**
	 * Returns a value indicating whether filled with primary paint.
	 *
	 * @param x the x
	 * @param y the y
	 * @return whether the specified point belongs to primary filled body
	 */
	protected abstract boolean isForeground(int x, int y);

	/**
	 * Returns a value indicating whether point is adjacent (on symbol edge).
	 *
	 * @param x the x
	 * @param y the y
	 * @return whether the specified point is on edge of symbol
	 */
	protected boolean isAdjacent(int x, int y) {
		// Neighbours are not wrapped into the tile, so x or y may become -1 or 8; isEdge adds the
		// pixels whose foreground neighbour lies in the next tile.
		return isForeground(x + 1, y) || isForeground(x - 1, y) || 
				isForeground(x, y + 1) || isForeground(x, y - 1) ||
				isEdge(x, y);
	}

	/**
	 * Returns a value indicating whether point belongs to symbols edge.
	 *
	 * @param x the x
	 * @param y the y
	 * @return whether the specified point is on edge of symbol
	 */
	protected abstract boolean isEdge(int x, int y);

	/**
	 * Blend two colors for x*color1 (1-x)*color2
	 * @param a the color A
	 * @param b the color B
	 * @param x the percentage
	 * @return blended color
	 */
	protected int blendColor(int a, int b, double x) {
		// The weight is clamped to [0,1] and the result is truncated, e.g. a=200, b=100, x=0.92
		// gives 184 + 8 = 192.
		if (x < 0) {
			x = 0;
		}

		if (x > 1) {
			x = 1;
		}

		return clampChannel((int)(((a & 255) * x) + (b & 255) * (1 - x)));
	}

	/**
	 * Clamp color channel between 0-255
	 * @param value the value
	 * @return clamped inbetween 0-255
	 */
	protected int clampChannel(int value) {
		return Math.min(255, Math.max(0, value));
	}
	
}
