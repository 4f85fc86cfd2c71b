/*
 * Draws a fixed three-column footer: a divider along the top edge of the area, then constant
 * address, contact and slogan texts. These are placed left, centered and right in one
 * ParallelComposite. All three styles derive from the style's paragraph style: 8 pt for address
 * and contact, and 10 pt in the WARNING color for the slogan. The reported used area covers a 4 pt
 * gap below the divider plus the height the texts took.
 */
package de.pelvodor.commons.pdf.component.footer;

import de.pelvodor.commons.pdf.PdfStyle;
import de.pelvodor.commons.pdf.PelvodorColor;
import de.pelvodor.commons.pdf.component.PdfComponent;
import de.pelvodor.commons.pdf.component.RenderResult;
import de.pelvodor.commons.pdf.component.boxes.BoundingBox;
import de.pelvodor.commons.pdf.component.composites.ParallelComposite;
import de.pelvodor.commons.pdf.component.text.Text;
import de.pelvodor.commons.pdf.component.text.Text.Align;
import de.pelvodor.commons.pdf.component.text.TextStyle;

import java.io.IOException;
import java.util.Optional;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPageContentStream;

public class PelvodorFooter implements PdfComponent<PelvodorFooter> {

	private static final String ADDRESS_INFO = //
			"Example GmbH\n" //
					+ "Beispielweg 1\n" //
					+ "00000 Musterstadt";

	private static final String CONTACT_INFO = //
			"T +49 00000 0000-10\n" //
					+ "F +49 00000 0000-11\n" //
					+ "E info@company.example";

	private static final String SLOGAN = "Technologie für\nIT-Sicherheit & Datenschutz\nwww.company.example";

	@Override
	public RenderResult<PelvodorFooter> render(final PDDocument pdf, final PDPageContentStream page,
			final PdfStyle style, final BoundingBox area) throws IOException {
		// render divider line
		page.setStrokingColor(style.getMetaText().getColor());
		page.moveTo(area.getX(), area.getY());
		page.lineTo(area.getX() + area.getWidth(), area.getY());
		page.setLineWidth(0.5f);
		page.stroke();

		final TextStyle contactStyle = style.getParagraph().withFontSize(8);
		final TextStyle sloganStyle = style.getParagraph().withFontSize(10).withColor(PelvodorColor.WARNING.getColor());
		final Text addressText = new Text(ADDRESS_INFO, Optional.of(contactStyle), Align.LEFT);
		final Text contactText = new Text(CONTACT_INFO, Optional.of(contactStyle), Align.CENTER);
		final Text sloganText = new Text(SLOGAN, Optional.of(sloganStyle), Align.RIGHT);

		// The texts start 4 points below the divider so they do not touch it.
		final RenderResult<?> result = new ParallelComposite(addressText, contactText, sloganText).render(pdf, page,
				style, area.offsetY(4));
		// The used height is the 4 point offset plus the composite's height, so texts 30 high give
		// a 34-high block measured from the area's top.
		return new RenderResult<>(area.top(4 + result.getUsedArea().getHeight()));
	}
}
