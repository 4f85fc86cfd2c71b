package com.belvovio.signature.internal.imaging.fileformats.metafile;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

/**
 * Metafile brush object with custom properties to create gradient and image brush.
 *
 */
final class Brush2 implements Cloneable {
	/**
	 * Stays 0 except for gradient brushes, which set it to 1.
	 */
	int style = 0;

	/**
	 * 0 for solid, 5 for image and 1 for gradient, as set by the factories; only the fields of
	 * that kind are filled, the rest stay null.
	 */
	int kind;
	Color solidColor;
	BrushData brushData;
	BufferedImage image;
	Rectangle tile;
	Point[] gradientPoints;
	Color[] gradientColors;

	private Brush2(int kind, Color solidColor, BrushData brushData,
				   BufferedImage image, Rectangle tile) {
		this.kind = kind;
		this.solidColor = solidColor;
		this.brushData = brushData;
		this.image = image;
		this.tile = tile;
	}

	/**
	 * Create the solid color brush object.
	 *
	 * @param color the brush color.
	 * @return the created solid color brush.
	 */
	public static Brush2 createSolidBrush(Color color) {
		if (color == null)
			throw new IllegalArgumentException("Color can't be null");

		return new Brush2(0, color, null, null, null);
	}

	/**
	 * Create the image brush object.
	 *
	 * @param image the brush image.
	 * @param tile  the brush tile.
	 * @return the created image brush.
	 */
	public static Brush2 createImageBrush(BufferedImage image, Rectangle tile) {
		if (image == null)
			throw new IllegalArgumentException("Image can't be null");

		if (tile == null)
			throw new IllegalArgumentException("Tile can't be null");

		return new Brush2(5, null, null, image, tile);
	}

	/**
	 * Create the gradient brush object.
	 *
	 * @param startX      the X-axis start point
	 * @param startY      the Y-axis start point
	 * @param startColor  the start color
	 * @param endX        the X-axis end point
	 * @param endY        the Y-axis end point
	 * @param endColor    the end color
	 * @return gradient brush object.
	 */
	public static Brush2 createGradientBrush(int startX, int startY, Color startColor,
											 int endX, int endY, Color endColor) {
		Brush2 brush = new Brush2(1, null, null, null, null);

		brush.style = 1;
		// Points and colors are both kept in start, end order.
		brush.gradientPoints = new Point[] { new Point(startX, startY), new Point(endX, endY) };
		brush.gradientColors = new Color[] { startColor, endColor };

		return brush;

	}

	@Override
	protected Object clone() throws CloneNotSupportedException {
		// Shallow copy: the image, tile and gradient arrays are shared with the clone.
		return super.clone();
	}
}
