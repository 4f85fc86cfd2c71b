/*
 * Turns a string into positioned glyph outline paths: the text is split into runs, a run that
 * needs fallback gets a font found for its first character, and each drawable character's glyph is
 * moved into place by a matrix and given the shared pen and brush. Horizontal position accumulates
 * across all runs, with optional letter spacing and justification spread over gaps.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.EmfPlusImageInfo;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.FontInfo;
import com.belvovio.signature.internal.pdf.FontMetrics2;
import com.belvovio.signature.internal.pdf.Candidate;
import com.belvovio.signature.internal.pdf.GlyphMetricsCache;
import com.belvovio.signature.internal.pdf.Matrix;
import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.pdf.Options2;
import com.belvovio.signature.internal.pdf.PartStyle;
import com.belvovio.signature.internal.pdf.TextRunIterator;

import java.util.ArrayList;

final class TextLayouter {
    private FontMetrics2 font;
    private Options2 fontSource;
    private PartStyle options;
    /**
     * Static, so every layouter shares one metrics cache for measuring sheared glyphs.
     */
    private static GlyphMetricsCache sizer = new GlyphMetricsCache();
    private EmfPlusImageInfo pen;
    private Candidate brush;

    TextLayouter(FontMetrics2 font, EmfPlusImageInfo pen, Candidate brush, Options2 fontSource, PartStyle options) {
        this.font = font;
        this.fontSource = fontSource;
        this.options = options;
        Candidate brushValue = brush;
        EmfPlusImageInfo penValue = pen;
        TextLayouter layouter = this;
        layouter.pen = penValue;
        layouter.brush = brushValue;
    }

    final EmfPlusPathData[] layoutText(String text, long packedPoint, float spacing, int alignment, float x1, float x2, boolean firstGlyphOption, boolean secondGlyphOption, boolean vertical) throws Exception {
        // Kept whole because the baseline offset below reads it through Metrics.getBaselineOffset.
        long packed = packedPoint;
        // the low 32 bits hold the starting x as float bits
        float x = Float.intBitsToFloat((int) packedPoint);
        // Counts plain spaces by length difference: "a b c" is 5 long and "abc" is 3, giving 2.
        int spaceCount = text.length() - text.replace(" ", "").length();
        int length = text.length();
        int mode = alignment;
        int spaces = spaceCount;
        int chars = length;
        int gaps = 0;
        if (mode == 5)
        {
            gaps = spaces;
        }

        // Mode 5 spreads spare width over spaces and falls back to every character gap when there
        // are none; mode 4 always uses character gaps.
        if (mode == 4 || (mode == 5 && gaps == 0))
        {
            gaps = chars - 1;
        }

        // For example, "a b c" in mode 5 with x1 at 0 and x2 at 20 has 2 gaps, so 10 is added
        // after each space; a single character in mode 4 has no gaps and gets 0.
        float extraSpacing = (gaps > 0) ? (x2 - x1) / gaps : 0;
        ArrayList paths = new ArrayList();
        int charIndex = 1;
        TextRunIterator runs = new TextRunIterator(text, font);
        while (runs.moveNext())
        {
            FontMetrics2 tmp = font;
            FontInfo fallback = null;
            if (runs.needsFallback())
            {
                // The fallback keeps the size and style of the base font; if none is found, the
                // base font is used.
                tmp = (fallback = fontSource.getFontSet().find(font.getTypeface(), runs.getText().charAt(0))) != null ? new FontMetrics2(font.getSize(), font.getStyle(), fallback) : font;
            }

            FontGlyphMap glyphs = new FontGlyphMap(tmp, runs.getText(), secondGlyphOption, firstGlyphOption, options);
            // Spacing 1 gives no extra offset, while 1.2 gives 3, applied as 3 times the
            // character's zero-based index.
            float letterSpacing = (spacing - 1) * 15;
            for (int i = 0; i < runs.getText().length(); i++)
            {
                char ch = runs.getText().charAt(i);
                float advance = tmp.getCharAdvance(ch);
                boolean drawable = false;
                // Letters, digits and punctuation other than the pilcrow get outlines; spaces and
                // all other characters only advance x.
                if (Character.isLetterOrDigit(ch))
                {
                    drawable = true;
                }
                else if (ch != '\u00b6')
                {
                    switch (Character.getType(ch))
                    {
                        case Character.DASH_PUNCTUATION:
                        case Character.START_PUNCTUATION:
                        case Character.END_PUNCTUATION:
                        case Character.CONNECTOR_PUNCTUATION:
                        case Character.OTHER_PUNCTUATION:
                        case Character.INITIAL_QUOTE_PUNCTUATION:
                        case Character.FINAL_QUOTE_PUNCTUATION:
                            drawable = true;
                            break;
                    }
                }

                EmfPlusPathData path = drawable ? glyphs.getGlyph(ch) : null;
                if (path != null)
                {
                    Matrix matrix = new Matrix();
                    if (vertical)
                    {
                        // Rotates by -90 degrees about the centre of a box that is the character's
                        // advance wide and the font size high.
                        matrix.translate(-advance / 2, -tmp.getSize() / 2, 1);
                        matrix.rotate(-90, 1);
                        matrix.translate(advance / 2, tmp.getSize() / 2, 1);
                    }

                    // In vertical mode each character takes a square cell the size of the font,
                    // and the glyph is centred in it horizontally.
                    matrix.translate(x + (letterSpacing * (charIndex - 1)) + (vertical ? (tmp.getSize() - advance) / 2 : 0),
                            tmp.getSize() - tmp.getDescentPoints() + Metrics.getBaselineOffset(packed), 1);
                    if (tmp.isRotated())
                    {
                        // shear the glyph around its centre
                        EmfPlusPoint bounds = sizer.measure(path);
                        Matrix skew = new Matrix();
                        skew.translate(-bounds.getWidth() / 2, -bounds.getHeight() / 2, 1);
                        skew.append(new Matrix(1, 0, -0.34906584f, 1, 0, 0), 1);
                        skew.translate(bounds.getWidth() / 2, bounds.getHeight() / 2, 1);
                        matrix.combine(skew);
                    }

                    path.setTransform(matrix);
                    path.setPen(pen);
                    path.setBrush(brush);
                    Adapters.add(paths, path);
                }

                // Counted for every character, drawn or not, and across runs, so letter spacing
                // follows the character's position in the whole string.
                ++charIndex;
                x += vertical ? tmp.getSize() : advance;
                // In mode 5 with spaces present, only spaces get the extra width; otherwise it
                // follows every character, including the last.
                if ((alignment == 5 && (spaceCount == 0 || ch == ' ')) || alignment == 4)
                {
                    x += extraSpacing;
                }
            }
        }

        // The array is empty when no character is drawable.
        return (EmfPlusPathData[])Adapters.toArray(paths, EmfPlusPathData.class);
    }
}
