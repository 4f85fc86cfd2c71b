/*
 * Turns paragraph percentage attributes into absolute values. visitDocument derives a font unit
 * from the default style's size, visitSection takes a section unit from the grid, and
 * visitParagraph scales five attributes by those units. Visit the document and section before
 * their paragraphs, or fontUnit stays 0 and sectionUnit stays 12.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Rounding;

final class SizeCalculator extends NodeVisitor3 {
	private int sectionUnit = 12;
	private int fontUnit;

	SizeCalculator() {
	}

	@Override
	public final int visitDocument(Document2 document) {
		this.fontUnit = computeFontUnit(document);
		return 0;
	}

	static int computeFontUnit(Document2 document) {
		Style style = document.getCompatibility().getStyle(0, true);
		int size;
		if (style.getRunProperties().contains(190)) {
			size = style.getRunProperties().getSize();
		} else if (style.getRunProperties().contains(350)) {
			size = style.getRunProperties().getComplexScriptSize();
		} else {
			size = (Integer) RunProperties2.getDefaultValue(190);
		}

		// Halved with integer division, so a size of 24 gives a unit of 12.
		return Adapters.convertToInt((double) size) / 2;
	}

	@Override
	public final int visitSection(SectionNode2 sectionNode) {
		// Grid type 0 keeps 12; any other grid type takes the section's char pitch.
		this.sectionUnit = sectionNode.getSectionAttrs().getGridType() == 0 ? Adapters.convertToInt(12.0D) : sectionNode.getSectionAttrs().getCharPitch();
		return 0;
	}

	@Override
	public final int visitParagraph(Paragraph2 paragraph) {
		this.applyPercentage(paragraph, 1205, 1200);
		this.applyPercentage(paragraph, 1225, 1220);
		this.applyPercentage(paragraph, 1155, 1150);
		this.applyPercentage(paragraph, 1165, 1160);
		// Order matters here: 1165 writes 1160 first, and a negative result for 1175 then
		// overwrites 1160.
		this.applyPercentage(paragraph, 1175, 1170);
		return 0;
	}

	// Converts a stored percentage attribute into an absolute value under valueId
	private void applyPercentage(Paragraph2 paragraph, int percentageId, int valueId) {
		ParagraphFormat paragraphFormat = paragraph.getParaAttrs();
		Object percentageObj = paragraphFormat.get(percentageId);
		if (percentageObj != null) {
			int percentage = (Integer) percentageObj;
			if (percentage != 0) {
				// Pick the base value the percentage applies to
				int baseValue = 0;
				switch (percentageId) {
				case 1155:
				case 1165:
					baseValue = this.fontUnit;
					break;
				case 1175:
					if (paragraph.getRowEnd() != null) {
						baseValue = (int) ((double) paragraph.getRowEnd().getRunFormat().getSize() * 20.0D);
					} else {
						baseValue = (int) ((double) paragraph.getRunFactory().getSize() * 20.0D);
					}
					break;
				case 1205:
				case 1225:
					baseValue = this.sectionUnit;
					break;
				default:
					break;
				}

				// For example, a percentage of 250 with sectionUnit 12 gives 2.5 × 12 = 30. A zero
				// or absent percentage leaves valueId untouched.
				int val = (int) Rounding.round((double) percentage / 100.0D * (double) baseValue);
				paragraphFormat.setInt(valueId, val);
				// A negative value for 1175 is also reflected under 1160
				if (percentageId == 1175 && val < 0) {
					// For example, val −200 with no 1165 stores 0 − (−200) = 200 under 1160.
					paragraphFormat.setInt(1160, (paragraph.getParaAttrs().contains(1165) ? paragraph.getParaAttrs().getHangingIndent() : 0) - val);
				}

			}
		}
	}
}
