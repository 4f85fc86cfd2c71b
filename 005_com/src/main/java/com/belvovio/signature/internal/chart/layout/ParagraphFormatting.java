/*
 * Copies paragraph and text-frame settings from style property objects onto paragraph and frame
 * formats. Each public method checks its two main arguments for null, then reads one field at a
 * time and writes it only when the source gives a usable value. Lengths are parsed and skipped
 * when the parse gives NaN. Enumerated codes go through switch statements, and most of these throw
 * ArgumentOutOfRangeException2 for an unmapped code. applyParagraphProperties calls
 * applyParagraphAlignment after its own vertical-align step, so a non-zero text-align code
 * overrides that step.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.dotnet.System.DoubleUtil;
import com.belvovio.signature.internal.odf.text.GraphicProperties;
import com.belvovio.signature.internal.odf.text.StyleParagraphProperties;

class ParagraphFormatting {
	public static void applyParagraphProperties(ParagraphFormat6 paragraphFormat, StyleParagraphProperties paragraphProperties, PresentationContext presentationContext) {
		double paragraphSpacing;

		if (paragraphFormat == null) {
			throw new ArgumentNullException2("paragraphFormat");
		}

		if (paragraphProperties == null) {
			throw new ArgumentNullException2("paragraphProperties");
		}

		// Only vertical-align code 2 changes the paragraph, setting alignment 1. Every other code
		// is ignored here instead of throwing, including codes that applyTextFrameMargins rejects.
		switch (paragraphProperties.getVerticalAlign()) {
			case 2:
				paragraphFormat.setAlignment(1);
				break;
			default:
				break;
		}

		// This runs after the vertical-align step, so it wins. With vertical-align 2 and
		// text-align 1 the alignment ends at 0; with text-align 0 it stays at 1.
		applyParagraphAlignment(paragraphFormat, paragraphProperties);

		// When parseLength cannot read a value it gives NaN, and the NaN check then leaves the
		// existing setting untouched. Every length below follows the same pattern.
		paragraphSpacing = DataUtils.parseLength(paragraphProperties.getMarginLeft());
		if (!DoubleUtil.isNaN(paragraphSpacing)) {
			paragraphFormat.setMarginLeft((float) paragraphSpacing);
		}

		paragraphSpacing = DataUtils.parseLength(paragraphProperties.getMarginRight());
		if (!DoubleUtil.isNaN(paragraphSpacing)) {
			paragraphFormat.setMarginRight((float) paragraphSpacing);
		}

		paragraphSpacing = DataUtils.parseLength(paragraphProperties.getMarginTop());
		if (!DoubleUtil.isNaN(paragraphSpacing)) {
			// Top and bottom margins are stored negated, so a parsed 0.25 becomes a space-before
			// of -0.25. The cast to float happens before the multiply.
			paragraphFormat.setSpaceBefore((float) paragraphSpacing * -1.0F);
		}

		paragraphSpacing = DataUtils.parseLength(paragraphProperties.getMarginBottom());
		if (!DoubleUtil.isNaN(paragraphSpacing)) {
			paragraphFormat.setSpaceAfter((float) paragraphSpacing * -1.0F);
		}

		paragraphSpacing = DataUtils.parseLength(paragraphProperties.getTextIndent());
		if (!DoubleUtil.isNaN(paragraphSpacing)) {
			paragraphFormat.setIndent((float) paragraphSpacing);
		}

		// Line height is taken only when it is a percentage; any other line-height form leaves the
		// spacing alone.
		if (DataUtils.isPercentage(paragraphProperties.getLineHeight())) {
			paragraphSpacing = DataUtils.parseIntPercent(paragraphProperties.getLineHeight());
			if (!DoubleUtil.isNaN(paragraphSpacing)) {
				paragraphFormat.setSpaceWithin((float) paragraphSpacing);
			}
		}
	}

	public static void applyTextFrameMargins(TextFrameFormat textFrameFormat, StyleParagraphProperties paragraphProperties, PresentationContext presentationContext) {
		double margin;

		if (textFrameFormat == null) {
			throw new ArgumentNullException2("textFrameFormat");
		}

		if (paragraphProperties == null) {
			throw new ArgumentNullException2("paragraphProperties");
		}

		margin = DataUtils.parseLength(paragraphProperties.getPaddingBottom());
		if (!DoubleUtil.isNaN(margin)) {
			textFrameFormat.setMarginBottom((float) margin);
		}

		margin = DataUtils.parseLength(paragraphProperties.getPaddingTop());
		if (!DoubleUtil.isNaN(margin)) {
			textFrameFormat.setMarginTop((float) margin);
		}

		margin = DataUtils.parseLength(paragraphProperties.getPaddingLeft());
		if (!DoubleUtil.isNaN(margin)) {
			textFrameFormat.setMarginLeft((float) margin);
		}

		margin = DataUtils.parseLength(paragraphProperties.getPaddingRight());
		if (!DoubleUtil.isNaN(margin)) {
			textFrameFormat.setMarginRight((float) margin);
		}

		// Codes 0 and 1 both give anchoring 0, and codes 4 and 5 both give -1. A code outside 0 to
		// 5 throws after all four padding values have already been written.
		switch (paragraphProperties.getVerticalAlign()) {
			case 0:
				textFrameFormat.setAnchoringType((byte) 0);
				break;
			case 1:
				textFrameFormat.setAnchoringType((byte) 0);
				break;
			case 2:
				textFrameFormat.setAnchoringType((byte) 1);
				break;
			case 3:
				textFrameFormat.setAnchoringType((byte) 2);
				break;
			case 4:
				textFrameFormat.setAnchoringType((byte) -1);
				break;
			case 5:
				textFrameFormat.setAnchoringType((byte) -1);
				break;
			default:
				throw new ArgumentOutOfRangeException2();
		}
	}

	public static void applyGraphicTextFrame(TextFrameFormat textFrameFormat, GraphicProperties graphicProperties, PresentationContext presentationContext) {
		if (textFrameFormat == null) {
			throw new ArgumentNullException2("textFrameFormat");
		}

		if (graphicProperties == null) {
			throw new ArgumentNullException2("graphicProperties");
		}

		// Centering is reset to 0 before the anchor switch, so it stays cleared even when the
		// anchor code then throws.
		textFrameFormat.setCenterText((byte) 0);

		// Anchor 0 leaves the anchoring type as it was, while codes 1 to 4 map to 0 to 3.
		switch (graphicProperties.getAnchor()) {
			case 0:
				break;
			case 1:
				textFrameFormat.setAnchoringType((byte) 0);
				break;
			case 2:
				textFrameFormat.setAnchoringType((byte) 1);
				break;
			case 3:
				textFrameFormat.setAnchoringType((byte) 2);
				break;
			case 4:
				textFrameFormat.setAnchoringType((byte) 3);
				break;
			default:
				throw new ArgumentOutOfRangeException2();
		}

		// Each inset is gated only on its string having text, and the parsed value goes straight
		// to the setter. Because applyTextStyle runs this after applyTextFrameMargins, these
		// insets replace the paddings set there.
		if (DataUtils.hasText(graphicProperties.getLeftInset())) {
			textFrameFormat.setMarginLeft(DataUtils.parseLength(graphicProperties.getLeftInset()));
		}

		if (DataUtils.hasText(graphicProperties.getRightInset())) {
			textFrameFormat.setMarginRight(DataUtils.parseLength(graphicProperties.getRightInset()));
		}

		if (DataUtils.hasText(graphicProperties.getTopInset())) {
			textFrameFormat.setMarginTop(DataUtils.parseLength(graphicProperties.getTopInset()));
		}

		if (DataUtils.hasText(graphicProperties.getBottomInset())) {
			textFrameFormat.setMarginBottom(DataUtils.parseLength(graphicProperties.getBottomInset()));
		}
	}

	private static void applyParagraphAlignment(ParagraphFormat6 paragraphFormat, StyleParagraphProperties paragraphProperties) {
		// Code 0 keeps the current alignment. Codes 1 and 3 map to 0, 2 and 4 map to 2, 5 maps to
		// 1, and 6 maps to 3. Any other code throws.
		switch (paragraphProperties.getTextAlign()) {
			case 0:
				break;
			case 1:
				paragraphFormat.setAlignment(0);
				break;
			case 2:
				paragraphFormat.setAlignment(2);
				break;
			case 3:
				paragraphFormat.setAlignment(0);
				break;
			case 4:
				paragraphFormat.setAlignment(2);
				break;
			case 5:
				paragraphFormat.setAlignment(1);
				break;
			case 6:
				paragraphFormat.setAlignment(3);
				break;
			default:
				throw new ArgumentOutOfRangeException2();
		}
	}
}
