/*
 * Builds the run and paragraph styles for text from a RenderContext5. It merges one base font from
 * the owner's first run and a set of defaults, derives bold copies from that font, and sets up
 * left and centre paragraph settings.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper2;

final class TextStyles
{
	private RunProperties3 font;
	private RunProperties3 shadowFont;
	private RunProperties3 boldFont;
	private ParagraphProperties2 leftAlignment;
	private ParagraphProperties2 centerAlignment;

	TextStyles(RenderContext5 rc) throws Exception {
		TextFormat textFormat = rc.getOwner().getTextFormat();

		RunProperties3 result = new RunProperties3();
		result.setShadowFormat(new Percent(1000));
		result.setLatinFontRef(new TextRunProperties2());
		result.getLatinFont().setLanguage(rc.getEngine().getFontFactory().getFontName(131073));
		if (!StringHelper2.hasText(result.getLatinFont().getLanguage()))
		{
			// Fallback used when the font factory gives no name.
			result.getLatinFont().setLanguage("Calibri");
		}

		result.setFunctionHandler(new FunctionHandler(rc.getTextMetrics().getShapeStyle().getLineColor(0)));

		RunProperties3 runStyle = textFormat != null ? textFormat.getFirstRunBody() : new RunProperties3();
		// Without an owner text format, an empty run still receives the defaults.
		runStyle.mergeProperties(result);

		this.font = runStyle;

		this.boldFont = copyBoldFont(this.font);

		this.shadowFont = copyBoldFont(this.font);
		// When property 17 is absent and the format is still 1000, the bold copy gets 1800;
		// otherwise it gets 1.2 times the value, so 1200 gives 1440.
		if (!this.font.hasProperty(17) && this.font.getShadowFormat().getValue() == 1000)
		{
			this.boldFont.setShadowFormat(new Percent(1800));
		}
		else
		{
			int shadowValue = (int)(this.font.getShadowFormat().getValue() * 1.2);
			this.boldFont.setShadowFormat(new Percent(shadowValue));
		}

		this.leftAlignment = new ParagraphProperties2();
		this.centerAlignment = new ParagraphProperties2();
		// Only the centre copy changes its alignment, to 1; the left one keeps its defaults.
		this.centerAlignment.setAlignment(1);
	}

	private static RunProperties3 copyBoldFont(RunProperties3 template)
	{
		RunProperties3 result = new RunProperties3();
		result.mergeProperties(template);
		// Bold is forced only when the template does not set property 1 itself.
		if (!template.hasProperty(1))
		{
			result.setBold(true);
		}

		return result;
	}

	final RunProperties3 getFont()
	{
		return font;
	}

	final RunProperties3 getShadowFont()
	{
		return shadowFont;
	}

	final RunProperties3 getBoldFont()
	{
		return boldFont;
	}

	final ParagraphProperties2 getLeftAlignment()
	{
		return leftAlignment;
	}

	final ParagraphProperties2 getCenterAlignment()
	{
		return centerAlignment;
	}
}
