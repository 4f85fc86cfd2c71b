package com.belvovio.signature.internal.fields;

import java.util.ArrayList;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.FontInfo;
import com.belvovio.signature.internal.pdf.Options2;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.pdf.TextSegmenter;

// * Collects and processes a sequence of text elements converging to a run.

final class TextRunBuilder4 implements
		ParagraphWriter2
{
	TextRunBuilder4(TextContent content, RunProperties2 props, String text, boolean spaceSensitive,
			RenderState state) throws Exception
	{
		StringHelper2.checkString(text);

		Options2 options = content.getOwnerContainer().getLayoutOptions();

		// Save off the information we need to determine the font for each piece of text.

		this.shaper = options;
		this.formatter = new FontResolver2(props, content, options);
		this.tokenizer = new WordTokenizer(ControlChars.SPACE, this.formatter, 3);

		// Save additional miscellaneous properties.

		this.numeralFormat = state.getSettings().getNumeralFormat();
		this.spaceSensitive = spaceSensitive;
		this.hyphenated = state.isClipped();
		this.locked = state.isLocked();
		this.visible = state.isVisible();

		if (content.getNodeType() == 21)
			this.allLetters = ((TextRun8)content).isAllLetters();

		this.rightToLeft = props.getAsciiHintMode().toBool();
		this.needsSpacing = (this.rightToLeft || props.getBiHintMode().toBool()) && props.getRunLanguageOther() != 1;

		this.localeId = props.getLocaleId();
		this.localeIdBi = props.getLocaleIdBi();
		this.localeIdFarEast = props.getLocaleIdFarEast();

		this.scale = SizeUtils.clampScale(props.getScaling());

		this.lineBuilder = new TextRunBuilder(this, state.getResolver(), 1);

		// Split the source text into words.

		boolean useBoldVariant = this.formatter.useBoldVariant;
		RunProperties2 textProperties = props;
		RunProperties2 textProperties2 = props;
		boolean boldProperty = (int)textProperties2.getAttribute(220) > 0;
		boolean isArabic = this.rightToLeft || this.isArabicNumeral();
		DrawingDocument document = content.getOwnerContainer();
		int wrapMode = document.getDrawingSettings().wrapMode;
		boolean enforceKashida = wrapMode == 1 || wrapMode == 2;
		boolean balanceFE = state.getResolver().getBalanceSingleByteDoubleByteWidth();
		WordBreakOptions breakOptions = new WordBreakOptions(useBoldVariant, visible, boldProperty,
				enforceKashida, localeIdBi, isArabic, hyphenated, formatter.fontContext, balanceFE);
		WordSplitter wbs = new WordSplitter(text, breakOptions);
		Iterable<String> words = wbs.splitWords();
		hyphenated |= wbs.hasHyphenation() && !state.isHyphenationDisabled();

		// Special characters are written as separate items; other text
		// goes through the line builder.
		for (String word : words)
		{
			StringHelper2.checkString(word);
			switch (word.charAt(0))
			{
				case '\u2002':
				{
					// En space.

					this.writeText(formatter.fontContext, word, 3);
					break;
				}

				case '\u200e':
				case '\u200f':
				{
					// Direction marks.

					this.writeText(formatter.fontContext, word, 3);
					break;
				}

				case '\u0002':
				case '\u0005':
				{
					// Special marker characters.

					this.writeText(formatter.fontContext, word, 3);
					break;
				}
				case ' ':
				{
					this.writeText(formatter.fontContext, word, 3);
					break;
				}

				default:
				{
					currentWord.initialize(word, rightToLeft
							|| (locked || this.spaceSensitive)
							&& this.hyphenated, rightToLeft, this.localeIdBi, this.numeralFormat);

					// * Normalize any Arabic or Hindi digits if so requested.

					TextRunIterator.normalizeNumerals(currentWord);

					keepTogether = currentWord.isConverted();

					// * Add the processed text to the current line builder.

					lineBuilder.processText(currentWord.getText(), formatter.fontContext);

					break;
				}
			}
		}

		// Reset the position; the builder is no longer needed.

		index = -1;
		lineBuilder = null;
	}

	// Splits text into segments and resolves the font of each character.
	static final class WordTokenizer
			extends TextSegmenter
	{
		private FontResolver2 formatter;
		private int scriptType;

		WordTokenizer(String text, FontResolver2 formatter, int scriptType)
		{
			super(text);
			this.formatter = formatter;
			this.scriptType = 3;
		}

		final void reset(String text, FontResolver2 formatter, int scriptType)
		{
			super.reset(text);
			this.formatter = formatter;
			this.scriptType = scriptType;
		}

		@Override
		protected final FontInfo resolveFont(int i)
				throws Exception
		{
			return formatter.getFont(i, scriptType);
		}
	}
	private WordTokenizer tokenizer;

	public final boolean moveNext()
	{
		++index;
		if (index < items.getCount())
			return true;
		return false;
	}

	final int getStoryType()
	{
		return currentRun().format.storyType;
	}

	final int getCharCode()
	{
		return currentRun().charCode;
	}

	final boolean isHyphenated()
	{
		return hyphenated;
	}

	public final String getText()
	{
		return currentRun().text;
	}

	private TextRunItem currentRun()
	{
		return items.get(index);
	}

	final RunProperties getRunFormat()
	{
		return currentRun().format;
	}

	// / Gets the current text's language.

	final int getLocaleFor(int scriptType)
	{
		if (scriptType == 2)
			return localeIdBi;

		if (getStoryType() == 1)
			return localeIdFarEast;

		return currentRun().format.isLocked
				? this.localeIdBi : this.localeId;
	}

	// / Writes text, splitting it into runs by font.

	@Override
	public final void writeText(CharacterFormat format, String text, int scriptType)
			throws Exception
	{
		if (0 >= text.length())
			return;

		char c = text.charAt(0);

		int storyType = ElementKinds.getCharKind(c);
		boolean isSpecial = c == '\u0005'
				|| c == '\u0002';

		if (!this.allLetters)
		{
			StringHelper2.checkString(text);
			scriptType = this.needsSpacing
					&& (!Character.isDigit(c)
					|| ShapeUtils.isComplexScriptLocale(localeIdBi))
					|| Character.isDigit(c)
					&& ShapeUtils.isComplexScriptLocale(localeIdBi)
					&& this.isArabicNumeral()
					? 2 : scriptType;
		}

		if (storyType == 9217 && !isSpecial)
		{
			this.tokenizer.reset(text, this.formatter, scriptType);
			while (this.tokenizer.moveNext())
			{
				text = this.tokenizer.getText();
				String charSpacing = this.tokenizer.needsFallback()
						? this.getCharSpacing(text, this.tokenizer.getCurrentFont())
						: null;
				this.addRun(storyType,
						text,
						scriptType,
						this.formatter.useBoldVariant && Character.isLowerCase(text.charAt(0)),
						charSpacing,
						this.tokenizer.needsPhysicalBold());
			}
		}
		else
		{
			boolean usePhysicalBold = false;
			String charSpacing = null;
			boolean applyBoldVariant = storyType == 10754 && formatter.useBoldVariant;

			c = text.charAt(0);
			FontInfo s = formatter.getFont(c, scriptType);

			if (!isSpecial && Adapters.needsFallback(c, s))
			{
				charSpacing = this.getCharSpacing(text, s);
				usePhysicalBold = Adapters.needsPhysicalBold(c, s);
			}

			if (c == '\n')
				text = Character.toString('\u2003');

			this.addRun(storyType, text, scriptType, applyBoldVariant, charSpacing, usePhysicalBold);
		}
	}

	// Resolves the name of the font to use for the text's first character.

	private String getCharSpacing(String text, FontInfo font)
	{
		return this.shaper.getFontFallback().getFallbackFontName(font, Adapters.codePointAt(text, 0));
	}

	@Override
	public final void writeStart(CharacterFormat format)
	{
		this.addBreak(21514, ControlChars.LINE_BREAK, 3);
	}

	@Override
	public final void writeEnd(CharacterFormat format)
	{
		this.addBreak(21515, ControlChars.LINE_BREAK, 3);
	}

	@Override
	public final void writeRun(CharacterFormat format)
	{
		this.addBreak(21788, ControlChars.PAGE_BREAK, 3);
	}

	@Override
	public final void writeBreak(CharacterFormat format)
	{
		this.addBreak(21779, ControlChars.COLUMN_BREAK, 3);
	}

	@Override
	public final void writeTab(CharacterFormat format)
	{
		this.addBreak(12803, ControlChars.TAB, 3);
	}

	@Override
	public final void writeImage(CharacterFormat format)
	{
		this.addBreak(9747, ControlChars.NON_BREAKING_SPACE, 0);
	}

	@Override
	public final void writeField(CharacterFormat format)
	{
		this.addBreak(9238, ControlChars.RECORD_SEPARATOR, 3);
	}

	@Override
	public final void writeHyperlink(CharacterFormat format)
	{
		this.addBreak(11799, ControlChars.UNIT_SEPARATOR, 3);
	}

	@Override
	public final void writeOptional(CharacterFormat format, boolean isShown)
	{
		// nop
	}

	// Adds a break and properly prepares it for processing.

	private void addBreak(int storyType, String text, int scriptType)
	{
		this.addRun(storyType, text, scriptType, false, null, false);
	}

	// Adds a run of text to the list of items to process.

	private void addRun(int storyType, String text, int scriptType,
						boolean applyBoldVariant, String charSpacing,
						boolean usePhysicalBold)
	{
		String fontName = this.formatter.getFontName(scriptType);

		if (charSpacing == null)
			charSpacing = fontName;

		if (!usePhysicalBold)
			fontName = null;

		boolean isVisible = this.visible && ShapeUtils.isVisibleChar(text.charAt(0));

		CharacterFormat format = this.formatter.fontContext;
		int scale = this.scale;
		int actual = Adapters.doubleToInt(SizeUtils.clampSize(scriptType == 2 ? format.getSizeBi() : format.getSize()));

		// Split the text into pieces of at most
		// Integer.MAX_VALUE / (scale factor * size) characters.

		int numMax = Integer.MAX_VALUE / (ShapeUtils.getScaleFactor(scale) * actual);
		int numStart = 0;
		int numCurrent = numMax;

		for (pieces.clear(); numStart + numCurrent < text.length(); numStart += numCurrent)
			Adapters.addItem(pieces, text.substring(numStart, numStart + numCurrent));
		Adapters.addItem(pieces, text.substring(numStart));

		for (int i = 0; i < pieces.size(); i++)
		{
			items.add(new TextRunItem(storyType,
					(String) pieces.get(i),
					scriptType,
					fontName,
					charSpacing,
					applyBoldVariant,
					rightToLeft,
					keepTogether,
					isVisible));
		}
	}

	private ArrayList pieces = new ArrayList();

	private boolean isArabicNumeral()
	{
		return numeralFormat == 1 || numeralFormat == 2;
	}

	private FontResolver2 formatter;

	// / Current text token's holder.
	private TextToken2 currentWord = new TextToken2("", false, false, 0, 4);

	// / Current text token's rtl.
	private boolean rightToLeft;

	// / Current text token's keepTogether.
	private boolean keepTogether;

	private boolean needsSpacing;

	// / Current text token's regular locale identifier.
	private int localeId;

	// / Current text token's bidi locale identifier.
	private int localeIdBi;

	// / Current text token's farEast locale identifier.
	private int localeIdFarEast;

	// / Current symbol's scaling percentage.
	private int scale;

	// / Current text token's hyphenation flag.
	private boolean hyphenated;

	// / Current text token's locked flag.
	private boolean locked;

	// / Global symbol's numeral format.
	private int numeralFormat;

	// / Taken from the content run's all-letters flag.
	private boolean allLetters;

	// / Global space sensitivity mode.
	private boolean spaceSensitive;

	// / The builder that packs the text into properly sized lines.
	private TextRunBuilder lineBuilder;

	// / List of text runs to process.
	private TextRunItemList items = TextRunItemList.create();

	// / Current item position.
	private int index;

	// / Visibility flag taken from the render state.
	private boolean visible;
	private Options2 shaper;

}
