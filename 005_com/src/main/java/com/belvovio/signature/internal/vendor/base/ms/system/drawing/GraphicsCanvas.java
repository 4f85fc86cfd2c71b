/*
 * Lays out and draws strings on the AWT graphics object wrapped by this render context.
 * drawStringWithFont prepares the text first: it substitutes native digits, switches to the font
 * from FontFamily.findFallback and collapses doubled combining marks. It also shifts the baseline
 * for the fonts and scripts in a fixed table. layoutLines then either hands the text straight to
 * renderText or splits it into Line and TextRun lists through layoutWords and alignLines.
 * renderText saves the paint, transform and clip, then converts the font to page units and draws
 * each LineLayout from a LineLayoutIterator, restoring all three in finally blocks. A separate
 * stack of GraphicsState objects is chained through parent links starting at currentPath.
 */
package com.belvovio.signature.internal.vendor.base.ms.system.drawing;
import com.belvovio.signature.internal.vendor.base.ms.core.drawing.units.ImageResampler;
import com.belvovio.signature.internal.vendor.base.ms.lang.Ref;
import com.belvovio.signature.internal.c.a.ms.convert.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.ms.convert.SingleUtils;
import com.belvovio.signature.internal.c.a.ms.a.d.geometry.GraphicsState;
import com.belvovio.signature.internal.c.a.ms.a.d.geometry.Matrix;
import com.belvovio.signature.internal.c.a.ms.a.d.geometry.VectorPath;
import com.belvovio.signature.internal.vendor.base.ms.system.drawing.text.LineLayout;
import com.belvovio.signature.internal.vendor.base.ms.system.drawing.text.LineLayoutIterator;
import com.belvovio.signature.internal.vendor.base.ms.system.globalization.CultureInfo2;
import java.awt.FontMetrics;
import java.awt.Paint;
import java.awt.Shape;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

class GraphicsCanvas extends RenderContext
{
    /**
     * Head of a stack of GraphicsState objects linked through getParent, with null meaning empty;
     * pushState, popState and containsState are its only users here.
     */
    private GraphicsState currentPath = null;

    /**
     * One piece of text on a laid-out line: its box, an int position, and flags for whether it
     * follows a tab and whether it has been drawn.
     */
    class TextRun
    {
        float x = 0, y = 0, width = 0, height = 0;
        String text = "";
        int position = 0;
        boolean tabbed = false;
        boolean printed = false;
        
        /**
         * Overwrites the stored origin with the given point at the moment the run is flagged as
         * printed, so a printed run's x and y are where it was drawn.
         */
        public void markPrinted(float pX, float pY)
        {
            x = pX;
            y = pY;
            printed = true;
        }
        
        public String toString()
        {
            return "(" + x + ", " + y + ", " + width + ", " + height + "), pos=" + position + ", text=[" + text + "], tabbed=" + tabbed;
        }
    }

    /**
     * A laid-out line as built by layoutWords: its runs, the widths of its tab gaps, the last run
     * added and the accumulated width; layoutLines returns a list of these after alignLines.
     */
    class Line
    {
        List<TextRun> runs = new ArrayList<TextRun>();
        List<Float> tabWidths = new ArrayList<Float>();
        TextRun lastSegment = null;
        float width = 0;
        
        public String toString()
        {
            // Prints only the width and each tab width as index-dash-value pairs; the runs are not
            // listed.
            String res = "line: width=" + width + " tabs widthes: ";
            for (int i = 0; i < tabWidths.size(); i++)
                res += i + "-" + tabWidths.get(i) + " ";
            return res;
        }
    }

    /**
     * Acts only when the format names a language above zero and substitution method 2 or 3;
     * otherwise the text is returned as given.
     */
    private String applyDigitSubstitution(String text, StringFormat format, Ref<Font2> font)
    {
        int language = format.getDigitSubstitutionLanguage();
        if (language > 0 && (format.getDigitSubstitutionMethod() == 3
                || format.getDigitSubstitutionMethod() == 2))
        {
            CultureInfo2 culture = new CultureInfo2(language);
            String res = text;

            // A culture whose name ends in "IN" is replaced: method 2 selects "en-IN" and method 3
            // selects "mr-IN".
            if (culture.getName().endsWith("IN"))
            {
                if (format.getDigitSubstitutionMethod() == 2)
                    culture = new CultureInfo2("en-IN");
                else
                    culture = new CultureInfo2("mr-IN");
            }

            Ref<List<String>> numbers = new Ref<List<String>>(new ArrayList<String>());
            Ref<List<Integer>> positions = new Ref<List<Integer>>(new ArrayList<Integer>());

            // The code below treats positions[i] as the start offset of numbers[i] within res,
            // both in order of appearance.
            collectNumbers(res, numbers, positions);

            List<int[]> ranges = new ArrayList<int[]>();

            // Arabic cultures group numbers separated only by whitespace and write each group in
            // reverse order. For "1 2 x 3" with numbers at 0, 2 and 6, the gap " " splits to no
            // words and the gap " x " yields a word, giving ranges [0,1] and [2,2].
            if (culture.getName().startsWith("ar"))
            {
                int tagIndex = 0;
                int lastIndex = 0;
                for (int i = 0; i < positions.value.size() - 1; i++)
                {
                    // The gap between two numbers starts after the end of number i and ends at the
                    // start of number i+1; the split treats a gap with any non-whitespace as a
                    // group break.
                    String middle = res.substring((int)positions.value.get(i) + (int)numbers.value.get(i).length(), (int)positions.value.get(i + 1));
                    String[] words = middle.split("[\\s]+");
                    if (words.length == 1 && words[0].length() > 0 || words.length > 1)
                    {
                        // Each range holds the first and last number index of a group; a final
                        // range after the loop closes the group still open.
                        ranges.add(new int[]{tagIndex, lastIndex});
                        tagIndex = i + 1;
                    }
                    lastIndex = i + 1;
                }

                if (numbers.value.size() > 0)
                    ranges.add(new int[]{tagIndex, lastIndex});

                // Only this branch applies the requested language to the number format before its
                // native digits are read.
                culture.getNumberFormat().setDigitSubstitution(language);

                for (int[] range : ranges)
                {
                    String sub = "";

                    // Walks the group from its last number to its first, so range [0,1] over "1 2"
                    // yields "2 1".
                    for (int k = 0; k <= range[1] - range[0]; k++)
                    {
                        // The first '.' or ',' becomes the culture's decimal separator, then each
                        // ASCII digit 0 to 9 is swapped for the matching entry of getNativeDigits.
                        String number = numbers.value.get(range[1] - k).replaceFirst("[\\.,]", culture.getNumberFormat().getNumberDecimalSeparator());
                        for (int j = 0; j < 10; j++)
                            number = number.replaceAll(new Integer(j).toString(), culture.getNumberFormat().getNativeDigits()[j]);
                        // In a group of two or more numbers a leading sign moves to the end, so
                        // "-5" becomes "5-".
                        if (range[1] > range[0] && (number.startsWith("+") || number.startsWith("-")))
                            number = number.substring(1) + number.charAt(0);
                        sub += number;
                        // The original text between two numbers of the group is kept between them,
                        // placed in the reversed order as well.
                        if (k < range[1] - range[0])
                            sub += res.substring((int)positions.value.get(range[1] - k - 1) + (int)numbers.value.get(range[1] - k - 1).length(),
                                   (int)positions.value.get(range[1] - k));
                    }

                    // Replaces the span from the start of the group's first number to the end of
                    // its last number with the reordered string.
                    res = res.substring(0, (int)positions.value.get(range[0])) + sub +
                          res.substring((int)positions.value.get(range[1]) + (int)numbers.value.get(range[1]).length());
                }
            }
            else
                for (int i = 0; i < numbers.value.size(); i++)
                {
                    // Other cultures convert each number in place, keeping the order in which the
                    // numbers appear.
                    String number = numbers.value.get(i).replaceFirst("[\\.,]", culture.getNumberFormat().getNumberDecimalSeparator());
                    for (int j = 0; j < 10; j++)
                        number = number.replaceAll(new Integer(j).toString(), culture.getNumberFormat().getNativeDigits()[j]);

                    // Offsets come from collectNumbers on the unmodified text.
                    res = res.substring(0, (int)positions.value.get(i)) + number +
                          res.substring((int)positions.value.get(i) + (int)numbers.value.get(i).length());
                }

            return res;
        }
        return text;
    }

    /**
     * For each combining mark U+0483 to U+0486, repeatedly turns a doubled mark into one until the
     * length stops changing, so a run of four marks becomes two and then one.
     */
    private static String removeDuplicateMarks(String text)
    {
        String newText = null;
        for (String mark : new String[] { "\u0483\u0483", "\u0484\u0484", "\u0485\u0485", "\u0486\u0486" })
        {
            do
            {
                newText = text;
                text = newText.replaceAll(mark, mark.substring(1));
            }
            while (text.length() != newText.length());
        }
        return text;
    }

    /**
     * Looks up the requested font name case-insensitively; for the first listed script found in
     * the text it moves y by the factor times the font height. For Arial with Hindi text and
     * height 20, y drops by 3.6; with Tamil text and no Hindi, it drops by 1. Null or empty text
     * leaves y unchanged.
     */
    private float adjustBaseline(Font2 font, String originalFontName, String text, float y)
    {
        if (text == null || text.length() == 0)
            return y;

        // Baseline corrections per font and script, in units of the font height.
        final String[] fontNames = new String[]
        {
            "Courier New",
            "MingLiU",
            "SimSun",
            "Monospaced",
            "SansSerif",
            "Serif",
            "Arial"
        };

        // Rows line up by index with fontNames, and each row of scriptSpecificAdjustments has one
        // factor per script in the matching row here.
        final FontFamily.Script[][] scriptToFontFamilyMapping = new FontFamily.Script[][]
        {
            { FontFamily.Script.CJK },
            { FontFamily.Script.CJK },
            { FontFamily.Script.CJK },
            { null },
            { null },
            { null },
            { FontFamily.Script.HINDI, FontFamily.Script.TAMIL, FontFamily.Script.TELUGU }
        };

        // Factors are fractions of font height; all are negative, so a match always moves y up.
        final float[][] scriptSpecificAdjustments = new float[][]
        {
            { -0.11f },
            { -0.11f },
            { -0.11f },
            { -0.12f },
            {  -0.055f },
            {  -0.075f },
            {  -0.18f, -0.05f, -0.05f }
        };

        for (int k = 0; k < fontNames.length; k++)
        {
            if (fontNames[k].equalsIgnoreCase(originalFontName))
                for (int i = 0; i < scriptToFontFamilyMapping[k].length; i++)
                {
                    if (FontFamily.containsScript(text, scriptToFontFamilyMapping[k][i]))
                        return y + scriptSpecificAdjustments[k][i] * font.getHeight();
                }
        }

        return y;
    }

    /**
     * Digit substitution runs before the fallback lookup so the fallback sees the substituted
     * digits. The requested name is kept because the baseline table is keyed by it. With a null
     * font the preparation is skipped and layoutLines throws ArgumentNullException2.
     */
    private void drawStringWithFont(String text, Font2 font, TransformedPaint brush, float x, float y, float width, float height, StringFormat format)
    {
        if (font != null)
        {
	        if (format != null)
	        { 
                Ref<Font2> f = new Ref<Font2>(font);
                text = applyDigitSubstitution(text, format, f);
                font = f.value;
	        }

            String originalFontName = font.getName();
            font = setFontObject(FontFamily.findFallback(font, text));

            text = removeDuplicateMarks(stripNulChars(text));
            text = applyPictorialFont(font.getName(), text);
            y = adjustBaseline(font, originalFontName, text, y);
        }

        layoutLines(text, font, brush, x, y, width, height, format, false);
    }

    /**
     * Changes the size only for a generic typographic format with a finite flowing extent below
     * MAX_VALUE. The flowing extent is height for vertical formats and width otherwise, and it is
     * swapped back when the result is built.
     */
    private SizeF fitToBounds(Font2 font, SizeF size, StringFormat format)
    {
        float requestedWidth = (format != null && format.isVertical()) ? size.getHeight() : size.getWidth();
        // Any of the three bounds counts as unbounded, and MAX_VALUE is the lowest of them, so
        // 999999 or more returns the size unchanged.
        if (requestedWidth >= Integer.MAX_VALUE || requestedWidth >= Float.POSITIVE_INFINITY || requestedWidth >= MAX_VALUE)
            return size;

        if (format != null && format.isGenericTypographic())
        {
            float actualWidth;
            float actualHeight = (format != null && format.isVertical()) ? size.getWidth() : size.getHeight();
            float fudgeFactor = -0.1f;
            // With both NoClip and NoWrap the flowing extent becomes infinite; otherwise it grows
            // by a tenth of the font's maximum advance, so 100 with a max advance of 20 becomes
            // 102.
            if (format.getNoClip() && format.getNoWrap())
                actualWidth = Float.POSITIVE_INFINITY;
            else
            {
                FontMetrics metrics = getNativeObject().getFontMetrics(Font2.toNativeFont(font));
                if (metrics.getFont().isItalic())
                {
                    actualWidth = requestedWidth - fudgeFactor * metrics.getMaxAdvance();
                }
                else
                    actualWidth = requestedWidth - fudgeFactor*metrics.getMaxAdvance();
            }

            return (format != null && format.isVertical()) ? new SizeF(actualHeight, actualWidth) : new SizeF(actualWidth, actualHeight);
        }
        else
            return size;
    }

    /**
     * Treats the font as fixed width when computeLength finds one shared character width.
     */
    private static boolean isFixedWidthFont(RenderContext surface, Font2 f)
    {
        return computeLength(surface, f) != -1;
    }

    // Returns the common character width of a monospaced font, or -1 if the widths differ.
    private static  float computeLength(RenderContext nativeObject, Font2 f)
    {
        // Samples getWidths at indices 0, 1, 2, 5 and 8 when the table has more than 8 entries.
        // The first nonzero entry becomes the reference, and any later entry that differs from it
        // returns -1.
        FontMetrics metrics = RenderContext.getNativeGraphics(nativeObject).getFontMetrics(Font2.toNativeFont(f));
        int[] widths = metrics.getWidths();
        int[] sample = widths.length > 8 ? (new int[] { 0, 1, 2, 5, 8 }) : new int[0];

        char[] check = new char[] { ' ', '3', 'i', 'I', '|', '.', 'W', 'm', 'X', '@' };

        int width = 0;

        for (int i : sample)
        {
            if (width == 0 && widths[i] != 0)
                width = widths[i];
            if (width != 0 && widths[i] != width)
                return -1;                    
        }

        // When no sample set a reference, the width of the space starts the check, and each
        // character in check must then match it.
        if (width == 0)
            width = metrics.charWidth(check[0]);
        for (char c : check)
        {
            int size = metrics.charWidth(c);
            if (width == 0 && size != 0)
                width = size;
            if (width != 0 && size != width)
                return -1;
        }

        return width;
    }

    /**
     * Sentinel used as the unbounded extent for alignment measuring in renderText and as a cutoff
     * in fitToBounds.
     */
    static int MAX_VALUE = 999999;

    /**
     * Text with tabs and no format gets a cloned default format with one tab stop built from the
     * space width w. Proportional fonts use w times (9.5 + 0.4 x size) and fixed-width fonts w
     * times (5.5 + 0.1 x size), so w=5 and size 10 give 67.5 or 32.5. Such text then goes through
     * line layout. Without custom tabs or right-to-left, the text is drawn directly and null is
     * returned.
     */
    private List<Line> layoutLines(String text, Font2 font, TransformedPaint brush, float x, float y, float width, float height, StringFormat format, boolean measure)
    {
        if(brush == null) throw new ArgumentNullException2("brush");
        if(font == null) throw new ArgumentNullException2("font");

        if (text.contains("\t") && format == null)
        {
            format = (StringFormat) StringFormat.createDefault().deepClone();
            float emSize = getNativeGraphics(this).getFontMetrics(Font2.toNativeFont(font)).charWidth(' ');
            if (!isFixedWidthFont(this, font))
                format.setTabStops(0, new float[] { emSize*(9.5f + (float)font.getSize()*0.4f) });
            else
                format.setTabStops(0, new float[] { emSize*(5.5f + (float)font.getSize()*0.1f) });
        }
        else if (format == null || !hasCustomTabs(text, format) && !format.isRightToLeft())
        {
            // fitToBounds changes nothing for a null format, so in effect only generic typographic
            // formats on tab-free text in a positive box are widened here.
            if (!text.contains("\t") && (format == null || (format != null && format.isGenericTypographic())) && width > 0 && height > 0)
            {
                SizeF res = fitToBounds(font, new SizeF(width, height), format);
                width = res.getWidth();
                height = res.getHeight();
            }
            drawText(text, font, brush, x, y, width, height, format); 
            return null;
        }

        // This sets the flag on the caller's StringFormat itself; it runs before the deep clone
        // below, so the clone carries it too.
        if (format != null && format.isGenericTypographic() && format.getNoWrap())
            format.setFormatFlags((format.getFormatFlags() | 0x4000));

        RectangleF rect;
        int startIndex = 0;

        ArrayList<Line> lines = new ArrayList<Line>();
        rect = new RectangleF(x, y, width, height);
        // The layout works on a deep clone, so the alignment swap below leaves the caller's format
        // untouched.
        StringFormat rtlFormat = (StringFormat) format.deepClone();
        if (format.isVertical())
        {
            // Vertical text swaps the box's width and height; for left-to-right vertical text line
            // alignments 0 and 2 trade places, and 1 stays as is.
            rect = new RectangleF(x, y, height, width);

            if (!rtlFormat.isRightToLeft())
            {
                if (rtlFormat.getLineAlignment() == 0)
                    rtlFormat.setLineAlignment(2);
                else if (rtlFormat.getLineAlignment() == 2)
                    rtlFormat.setLineAlignment(0);
            }
        }

        // The loop ends only when layoutWords returns a negative index, and each call continues
        // from the index the previous one returned.
        while (startIndex >= 0)
            startIndex = layoutWords(text, lines, startIndex, font, rect, rtlFormat);
        alignLines(lines, rect, font, brush, rtlFormat, measure);

        return lines;
    }

    /**
     * Draws at once with no fake render and no measure-only pass.
     */
    private void drawText(String text, Font2 font, TransformedPaint brush, float x, float y, float width, float height, StringFormat format)
    {
        drawTextLayout(text, font, brush, x, y, width, height, format, false);
    }

    /**
     * Same path as drawTextLayout but passes measureOnly to LineLayoutIterator.
     */
    private FloatPoint measureTextLayout(
        String text,
        Font2 font,
        TransformedPaint brush,
        float x, float y,
        float width, float height,
        StringFormat format,
        boolean fakeRender)
    {
        return renderText(text, font, brush, x, y, width, height, format, fakeRender, true);
    }

    private FloatPoint drawTextLayout(
        String text,
        Font2 font,
        TransformedPaint brush,
        float x, float y,
        float width, float height,
        StringFormat format,
        boolean fakeRender)
    {
        return renderText(text, font, brush, x, y, width, height, format, fakeRender, false);
    }

    /**
     * A zero width becomes infinite, meaning unbounded lines. Line alignment moves the origin
     * before drawing. The clip uses the box from before that move, saved in initX, initY,
     * nClipWidth and nClipHeight.
     */
    private FloatPoint renderText(
        String text,
        Font2 font,
        TransformedPaint brush,
        float x, float y,
        float width, float height,
        StringFormat format,
        boolean fakeRender,
        boolean measureOnly)
    {
        if(brush == null) throw new ArgumentNullException2("brush");
        if(font == null) throw new ArgumentNullException2("font");

        if (width == 0)
            width = Float.POSITIVE_INFINITY;

        float initX = x, initY = y,
              nClipWidth = width, nClipHeight = height;

        if (format != null)
        {
            if (format.getLineAlignment() != 0)
            {
                // Measures the text with MAX_VALUE as the flowing extent so the size reflects the
                // text alone, not wrapping to the box.
                SizeF size = doAlign(text, font, format,
                    format.isVertical() ? MAX_VALUE : width,
                    format.isVertical() ? height : MAX_VALUE,
                    null).copy();

                float aWidth = width, aHeight = height; // height can be infinite too
                if (SingleUtils.isPositiveInfinity(width))
                    aHeight = aWidth = 0;

                // Spare space is the box extent minus the text extent; alignment 1 uses half of it
                // and 2 all of it. A box height of 100 with text 40 high gives y += 30 when
                // centered. With unbounded width the extent counts as 0, so far alignment with
                // text 40 high moves y up by 40.
                float spare = format.isVertical() ? (aWidth - size.getWidth()) : (aHeight - size.getHeight());
                float offsetY = (format.getLineAlignment() == 1) ? (spare / 2) : spare;

                if (format.isVertical())
                {
                    // Vertical right-to-left text with alignment 2 keeps its x, though the width
                    // is still reduced.
                    if (!format.isRightToLeft() || format.getLineAlignment() != 2)
                        x += offsetY;
                    if (!SingleUtils.isPositiveInfinity(width))
                        width -= offsetY;
                }
                else
                {
                    y += offsetY;
                    if (!SingleUtils.isPositiveInfinity(height))
                        height -= offsetY;
                }
            }
        }

        // A fake render returns the aligned origin without touching the graphics state.
        if (fakeRender)
            return new FloatPoint(x, y);

        // Paint, transform and clip are each saved here and restored in nested finally blocks in
        // reverse order, even if drawing throws.
        Paint paint = getNativeObject().getPaint();
        getNativeObject().setPaint(brush);
        try
        {
            AffineTransform transform = getNativeObject().getTransform();
            try
            {
                // Text is drawn under the page transform alone, replacing whatever transform was
                // set before this call.
                getNativeObject().setTransform(getPageTransform());

                // No clip is set for unbounded width, a NoClip format or a zero dimension; clip()
                // intersects the box with any existing clip.
                boolean ignoreClip = SingleUtils.isPositiveInfinity(width) || (format != null && format.getNoClip());

                Shape savedClip = null;
                if (!ignoreClip && width != 0 && height != 0)
                {
                    savedClip = getNativeObject().getClip();
                    getNativeObject().clip(new Rectangle2D.Float(initX, initY, nClipWidth, nClipHeight));
                }

                try
                {
                    int fontUnit = font.getUnit();

                    // With a page scale other than 1 and neither unit in the unitPixelOrDisplay
                    // group, the size is divided by the scale and round-tripped through unit 2
                    // back to the font's unit.
                    if (getPageScale() != 1 && !ImageResampler.unitPixelOrDisplay(font.getUnit()) && !ImageResampler.unitPixelOrDisplay(getPageUnit()))
                    {
                        float fontSize = font.getSize();
                        float pixelSize = ImageResampler.unitConversion(font.getUnit(), 2, fontSize / getPageScale());
                        fontSize = ImageResampler.unitConversion(2, font.getUnit(), pixelSize);
                        font = new Font2(font.getFamily3(), fontSize, font.getStyle(), font.getUnit(), font.getGdiCharSet(),
                            font.getGdiVerticalFont());
                    }

                    // Chooses how to bring the font into page units from the page unit and the
                    // font's original unit; only page unit 4 with a pixel-or-display font unit is
                    // left unconverted.
                    if (getPageUnit() == 6 && ImageResampler.unitPixelOrDisplay(fontUnit))
                        font = Font2.withUnitSize(font, getPageUnit(), getDpiY());
                    else if (getPageUnit() == 5 && (fontUnit == 3 || fontUnit == 6))
                        font = Font2.withPageUnit(this, font);
                    else if (getPageUnit() == 5 && ImageResampler.unitPixelOrDisplay(fontUnit))
                        font = Font2.withUnitSize(font, getPageUnit(), getDpiY());
                    else if (getPageUnit() == 3 && (fontUnit == 6 || fontUnit == 5 || fontUnit == 4))
                        font = Font2.withUnitSize(font, getPageUnit(), getDpiY());
                    else if (!(getPageUnit() == 4 && ImageResampler.unitPixelOrDisplay(fontUnit)))
                        font = Font2.withPageUnit(this, font);

                    // A pixel-or-display page unit with a scale other than 1 divides the size by
                    // the scale, so 12 at scale 2 becomes 6.
                    if (getPageScale() != 1 && font.getUnit() != 1 && ImageResampler.unitPixelOrDisplay(getPageUnit()))
                    {
                        font = new Font2(font.getFamily3(), font.getSize() / getPageScale(), font.getStyle(), font.getUnit(),
                                font.getGdiCharSet(), font.getGdiVerticalFont());
                    }

                    // The iterator receives the font's unit from before conversion, and its
                    // transform is concatenated onto the graphics before any line is drawn.
                    LineLayoutIterator lines = new LineLayoutIterator(
                        this, text, font, fontUnit,
                        getNativeObject().getFontRenderContext(),
                        format,
                        width, height, measureOnly, 1);

                    getNativeObject().transform(lines.getTransform());

                    LineLayout layout = lines.nextLine();
                    while (layout != null)
                    {
                        // Each line saves and then restores the transform so one line's shear does
                        // not carry over to the next.
                        AffineTransform saved = getNativeObject().getTransform();

                        Matrix m = new Matrix();
                        m.concatenate(Matrix.wrap(saved));

                        float shiftX = 0;
                        // Fake an italic slant by shearing when the font has no italic angle of its own.
                        if (font.getItalic() && Font2.toNativeFont(font).getItalicAngle() == 0)
                        {
                            m.getNativeObject().concatenate(AffineTransform.getShearInstance(-0.17, 0));
                            getNativeObject().setTransform(m.getNativeObject());

                            // The measured box of the whole text is sheared the same way; the
                            // horizontal spread between its first and last points, scaled by
                            // ascent over height, gives the correction.
                            VectorPath gp = new VectorPath();

                            SizeF size = measureTextAt(text, font, new FloatPoint(x, y), format).copy();
                            gp.addRectangle(x, y, size.getWidth(), size.getHeight());
                            gp.transform2(Matrix.wrap(AffineTransform.getShearInstance(-0.17, 0)));

                            FontMetrics metrics = getNativeObject().getFontMetrics(Font2.toNativeFont(font));
                            if (gp.getPointCount() > 0)
                            {
                                // shift the sheared run back so that it lines up at the ascent
                                float deltaX = gp.getLastPoint().getX() - gp.getPoints()[0].getX();
                                shiftX = x - (gp.getPoints()[0].getX() + deltaX * metrics.getAscent() / metrics.getHeight());
                            }
                        }

                        TextLayout textLayout = layout.getNativeObject();

                        // A first line reporting zero accumulated height, baseline, ascent and
                        // descent but a visible advance, in a positive box, is moved down by 0.85
                        // of the font size. y stays moved for later lines and for the returned
                        // point.
                        if (layout.getAccumulatedHeight() == 0 && textLayout.getBaseline() == 0 && textLayout.getAscent() == 0 && textLayout.getDescent() == 0)
                            if (textLayout.getAdvance() > 0 && textLayout.getVisibleAdvance() > 0)
                                if (width > 0 && height > 0)
                                    y += font.getSize()*0.85;

                        // A texture brush saves graphics state before the draw and restores it
                        // afterwards, even when the draw throws.
                        if (brush instanceof TextureBrush2)
                        {
                            ((TextureBrush2)brush).saveGraphicsState(this);
                            try
                            {
                                layout.draw(getNativeObject(), x + shiftX, y);
                            }
                            finally
                            {
                                ((TextureBrush2)brush).restoreGraphicsState(this);
                            }
                        }
                        else
                            layout.draw(this.getNativeObject(), x + shiftX, y);
                        getNativeObject().setTransform(saved);

                        layout = lines.nextLine();
                    }
                }
                finally
                {
                    // Uses the same condition as when the clip was set, so setClip gets back the
                    // clip read earlier, which may itself be null.
                    if (!ignoreClip && width != 0 && height != 0)
                        getNativeObject().setClip(savedClip);
                }
            }
            finally
            {
                getNativeObject().setTransform(transform);
            }
        }
        finally
        {
            getNativeObject().setPaint(paint);
        }

        // Returns the origin after alignment and any baseline nudge, not the end of the drawn
        // text.
        return new FloatPoint(x, y);
    }

    /**
     * Overwrites the state's parent with the current head, then makes the state the new head.
     */
    private void pushState(GraphicsState state)
    {
        state.setParent(currentPath);
        currentPath = state;
    }

    /**
     * Requires a non-empty stack, since it reads the parent of the current head.
     */
    private GraphicsState popState()
    {
        GraphicsState tmp = currentPath;
        currentPath = currentPath.getParent();
        return tmp;
    }

    /**
     * Compares by identity from the head down through the parents; the do-while reads the head
     * first, so the stack must not be empty.
     */
    private boolean containsState(GraphicsState state)
    {
        GraphicsState parent = currentPath;
        do
        {
            if (parent == state)
                return true;
            parent = parent.getParent();
        }
        while (parent != null);

        return false;
    }

}
