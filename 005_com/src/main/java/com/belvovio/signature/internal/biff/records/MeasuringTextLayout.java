/*
 * Supplies the concrete measuring steps for the wrapping layout. Font sizes are scaled through
 * LayoutUtil, and glyph and string widths come straight from the TextMeasurer. For ascent, a
 * stored value looked up by font name and size is preferred over the inherited measurement.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.content.writer.TextMeasurer;

/**
 * Lays out single line of text. Handles text wrapping.
 */
class MeasuringTextLayout
	extends WrappingTextLayout {
	
	MeasuringTextLayout(boolean wrapWords, boolean[] endingWithaBreak, float iqgrbitX, float iqgrbitY, 
        ImqContextLayout iqContext, float rotation, double[] absIqScale) {
        super(wrapWords, endingWithaBreak, iqgrbitX, iqgrbitY, iqContext, rotation, absIqScale);
    }

	@Override
	protected float fontSize(double fontSize, float scale) {
		return LayoutUtil.scaleFont(fontSize, scale);
	}

	@Override
	protected float measureGlyph(TextMeasurer g, int ch, float isize) throws Exception {
		return g.measureGlyph(ch, isize);
	}

	@Override
	protected float measureString(TextMeasurer g, String text, float isize) throws Exception {
		return g.measureString(text, isize);
	}

	@Override
	protected float measureAscent(TextMeasurer g, TextRun run) throws Exception {
		float asc = FontLookup.lookupAscent(run.font.getName(), run.font.getDoubleSize());
		// Any looked-up value not above -1 falls back to the parent's ascent measurement.
		if (asc > -1)
			return asc;
		return super.measureAscent(g, run);
	}
}
