package de.pelvodor.commons.pdf.component.text;

import de.pelvodor.commons.pdf.PdfStyle;
import de.pelvodor.commons.pdf.component.PdfComponent;
import de.pelvodor.commons.pdf.component.RenderResult;
import de.pelvodor.commons.pdf.component.boxes.BoundingBox;

import java.awt.Color;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.OptionalDouble;
import java.util.OptionalInt;

import lombok.AllArgsConstructor;
import lombok.Value;
import lombok.With;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDFont;

/**
 * A text wrapped at word boundaries into lines of the available width. Lines that do not fit the
 * height of the area are returned as overflow, a {@link Text} of the rest.
 */
@Value
@AllArgsConstructor
public class Text implements PdfComponent<Text> {

    String text;

    /**
     * If set, overwrites the paragraph style of the {@link PdfStyle style driver}
     */
    Optional<TextStyle> style;

    @With
    Align textAlign;

    /**
     * If set, overwrites the font size of the text style.
     */
    OptionalDouble fontSize;

    /**
     * If set, the text will wrap after the defined width
     */
    OptionalInt maxWidth;

    public Text(String text) {
        this(text, Optional.empty(), Align.LEFT);
    }

    public Text(String text, Optional<TextStyle> style, Align textAlign) {
        this(text, style, textAlign, OptionalDouble.empty(), OptionalInt.empty());
    }

    public Text withFontSize(float size) {
        return new Text(text, style, textAlign, OptionalDouble.of(size), maxWidth);
    }

    /**
     * Without a style of its own, the text keeps the style driver's paragraph style, so a color can
     * only be set on a text that has a style.
     */
    public Text withOptionalColor(Optional<Color> color) {
        return color.map(c -> new Text(text, style.map(s -> s.withColor(c)), textAlign, fontSize, maxWidth))
                .orElse(this);
    }

    @Override
    public RenderResult<Text> render(PDDocument pdf, PDPageContentStream page, PdfStyle style, BoundingBox area)
            throws IOException {
        TextStyle textStyle = textStyle(style);
        PDFont font = textStyle.getFont().font(pdf);
        List<String> lines = lines(font, textStyle.getFontSize(), width(area.getWidth()));
        int fitting = Math.min(lines.size(), (int) (area.getHeight() / textStyle.lineHeight()));

        page.setFont(font, textStyle.getFontSize());
        page.setNonStrokingColor(textStyle.getColor());
        for (int i = 0; i < fitting; i++) {
            String line = lines.get(i);
            float lineWidth = width(font, textStyle.getFontSize(), line);
            float x = area.getX();
            if (textAlign == Align.RIGHT) {
                x += area.getWidth() - lineWidth;
            } else if (textAlign == Align.CENTER) {
                x += (area.getWidth() - lineWidth) / 2;
            }
            // The baseline sits one font size below the top of the line, centred in the line height.
            float baseline = area.getY() - i * textStyle.lineHeight()
                    - (textStyle.lineHeight() + textStyle.getFontSize() * 0.7f) / 2;
            page.beginText();
            page.newLineAtOffset(x, baseline);
            page.showText(line);
            page.endText();
        }

        BoundingBox used = area.top(fitting * textStyle.lineHeight());
        if (fitting < lines.size()) {
            String rest = String.join("\n", lines.subList(fitting, lines.size()));
            return new RenderResult<>(used, new Text(rest, this.style, textAlign, fontSize, maxWidth));
        }
        return new RenderResult<>(used);
    }

    @Override
    public Fit fitsInto(PDDocument pdf, PDPageContentStream page, PdfStyle style, BoundingBox area) throws IOException {
        TextStyle textStyle = textStyle(style);
        int lineCount = lines(textStyle.getFont().font(pdf), textStyle.getFontSize(), width(area.getWidth())).size();
        int fitting = (int) (area.getHeight() / textStyle.lineHeight());
        if (lineCount <= fitting) {
            return Fit.COMPLETE;
        }
        return fitting > 0 ? Fit.PARTIAL : Fit.NOTHING;
    }

    /**
     * The height of all lines when wrapped into the given width.
     */
    public float height(PDDocument pdf, PdfStyle style, float width) throws IOException {
        TextStyle textStyle = textStyle(style);
        return lines(textStyle.getFont().font(pdf), textStyle.getFontSize(), width(width)).size()
                * textStyle.lineHeight();
    }

    private TextStyle textStyle(PdfStyle pdfStyle) {
        TextStyle textStyle = style.orElse(pdfStyle.getParagraph());
        return fontSize.isPresent() ? textStyle.withFontSize((float) fontSize.getAsDouble()) : textStyle;
    }

    private float width(float areaWidth) {
        return maxWidth.isPresent() ? Math.min(areaWidth, maxWidth.getAsInt()) : areaWidth;
    }

    private static float width(PDFont font, float fontSize, String line) throws IOException {
        return font.getStringWidth(line) / 1000 * fontSize;
    }

    /**
     * Breaks the text at its line breaks, then between words where a line gets wider than the
     * given width; a single word wider than that is broken between characters.
     */
    private List<String> lines(PDFont font, float fontSize, float width) throws IOException {
        List<String> lines = new ArrayList<>();
        String content = text == null ? "" : text.replace("\r", "").replace('\t', ' ');
        for (String paragraph : content.split("\n", -1)) {
            StringBuilder line = new StringBuilder();
            for (String word : paragraph.split(" ")) {
                String candidate = line.length() == 0 ? word : line + " " + word;
                if (width(font, fontSize, candidate) <= width) {
                    line.setLength(0);
                    line.append(candidate);
                    continue;
                }
                if (line.length() > 0) {
                    lines.add(line.toString());
                    line.setLength(0);
                }
                while (word.length() > 1 && width(font, fontSize, word) > width) {
                    int end = word.length() - 1;
                    while (end > 1 && width(font, fontSize, word.substring(0, end)) > width) {
                        end--;
                    }
                    lines.add(word.substring(0, end));
                    word = word.substring(end);
                }
                line.append(word);
            }
            lines.add(line.toString());
        }
        return lines;
    }

    public enum Align {
        LEFT, CENTER, RIGHT
    }
}
