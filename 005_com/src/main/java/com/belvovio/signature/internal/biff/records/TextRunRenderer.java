/*
 * Wraps one TextRun as a layout element. The constructor measures the run once to fix the
 * element's width and height. Later, draw hands a TextRunBuilder placed at the given position to
 * the first shape group. Measuring and drawing each rebuild the font metrics from the run's font
 * flags.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.biff.records.base.system.drawing.Size;
import com.belvovio.signature.internal.biff.records.base.system.drawing.SizePair;
import com.belvovio.signature.internal.content.writer.OperationVisitor;
import com.belvovio.signature.internal.content.writer.ShapeGroup;
import com.belvovio.signature.internal.content.writer.TextMeasurer;
import com.belvovio.signature.internal.content.writer.TextMetrics;
import com.belvovio.signature.internal.content.writer.TextRunBuilder;

/// <summary>
/// Represents a run of text.
/// </summary>
class TextRunRenderer extends
				 LayoutElement {
	private TextRun run;

	private OperationVisitor settings;

	public TextRunRenderer(
			TextRun run,
			OperationVisitor settings) throws Exception {
		this.settings = settings;
		this.run = run;
		SizePair size;
		// A run that is only a newline is measured as the letter I, so the element keeps a line's
		// height. Its text is then cleared and its width set to zero.
		if ("\n".equals(this.run.text)) {
			this.run.text = "I";
			size = measureRun(this.run);
			this.run.text = "";
			size.setWidth(0);
		}
		else {
			size = measureRun(run);
		}
		super.height = size.getHeight();
		super.width = size.getWidth();
	}

	/**
	 * Draws TextRun.
	 * 
	 * @param canvas
	 * @param position
	 */
	@Override
	public void draw(ShapeGroup[] canvas,
			Size position) throws Exception {
		float offsetX = position.getWidth();
		float offsetY = position.getHeight();
		renderRun(canvas, run, new Size(offsetX, offsetY));
	}

	/**
	 * Sets the inherited baseline as a side effect. Width is the string width at the font size,
	 * and height is the height measured for "|" times 0.75.
	 */
	private SizePair measureRun(
			TextRun run) throws Exception {
		TextMetrics tm = buildFont(run);
		baseline = new TextRunBuilder(tm, Colors.defaultColor(), new Size(0, 0),
				run.text, run.font.isSuperscript(), run.font.isSubscript()).withOptions().build();
		return new SizePair(tm.getMeasurer().measureString(run.text, (float) run.font.getDoubleSize()),
				TextMeasurer.create(tm.getFont(), tm.getSize(), "|", tm.getStyle()).getHeight() * 0.75f);
	}

	private void renderRun(ShapeGroup[] canvas, TextRun run, Size runBox) throws Exception {
		TextMetrics tm = buildFont(run);
		// Runs with empty text, such as a cleared newline, add nothing to the canvas.
		if (run.text.length() > 0) {
			Colors color = Colors.fromArgb(0xff, (run.font.getColor().getR() & 0xff),
					(run.font.getColor().getG() & 0xff), (run.font.getColor().getB() & 0xff));
			// Carriage returns become spaces in the run's own text, not just in a copy.
			run.text = run.text.replace('\r', ' ');
			TextRunBuilder builder = new TextRunBuilder(tm, color, new Size(runBox.getWidth(), runBox.getHeight()), run.text,
					run.font.isSuperscript(), run.font.isSubscript());
			builder.underline = run.font.getUnderline();
			canvas[0].add(builder);
		}
	}

	private TextMetrics buildFont(TextRun run)
			throws Exception {
		// Sizes below 1 are clamped to 1, so a zero size still yields metrics.
		float fontSize = Math.max(1, (float) run.font.getDoubleSize());
		Colors.fromAlphaAndColor(0xff, run.font.getColor());
		// Style bits: 1 bold, 2 italic, 4 underline, 8 strikeout.
		int style = (run.font.isBold() ? 1 : 0) |
				(run.font.isItalic() ? 2 : 0) |
				(run.font.isStrikeout() ? 8 : 0);
		int underline = (run.font.getUnderline() != 0) ? 4 : 0;
		style |= underline;
		return TextMetrics.create(run.font.getName(), fontSize, style);
	}
}
