/*
 * Builds java.awt.font TextMeasurer objects for a text whose characters carry attributes taken
 * from a FontSpec. Both public methods go through buildAttributedString. The no-tracking variant
 * also zeroes TRACKING on the main font and measures with antialiasing and fractional metrics on.
 * When a fallback font is given, the text is split into runs: characters the fallback can display
 * get the fallback font, and the rest keep the main font. Style flags come from the main FontSpec
 * for every run, so underline, strikethrough, posture and weight match across runs.
 */
package com.belvovio.signature.internal.text.layout2;

import com.belvovio.signature.internal.c.a.s.i.codec.FontSpec;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.font.TextAttribute;
import java.awt.font.TextMeasurer;
import java.text.AttributedCharacterIterator;
import java.text.AttributedString;
import java.util.HashMap;
import java.util.Map;

public class TextMeasurerFactory
{
    private final String text;
    private final FontSpec font;
    private final FontSpec fallbackFont;
    private final FontRenderContext renderContext;

    public TextMeasurerFactory(String text, FontSpec font, FontSpec fallbackFont, FontRenderContext renderContext)
    {
        this.text = text;
        this.font = font;
        this.fallbackFont = fallbackFont;
        this.renderContext = renderContext;
    }

    public TextMeasurer createMeasurer()
    {
        AttributedCharacterIterator iterator = this.buildAttributedString(false).getIterator();
        return new TextMeasurer(iterator, this.renderContext);
    }

    public TextMeasurer createNoTrackingMeasurer()
    {
        AttributedCharacterIterator iterator = this.buildAttributedString(true).getIterator();
        // Keeps the caller's transform but turns antialiasing and fractional metrics on.
        return new TextMeasurer(iterator, new FontRenderContext(this.renderContext.getTransform(), true, true));
    }

    private AttributedString buildAttributedString(boolean noTracking)
    {
        AttributedString attributed = new AttributedString(this.text);
        // Empty text gets no attributes.
        if (this.text.length() == 0)
        {
            return attributed;
        }
        else
        {
            Font baseFont = FontSpec.toFont(this.font);
            if (noTracking)
            {
                // Only the main font loses tracking; fallback runs use the fallback font
                // unchanged.
                Map attributes = baseFont.getAttributes();
                attributes.put(TextAttribute.TRACKING, 0.0F);
                baseFont = baseFont.deriveFont(attributes);
            }

            if (this.fallbackFont == null)
            {
                attributed.addAttributes(this.buildAttributes(baseFont), 0, this.text.length());
            }
            else
            {
                // useFallback starts false, so the first search finds where the fallback stops
                // displaying, and that span gets the fallback font once the flag flips. Example:
                // if the fallback displays "ab" but not "c" in "abc", run [0,2) uses the fallback
                // and [2,3) uses the main font.
                int index = 0;
                int previousIndex = 0;
                boolean useFallback = false;
                Font fallback = FontSpec.toFont(this.fallbackFont);
                int runStart;

                // Alternate between runs the fallback font can and cannot display.
                for (int emptyRuns = 0; index < this.text.length(); )
                {
                    runStart = index;
                    if (useFallback)
                    {
                        index = this.findSupportedIndex(this.text, index, fallback);
                    }
                    else
                    {
                        index = this.findUnsupportedIndex(this.text, index, fallback);
                    }

                    // After three empty steps in a row, the next pass throws
                    // IllegalStateException, which bounds the loop when neither search can move
                    // forward.
                    if (emptyRuns > 2)
                    {
                        throw new IllegalStateException();
                    }

                    useFallback = !useFallback;

                    // An empty step still flips the flag, so the other search runs next from the
                    // same index.
                    if (index == runStart)
                    {
                        ++emptyRuns;
                    }
                    else
                    {
                        emptyRuns = 0;
                        Font runFont = useFallback ? fallback : baseFont;
                        attributed.addAttributes(this.buildAttributes(runFont), runStart, index);
                    }
                }
            }

            return attributed;
        }
    }

    private Map<TextAttribute, Object> buildAttributes(Font runFont)
    {
        HashMap attributes = new HashMap();
        attributes.put(TextAttribute.FONT, runFont);
        // Bits of the main font's style map to attributes: 4 to underline, 8 to strikethrough, 2
        // to posture set to the font's italic angle, and 1 to bold weight.
        if ((this.font.getStyle() & 4) != 0)
        {
            attributes.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
        }

        if ((this.font.getStyle() & 8) != 0)
        {
            attributes.put(TextAttribute.STRIKETHROUGH, TextAttribute.STRIKETHROUGH_ON);
        }

        if ((this.font.getStyle() & 2) != 0)
        {
            attributes.put(TextAttribute.POSTURE, this.font.getFont().getItalicAngle());
        }
        else
        {
            attributes.put(TextAttribute.POSTURE, TextAttribute.POSTURE_REGULAR);
        }

        if ((this.font.getStyle() & 1) != 0)
        {
            attributes.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_BOLD);
        }

        // A HashMap accepts the null value here. Family and size follow the run font, while
        // direction, ligatures, kerning and justification are fixed.
        attributes.put(TextAttribute.CHAR_REPLACEMENT, null);
        attributes.put(TextAttribute.FAMILY, runFont.getFamily());
        attributes.put(TextAttribute.JUSTIFICATION, TextAttribute.JUSTIFICATION_FULL);
        attributes.put(TextAttribute.SIZE, runFont.getSize2D());
        attributes.put(TextAttribute.WIDTH, TextAttribute.WIDTH_REGULAR);
        attributes.put(TextAttribute.RUN_DIRECTION, TextAttribute.RUN_DIRECTION_LTR);
        attributes.put(TextAttribute.LIGATURES, TextAttribute.LIGATURES_ON);
        attributes.put(TextAttribute.KERNING, TextAttribute.KERNING_ON);
        return attributes;
    }

    /**
     * Returns the first index the font cannot display, or length. A high surrogate the font can't
     * show alone is checked as a whole code point, and if that code point is displayable the low
     * surrogate is skipped too.
     */
    private int findUnsupportedIndex(String value, int start, Font targetFont)
    {
        int length = value.length();

        for (int index = start; index < length; ++index)
        {
            char ch = value.charAt(index);
            if (!targetFont.canDisplay(ch))
            {
                if (!Character.isHighSurrogate(ch))
                {
                    return index;
                }

                if (!targetFont.canDisplay(value.codePointAt(index)))
                {
                    return index;
                }

                ++index;
            }
        }

        return length;
    }

    /**
     * Checks single chars only and returns the first displayable index, or length.
     */
    private int findSupportedIndex(String value, int start, Font targetFont)
    {
        int length = value.length();

        for (int index = start; index < length; ++index)
        {
            if (targetFont.canDisplay(value.charAt(index)))
            {
                return index;
            }
        }

        return length;
    }
}
