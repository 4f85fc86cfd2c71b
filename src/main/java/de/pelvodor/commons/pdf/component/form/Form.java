/*
 * Lays out a list of key/value entries below an optional heading, and splits across areas when
 * space runs out. render draws the heading first. renderFormEntries then walks the entries top to
 * bottom, keeping a running height measured down from the area's top; that height sets where each
 * entry and its thin grey divider go. When the heading or an entry does not fit, the result
 * carries a new Form holding what is left, so the caller can render it in the next area. The
 * heading is not repeated in a remainder produced by an entry overflow.
 */
package de.pelvodor.commons.pdf.component.form;

import de.pelvodor.commons.pdf.PdfStyle;
import de.pelvodor.commons.pdf.component.PdfComponent;
import de.pelvodor.commons.pdf.component.RenderResult;
import de.pelvodor.commons.pdf.component.boxes.BoundingBox;
import de.pelvodor.commons.pdf.component.decorators.OutlineComponent;
import de.pelvodor.commons.pdf.component.decorators.OutlineLevel;
import de.pelvodor.commons.pdf.component.text.Headline;

import java.awt.Color;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Optional;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPageContentStream;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public final class Form implements PdfComponent<Form> {

	/**
	 * Empty when the form has no heading, in which case inOutline throws IllegalStateException.
	 */
	private final Optional<PdfComponent<Headline>> heading;

	/**
	 * Entries are rendered in list order; spacing and emphasis come from formStyle.
	 */
	private final List<FormEntry> data;

	private final FormStyle formStyle;

	public Form(final PdfComponent<Headline> heading, final List<FormEntry> data, final FormStyle formStyle) {
		this(Optional.of(heading), data, formStyle);
	}

	public Form(final List<FormEntry> data, final FormStyle formStyle) {
		this(Optional.empty(), data, formStyle);
	}

	/**
	 * Move the form into an outline component. This requires that a heading is
	 * configured in the form.
	 * 
	 * @param level
	 *            The outline level defining the location in the outline tree.
	 * @return An outline component containing this component.
	 */
	public OutlineComponent<Form> inOutline(final OutlineLevel level) {
		// The heading is cast to Headline, so it must be a Headline instance; its text becomes the
		// outline title.
		final String title = this.heading.map(Headline.class::cast).map(Headline::getText)
				.orElseThrow(() -> new IllegalStateException("missing title"));
		return new OutlineComponent<>(level, title, this);
	}

	@Override
	public RenderResult<Form> render(final PDDocument pdf, final PDPageContentStream page, final PdfStyle style,
			final BoundingBox area) throws IOException {
		// render optional heading
		float height = 0;
		if (this.heading.isPresent()) {
			final PdfComponent<Headline> localHeading = this.heading.orElseThrow(NoSuchElementException::new);
			// The heading gets the whole area; if it overflows, the full area is reported as used
			// and the heading remainder plus every entry move to the next form.
			final RenderResult<Headline> headingRendered = localHeading.render(pdf, page, style, area);
			if (headingRendered.hasOverflow()) {
				return new RenderResult<>(area,
						new Form(headingRendered.getOverflow().orElseThrow(NoSuchElementException::new), this.data,
								this.formStyle));
			}
			height += headingRendered.getUsedArea().getHeight();
			// The heading height plus the heading margin becomes the starting offset for the first
			// entry.
			height += this.formStyle.getHeadingMargin();
		}
		return renderFormEntries(pdf, page, style, area, height);
	}

	private RenderResult<Form> renderFormEntries(final PDDocument pdf, final PDPageContentStream page,
			final PdfStyle style, final BoundingBox area, float height) throws IOException {
		for (int i = 0; i < this.data.size(); i++) {
			final FormEntry formEntry = this.data.get(i);
			// The top margin is added before rendering, so the offset passed to the entry already
			// includes it.
			height += this.formStyle.getEntryMarginTop();
			final RenderResult<FormEntry> result = formEntry.render(pdf, page, style, area.offsetY(height),
					this.formStyle);
			if (result.hasOverflow()) {
				// The unfitted remainder of this entry leads the next form, followed by all
				// entries after index i; entries before it are finished and dropped.
				final FormEntry overflow = result.getOverflow().map(FormEntry.class::cast)
						.orElseThrow(NoSuchElementException::new);
				final List<FormEntry> next = new ArrayList<>();
				next.add(overflow);
				if (i < this.data.size()) {
					next.addAll(this.data.subList(i + 1, this.data.size()));
				}
				return new RenderResult<>(area.top(height + result.getUsedArea().getHeight()),
						new Form(Optional.empty(), next, this.formStyle));
			}

			// render separation line
			if (i > 0) {
				// Because height already includes this entry's top margin, the line lands 4 points
				// below where the previous entry ended: with a previous end at 100 and a margin of
				// 6, height is 106 and y = top - 106 - 4 + 6 = top - 104.
				renderLine(page, area.getX(), area.getY() - height - 4f + this.formStyle.getEntryMarginTop(),
						area.getWidth());
			}

			height += result.getUsedArea().getHeight();
		}
		// The total height counts the heading, its margin, every entry margin and every entry
		// height.
		return new RenderResult<>(area.top(height));
	}

	private void renderLine(final PDPageContentStream page, final float x, final float y, final float width)
			throws IOException {
		// Separator lines are light grey and thinner than the footer divider.
		page.setStrokingColor(new Color(0xcccccc));
		page.moveTo(x, y);
		page.lineTo(x + width, y);
		page.setLineWidth(0.2f);
		page.stroke();
	}
}
