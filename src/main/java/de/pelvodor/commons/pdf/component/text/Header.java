/*
 * Renders a page header with title and subtitle stacked at the left, a logo at the right, and a
 * thin separator line underneath. The text column is the area width minus the logo width. The
 * subtitle is positioned using the height the title actually used. The height is the taller of
 * logo and text plus a margin, and the line is drawn that far below the top. Overflow in any part
 * only logs a warning. A header taller than a quarter of the area throws PdfException, but only
 * after everything has been drawn.
 */
package de.pelvodor.commons.pdf.component.text;

import de.pelvodor.commons.pdf.PdfException;
import de.pelvodor.commons.pdf.PdfFont;
import de.pelvodor.commons.pdf.PdfStyle;
import de.pelvodor.commons.pdf.component.PdfComponent;
import de.pelvodor.commons.pdf.component.RenderResult;
import de.pelvodor.commons.pdf.component.boxes.BoundingBox;
import de.pelvodor.commons.pdf.component.image.FixedSizeImage;
import de.pelvodor.commons.pdf.component.image.Image;

import java.awt.Color;
import java.io.IOException;
import java.util.Arrays;
import java.util.Optional;
import java.util.OptionalInt;
import java.util.function.Supplier;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;
import lombok.Data;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPageContentStream;

/**
 * Default header for pages. It's put on the upper edge of the page. The header has a logo, a title and a second
 * line. The second line can be dynamic (e.g. date / time).
 * 
 */
@Data
@AllArgsConstructor
public final class Header implements PdfComponent<Header> {

    private static final Logger log = Logger.getLogger(Header.class.getName());

    private final String title;

    /**
     * The supplier is called once per render, so each page can show a fresh value.
     */
    private final Supplier<String> subtitle;

    private final FixedSizeImage logo;

    static final float LINE_HEIGHT = 1.2f;

    static final float TITLE_SIZE = 16;

    static final float SUBTITLE_SIZE = 12;

    /**
     * Gap in points between the content and the separator line.
     */
    static final int SEPARATOR_MARGIN = 10;

    public Header(String title, String subtitle, FixedSizeImage logo) {
        this(title, () -> subtitle, logo);
    }

    /**
     * The logo is scaled to 30 points high, keeping it well within the quarter-height limit on
     * normal pages.
     */
    public static Header forImage(String title, String subtitle, Image logo) throws IOException {
        return new Header(title, subtitle, logo.scaleToHeight(30));
    }

    public static Header forImage(String title, Supplier<String> subtitle, Image logo) throws IOException {
        return new Header(title, subtitle, logo.scaleToHeight(30));
    }

    @Override
    public RenderResult<Header> render(PDDocument pdf, PDPageContentStream page, PdfStyle style, BoundingBox area)
            throws IOException {
        // The cast truncates, so the text column can be up to one point narrower than the
        // remaining width.
        int textWidth = (int) (area.getWidth() - logo.getWidth());
        // H4 has factor 1, so the explicit title and subtitle font sizes apply unchanged.
        Optional<Headline.Size> size = Optional.of(Headline.Size.H4);
        Optional<TextStyle> titleStyle = Optional.of(style.getBold().withFontSize(TITLE_SIZE)
                .withRelativeLineHeight(LINE_HEIGHT));
        Optional<TextStyle> subtitleStyle = Optional.of(style.getMetaText().withFontSize(SUBTITLE_SIZE)
                .withFont(PdfFont.HELVETICA_BOLD).withRelativeLineHeight(LINE_HEIGHT));
        BoundingBox textArea = area.left(textWidth);
        Headline headerTitle = new Headline(title, Text.Align.LEFT, size, titleStyle, OptionalInt.of(textWidth));
        Headline headerSubtitle = new Headline(subtitle.get(), Text.Align.LEFT, size, subtitleStyle,
                OptionalInt.of(textWidth));
        RenderResult<Headline> titleResult = headerTitle.render(pdf, page, style, textArea);
        // The subtitle is offset by the title's used height, so a wrapped multi-line title pushes
        // it further down.
        RenderResult<Headline> subtitleResult = headerSubtitle.render(pdf, page, style,
                textArea.offsetY(titleResult.getUsedArea().getHeight()));
        RenderResult<FixedSizeImage> logoResult = logo.render(pdf, page, style, area.right(logo.getWidth()));
        float textHeight = Arrays.asList(titleResult, subtitleResult).stream().map(RenderResult::getUsedArea)
                .map(BoundingBox::getHeight).reduce(Float::sum).orElse(0f);
        // Example: a 30-point logo, a one-line title of 16·1.2 = 19.2 and a subtitle of 12·1.2 =
        // 14.4 give text 33.6, so the height is 33.6 + 10 = 43.6.
        float height = Math.max(logoResult.getUsedArea().getHeight(), textHeight) + SEPARATOR_MARGIN;
        float linePosition = area.getY() - height;
        // If the subtitle style has no color, Optional.map yields empty and the line falls back to
        // black.
        page.setStrokingColor(headerSubtitle.getTextStyle().map(TextStyle::getColor).orElse(Color.BLACK));
        page.moveTo(area.getX(), linePosition);
        page.lineTo(area.getX() + area.getWidth(), linePosition);
        page.setLineWidth(.5f);
        page.stroke();
        Arrays.asList(titleResult, subtitleResult, logoResult).stream().map(RenderResult::getOverflow)
                .filter(Optional::isPresent).findAny().ifPresent(overflow -> log.warning("header does not fit"));
        // This check runs after drawing, so a too-tall header is already on the page when the
        // exception is thrown.
        if (height > area.getHeight() / 4f) {
            throw new PdfException("header is bigger than 1/4th of the total height");
        }
        return new RenderResult<>(area.top(height));
    }
}
