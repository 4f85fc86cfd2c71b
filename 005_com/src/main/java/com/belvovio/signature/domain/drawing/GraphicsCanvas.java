/*
 * Static helpers for stamp drawing that place eight anchor points on a rectangle, scale fonts,
 * integers, floats, rectangles and colour opacity by a factor, measure text, choose a line-shape
 * class by stamp type, and compute the bounds of one stamp text row. The helpers hold no shared
 * state; each works only from its arguments. For round stamps, computeStampBounds scans every
 * pixel column against an ellipse to find where a text row meets the ellipse border.
 */
package com.belvovio.signature.domain.drawing;

import com.belvovio.signature.domain.SignatureFont;
import com.belvovio.signature.domain.drawing.effects.BorderedStampLine;
import com.belvovio.signature.domain.drawing.effects.RectStampLine;
import com.belvovio.signature.domain.drawing.effects.StampLineShape;
import com.belvovio.signature.domain.stamps.StampLine;
import com.belvovio.signature.domain.stamps.StampType;
import com.belvovio.signature.domain.stamps.StampTypes;
import com.belvovio.signature.internal.compat.net.ms.runtime.Operators;
import com.belvovio.signature.internal.compat.net.ms.system.DoubleUtils;
import com.belvovio.signature.internal.compat.net.ms.system.SystemArray;
import com.belvovio.signature.internal.compat.net.ms.system.SystemMath;
import com.belvovio.signature.internal.c.a.ms.a.drawing.Bitmap;
import com.belvovio.signature.internal.compat.net.ms.system.drawing.Color;
import com.belvovio.signature.internal.compat.net.ms.system.drawing.Font;
import com.belvovio.signature.internal.compat.net.ms.system.drawing.Graphics;
import com.belvovio.signature.internal.compat.net.ms.system.drawing.Point;
import com.belvovio.signature.internal.compat.net.ms.system.drawing.Rectangle;
import com.belvovio.signature.internal.c.a.ms.a.drawing.RectangleF;
import com.belvovio.signature.internal.c.a.ms.a.drawing.SizeF;
import com.belvovio.signature.options.stampsignature.StampSignOptions;

public class GraphicsCanvas {
	/**
	 * Returns eight points laid out around a width by height area. With a one-pixel anchor the
	 * points sit on the edge pixels; otherwise they are shifted inward by half the anchor size.
	 */
	public static Point[] anchorPoints(int width, int height, int anchorSize) {
		Point[] result = (Point[]) SystemArray.toJavaArray(SystemArray.createInstance(Operators.toType(Point.class), 8));
		if (anchorSize == 1) {
			// One-pixel anchors
			result[0] = new Point(0, 0);
			result[1] = new Point(width - 1, 0);
			result[2] = new Point(0, 1);

			result[3] = new Point(0, height);
			result[4] = new Point(width - 1, height - 1);
			result[5] = new Point(width - 1, 1);

			result[6] = new Point(width - 2, height - 1);
			result[7] = new Point(1, height - 1);
		} else {
			int x1 = 0, x2 = 0;
			int y1 = 0, y2 = 0;
			// x1 and y1 get the floor of half the anchor size, and x2 and y2 get the ceiling, so
			// an odd size splits unevenly (3 gives 1 and 2).
			if (anchorSize % 2 == 0) {
				x1 = (anchorSize / 2);
				y1 = (anchorSize / 2);
			} else {
				x1 = (anchorSize / 2);
				y1 = (anchorSize / 2);
			}
			if (anchorSize % 2 == 0) {
				x2 = (anchorSize / 2);
				y2 = (anchorSize / 2);
			} else {
				x2 = (anchorSize + 1) / 2;
				y2 = (anchorSize + 1) / 2;
			}
			// Example with anchorSize 3, width 100 and height 50: the points are (0,1), (97,1),
			// (1,3), (1,50), (98,47), (98,0), (100,48) and (3,48).
			result[0] = new Point(0, y1);
			result[1] = new Point(width - anchorSize, y1);
			result[2] = new Point(x1, 0 + anchorSize);

			result[3] = new Point(x1, height);
			result[4] = new Point(width - x2, height - anchorSize);
			result[5] = new Point(width - x2, 0);

			result[6] = new Point(width, height - y2);
			result[7] = new Point(anchorSize, height - y2);
		}
		return result;
	}

	public static Font createScaledFont(SignatureFont oldFont, double scaleFactor) {
		// Packs the four style flags into bits: bold 1, italic 2, underline 4 and strikeout 8. For
		// example, bold plus underline gives 5.
		int fontStyle = (oldFont.getBold() ? 1 : 0) | (oldFont.getItalic() ? 2 : 0) | (oldFont.getUnderline() ? 4 : 0)
				| (oldFont.getStrikeout() ? 8 : 0);
		// When the factor equals 1 the original size is passed through unchanged, so it is never
		// altered by rounding.
		return new Font(oldFont.getFontFamily(),
				DoubleUtils.equals(scaleFactor, 1.0) ? oldFont.getFontSize() : Operators.castToInt32(Double.valueOf(oldFont.getFontSize()*scaleFactor), 14),
				fontStyle, 3);
	}
	public static int scaleInt(int value, double scaleFactor) {
		return DoubleUtils.equals(scaleFactor, 1.0) ? (int) value : (int) Operators.castToInt32(Double.valueOf(value*scaleFactor), 14);
	}
	public static float scaleFloat(double value, double scaleFactor) {
		return (float) (DoubleUtils.equals(scaleFactor, 1.0) ? value : (float) (value*scaleFactor));
	}
	public static Rectangle scaleRectangle(Rectangle rectangle, double scaleFactor) {
		// Only width and height are scaled. X and Y are kept, and a factor of 1 returns the same
		// instance.
		return DoubleUtils.equals(scaleFactor, 1.0) ? rectangle
				: new Rectangle(rectangle.getX(), rectangle.getY(),
						(int) Operators.castToInt32(Double.valueOf(rectangle.getWidth()*scaleFactor), 14), (int) Operators.castToInt32(Double.valueOf(rectangle.getHeight()*scaleFactor), 14));
	}
	public static Color scaleColor(Color color, double scaleFactor) {
		Color newColor = color;
		// Only factors in (0, 1] change the colour. Alpha becomes 256 × (1 − factor) and the RGB
		// channels are kept, so a factor of 0.5 gives alpha 128. Any other factor returns the
		// input colour.
		if (scaleFactor > 0 && scaleFactor <= 1) {
			newColor = Color.fromArgb((int) Operators.castToInt32(256*(1 - scaleFactor), 14), (int) Operators.castToInt32(color.getR(), 6),
					(int) Operators.castToInt32(color.getG(), 6), (int) Operators.castToInt32(color.getB(), 6));
		}
		return newColor;
	}

	static RectangleF measureText(String text, Font textFont, int width, int height) {
		RectangleF measuredSize = new RectangleF(0, 0, width, height);
		// Text is measured only when one of the two sizes is zero. If both are nonzero, the given
		// rectangle is returned without measuring.
		if (width == 0 || height == 0) {
			Bitmap source = new Bitmap(10, 10, 2498570);
			try {
				Graphics graphics = Graphics.fromImage(source);
				try {
					SizeF stampTextSize = graphics.measureString(text, textFont);

					measuredSize.setWidth((float) SystemMath.ceiling(stampTextSize.getWidth()));
					measuredSize.setHeight((float) SystemMath.ceiling(stampTextSize.getHeight()));

					// A positive caller size overrides the measured one. For example, width 120
					// and height 0 with a measured size of 87.3 × 14.2 gives 120 × 15.
					if (width > 0) {
						measuredSize.setWidth(width);
					}
					if (height > 0) {
						measuredSize.setHeight(height);
					}
				} finally {
					// Disposal runs in finally blocks, so the graphics and the scratch bitmap are
					// released even if measuring throws.
					if (graphics != null)
						graphics.dispose();
				}
			} finally {
				if (source != null)
					source.dispose();
			}
		}
		return measuredSize;
	}

	public static StampLineShape createStampShape(StampType stampType, StampLine line,
			Rectangle clipArea, int[] connections, double scaleRatio) {
		StampLineShape lineShape = null;
		if (stampType.equals(StampTypes.ROUND)) {
			lineShape = new RectStampLine(line, clipArea, connections, scaleRatio);
		}
		if (stampType.equals(StampTypes.SQUARE)) {
			lineShape = new BorderedStampLine(line, clipArea, connections, scaleRatio);
		}
		// Null when the type is neither ROUND nor SQUARE.
		return lineShape;
	}

	public static Rectangle computeStampBounds(
			StampSignOptions stampOptions, 
					Rectangle stampLimitBounds,
					Rectangle stampTextBounds, 
					int verticalOffset,
					int lineHeight) {
		Rectangle stampBounds = stampTextBounds;
		int leftOffset = 0;
		Point imageCenter = new Point((int) (stampLimitBounds.getWidth() / 2),
				(int) (stampLimitBounds.getHeight() / 2));
		// With no outer line items, leftOffset stays 0 and the row spans the full limit width.
		if (stampOptions.getOuterLineItems().size() > 0) {
			if (stampOptions.getStampType().equals(StampTypes.ROUND)) {
				// These are the y positions of the row's two edges, counted up from the bottom of
				// the limit area.
				int offsetY1 = stampLimitBounds.getHeight() - verticalOffset;
				int offsetY2 = stampLimitBounds.getHeight() - (verticalOffset + lineHeight);

				double semiAxisEllipseY = stampTextBounds.getHeight(), 
					   semiAxisEllipseX = stampTextBounds.getWidth(),
				       highFromStampOffsetLimit = 0,
					   lowFromStampOffsetLimit = 0, 
					   anchorMargin = 0;
				double ellipsePos1 = stampLimitBounds.getWidth(),
				   	   ellipsePos2 = stampLimitBounds.getWidth(),
				   	   ellipsePos3;
				// Find where each line row starts to move away from the ellipse border
				for (double i = 0; i < stampLimitBounds.getWidth(); i++) {
					// This value is the distance between 1 and the ellipse equation at column i.
					// It falls toward 0 while the column nears the border and starts to rise once
					// the column passes it.
					ellipsePos3 = SystemMath.abs((SystemMath.pow(i - imageCenter.getX(), 2) / SystemMath.pow(semiAxisEllipseX / 2, 2))
							+ (SystemMath.pow(offsetY1 - imageCenter.getY(), 2) / SystemMath.pow(semiAxisEllipseY / 2, 2)) - 1);
					if (ellipsePos3 > ellipsePos1) {
						if (DoubleUtils.equals(highFromStampOffsetLimit, 0)) {
							// Column i − 1 is where the distance was smallest. Only the first such
							// column is kept.
							highFromStampOffsetLimit = i - 1;
						}
					}
					ellipsePos1 = ellipsePos3;

					ellipsePos3 = SystemMath.abs((SystemMath.pow(i - imageCenter.getX(), 2) / SystemMath.pow(semiAxisEllipseX / 2, 2))
							+ (SystemMath.pow(offsetY2 - imageCenter.getY(), 2) / SystemMath.pow(semiAxisEllipseY / 2, 2)) - 1);
					if (ellipsePos3 > ellipsePos2) {
						if (DoubleUtils.equals(lowFromStampOffsetLimit, 0)) {
							lowFromStampOffsetLimit = i - 1;
						}
					}
					ellipsePos2 = ellipsePos3;
				}
				// Example with a 200 × 200 limit, 160 × 160 text bounds, verticalOffset 52 and
				// lineHeight 16: the rows at y 148 and 132 meet the border at x 36 and x 27, so
				// the margin is max(36, 27) + 2 = 38.
				anchorMargin = SystemMath.max(
						Operators.castToInt32(Double.valueOf(highFromStampOffsetLimit), 14),
						Operators.castToInt32(Double.valueOf(lowFromStampOffsetLimit), 14))
						+ 2;
				leftOffset = (int) anchorMargin;
			}
			if (stampOptions.getStampType().equals(StampTypes.SQUARE)) {
				leftOffset = (int) stampTextBounds.getX();
			}
		}
		// The width is mirrored around the centre. With a limit width of 200 and leftOffset 38,
		// the width is 2 × (100 − 38) = 124, so the row spans x 38 to 162.
		stampBounds = new Rectangle(leftOffset, verticalOffset, 2 * ((int) imageCenter.getX() - leftOffset), lineHeight);
		return stampBounds;
	}
}
