package de.pelvodor.commons.pdf.component.text;

import de.pelvodor.commons.pdf.PdfFont;

import java.awt.Color;

import lombok.Value;
import lombok.With;

/**
 * Stylistic properties for presenting rich text.
 * 
 */
@Value
@With
public class TextStyle {

    PdfFont font;

    Color color;

    /**
     * Font size in points (1/72 in or 1pt = 0.3527mm).
     */
    float fontSize;

    /**
     * Line height in relative proportion of the font size (1: font size, 1.5: 50% more than font size)
     */
    float relativeLineHeight;

    /**
     * A 12 point font with relative height 1.2 gives 14.4 points per line.
     */
    public float lineHeight() {
        return fontSize * relativeLineHeight;
    }
}
