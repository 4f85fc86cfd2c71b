/*
 * Draws a page footer: a thin divider along the top edge of the given area, then two texts side by
 * side, one left-aligned and one right-aligned, both in the style's meta-text style. A
 * ParallelComposite lays the two texts out together in the same area. The footer must fit
 * completely; any overflow raises PdfException instead of continuing elsewhere.
 */
package de.pelvodor.commons.pdf.component.footer;

import de.pelvodor.commons.pdf.PdfException;
import de.pelvodor.commons.pdf.PdfStyle;
import de.pelvodor.commons.pdf.component.PdfComponent;
import de.pelvodor.commons.pdf.component.RenderResult;
import de.pelvodor.commons.pdf.component.boxes.BoundingBox;
import de.pelvodor.commons.pdf.component.composites.ParallelComposite;
import de.pelvodor.commons.pdf.component.text.Text;
import de.pelvodor.commons.pdf.component.text.Text.Align;
import de.pelvodor.commons.pdf.component.text.TextStyle;

import java.io.IOException;
import java.util.Optional;
import java.util.OptionalDouble;
import java.util.OptionalInt;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPageContentStream;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public final class GenericFooter implements PdfComponent<GenericFooter> {

	private final String leftAlignedText;

	private final String rightAlignedText;

	@Override
	public RenderResult<GenericFooter> render(final PDDocument pdf, final PDPageContentStream page, final PdfStyle style,
			final BoundingBox area) throws IOException {
		// render divider line
		page.setStrokingColor(style.getMetaText().getColor());
		// The divider runs along the area's top edge at getY, from its left border to its right
		// border.
		page.moveTo(area.getX(), area.getY());
		page.lineTo(area.getX() + area.getWidth(), area.getY());
		page.setLineWidth(0.5f);
		page.stroke();

		// render texts
		final Optional<TextStyle> textStyle = Optional.of(style.getMetaText());
		// Each text gets half the area width, truncated to an int, so the two texts cannot run
		// into each other; a width of 301 gives 150 each.
		final OptionalInt maxWidth = OptionalInt.of((int) (area.getWidth() / 2f));
		final Text leftText = new Text(this.leftAlignedText, textStyle, Align.LEFT, OptionalDouble.empty(), maxWidth);
		final Text rightText = new Text(this.rightAlignedText, textStyle, Align.RIGHT, OptionalDouble.empty(),
				maxWidth);

		final ParallelComposite texts = new ParallelComposite(leftText, rightText);
		final RenderResult<ParallelComposite> result = texts.render(pdf, page, style, area);
		if (result.hasOverflow()) {
			// A footer cannot be split across pages, so leftover text is treated as an error.
			throw new PdfException("footer exceeds page height");
		}

		return new RenderResult<>(result.getUsedArea());
	}
}
