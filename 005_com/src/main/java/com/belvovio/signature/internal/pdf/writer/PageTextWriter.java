/*
 * Turns text elements into PDF text-object operators in a page content stream. drawTextRun picks
 * font flags and a font that can encode the text, then splits the run into words or per-character
 * positions and hands each piece to drawGlyphRun. drawGlyphRun opens a text block, sets font,
 * spacing, position, render mode and colors, then shows the glyphs. The instance tracks whether a
 * BT block is open, the last text matrix and position, and which show operator comes next, so
 * consecutive pieces emit relative moves instead of full matrices. Callers close the block with
 * endText.
 */
package com.belvovio.signature.internal.pdf.writer;

import com.belvovio.signature.internal.dotnet.System.CharClass;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.i.matrix.Color2;
import com.belvovio.signature.internal.c.a.s.i.matrix.Matrix;
import com.belvovio.signature.internal.c.a.s.i.matrix.TextMetrics;
import com.belvovio.signature.internal.c.a.s.i.matrix.WordIterator;
import com.belvovio.signature.internal.core.engine.shared.pdf.fonts.BaseFont;
import com.belvovio.signature.internal.core.engine.shared.pdf.fonts.SimpleFont;
import com.belvovio.signature.internal.core.engine.shared.pdf.fonts.TrueTypeFont;
import com.belvovio.signature.internal.core.engine.shared.pdf.fonts.Type0Font;
import com.belvovio.signature.internal.font.CompositeFontSource;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.curves.TextElement;
import com.belvovio.signature.internal.pdf.runtime.TypeHelper;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.c.a.s.i.common.CodecUtils;
import com.belvovio.signature.internal.pdf.util.FlagHelper;

/**
 * Draws text via selected fonts and encodings.
 */
public class PageTextWriter
{
	private final PdfContext renderContext;
	private final PdfStreamObject operatorWriter;

	/**
	 * True between beginText and endText, so repeated beginText calls while pieces are drawn emit
	 * only one BT.
	 */
	private boolean inTextBlock;
	/**
	 * Translation of the last matrix stored by moveTextPosition; a new position equal to it emits
	 * no positioning operator.
	 */
	private float lastX;
	private float lastY;
	private Matrix textMatrix;
	/**
	 * Show operator for the next string: normally Tj, switched to the quote operator when the move
	 * goes to the next line at the same x, and reset after each show so the switch lasts for one
	 * string only.
	 */
	private String showOperator;

	public PageTextWriter(PdfContext renderContext, PdfStreamObject operatorWriter)
	{
		this.renderContext = renderContext;
		this.operatorWriter = operatorWriter;
	}

	public final void drawTextRun(TextElement element)
	{
		// Tabs are expanded first, so all later measuring, encoding and dash-array indexing work
		// on the expanded text.
		String actualText = expandTabs(element.getText());

		boolean isUnicodeTextRun;
		int fontStyle;

		// Flags come from the font mapper when it knows the font name, otherwise from the settings
		// default.
		if (renderContext.getSettings().getFontMapper().containsFont(element.getFont().getFontName()))
		{
			fontStyle = renderContext.getSettings().getFontMapper().getFontFlags(element.getFont().getFontName());
		}
		else
		{
			fontStyle = renderContext.getSettings().getDefaultFlags();
		}

		// With flag 1 set, the run counts as Unicode only if it has non-ASCII characters, and such
		// a run also gets flag 2 unless flag 4 or 2 is already present; without flag 1 every run
		// is Unicode.
		if (FlagHelper.hasFlag(fontStyle, 1))
		{
			isUnicodeTextRun = !CodecUtils.isAscii(actualText);

			if (isUnicodeTextRun
				&& !FlagHelper.hasFlag(fontStyle, 4)
				&& !FlagHelper.hasFlag(fontStyle, 2))
			{
				fontStyle |= 2;
			}
		}
		else
		{
			isUnicodeTextRun = true;
		}

		TextMetrics font = element.getFont();

		// If any character maps to the encoding's undefined value, a fallback font replaces the
		// requested one before the PDF font object is created.
		if (!canEncodeText(font, actualText))
		{
			font = findFallbackFont(font, actualText);
		}

		// Unicode runs are later cast to Type0Font and others to TrueTypeFont, so the returned
		// font must be of the kind matching isUnicodeTextRun.
		BaseFont baseFont = renderContext.getObjectTable().getOrCreateFont(font, isUnicodeTextRun, fontStyle);

		if (element.getFont().getMode() == 1)
		{
			drawTextRunScaled(actualText, baseFont, 1, isUnicodeTextRun, element);
		}
		else
		{
			// Each word or space segment starts at the running location, which then advances by
			// that segment's measured width; segments measuring 10, 3 and 11 start at x, x+10 and
			// x+13. Space segments use the font's space factor as text scale.
			WordIterator wordIterator = new WordIterator(actualText);
			PointF location = element.getLocation().copy();

			while (wordIterator.hasNext())
			{
				if (!wordIterator.getCurrent().isSpace())
				{
					drawGlyphRun(wordIterator.getCurrent().getText(), baseFont, location.copy(), 1, isUnicodeTextRun, element);
				}
				else
				{
					drawGlyphRun(StringUtils.toUpperInvariant(wordIterator.getCurrent().getText()), baseFont, location.copy(), element.getFont().getSpaceFactor(), isUnicodeTextRun, element);
				}

				location.setX(location.getX() + element.getFont().measureWidth(wordIterator.getCurrent().getText()));
			}
		}
	}

	/**
	 * Without a dash array the text is drawn in one piece at the element's location; with one,
	 * each character is drawn alone at the x stored at its index and the element's y, so the array
	 * needs at least as many entries as the expanded text has characters.
	 */
	private void drawTextRunScaled(String unicodeText, BaseFont baseFont, float textScaleX, boolean isUnicodeTextRun, TextElement element)
	{
		if (element.getDashArray() == null)
		{
			drawGlyphRun(unicodeText, baseFont, element.getLocation().copy(), 1, isUnicodeTextRun, element);
		}
		else
		{
			for (int i = 0; i < unicodeText.length(); i++)
			{
				String currentCharacter = CharClass.toStringChar(unicodeText.charAt(i));
				float characterLocation = element.getDashArray()[i];

				drawGlyphRun(currentCharacter, baseFont, new PointF(characterLocation, element.getLocation().getY()).copy(), textScaleX, isUnicodeTextRun, element);
			}
		}
	}

	/**
	 * Emits one show operation in the order BT, font, character spacing, position, render mode and
	 * colors, then the string, since each state operator must precede the text it applies to.
	 */
	private void drawGlyphRun(String actualText, BaseFont baseFont, PointF location, float textScaleX, boolean isUnicodeTextRun, TextElement element)
	{
		beginText();

		renderContext.getFonts().setFont(baseFont, element.getFont().getFontSize(), operatorWriter);
		renderContext.getFonts().writeCharSpacing(element.getAdvance(), operatorWriter);

		moveTextPosition(baseFont, location.copy(), textScaleX);

		// Text that is neither bold nor given an alternate color uses fill mode 0; otherwise
		// glyphs are stroked, in fill-and-stroke mode 2 when a fill color exists and stroke-only
		// mode 1 when not.
		boolean needsColorUpdate = baseFont.isBold() || Color2.isNotEqual(element.getFontInfoAlt(), Color2.Empty);

		if (!needsColorUpdate)
		{
			setTextRenderMode(0);
			renderContext.getFonts().writeColor(element.getFontInfo(), false, operatorWriter);
		}
		else
		{
			if (Color2.isNotEqual(element.getFontInfo(), Color2.Empty))
			{
				setTextRenderMode(2);
				renderContext.getFonts().writeColor(element.getFontInfo(), false, operatorWriter);
			}
			else
			{
				setTextRenderMode(1);
			}

			if (baseFont.isBold() && element.getFontInfoAlt().isEmpty())
			{
				// Stroke width scales with font size, so 15 pt gives 0.5, and the stroke color
				// follows the fill color when one is set.
				float brush = element.getFont().getFontSize() / 30.0f;

				operatorWriter.writeEntry("{0} w", PdfWriter2.formatFloat(brush));
				Color2 color = Color2.isNotEqual(element.getFontInfo(), Color2.Empty) ? element.getFontInfo() : element.getFontInfoAlt();
				renderContext.getFonts().writeColor(color, true, operatorWriter);
			}
			else if (!element.getFontInfoAlt().isEmpty() && baseFont.isBold())
			{
				Color2 textColor = element.getFontInfoAlt();

				operatorWriter.writeEntry("{0} w", PdfWriter2.formatFloat(element.getFontSize()));
				renderContext.getFonts().writeColor(textColor, true, operatorWriter);
			}
			else if (!element.getFontInfoAlt().isEmpty())
			{
				Color2 textColor = element.getFontInfoAlt();

				operatorWriter.writeEntry("{0} w", PdfWriter2.formatFloat(element.getFontSize()));
				renderContext.getFonts().writeColor(textColor, true, operatorWriter);
			}
		}

		if (isUnicodeTextRun)
		{
			// The element's tag supplies the widths array for the encoder, which reports whether
			// every character could be encoded.
			boolean canEncode = showTextWithFont(actualText, (Type0Font) baseFont, TypeHelper.cast(element.getTag(), int[].class));
			boolean useAdvance = element.getAdvance() != 0;

			// On failed encoding with no character spacing, lastX is pushed by the padding total,
			// so a later move back to the previous position is no longer treated as unchanged.
			if (!canEncode && !useAdvance)
			{
				lastX += element.getPadding().getTotal();
			}
		}
		else
		{
			showLiteralString(actualText, (TrueTypeFont) baseFont);
		}
	}

	/**
	 * Does nothing while a block is open; a new block resets the show operator and the tracked
	 * text matrix, since text state does not carry across BT and ET.
	 */
	public final void beginText()
	{
		if (inTextBlock)
		{
			return;
		}

		operatorWriter.writeLine("BT");
		inTextBlock = true;
		showOperator = "Tj";

		textMatrix = new Matrix();
	}

	/**
	 * Does nothing when no block is open; lastX and lastY keep their values.
	 */
	public final void endText()
	{
		if (!inTextBlock)
		{
			return;
		}

		operatorWriter.writeLine("ET");
		inTextBlock = false;
	}

	/**
	 * Unsheared, y-flipped matrices get a relative move, others a full Tm. With the current matrix
	 * at (50, 100), the new one at (50, 114) and leading 14, dx is 0 and dy equals the leading, so
	 * nothing is written and the next string uses the quote operator, which moves down one
	 * leading.
	 */
	private void moveTextPosition(BaseFont baseFont, PointF location, float textScaleX)
	{
		Matrix newMatrix = createTextMatrix(baseFont, location.copy());
		newMatrix.scale(textScaleX, textScaleX, 0);

		if (isIdentityMatrix(newMatrix) && isIdentityMatrix(this.textMatrix))
		{
			if (newMatrix.getTranslateX() == lastX && newMatrix.getTranslateY() == lastY)
			{
				return;
			}

			// dy is negated for Td and TD because the text matrix flips the y axis with a scale of
			// -1.
			float dx = newMatrix.getTranslateX() - this.textMatrix.getTranslateX();
			float dy = newMatrix.getTranslateY() - this.textMatrix.getTranslateY();

			if (dx == 0)
			{
				if (dy != renderContext.getFonts().getTextState().getLeading())
				{
					renderContext.getFonts().writeLeading(dy, operatorWriter);
				}

				showOperator = "'";
			}
			else
			{
				if (dy == renderContext.getFonts().getTextState().getLeading())
				{
					operatorWriter.writeFormatted3("{0} {1} Td", PdfWriter2.formatFloat(dx), PdfWriter2.formatFloat(-dy));
				}
				else
				{
					// TD sets the leading to the negated y operand, which is dy here, so the
					// tracked leading is updated to stay in step.
					operatorWriter.writeFormatted3("{0} {1} TD", PdfWriter2.formatFloat(dx), PdfWriter2.formatFloat(-dy));
					renderContext.getFonts().getTextState().setLeading(dy);
				}
			}

			storeTextMatrix(newMatrix);
			this.textMatrix = newMatrix;
		}
		else
		{
			writeTextMatrix(newMatrix);
			storeTextMatrix(newMatrix);
			this.textMatrix = newMatrix;
		}
	}

	private void writeTextMatrix(Matrix matrix)
	{
		operatorWriter.writeMatrixEntry(matrix, "Tm");
	}

	/**
	 * Matches only the matrix createTextMatrix builds for non-italic text at scale 1: x scale 1, y
	 * scale -1, no shear. Italic or scaled matrices fail and take the Tm path.
	 */
	private static boolean isIdentityMatrix(Matrix newMatrix)
	{
		return newMatrix.getScaleX() == 1f
			&& newMatrix.getShearY() == 0f
			&& newMatrix.getShearX() == 0f
			&& newMatrix.getScaleY() == -1f;
	}

	/**
	 * Puts the text origin at the location and flips y; italic fonts add shear in the third
	 * component so the glyphs lean.
	 */
	private static Matrix createTextMatrix(BaseFont baseFont, PointF location)
	{
		// Italic fonts get a shear of 20 degrees in radians
		float angle = baseFont.isItalic() ? 0.34906584f : 0;
		return new Matrix(1, 0, angle, -1, location.getX(), location.getY());
	}

	private void storeTextMatrix(Matrix newMatrix)
	{
		lastX = newMatrix.getTranslateX();
		lastY = newMatrix.getTranslateY();
	}

	private void setTextRenderMode(int renderMode)
	{
		renderContext.getFonts().writeRenderMode(renderMode, operatorWriter);
	}

	/**
	 * Writes the string operand through the font's encoder straight into the underlying writer,
	 * then the pending show operator, which is reset to Tj so a quote move applies to this string
	 * only. Returns false when not all characters could be encoded.
	 */
	private boolean showTextWithFont(String unicodeText, Type0Font baseFont, int[] widths)
	{
		operatorWriter.writeString("(");

		String originalLocalizedText = unicodeText;
		// Check if we need to do a workaround for New Tai Lue font family
		if (StringUtils.indexOfString(baseFont.getFontName(), "MicrosoftNewTaiLue") != -1)
		{
			// Append a dotted circle after each of these vowel signs
			originalLocalizedText = StringUtils.replaceString(originalLocalizedText, "\u19b5", "\u19b5\u25cc");
			originalLocalizedText = StringUtils.replaceString(originalLocalizedText, "\u19b6", "\u19b6\u25cc");
			originalLocalizedText = StringUtils.replaceString(originalLocalizedText, "\u19b7", "\u19b7\u25cc");
			originalLocalizedText = StringUtils.replaceString(originalLocalizedText, "\u19ba", "\u19ba\u25cc");
		}

		boolean canEncode = baseFont.encodeText(originalLocalizedText, operatorWriter.getWriter(), widths);
		operatorWriter.writeLine(")");
		operatorWriter.writeLine(showOperator);
		showOperator = "Tj";

		return canEncode;
	}

	/**
	 * Empty text returns true; otherwise the result is false at the first character the font's
	 * encoding maps to its undefined value.
	 */
	public static boolean canEncodeText(TextMetrics font, String unicodeText)
	{
		for (int i = 0; i < unicodeText.length(); i++)
		{
			char currentCharacter = unicodeText.charAt(i);

			if (font.getFont().getFontEncoding().mapChar(currentCharacter).equals(font.getFont().getFontEncoding().getUndefined()))
			{
				return false;
			}
		}

		return true;
	}

	/**
	 * Builds the candidates eagerly with the requested size and style, the first only when the
	 * font source finds that family in the style. The last one is returned without its own check
	 * when neither preferred candidate encodes the text.
	 */
	public static TextMetrics findFallbackFont(TextMetrics font, String unicodeText)
	{
		TextMetrics arialUnicodeFont = null;

		if (CompositeFontSource.getInstance().findFont("Arial Unicode MS", font.getStyle()) != null)
		{
			arialUnicodeFont = CompositeFontSource.getInstance().createFont("Arial Unicode MS", font.getFontSize(), font.getStyle());
		}

		TextMetrics backupFont = CompositeFontSource.getInstance().createFont("MS Gothic", font.getFontSize(), font.getStyle());
		TextMetrics timesNewRoman = CompositeFontSource.getInstance().createFont("Times New Roman", font.getFontSize(), font.getStyle());

		// For this requested family only the first candidate is tried before the last resort;
		// every other family tries the third candidate first.
		if ("Arial".equals(font.getFontName()))
		{
			if (arialUnicodeFont != null && canEncodeText(arialUnicodeFont, unicodeText))
			{
				return arialUnicodeFont;
			}
			else
			{
				return backupFont;
			}
		}
		else
		{
			if (canEncodeText(timesNewRoman, unicodeText))
			{
				return timesNewRoman;
			}
			else if (arialUnicodeFont != null && canEncodeText(arialUnicodeFont, unicodeText))
			{
				return arialUnicodeFont;
			}
			else
			{
				return backupFont;
			}
		}
	}

	/**
	 * Used for non-Unicode runs: the text is recorded with the font before its characters are
	 * written as escaped single bytes.
	 */
	private void showLiteralString(String originalLocalizedText, SimpleFont baseFont)
	{
		operatorWriter.writeString("(");
		baseFont.addText(originalLocalizedText);
		operatorWriter.writeEscapedString(originalLocalizedText);
		operatorWriter.writeLine(")");
		operatorWriter.writeLine(showOperator);
		showOperator = "Tj";
	}

	/**
	 * Returns the input unchanged when it has no tab; otherwise each tab becomes tab-width spaces,
	 * so width 4 turns "a", tab, "b" into "a", four spaces, "b", and width 0 drops tabs.
	 */
	private String expandTabs(String text)
	{
		if (StringUtils.indexOfChar(text, '\t') == -1)
		{
			return text;
		}

		ManagedStringBuilder sb = new ManagedStringBuilder();

		// The mask reads the tab width as an unsigned 32-bit count.
		for (int i = 0; i < (renderContext.getSettings().getTabWidth() & 0xFFFFFFFFL); i++)
		{
			sb.appendChar(' ');
		}

		String spaceString = sb.toString();
		sb = new ManagedStringBuilder();

		for (int i = 0; i < text.length(); i++)
		{
			char currentCharacter = text.charAt(i);

			if (currentCharacter == '\t')
			{
				sb.appendString(spaceString);
			}
			else
			{
				sb.appendChar(currentCharacter);
			}
		}

		return sb.toString();
	}
}
