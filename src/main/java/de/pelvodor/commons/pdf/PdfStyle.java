/*
 * Holds immutable page geometry and text styles for PDF output. A Lombok builder supplies the
 * defaults: an A4 page, fixed margins and four text styles. alterDesign makes a recoloured copy by
 * chaining the generated withers, so the instance it is called on never changes.
 */
package de.pelvodor.commons.pdf;

import de.pelvodor.commons.pdf.component.text.TextStyle;

import java.awt.Color;

import org.apache.pdfbox.pdmodel.common.PDRectangle;

import lombok.Builder;
import lombok.Builder.Default;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;
import lombok.experimental.Wither;

@Getter
@ToString
@EqualsAndHashCode
@Builder
public final class PdfStyle {

    /**
     * PDFBox gives the A4 size in float points, and the int cast drops any fractional part.
     */
    @Default
    private final int pageWidth = (int) PDRectangle.A4.getWidth();
    @Default
    private final int pageHeight = (int) PDRectangle.A4.getHeight();
    @Default
    private final int marginTop = 21;
    @Default
    private final int marginBottom = 21;
    @Default
    private final int marginLeft = 42;
    @Default
    private final int marginRight = 42;
    @Wither
    @Default
    private final TextStyle paragraph = new TextStyle(PdfFont.HELVETICA, Color.BLACK, 12.0F, 1.5F);
    @Wither
    @Default
    private final TextStyle bold = new TextStyle(PdfFont.HELVETICA_BOLD, Color.BLACK, 12.0F, 1.5F);
    @Wither
    @Default
    private final TextStyle monospace = new TextStyle(PdfFont.COURIER_NEW, Color.BLACK, 8.0F, 1.0F);
    @Wither
    @Default
    private final TextStyle metaText = new TextStyle(PdfFont.HELVETICA, new Color(8684676), 12.0F, 1.5F);

    /**
     * Each of the four text styles gets the palette entry's text colour, while page size and
     * margins carry over through the withers. A null color throws NullPointerException before any
     * copy is made.
     */
    public PdfStyle alterDesign(PelvodorColor color) {
        TextStyle localBold = bold.withColor(color.getTextColor());
        TextStyle localMeta = metaText.withColor(color.getTextColor());
        TextStyle localMono = monospace.withColor(color.getTextColor());
        TextStyle localParagraph = paragraph.withColor(color.getTextColor());

        return this.withBold(localBold)
                .withMetaText(localMeta)
                .withMonospace(localMono)
                .withParagraph(localParagraph);
    }

}
