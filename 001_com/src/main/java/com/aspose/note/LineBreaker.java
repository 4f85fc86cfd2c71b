/*
 * Breaks a character stream into lines no wider than a limit, measuring each character with the
 * font of the style run it falls in. Glyphs accumulate in wordMetrics; commitWord folds the
 * pending word into lineMetrics and advances lineEnd, and emitLine turns lineMetrics into a
 * LineMetrics entry and starts a new line at lineEnd. Callers feed text through appendText or
 * appendChar and must call finishLine at the end, or the last line is never emitted.
 * measureDefaultLine serves the empty-text case without any appending.
 */
package com.aspose.note;

import com.aspose.note.internal.core.CharHelper;
import com.aspose.note.internal.core.ObjectHelper;
import com.aspose.note.internal.core.StringHelper;
import com.aspose.note.internal.drawing.SizeF;
import com.aspose.note.system.collections.Generic.IGenericList;
import com.aspose.note.system.collections.Generic.List;

/**

 Defines line breaker logic
*/
class LineBreaker {
	private final float maxWidth;
	private final TextStyle style;
	private final IGenericList<TextStyle> styles;
	private final int alignment;
	/**
	 * Count of glyphs appended so far, which is also the index of the next character; it drives
	 * style lookup and line boundaries.
	 */
	private int charIndex;
	/**
	 * Position in styles; it only moves forward.
	 */
	private int styleIndex;
	private Metrics lineMetrics = new Metrics();
	private Metrics wordMetrics = new Metrics();
	/**
	 * Character range of the current line. lineEnd moves only when a word is committed, so a
	 * pending word's characters are not yet part of the line.
	 */
	private int lineStart;
	private int lineEnd;
	private final FontResolver context;
	private List<LineMetrics> lines;

	/**

	 Initializes a LineBreaker with <paramref name="alignWidth" />, <paramref name="defFormat" />, <paramref name="context" /> and <paramref name="styles" />.
	 
	 @param alignWidth - width, which acts as border for text when breaking lines
	 @param defFormat - style used where no run style applies
	 @param styles - run styles
	 @param alignment - line alignment
	 @param lineSpacing - line spacing
	 @param context - font resolver
	*/
	public LineBreaker(float alignWidth, TextStyle defFormat, IGenericList<TextStyle> styles, int alignment, float lineSpacing, FontResolver context) {
		this.maxWidth = alignWidth;
		this.style = defFormat;
		this.styles = styles;
		this.styleIndex = 0;
		this.alignment = alignment;
		this.setLines(new List<LineMetrics>());
		this.context = context;
		// Runs while lineMetrics is still the default instance; both metrics are then replaced so
		// that their spacing starts from lineSpacing.
		this.resetLine();
		this.lineMetrics = new Metrics(lineSpacing);
		this.wordMetrics = new Metrics(lineSpacing);
	}

	/**

	 List of built lines
	*/
	public final List<LineMetrics> getLines() {
		return this.lines;
	}

	private void setLines(List<LineMetrics> value) {
		this.lines = value;
	}

	/**

	 Returns true if the current line is empty, otherwise false
	*/
	public final boolean isLineEmpty() {
		// Only committed words count, so a line holding just a pending word reports empty.
		return this.lineStart >= this.lineEnd;
	}

	/**

	 Returns metrics line for empty text case.
	 
	 @returns Metrics.
	*/
	public final LineMetrics measureDefaultLine() {
		// Font settings start from the default style. The first run style, if any, overrides the
		// name only when non-empty and the size only when positive, but always supplies the font
		// style and origin position.
		String fontName = this.style.getFontName();
		int fontSize = this.style.getFontSize();
		int fontStyle = this.style.getFontStyle();
		int length = this.style.getOriginPosition();
		if (this.styles.size() > 0) {
			TextStyle style = this.styles.get_Item(0);
			if (!StringHelper.isNullOrEmpty(style.getFontName())) {
				fontName = style.getFontName();
			}

			if (style.getFontSize() > 0) {
				fontSize = style.getFontSize();
			}

			fontStyle = style.getFontStyle();
			length = style.getOriginPosition();
		}

		TextStyle2 textStyle = this.context.getFont(fontName, fontSize, fontStyle, length);
		// Height comes from measuring a fixed one-character string; the returned line has zero
		// width, offset and indexes.
		SizeF size = TextLayout.measureText(ResourceStrings.decode(new byte[]{-68}), textStyle);
		FontMetrics2 metrics = textStyle.getMetrics();
		return new LineMetrics(0, size.getHeight(), 0, metrics.getMiddleRatio(), 0, 0, metrics.getRightRatio(), metrics.getLeftRatio());
	}

	/**

	 Appends new <paramref name="ch" /> to line.
	 
	 @param ch The character to append.
	*/
	public final void appendChar(char ch) {
		TextStyle2 fnt = this.resolveFont();
		SizeF mcsize = TextLayout.measureText(CharHelper.asString(ch), fnt);
		// Whitespace, '-' and characters strictly between 0x4E00 and 0x9FFF end a word, so a line
		// may break right after them.
		if (CharHelper.isWhiteSpace(ch) || ch == '-' || (this.isCjk(ch))) {
			// If the break character fits, it joins the pending word and the word is committed.
			// Otherwise the pending word stays on the old line, that line is emitted, and the
			// break character starts the new line as a word of its own.
			if (this.fitsWidth(this.lineMetrics.width + this.wordMetrics.width + mcsize.getWidth(), this.maxWidth)) {
				this.addGlyph(fnt, mcsize);
				this.commitWord();
			} else {
				this.commitWord();
				this.emitLine();
				this.addGlyph(fnt, mcsize);
				this.commitWord();
			}
		} else if (!this.isLineEmpty() && !this.fitsWidth(this.lineMetrics.width + this.wordMetrics.width + mcsize.getWidth(), this.maxWidth)) {
			// A non-break character that overflows a non-empty line emits the line without
			// committing the pending word. Because wordMetrics survives emitLine, the whole word
			// moves to the new line.
			this.emitLine();
			this.addGlyph(fnt, mcsize);
		} else if (this.fitsWidth(this.wordMetrics.width + mcsize.getWidth(), this.maxWidth)) {
			// Reached when the line is empty; a word wider than the limit on an empty line falls
			// to the final branch.
			this.addGlyph(fnt, mcsize);
		} else {
			// Splits an over-long word. With maxWidth 100, an empty line and a pending word 95
			// wide, a 10-wide character gives 105, so the 95 is committed and emitted as its own
			// line and the character starts the next one.
			this.commitWord();
			this.emitLine();
			this.addGlyph(fnt, mcsize);
		}
	}

	/**

	 Appends <paramref name="text" /> to the current line.
	 
	 @param text The text to append.
	*/
	public final void appendText(String text) {
		for (char str : text.toCharArray()) {
			this.appendChar(str);
		}
	}

	/**

	 Finishes line and appends to output.
	*/
	public final void finishLine() {
		this.commitWord();
		this.emitLine();
	}

	private static boolean fitsWidth(float realWidth, float maxWidth) {
		// A limit of zero or less disables breaking.
		if (maxWidth <= 0) {
			return true;
		} else {
			return realWidth <= maxWidth;
		}
	}

	private static boolean isCjk(char ch) {
		return ch > (char)0x4e00 && ch < (char)0x9fff;
	}

	/**
	 * Alignment 1 takes half the leftover width, 2 takes all of it, and anything else gives 0. For
	 * example, alignment 1, max 100 and width 60 yield 20.
	 */
	private static float alignOffset(int alignment, float max, float realWidth) {
		switch (alignment) {
			case 1:
				return (max - realWidth) / 2;
			case 2:
				return max - realWidth;
			default:
				return 0;
		}
	}

	private void commitWord() {
		// Widths are summed, while height, ascent, descent and spacing take the larger of the line
		// and word values.
		this.lineMetrics.width += this.wordMetrics.width;
		this.lineMetrics.height = Math.max(this.lineMetrics.height, this.wordMetrics.height);
		this.lineMetrics.ascent = Math.max(this.lineMetrics.ascent, this.wordMetrics.ascent);
		this.lineMetrics.descent = Math.max(this.lineMetrics.descent, this.wordMetrics.descent);
		this.lineMetrics.spacing = Math.max(this.lineMetrics.spacing, this.wordMetrics.spacing);
		this.lineEnd = this.charIndex;
		this.wordMetrics.reset();
	}

	private void resetLine() {
		this.lineStart = this.lineEnd;
		this.lineMetrics.reset();
	}

	private void addGlyph(TextStyle2 fnt, SizeF mcsize) {
		// charIndex is incremented after resolveFont has used it, so the font matches the
		// character being added.
		++this.charIndex;
		this.wordMetrics.width += mcsize.getWidth();
		this.wordMetrics.height = Math.max(mcsize.getHeight(), this.wordMetrics.height);
		FontMetrics2 metrics = fnt.getMetrics();
		this.wordMetrics.ascent = Math.max(metrics.getMiddleRatio(), this.wordMetrics.ascent);
		this.wordMetrics.descent = Math.max(metrics.getLeftRatio(), this.wordMetrics.descent);
		this.wordMetrics.spacing = Math.max(metrics.getRightRatio(), this.wordMetrics.spacing);
	}

	private void emitLine() {
		// The values go into LineMetrics as follows: left is the line width plus 1, top the
		// height, right the alignment offset, bottom the ascent, advance the spacing and baseline
		// the descent.
		float left = this.lineMetrics.width + 1;
		float top = this.lineMetrics.height;
		// When maxWidth is Float.MAX_VALUE or more, the line width itself is the reference, which
		// makes the offset zero.
		float right = alignOffset(this.alignment, this.maxWidth >= Float.MAX_VALUE ? this.lineMetrics.width : this.maxWidth, this.lineMetrics.width);
		float bottom = this.lineMetrics.ascent;
		float spacing = this.lineMetrics.spacing;
		float descent = this.lineMetrics.descent;
		int startIndex = this.lineStart;
		int endIndex = this.lineEnd;
		this.getLines().addItem(new LineMetrics(left, top, right, bottom, startIndex, endIndex, spacing, descent));
		this.resetLine();
	}

	private TextStyle2 resolveFont() {
		// Skips every style whose run index is at or below the current character, so run indexes
		// act as exclusive end positions. With run indexes 5 and 10, characters 0 to 4 use the
		// first style, 5 to 9 the second, and later ones the default style. Styles are assumed
		// sorted by run index, since the position never moves back.
		while (this.styleIndex < this.styles.size()) {
			TextStyle style = this.styles.get_Item(this.styleIndex);
			if (this.charIndex < style.getRunIndex()) {
				break;
			}

			++this.styleIndex;
		}

		String fontName = this.style.getFontName();
		int fontSize = this.style.getFontSize();
		int fontStyle = this.style.getFontStyle();
		int length = this.style.getOriginPosition();
		if (this.styleIndex < this.styles.size()) {
			TextStyle style = this.styles.get_Item(this.styleIndex);
			if (!StringHelper.isNullOrEmpty(style.getFontName())) {
				fontName = style.getFontName();
			}

			if (style.getFontSize() > 0) {
				fontSize = style.getFontSize();
			}

			fontStyle = style.getFontStyle();
			length = style.getOriginPosition();
		}

		return this.context.getFont(fontName, fontSize, fontStyle, length);
	}

	/**
	 * Running totals for either the pending word or the current line.
	 */
	private static class Metrics extends com.aspose.note.internal.runtime.Struct {
		public float width;
		public float height;
		public float descent;
		public float ascent;
		public float spacing;
		/**
		 * Value that reset restores into spacing, so a line's advance is at least the line spacing
		 * given to the constructor.
		 */
		private float baseValue = 0;

		public Metrics() {
		}

		public Metrics(float baseValue) {
			this();
			this.baseValue = baseValue;
			this.reset();
		}

		public final void reset() {
			this.ascent = 0;
			this.descent = 0;
			this.height = 0;
			this.width = 0;
			this.spacing = this.baseValue;
		}

		public void copyTo(Metrics target) {
			target.width = this.width;
			target.height = this.height;
			target.descent = this.descent;
			target.ascent = this.ascent;
			target.spacing = this.spacing;
			target.baseValue = this.baseValue;
		}

		public Metrics copy() {
			Metrics tm = new Metrics();
			this.copyTo(tm);
			return tm;
		}

		@Override
		public Object clone() {
			return this.copy();
		}

		private boolean valuesEqual(Metrics tm) {
			return tm.width == this.width && tm.height == this.height && tm.descent == this.descent && tm.ascent == this.ascent && tm.spacing == this.spacing && tm.baseValue == this.baseValue;
		}

		@Override
		public boolean equals(Object obj) {
			if (ObjectHelper.referenceEquals(null, obj)) {
				return false;
			}

			if (ObjectHelper.referenceEquals(this, obj)) {
				return true;
			}

			if (!(obj instanceof Metrics)) {
				return false;
			}

			// Equal when all five public values and baseValue match.
			return this.valuesEqual((Metrics) obj);
		}

		public static boolean areEqual(Metrics a, Metrics b) {
			return a.equals(b);
		}

		@Override
		public Object Clone() {
			return this.copy();
		}

		@Override
		public void CloneTo(Object output) {
			this.copyTo((Metrics)output);
		}
	}
}
