/*
 * Renders one form row as a key text on the left and a value text on the right, with an optional
 * text color and background taken from a PelvodorColor. render trims a 3 pt margin from top and
 * bottom, splits the width between key and value by the FormStyle ratio, and asks each Text
 * whether it fits. The fit results choose between drawing the whole row, drawing the key and part
 * of the value, or drawing nothing. When only part of the value fits, the overflow is a new entry
 * with the same key and the rest of the value, so the key shows again in the next area.
 */
package de.pelvodor.commons.pdf.component.form;

import de.pelvodor.commons.pdf.PdfStyle;
import de.pelvodor.commons.pdf.PelvodorColor;
import de.pelvodor.commons.pdf.component.PdfComponent;
import de.pelvodor.commons.pdf.component.RenderResult;
import de.pelvodor.commons.pdf.component.boxes.BoundingBox;
import de.pelvodor.commons.pdf.component.form.FormStyle.Emphasize;
import de.pelvodor.commons.pdf.component.text.Text;

import java.io.IOException;
import java.util.Arrays;
import java.util.NoSuchElementException;
import java.util.Optional;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPageContentStream;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public final class FormEntry implements PdfComponent<FormEntry> {

	private final FormText leftFormText;

	private final FormText rightFormText;

	/**
	 * When present, this supplies both the text color of both cells and the background fill of the
	 * row.
	 */
	private final Optional<PelvodorColor> colors;

	public FormEntry(final FormText leftValue, final FormText rightValue) {
		this(leftValue, rightValue, Optional.empty());
	}

	public FormEntry(final String leftValue, final FormText rightValue) {
		// Plain strings are wrapped with FormText.unstyled before delegating.
		this(FormText.unstyled(leftValue), rightValue);
	}

	public FormEntry(final FormText leftValue, final String rightValue) {
		this(leftValue, FormText.unstyled(rightValue));
	}

	public FormEntry(final String leftValue, final String rightValue) {
		this(FormText.unstyled(leftValue), FormText.unstyled(rightValue));
	}

	/**
	 * Returns a copy, so this entry keeps its own colors.
	 */
	public FormEntry withColors(final PelvodorColor colors) {
		return new FormEntry(this.leftFormText, this.rightFormText, Optional.of(colors));
	}

	@Override
	public RenderResult<FormEntry> render(final PDDocument pdf, final PDPageContentStream page, final PdfStyle style,
			final BoundingBox area) throws IOException {
		// Without an explicit FormStyle, FormStyle.DEFAULT is used.
		return render(pdf, page, style, area, FormStyle.DEFAULT);
	}

	public RenderResult<FormEntry> render(final PDDocument pdf, final PDPageContentStream page, final PdfStyle style,
			BoundingBox area, final FormStyle formStyle) throws IOException {
		final float marginTop = 3f;
		// The area now starts 3 below the given top and is 6 shorter, leaving 3 points at the top
		// and 3 at the bottom.
		area = area.offsetY(marginTop).reduceHeight(marginTop * 2f);
		// Half the padding is removed before the ratio is applied, and the value takes the rest
		// minus the other half: width 400, padding 20 and ratio 0.3 give key 117, value 273 and a
		// 10 point gap.
		final float keyWidth = (area.getWidth() - formStyle.getKeyValuePadding() / 2f) * formStyle.getKeyToValueWidthRatio();
		final float valueWidth = area.getWidth() - keyWidth - formStyle.getKeyValuePadding() / 2f;
		final BoundingBox keyArea = area.left(keyWidth);
		final BoundingBox valueArea = area.right(valueWidth);
		// The key is emphasized for ALL or KEY and the value for ALL or VALUE; a row color, when
		// set, overrides the text color of both.
		final Text leftText = this.leftFormText
				.toText(style, Arrays.asList(Emphasize.ALL, Emphasize.KEY).contains(formStyle.getEmphasize()))
				.withOptionalColor(this.colors.map(PelvodorColor::getTextColor));
		final Text rightText = this.rightFormText
				.toText(style, Arrays.asList(Emphasize.ALL, Emphasize.VALUE).contains(formStyle.getEmphasize()))
				.withOptionalColor(this.colors.map(PelvodorColor::getTextColor));
		final Fit keyFit = leftText.fitsInto(pdf, page, style, keyArea);
		final Fit valueFit = rightText.fitsInto(pdf, page, style, valueArea);

		// When only part of the value fits, the key is drawn whole and the value is split.
		if (keyFit == Fit.COMPLETE && valueFit == Fit.PARTIAL) {
			return renderOverflowingValue(pdf, page, style, area, marginTop, keyWidth, valueWidth, keyArea, valueArea,
					leftText, rightText);
		}

		if (keyFit == Fit.COMPLETE && valueFit == Fit.COMPLETE) {
			return renderCompleteEntry(pdf, page, style, area, marginTop, keyWidth, valueWidth, keyArea, valueArea,
					leftText, rightText);
		}

		// Any other combination, such as a key that does not fit fully, draws nothing and returns
		// the whole entry as overflow with an empty used area, so it moves unchanged to the next
		// area.
		return new RenderResult<>(BoundingBox.EMPTY, this);
	}

	private RenderResult<FormEntry> renderCompleteEntry(final PDDocument pdf, final PDPageContentStream page,
			final PdfStyle style, final BoundingBox area, final float marginTop, final float keyWidth,
			final float valueWidth, final BoundingBox keyArea, final BoundingBox valueArea, final Text leftText,
			final Text rightText) throws IOException {
		// The row height is the taller of the two texts at their own column widths.
		final float height = Math.max(leftText.height(pdf, style, keyWidth), rightText.height(pdf, style, valueWidth));
		if (this.colors.isPresent()) {
			// The background is filled before the texts so they stay on top; save and restore keep
			// the fill color from affecting later drawing.
			page.saveGraphicsState();
			// The negative height makes the rectangle extend height + 7 downward from 3 points
			// above the trimmed area's top.
			page.addRect(area.getX(), area.getY() - marginTop + 6, area.getWidth(), -height - 7f);
			page.setNonStrokingColor(
					this.colors.orElseThrow(NoSuchElementException::new).getBackgroundColor());
			page.fill();
			page.restoreGraphicsState();
		}
		leftText.render(pdf, page, style, keyArea);
		rightText.render(pdf, page, style, valueArea);
		return new RenderResult<>(area.top(height + marginTop));
	}

	private RenderResult<FormEntry> renderOverflowingValue(final PDDocument pdf, final PDPageContentStream page,
			final PdfStyle style, final BoundingBox area, final float marginTop, final float keyWidth,
			final float valueWidth, final BoundingBox keyArea, final BoundingBox valueArea, final Text leftText,
			final Text rightText) throws IOException {
		// The height is capped at the area height, because the value runs past the bottom.
		final float height = Math.min(area.getHeight(),
				Math.max(leftText.height(pdf, style, keyWidth), rightText.height(pdf, style, valueWidth)));
		if (this.colors.isPresent()) {
			page.saveGraphicsState();
			page.addRect(area.getX(), area.getY() - marginTop + 6, area.getWidth(), -height - 7f);
			page.setNonStrokingColor(
					this.colors.orElseThrow(NoSuchElementException::new).getBackgroundColor());
			page.fill();
			page.restoreGraphicsState();
		}
		leftText.render(pdf, page, style, keyArea);
		// A PARTIAL fit means rendering the value leaves a remainder; its text is wrapped back
		// into a FormText with the original type and style.
		final Text overflow = (Text) rightText.render(pdf, page, style, valueArea).getOverflow()
				.orElseThrow(NoSuchElementException::new);
		final FormText valueOverflow = new FormText(overflow.getText(), this.rightFormText.getType(),
				this.rightFormText.getStyle());
		// The continuation keeps the same key and colors, so the next row repeats the key beside
		// the remaining value.
		return new RenderResult<>(area.top(height + marginTop), new FormEntry(this.leftFormText, valueOverflow, this.colors));
	}

	@Override
	public Fit fitsInto(final PDDocument pdf, PDPageContentStream page, final PdfStyle style,
			final BoundingBox area) throws IOException {
		return fitsInto(pdf, page, style, area, FormStyle.DEFAULT);
	}

	private Fit fitsInto(final PDDocument pdf, final PDPageContentStream page, final PdfStyle style,
			final BoundingBox area, final FormStyle formStyle) throws IOException {
		throw new UnsupportedOperationException();
	}
}
