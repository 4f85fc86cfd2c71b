/*
 * Transfers character formatting from a style's text-properties onto a text portion.
 * applyStyleElement finds the child named text-properties in the style and passes it to
 * applyTextProperties; when the style has none, it returns without changing the portion.
 * applyTextProperties writes size, weight, slant, underline, colour, fonts, baseline shift and
 * strike-through. It also asks the document's renderer whether the Latin font can serve as the
 * symbol font.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.chart.layout.internals.helpers.TypeHelper;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.odf.text.StyleElement;
import com.belvovio.signature.internal.odf.text.TextPropertiesElement;

class PortionFormatApplier {
	public static void applyStyleElement(StyledPortion portion, StyleElement style, PresentationContext presentationContext) {
		TextPropertiesElement textProperties;

		if (portion == null) {
			throw new ArgumentNullException2("portionFormat");
		}

		if (style == null) {
			throw new ArgumentNullException2("styleElement");
		}

		textProperties = DataUtils.getNamedObject(TextPropertiesElement.class, "text-properties", style.getProperties());
		if (textProperties == null) {
			return;
		}

		applyTextProperties(portion, textProperties, presentationContext);
	}

	public static void applyTextProperties(StyledPortion portion, TextPropertiesElement textProperties, PresentationContext presentationContext) {
		if (portion == null) {
			throw new ArgumentNullException2("portionFormat");
		}
		if (textProperties == null) {
			throw new ArgumentNullException2("textProperties");
		}

		// Percentage sizes are skipped; only other non-empty sizes are converted to points.
		if (!StringUtils.isNullOrEmpty(textProperties.getFontSize()) && !DataUtils.isPercentage(textProperties.getFontSize())) {
			portion.setFontHeight((float) DataUtils.parseUnitsToPoints(textProperties.getFontSize()));
		}

		// Weight, style and underline style are always written, each mapped through a lookup table
		// keyed by the property's int code. The underline-type check further down can overwrite
		// the underline value set here.
		portion.setFontBold(NumberMappingTables.intToByteTableA.get_Item(textProperties.getFontWeight()).byteValue());
		portion.setFontItalic(NumberMappingTables.intToByteTableB.get_Item(textProperties.getFontStyle()).byteValue());
		portion.setFontUnderline(NumberMappingTables.intToByteTableC.get_Item(textProperties.getTextUnderlineStyle()).byteValue());
		if (!StringUtils.isNullOrEmpty(textProperties.getColor())) {
			// A colour first switches the portion fill to type 1 and then sets its colour. The
			// cast requires the fill's picture colour to be a SolidColorFormat.
			portion.getFillFormat().setFillType((byte) 1);
			((SolidColorFormat) portion.getFillFormat().getPictureColor()).setColor(DataUtils.parseColor(textProperties.getColor()).toColor());
		}

		// font-family takes precedence over font-name. Single quotes are then stripped, so a value
		// of 'My Font' becomes My Font.
		String fontName = null;
		if (!StringUtils.isNullOrEmpty(textProperties.getFontFamily())) {
			fontName = textProperties.getFontFamily();
		} else if (!StringUtils.isNullOrEmpty(textProperties.getFontName())) {
			fontName = textProperties.getFontName();
		}

		if (fontName != null) {
			fontName = StringUtils.replaceString(fontName, "'", "");
			portion.setLatinFont(new FontDescriptor(fontName));

			// The renderer measures the font name at size 18. selectLinkText then uses the
			// result's isUseFont flag to choose either this font or FontCache2.defaultFont as the
			// symbol font.
			TextRunKey key = TypeHelper.tryCast(presentationContext.getPresentation().getDocument(), Presentation2.class).getRenderer().measureText(fontName, (byte) 2, 0,
					18.0F, 0, false);
			portion.setSymbolFont(selectLinkText(key, fontName));
		}

		if (!StringUtils.isNullOrEmpty(textProperties.getFontFamilyAsian())) {
			portion.setEastAsianFont(new FontDescriptor(StringUtils.replaceString(textProperties.getFontFamilyAsian(), "'", "")));
		}

		if (!StringUtils.isNullOrEmpty(textProperties.getFontFamilyComplex())) {
			portion.setComplexFont(new FontDescriptor(StringUtils.replaceString(textProperties.getFontFamilyComplex(), "'", "")));
		}

		if (!StringUtils.isNullOrEmpty(textProperties.getTextPosition())) {
			portion.setEscapement(DataUtils.parseBaselineShift(textProperties.getTextPosition()));
		}

		// Underline types 2 and 3 replace the table-mapped underline with the same byte value; any
		// other type keeps the table result.
		if (textProperties.getTextUnderlineType() == 2) {
			portion.setFontUnderline((byte) 2);
		} else if (textProperties.getTextUnderlineType() == 3) {
			portion.setFontUnderline((byte) 3);
		}

		// Only line-through style 2 sets strike-through, to type 1. A strike-through that is
		// already set is never cleared here.
		if (textProperties.getLineThroughStyle() == 2) {
			portion.setStrikethroughType((byte) 1);
		}
	}

	/**
	 * Returns a new descriptor for the name when the measurement marks the font usable; otherwise
	 * returns the shared default font.
	 */
	private static FontDescriptor selectLinkText(TextRunKey key, String str) {
		if (key.isUseFont()) {
			return new FontDescriptor(str);
		}

		return FontCache2.defaultFont;
	}
}
