package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.biff.records.base.system.TextUtil;
import com.belvovio.signature.internal.biff.records.base.system.collections.ListHelper;
import com.belvovio.signature.internal.biff.records.base.system.drawing.SizePair;
import com.belvovio.signature.internal.content.writer.FontRegistry;
import com.belvovio.signature.internal.content.writer.GlyphSource;
import com.belvovio.signature.internal.content.writer.GlyphSpan;
import com.belvovio.signature.internal.content.writer.TextMeasurer;

import java.util.ArrayList;

/// <summary>
/// Lays out single line of text. Handles text wrapping.
/// </summary>
abstract class WrappingTextLayout extends LayoutBase {

	protected WrappingTextLayout(boolean
			wsb, boolean[] ehbox,
			float iqgrbitX, float iqgrbitY, ImqContextLayout ctx, float iqrot, double[] absIqScale) {
		super(wsb, ehbox, iqgrbitX, iqgrbitY, ctx, iqrot, absIqScale);
	}

	@Override
	void layout() throws Exception {
		ArrayList runs = context.getRuns();

		FontInfo runFontInfo = null;
		TextMeasurer g = null;

		float x = 0;

		FontInfo defaultFont = context.getParagraph().getFont();

		int lineBreakRun = -1;
		int lineBreakAt = -1;
		float splitRunLen = 0;

		boolean rotation = context.getParagraph().getRotationAngle() == 255;

		boolean endsWithBreak = false;
		// If TextRun is fittable it can be broken into several lines.
		if (LayoutUtil.isFittable(context.getParagraph())) {
			int[] tempRef_run = new int[]{ lineBreakRun };
			int[] tempRef_at = new int[]{ lineBreakAt };
			SizePair[] tempRef_lineSize = new SizePair[]{ lineSize };
			float[] tempRef_endX = new float[]{ splitRunLen };
			boolean tempVar = fitLine(defaultFont, iqgrbitX, runs, wsb, ehbox, iqgrbitY,
					context.getParagraph().getRotationAngle(), rotation,
					tempRef_run, tempRef_at, tempRef_lineSize,
					tempRef_endX);
            endsWithBreak = tempVar;
            int run = tempRef_run[0];
			int at = tempRef_at[0];
			lineSize = tempRef_lineSize[0];
			float splitRunEnd = tempRef_endX[0];

			if (endsWithBreak && at >= 0 && run >= 0) {
				// Create new run that contains text which fits inside the rectangle.
				// What's still left in run should be carried over to the next line.

				// If run's earlier than this run - they're to be included as is:
				for (int i = 0; i < run; i++) {
					TextRun r = (TextRun) runs.get(0);
					if (r.text != null && r.text.length() > 0) {
						float[] tempRef_x = new float[]{ x };
						appendRun(r, tempRef_x);
						x = tempRef_x[0];
					}
					runs.remove(0);
				}
				if (runs.size() > 0) {
					TextRun r = (TextRun) runs.get(0);
					if (r.text != null && r.text.length() > 0) {
						// This'll be the run for the new line
						TextRun lineRun = new TextRun();

						// If it's all that fits - then the whole run can be included
						if (at == Integer.MAX_VALUE) {
							r.text = TextUtil.normalize(r.text);
							float[] tempRef_x2 = new float[]{ x };
							appendRun(r, tempRef_x2);
							x = tempRef_x2[0];
							runs.remove(0);
						} else {
							lineRun.text = r.text.substring(0, 0 + at);
							r.text = r.text.substring(at);
							r.text = TextUtil.trimLeading(r.text);
							lineRun.font = r.font;
							lineRun.text = TextUtil.normalize(lineRun.text);
							if (r.text.length() == 0) {
								runs.remove(r);
							}
							if (lineRun.text.length() != 0) {
								float[] tempRef_x3 = new float[]{ x };
								appendRun(lineRun, tempRef_x3);
								x = tempRef_x3[0];
							}
						}
					} else {
						runs.remove(0);
					}
				}

				// If the following run is a line break run then simply remove it
				if (runs.size() > 0) {
					TextRun r = (TextRun) runs.get(0);
					if (!ehbox[0] && r.kind == 16) {
						runs.remove(0);
					}
				}
			} else {
				// No split is needed: append all runs.
				for (int i = 0; i < runs.size(); ++i) {
					TextRun r = (TextRun) runs.get(i);
					if ((r.text != null && r.text.length() > 0) || context.keepEmpty) {
						if (r.font == null)
							r.font = defaultFont;
						float[] tempRef_x4 = new float[]{ x };
						appendRun(r, tempRef_x4);
						x = tempRef_x4[0];
					}
				}
				ListHelper.removeRange(runs, 0, runs.size());
			}

		} else {

			// Non-fittable text line cannot be broken into multiple lines.

			for (int i = 0; i < runs.size(); i++) {
				TextRun run = (TextRun) runs.get(i);

				if (run.font == null)
					run.font = defaultFont;

				if (g == null || runFontInfo == null || run.font != runFontInfo) {
					g = FontRegistry.getInstance().find(run.font.getName(), run.font.getFlags(), false);
					float curAsc = measureAscent(g, run);
					if (lineSize.getHeight() < curAsc) {
						lineSize.setHeight(curAsc);
					}
					runFontInfo = run.font;
				}

				if (TextUtil.isEmpty(run.text) && !context.keepEmpty) {
					// Skip this text: empty text and we're told not to output empty text
				} else {
					run.text = TextUtil.replace(run.text, "\u0000", "");
					float[] tempRef_x5 = new float[]{ x };
					appendRun(run, tempRef_x5);
					x = tempRef_x5[0];
				}
			}
			ListHelper.removeRange(runs, 0, runs.size());
		}

		lineHeight = lineSize.getHeight() * 72 / WrappingTextLayout.scaleBase * (float) absIqScale[1];
		lineWidth = x;
		if (segments.size() == 0 &&
				!ehbox[0] &&
				endsWithBreak &&
				!rotation)
			lineHeight = 0;
		this.endsWithBreak = ehbox[0];

	}

	private boolean fitLine(FontInfo fontInfo, float width, ArrayList runs, boolean followsBreak, boolean[] breakinRun, float Height, int rotation, boolean rotated, int[] refLBrun, int[] refLBAt, SizePair[] refLineSize, float[] refSplitRunLen) throws Exception {
		FontInfo runFontInfo = null;
		TextMeasurer g = null;
		float x = 0;
		float maxLen = 0;
		int curCh = -1;
		int lbCh2 = -1;
		int lbCh = -1;
		int lineBreakRun = -1;
		float lbMax = 0;
		refLBAt[0] = -1;
		refLBrun[0] = -1;
		refLineSize[0] = new SizePair();
		refSplitRunLen[0] = 0;
		float isize = 0;
		float ascent = 0;
		float prevAsc = 2;
		float splitRunLen = 0;

		if (runs.size() > 0) // Estimate first run on this line (used to check if there's room):
		{
			TextRun run = (TextRun) runs.get(0);
			if (run.font == null)
				run.font = fontInfo;
			isize = fontSize(run.font.getDoubleSize(), fontScale);
			prevAsc = lookupAscent(run.font.getName(), isize, run.font.getFlags());
		}

		for (int i = 0; i < runs.size(); i++) {
			TextRun run = (TextRun) runs.get(i);

			if (!rotated && i == 0) // Left trim contents after linebreak:
			{
				if (!followsBreak && !breakinRun[0])
					run.text = TextUtil.trimLeading(run.text);
			}

			breakinRun[0] = false;
			refLBrun[0]++;

			if (run.font == null) {
				run.font = fontInfo;
			}
			if (g == null || runFontInfo == null || run.font != runFontInfo) {
				g = FontRegistry.getInstance().find(run.font.getName(), run.font.getFlags(), false);
				isize = fontSize(run.font.getDoubleSize(), fontScale);
				float curAsc = measureAscent(g, run);
				if (maxLen < curAsc) {
					maxLen = curAsc;
				}
				runFontInfo = run.font;
			}

			// A line break run ends the line:
			if (run.kind == 16) {
				breakinRun[0] = true;
				if (lineBreakRun >= 0 && lineBreakRun == curCh) {
					refLBrun[0] = lbCh; // include run at index
					refLBAt[0] = lbCh2 + 1; // split next run at index
					refLineSize[0].setWidth(lbMax);
					refLineSize[0].setHeight(maxLen);

					// Remove the line break run - it's not needed anymore
					runs.remove(i);
				} else {
					refLineSize[0].setWidth(1);
					refLineSize[0].setHeight(maxLen);

					refLBAt[0] = 0;
				}
				return true;
			}

			run.text = TextUtil.replace(run.text, "\u0000", "");

			GlyphSource splitter = GlyphSource.getInstance();

			GlyphSpan[] glyphs = splitter.split(run.text);

			for (int j = 0; j < glyphs.length; j++) {

				curCh++;

				int ch = glyphs[j].code;

				float w = measureGlyph(g, ch, isize);

				if (run.font.isSubscript() || run.font.isSuperscript())
					w = measureGlyph(g, ch, isize * LayoutUtil.scriptScale);

				// Remember the latest hyphen or space as a candidate break point:
				if (!rotated && (ch == '-' || ch == ' '))
				{
					if (lineBreakRun < curCh && j < glyphs.length) {
						lbCh = refLBrun[0];
						lbCh2 = glyphs[j].offset;
						lbMax = x;
						lineBreakRun = curCh;
					}
				}

				float tempCtrHeight;

				switch (rotation) {
					case 90:
					case -90:
						tempCtrHeight = Height;
						break;
					
					case 0:
					case 255:
						tempCtrHeight = width;
						break;
					default:
						tempCtrHeight = (float) Math.abs(Height / Math.sin(rotation / 180.0f * Math.PI) -
								maxLen * absIqScale[1] / Math.tan(rotation / 180.0f * Math.PI));
						break;
				}
				
				// The glyph does not fit on the current line:
				if ((x + w) - 0.0001f > tempCtrHeight - prevAsc ||
						(rotated && curCh > 0)) {
					if (j == 0 && (!context.isStart() || curCh < 1)) {
						// This is the first segment of the run and it doesn't fit on the current line.
						refLBrun[0]--;

						// For script runs, another counter-decrement is needed:
						if (run.font.isSubscript() || run.font.isSuperscript())
							refLBrun[0]--;

						if (refLBrun[0] < 0) {
							if (j + 1 >= glyphs.length) {
								refLBrun[0] = 0;
								refLBAt[0] = ((TextRun) runs.get(refLBrun[0])).text.length();
							} else {
								refLBrun[0] = 0;
								refLBAt[0] = glyphs[j + 1].offset;
							}
							refLineSize[0].setWidth(x);
							refLineSize[0].setHeight(maxLen);
							return true;
						} else {
							refLBAt[0] = ((TextRun) runs.get(refLBrun[0])).text.length();
							refLineSize[0].setWidth(x);
							refLineSize[0].setHeight(maxLen);
							return true;
						}

					} else if (lineBreakRun >= 0) {
						// Refer to the previously noted break point.
						refLBrun[0] = lbCh;
						refLBAt[0] = lbCh2 + 1;
						refLineSize[0].setWidth(lbMax);
						refLineSize[0].setHeight(maxLen);
						return true;
					} else if (refLBrun[0] > 0) {
						// No break point found: split the previously processed run at its end.
						refLBrun[0]--;
						refLBAt[0] = Integer.MAX_VALUE;
						refLineSize[0].setWidth(x);
						refLineSize[0].setHeight(maxLen);
						return true;
					} else {
						// This run starts the line: give the line whatever it can hold.
						refLBAt[0] = glyphs[j].offset;
						refLineSize[0].setWidth(x);
						refLineSize[0].setHeight(maxLen);
						return true;
					}
				} else {
					x += w;
				}
			}
		}

		// Nothing found that overflows:
		refLineSize[0].setWidth(x);
		refLineSize[0].setHeight(maxLen);
		return false;
	}

	/// <summary>
	/// Appends text run to the current line.
	/// </summary>
	/// <param name="run">Text run to append.</param>
	/// <param name="x">The current x-coordinate on the line, relative to text start.</param>
	private void appendRun(TextRun run, float[] x) throws Exception {
		float isize = 0;
		TextMeasurer g = FontRegistry.getInstance().find(run.font.getName(), run.font.getFlags(), false);
		isize = fontSize(run.font.getDoubleSize(), fontScale);
		float curAsc = measureHeight(g, isize, run);
		if (maxAscent < curAsc) {
			maxAscent = curAsc;
		}
		float w;
		if (!run.font.isSuperscript() && !run.font.isSubscript())
			w = measureString(g, run.text, isize);
		else
			w = measureString(g, run.text, isize * LayoutUtil.scriptScale);
		ListHelper.append(segments, new Segment(run, x[0], w));
		x[0] += w;
	}
}
