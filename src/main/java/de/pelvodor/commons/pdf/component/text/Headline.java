package de.pelvodor.commons.pdf.component.text;

import de.pelvodor.commons.pdf.PdfStyle;
import de.pelvodor.commons.pdf.component.PdfComponent;
import de.pelvodor.commons.pdf.component.RenderResult;
import de.pelvodor.commons.pdf.component.boxes.BoundingBox;
import de.pelvodor.commons.pdf.component.decorators.OutlineComponent;
import de.pelvodor.commons.pdf.component.decorators.OutlineLevel;

import java.io.IOException;
import java.util.Optional;
import java.util.OptionalDouble;
import java.util.OptionalInt;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Value;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPageContentStream;

/**
 * Produces different sized lines of text.
 * 
 */
@Value
@AllArgsConstructor
public class Headline implements PdfComponent<Headline> {

    String text;

    Text.Align textAlign;

    Optional<Headline.Size> size;

    /**
     * If set, overwrites the default text style of the {@link PdfStyle style driver}
     */
    Optional<TextStyle> textStyle;

    /**
     * If set, the text will wrap after the defined width
     */
    OptionalInt maxWidth;

    public Headline(String text, Size size) {
        this(text, Text.Align.LEFT, Optional.of(size), Optional.empty(), OptionalInt.empty());
    }

    public static Headline h1(String text) {
        return new Headline(text, Size.H1);
    }

    public static Headline h2(String text) {
        return new Headline(text, Size.H2);
    }

    public static Headline h3(String text) {
        return new Headline(text, Size.H3);
    }

    public static Headline h4(String text) {
        return new Headline(text, Size.H4);
    }

    public static Headline h5(String text) {
        return new Headline(text, Size.H5);
    }

    public static Headline h6(String text) {
        return new Headline(text, Size.H6);
    }

    @Override
    public RenderResult<Headline> render(PDDocument pdf, PDPageContentStream page, PdfStyle style, BoundingBox area)
            throws IOException {
        Text headline = asText(style);
        // All or nothing: a partial fit draws nothing and hands back the whole headline as
        // overflow.
        if (Fit.COMPLETE != headline.fitsInto(pdf, page, style, area)) {
            return new RenderResult<>(BoundingBox.EMPTY, this);
        }
        return new RenderResult<>(headline.render(pdf, page, style, area).getUsedArea());
    }

    @Override
    public Fit fitsInto(PDDocument pdf, PDPageContentStream page, PdfStyle style, BoundingBox area) throws IOException {
        // Must build the same Text as render, or the fit check and the drawing would disagree.
        return asText(style).fitsInto(pdf, page, style, area);
    }

    /**
     * Makes a text out of the headline and applies the configured style and size
     * 
     * @param style the style that is used as a base for the Text
     * @return the Text in meaning of this Headline
     */
    public Text asText(PdfStyle style) {
        // Without its own style, a headline uses the style's bold text.
        TextStyle localTextStyle = textStyle.orElse(style.getBold());
        // With no size set, H1 applies. A 12 point base at H3 gives 15.6 points.
        float fontSize = localTextStyle.getFontSize() * size.orElse(Size.H1).getFactor();
        return new Text(text, Optional.of(localTextStyle.withFontSize(fontSize)), textAlign, OptionalDouble.empty(),
                maxWidth);
    }

    public OutlineComponent<Headline> inOutline(OutlineLevel level) {
        // The outline entry uses the raw headline text.
        return new OutlineComponent<>(level, text, this);
    }

    /**
     * The size of a headline. H1 is the biggest. H6 is the smallest.
     */
    @Getter
    public enum Size {
        /**
         * Font size multiplier 2.0
         */
        H1(2f),
        /**
         * Font size multiplier 1.5
         */
        H2(1.5f),
        /**
         * Font size multiplier 1.3
         */
        H3(1.3f),
        /**
         * Font size multiplier 1.0
         */
        H4(1f),
        /**
         * Font size multiplier 0.8
         */
        H5(.8f),
        /**
         * Font size multiplier 0.7
         */
        H6(.7f);

        /**
         * Multiplied with the base font size of the text style.
         */
        private final float factor;

        Size(float factor) {
            this.factor = factor;
        }
    }
}
