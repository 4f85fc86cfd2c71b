package com.aspose.note;

import com.aspose.note.internal.TextMeasurer;
import com.aspose.note.internal.core.FloatMath;
import com.aspose.note.internal.core.StringHelper;
import com.aspose.note.internal.drawing.SizeF;
import com.aspose.note.system.collections.Generic.IGenericList;
import com.aspose.note.system.collections.Generic.List;
import com.aspose.note.system.collections.ObjectModel.ReadOnlyCollection;

/**

 Text layout data
*/
class TextLayout {
	private final List<LineMetrics> lines;

	/**

	 Initializes TextLayout instance by <paramref name="lines" />.
	 
	 @param lines - text layout metrics for lines
	*/
	protected TextLayout(List<LineMetrics> lines) {
		this.lines = lines;
	}

	/**

	 Gets the laid out lines.
	*/
	public final ReadOnlyCollection<LineMetrics> getLines() {
		return this.lines.asReadOnly();
	}

	/**

	 Lines total count
	*/
	public int getLineCount() {
		return this.lines.size();
	}

	/**

	 Gets bounding box for lines.
	 
	 @returns Bounding box.
	*/
	public SizeF measureLines() {
		SizeF layoutSize = new SizeF();
		for (LineMetrics lineMetrics : this.lines) {
			layoutSize.setHeight(layoutSize.getHeight() + lineMetrics.getAdvance());
			layoutSize.setWidth(FloatMath.max(layoutSize.getWidth(), lineMetrics.getLeft()));
		}

		return layoutSize;
	}

	/**

	 Performs text layout for specified <paramref name="text" /> using <paramref name="layoutWidth" />, <paramref name="defaultStyle" />, <paramref name="styles" />, <paramref name="alignment" />, <paramref name="lineSpacing" /> and <paramref name="context" />.
	 
	 @param text - series of characters
	 @param layoutWidth - width at which lines are broken
	 @param defaultStyle - style used where no run style applies
	 @param styles - run styles
	 @param alignment - line alignment
	 @param lineSpacing - line spacing
	 @param context - font resolver
	 @returns TextLayout instance.
	*/
	public static TextLayout layoutText(String text, float layoutWidth, TextStyle defaultStyle, IGenericList<TextStyle> styles, int alignment, float lineSpacing, FontResolver context) {
		LineBreaker lineBreaker = new LineBreaker(layoutWidth - 1, defaultStyle, styles, alignment, lineSpacing, context);
		if (StringHelper.isNullOrEmpty(text)) {
			List<LineMetrics> list = new List<LineMetrics>();
			list.addItem(lineBreaker.measureDefaultLine());
			return new TextLayout(list);
		}

		lineBreaker.appendText(text);
		lineBreaker.finishLine();
		return new TextLayout(lineBreaker.getLines());
	}

	public static SizeF measureText(String text, TextStyle2 style) {
		SizeF measure;
		com.aspose.note.internal.drawing.Font fnt = style.getScaledFont();
		try {
			measure = TextMeasurer.getInstance().measureString(text, fnt);
		} finally {
			if (fnt != null) {
				fnt.dispose();
			}
		}

		return measure;
	}
}
