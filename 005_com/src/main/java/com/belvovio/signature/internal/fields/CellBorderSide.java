/*
 * Works out one side of a cell's padding, border, margin and double-line widths from a
 * BorderAttribute and two limits, then writes them as side-suffixed fo: and style: attributes.
 * Callers set the line, limits and swap flag, call computeLayout, then writeSide. Sizes start at
 * -1, and only values above 0 are formatted.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.StringHelper;

final class CellBorderSide {
	private int lineWidth = -1;
	private int marginSize = -1;
	private int paddingSize = -1;
	private boolean doubleLine;
	private int maxStart = -1;
	private int maxEnd = -1;
	private BorderAttribute line;
	private boolean swapped;
	private boolean skipped;
	private OdtExporter context;
	private String borderLineWidth;
	/**
	 * Formatted results; computeLayout never clears them, so values from an earlier call stay and
	 * still count toward its return value.
	 */
	String padding;
	String border;
	String margin;

	CellBorderSide(OdtExporter context) {
		this.context = context;
	}

	final void writeSide(XmlWriter xmlWriter, String side) {
		xmlWriter.writeAttribute(StringHelper.format("fo:padding-{0}", side), padding);
		xmlWriter.writeAttribute(StringHelper.format("fo:border-{0}", side), border);
		xmlWriter.writeAttribute(StringHelper.format("fo:margin-{0}", side), margin);
		xmlWriter.writeAttribute(StringHelper.format("style:border-line-width-{0}", side), borderLineWidth);
	}

	final boolean computeLayout(boolean nilIsNone, boolean first) {
		if (line != null) {
			int distance = Adapters.toInt((double) line.getDistanceRaw());
			doubleLine = "double".equals(AlignmentParser.lineStyleName(line.getLineStyle())) ? true : false;
			if (first) {
				paddingSize = distance;
				lineWidth = Adapters.toInt(line.getLineWidth());
				if (maxEnd < 0) {
					marginSize = distance - lineWidth;
				} else {
					// The start limit applies unless the end limit is set and lies beyond it
					boolean useStartLimit = skipped || maxEnd < 0 || maxEnd <= maxStart;
					if (useStartLimit) {
						// Example: maxStart 200, maxEnd 100, distance 40 and width 10 give a
						// margin of 200 - 40 - 10 = 150; with maxEnd 300 and no skip it is 250, or
						// 230 for a double line.
						marginSize = maxStart - distance - lineWidth;
					} else {
						marginSize = maxEnd - distance - lineWidth;
						if (doubleLine) {
							marginSize -= lineWidth * 2;
						}
					}
				}

				// With the swap flag set, the computed margin and padding trade places.
				if (swapped) {
					int num = marginSize;
					marginSize = paddingSize;
					paddingSize = num;
				}
			} else {
				// After the first pass, padding is the end limit minus the distance when that
				// limit is positive, and the margin is the end limit.
				paddingSize = maxEnd > 0 ? maxEnd - distance : distance;
				marginSize = maxEnd;
			}

			if (doubleLine) {
				int style = line.getLineStyle();
				double width = OdfHelper.computeLineStyleWidth(style, line.getLineWidthRaw());
				// A double line is written as three equal parts, each one third of the style
				// width.
				width = width / 3.0;
				String widthStr = context.formatPoints(width);
				borderLineWidth = StringHelper.format("{0} {1} {2}", widthStr, widthStr, widthStr);
			}

			if (line != null && line.isVisible()) {
				Brush2 color = line.getColorValue();
				if (color.isEmpty()) {
					color = Brush2.FALLBACK_COLOR;
				}

				String widthString1 = OdfHelper.formatColorAllowEmpty(color);
				// Colour text gets a trailing space only when it is not empty, so the border reads
				// as colour, width, style, or as width, style alone.
				String widthString2 = StringHelper.format("{0}{1}", OdfHelper.formatColorAllowEmpty(color), !"".equals(widthString1) ? " " : "");
				// Hairlines are written as 0.06 points.
				widthString1 = line.isHairline() ? context.formatPoints(0.06) : context.formatPoints(OdfHelper.computeLineStyleWidth(line.getLineStyle(), line.getLineWidthRaw()));
				String value = AlignmentParser.lineStyleName(line.getLineStyle());
				border = StringHelper.format("{0}{1} {2}", widthString2, widthString1, value);
			} else {
				// An invisible line yields no border when nilIsNone is set, otherwise "none".
				border = nilIsNone ? null : "none";
			}
		} else {
			marginSize = maxEnd;
		}

		if (marginSize > 0) {
			margin = context.formatTwips(marginSize);
		}

		if (paddingSize > 0) {
			padding = context.formatTwips(paddingSize);
		}

		return padding != null || border != null || margin != null;
	}

	final int getStartLimit() {
		return maxStart;
	}

	final void setStartLimit(int value) {
		maxStart = value;
	}

	final void setEndLimit(int value) {
		maxEnd = value;
	}

	final BorderAttribute getLine() {
		return line;
	}

	final void setLine(BorderAttribute value) {
		line = value;
	}

	final void setSwapped(boolean value) {
		swapped = value;
	}

	final boolean isSkipped() {
		return skipped;
	}

	final void setSkipped(boolean value) {
		skipped = value;
	}
}
