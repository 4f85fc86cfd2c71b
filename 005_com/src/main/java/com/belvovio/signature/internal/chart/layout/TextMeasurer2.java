package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.FontSpec;
import com.belvovio.signature.internal.c.a.s.i.codec.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.c.a.s.i.codec.Size;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.c.a.s.i.codec.StringFormat;
import com.belvovio.signature.internal.c.a.s.i.codec.StrokeDefaults;
import com.belvovio.signature.internal.chart.layout.impl.helpers.ArrayEnumeratorBase;
import com.belvovio.signature.internal.chart.layout.impl.helpers.TypeHelper;
import com.belvovio.signature.internal.chart.layout.impl.regex.Regex;
import com.belvovio.signature.internal.c.a.s.i.matrix.Matrix;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.ms.System.MathUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.ObjectHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;

import java.util.Iterator;

class TextMeasurer2 extends ArrayEnumeratorBase
{
    public TextMeasurer2()
    {
    }

    public static void placeTextInRect(FloatRectangle marginRect, String text, int textDirection, FontSpec font, ArgbColor color, int
            horizontalAlignment, int verticalAlignment, ChartContext context)
    {
        ComponentEntry shape = createTextShape(text, font, color.copyOf(), horizontalAlignment, verticalAlignment, context);

        // Only the magnitude picks the case. The rotation applied is the negated signed direction.
        switch (MathUtils.abs(textDirection))
        {
            case 0:
            {
                shape.setX(marginRect.getX());
                shape.setY(marginRect.getY());
                shape.setWidth(marginRect.getWidth());
                shape.setHeight(marginRect.getHeight());
                break;
            }
            case 90:
            {
                shape.setRotation(-textDirection);
                // For ±90 the shape box takes the rectangle's height as width and width as height,
                // centred on the rectangle's centre. Turned by 90 degrees, it then covers
                // marginRect. Example: x=10, y=20, w=100, h=40 gives centre (60, 40) and a shape
                // at x=40, y=-10, w=40, h=100.
                PointF point = new PointF(marginRect.getX() + marginRect.getWidth() / 2.0f, marginRect.getY() +
                        marginRect.getHeight() / 2.0f);
                FloatRectangle rect = new FloatRectangle(point.getX() - marginRect.getHeight() / 2.0f, point.getY() -
                        marginRect.getWidth() / 2.0f, marginRect.getHeight(), marginRect.getWidth());
                shape.setX(rect.getX());
                shape.setY(rect.getY());
                shape.setWidth(rect.getWidth());
                shape.setHeight(rect.getHeight());
                break;
            }
            default:
            {
                shape.setX(marginRect.getX());
                shape.setY(marginRect.getY());
                shape.setWidth(marginRect.getWidth());
                shape.setHeight(marginRect.getHeight());
                shape.setRotation(-textDirection);
                break;
            }
        }

        // The layout state is saved before applyLayout and restored after it, so whatever the
        // shape changes does not carry over to later drawing in the same context.
        Matrix cachedLayout = context.getLayoutInfo().saveState();
        shape.applyLayout(context.getLayoutInfo(), context.getFormat());
        context.getLayoutInfo().restoreState(cachedLayout);
    }

    public static ComponentEntry createTextShape(String text, FontSpec font, ArgbColor color, int horizontalAlignment,
            int verticalAlignment, ChartContext context)
    {
        ComponentEntry shape = new ComponentEntry(context.getChart().getParentContainer());
        shape.setShapeType(5);
        shape.setText(text);
        // Paragraphs after the first are appended to the first with no separator. The extras are
        // removed from the end, leaving exactly one paragraph.
        int paragraphCount = shape.getTextFrame().getParagraphs().getCount();
        if (paragraphCount > 1)
        {
            // Merge all paragraphs into the first one.
            String concatenatedParagraphs = "";
            for (int i = 1; i < paragraphCount; i++)
            {
                concatenatedParagraphs = StringUtils.concat(concatenatedParagraphs, shape.getTextFrame().getParagraphs().getParagraph(i).getText());
            }

            shape.getTextFrame().getParagraphs().getParagraph(0).setText(StringUtils.concatAll(shape.getTextFrame().getParagraphs().getParagraph(0).getText(), concatenatedParagraphs));
            while (shape.getTextFrame().getParagraphs().getCount() > 1)
            {
                shape.getTextFrame().getParagraphs().removeAt(shape.getTextFrame().getParagraphs().getCount() - 1);
            }
        }

        // Every remaining paragraph gets the same font, colour and alignment. Each gets its own
        // copy of the colour.
        Iterator iterator = shape.getTextFrame().getParagraphs().iterator();
        try
        {
            while (iterator.hasNext())
            {
                TextParagraph paragraph = (TextParagraph) iterator.next();
                paragraph.getParagraphFormat().getFontFormat().getFill().setFillType((byte) 1);
                ((SolidColorFormat) paragraph.getParagraphFormat().getFontFormat().getFill().getForeColor()).setColor(color.copyOf()
                );

                paragraph.getParagraphFormat().getFontFormat().setLatinFont(new FontDescriptor(font.getFamily().getFontInfo()));
                paragraph.getParagraphFormat().getFontFormat().setComplexFont(new FontDescriptor(font.getFamily().getFontInfo()));
                paragraph.getParagraphFormat().getFontFormat().setFontHeight(font.getSize());
                paragraph.getParagraphFormat().getFontFormat().setFontBold(font.isBold() ? (byte) 1 : (byte) 0);
                paragraph.getParagraphFormat().getFontFormat().setFontItalic(font.isItalic() ? (byte) 1 : (byte) 0);
                paragraph.getParagraphFormat().getFontFormat().setFontUnderline(font.isUnderline() ? (byte) 2 : (byte) 0);
                paragraph.getParagraphFormat().setAlignment(horizontalAlignment);
                paragraph.getParagraphFormat().setFontAlignment(verticalAlignment);
            }
        }
        finally
        {
            // The iterator is disposed even if formatting throws.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
            {
                ((Disposable) iterator).dispose();
            }
        }
        // Margins are zeroed so the shape's layout size is the text's own extent.
        shape.getTextFrame().getFormat().setMarginBottom(0);
        shape.getTextFrame().getFormat().setMarginTop(0);
        shape.getTextFrame().getFormat().setMarginLeft(0);
        shape.getTextFrame().getFormat().setMarginRight(0);

        shape.getFill().setFillType((byte) 0);
        shape.getStyle().getFillFormat().setFillType((byte) 0);
        return shape;
    }

    public static Size measureTextInBox(String text, int textDirection, FontSpec font, Size maximumSize,
            int horizontalAlignment, int verticalAlignment)
    {
        return measureTextInBounds(text, textDirection, font, new SizeF(maximumSize.getWidth(), maximumSize.getHeight()).copy(),
                horizontalAlignment, verticalAlignment);
    }

    public static Size measureTextInBounds(String text, int textDirection, FontSpec font, SizeF maximumSize, int
            horizontalAlignment, int verticalAlignment)
    {
        return measureWrappedText(text, textDirection, font, maximumSize.copy(), horizontalAlignment, verticalAlignment,
                false);
    }

    public static Size measureWrappedText(String text, int textDirection, FontSpec font, SizeF maximumSize, int
            horizontalAlignment, int verticalAlignment, boolean canExceedLimitsByOneLetterSize)
    {
        // A trailing newline gets a space appended, so the empty last line has content and is
        // measured as a line.
        if (StringUtils.endsWith(text, "\n"))
        {
            text = StringUtils.concat(text, " ");
        }

        switch (MathUtils.abs(textDirection))
        {
            case 0:
            {
                // The widest whitespace-separated word, measured without a width limit.
                float rawSize = measureMaxLineWidth(text, font, true);
                SizeF maxSize = new SizeF();
                // If the widest word does not fit the maximum width and overflow is not allowed,
                // the width is widened to that word. The height limit stays unchanged.
                if (!(rawSize < maximumSize.getWidth()) && !canExceedLimitsByOneLetterSize)
                {
                    maxSize = new SizeF(rawSize, maximumSize.getHeight());
                }
                else
                {
                    maximumSize.copyTo(maxSize);
                }

                return measureRotatedTextBounds(text, 0, font, maxSize.copy(), horizontalAlignment, verticalAlignment);
            }
            case 90:
            {
                // Measure with swapped bounds, then swap the result back.
                Size size = measureTextFit(text, font, new SizeF(TypeHelper.castToInt(Float.valueOf(maximumSize.getHeight()), 13),
                        TypeHelper.castToInt(Float.valueOf(maximumSize.getWidth()), 13)), horizontalAlignment,
                        verticalAlignment).copy();
                return new Size(size.getHeight(), size.getWidth());
            }
            // The ± sign of the direction is ignored here. Angles other than 0 and 90 are measured
            // on one unbounded line and scaled by clampRotatedSize, which uses the angle modulo
            // 90, so 180 and 270 come out as unrotated sizes.
            default:
                return clampRotatedSize(GraphicsRenderer.create(new RasterBitmap(1, 1))
                        .measureTextAtPoint(text, font, new PointF(0.0f, 0.0f), new StringFormat(StringFormat.getGenericTypographic()))
                        .copy().copy(), maximumSize.copy(), MathUtils.abs(textDirection));
        }
    }

    public static SizeF wrapTextInBounds(String text, int textDirection, FontSpec font, SizeF maxSize,
            int horizontalAlignment, int verticalAlignment)
    {
        if (StringUtils.endsWith(text, "\n"))
        {
            text = StringUtils.concat(text, " ");
        }

        SizeF result = measureTextSpan(text, font, maxSize.copy(), horizontalAlignment, verticalAlignment).copy();

        switch (MathUtils.abs(textDirection))
        {
            case 0:
                return result;
            case 90:
            {
                // Measure with swapped bounds, then swap the result back.
                SizeF size = measureTextSpan(text, font, new SizeF(TypeHelper.castToInt(Float.valueOf(maxSize.getHeight()), 13),
                        TypeHelper.castToInt(Float.valueOf(maxSize.getWidth()), 13)), horizontalAlignment, verticalAlignment)
                        .copy();
                return new SizeF(size.getHeight(), size.getWidth());
            }
            default:
                return Size.toSizeF(clampRotatedSize(GraphicsRenderer.create(new RasterBitmap(1, 1))
                        .measureTextAtPoint(text, font, new PointF(0.0f, 0.0f), new StringFormat(StringFormat.getGenericTypographic()))
                        .copy().copy(), maxSize.copy(), MathUtils.abs(textDirection)));
        }
    }

    /**
     Measures the text fitting it into the specified bounds with standard formatting.

     @param text
     The text to be measured.
     @param font
     The font specification for the text.
     @param maxSize
     The size within which the text should be rendered.
     @param horizontalAlignment
     The horizontal text alignment.
     @param verticalAlignment
     The vertical text alignment.

     @return The measured size of the text.
     */
    private static Size measureTextFit(String text, FontSpec font, SizeF maxSize, int
            horizontalAlignment, int verticalAlignment)
    {
        GraphicsRenderer renderer = GraphicsRenderer.create(new RasterBitmap(1, 1));

        StringFormat stringFormat = new StringFormat();
        stringFormat.setAlignment(rotationToOrientation(horizontalAlignment));
        stringFormat.setLineAlignment(rotationToOrientation(verticalAlignment));

        SizeF size = renderer.measureTextInSize(text, font, maxSize.copy(), stringFormat).copy();

        return new Size(
                RoundingHelper.roundToInt(size.getWidth()),
                RoundingHelper.roundToInt(size.getHeight()));
    }

    /**
     Measures the text using the generic typographic string format.

     @param text
     The text to be measured.
     @param font
     The font specification for the text.
     @param maxSize
     The size within which the text should be rendered.
     @param horizontalAlignment
     The horizontal text alignment.
     @param verticalAlignment
     The vertical text alignment.

     @return The measured size of the text.
     */
    private static SizeF measureTextSpan(String text, FontSpec font, SizeF maxSize, int
            horizontalAlignment, int verticalAlignment)
    {
        return measureTextWithFormat(text, font, maxSize.copy(), horizontalAlignment, verticalAlignment, StringFormat
                .getGenericTypographic());
    }

    /**
     Measures the text with a copy of the given string format and the specified alignments.

     @param text
     The text to be measured.
     @param font
     The font specification for the text.
     @param bounds
     The size within which the text should be rendered.
     @param horizontalAlignment
     The horizontal text alignment.
     @param verticalAlignment
     The vertical text alignment.
     @param baseStringFormat
     The string format to start from.

     @return The measured size of the text.
     */
    private static SizeF measureTextWithFormat(String text, FontSpec font, SizeF bounds, int
            horizontalAlignment, int verticalAlignment,
            StringFormat baseStringFormat)
    {
        GraphicsRenderer renderer = GraphicsRenderer.create(new RasterBitmap(1, 1));
        StringFormat stringFormat = new StringFormat(baseStringFormat);
        stringFormat.setAlignment(rotationToOrientation(horizontalAlignment));
        stringFormat.setLineAlignment(rotationToOrientation(verticalAlignment));
        return renderer.measureTextInSize(text, font, bounds.copy(), stringFormat).copy();
    }

    /**
     Clamps a rotated size to fit within specified maximum size limits.

     @param rawSize
     The raw size of the rotated text or shape.
     @param maxSize
     The maximum size constraints to fit within.
     @param rotationAngle
     The rotation angle in degrees.

     @return Size that fits within the specified maximum size constraints.
     */
    private static Size clampRotatedSize(SizeF rawSize, SizeF maxSize, int rotationAngle)
    {
        // Only the angle within its quarter turn counts, so 135 acts like 45. The result is the
        // bounding box of the rotated size.
        double angleRad = MathUtils.abs(rotationAngle % 90) / 180d * Math.PI;

        double resultWidth = rawSize.getWidth() * MathUtils.cos(angleRad) + rawSize.getHeight() * MathUtils.sin(angleRad);
        double resultHeight = rawSize.getWidth() * MathUtils.sin(angleRad) + rawSize.getHeight() * MathUtils.cos(angleRad);

        // Each shrink keeps the aspect ratio. Example: 100x20 at 30 degrees gives about 96.6x67.3.
        // With a 80x100 limit the width is capped at 80 and the height scaled to about 55.7,
        // giving 80x56.
        if (resultWidth > maxSize.getWidth())
        {
            resultHeight = maxSize.getWidth() * resultHeight / resultWidth;
            resultWidth = maxSize.getWidth();
        }

        if (resultHeight > maxSize.getHeight())
        {
            resultWidth = maxSize.getHeight() * resultWidth / resultHeight;
            resultHeight = maxSize.getHeight();
        }

        return new Size(RoundingHelper.roundToInt(resultWidth), RoundingHelper.roundToInt(resultHeight));
    }

    /**
     Measures the size of the input text using the specified font.

     @param text
     The input text to be measured.
     @param font
     The font specification to be used for measuring the text.

     @return A Size object representing the width and height of the measured text.
     */
    static Size measureTextSize(String text, FontSpec font)
    {
        SizeF size = GraphicsRenderer.create(new RasterBitmap(1, 1)).measureString(text, font).copy();

        int width = RoundingHelper.roundToInt(size.getWidth());
        int height = RoundingHelper.roundToInt(size.getHeight());
        return new Size(width, height);
    }

    /**
     Measures a text rotated by the specified text direction.

     @param text
     The text to be measured.
     @param textDirection
     The text direction in angles.
     @param font
     The font specification for the text.
     @param maxSize
     The maximum size of the text bounds.
     @param horizontalAlignment
     The horizontal text alignment.
     @param verticalAlignment
     The vertical text alignment.

     @return The measured size of the text.
     */
    public static Size measureRotatedText(String text, int textDirection, FontSpec font, Size maxSize, int
            horizontalAlignment, int verticalAlignment)
    {
        return measureRotatedTextBounds(text, textDirection, font, new SizeF(maxSize.getWidth(),
                maxSize.getHeight()).copy(), horizontalAlignment, verticalAlignment);
    }

    public static Size measureRotatedTextBounds(String text, int textDirection, FontSpec font, SizeF maxSize, int
            horizontalAlignment, int verticalAlignment)
    {
        switch (MathUtils.abs(textDirection))
        {
            case 0:
                return measureTextRotatedFit(text, font, maxSize.copy(), horizontalAlignment, verticalAlignment).copy();
            case 90:
            {
                // Measure with swapped bounds, then swap the result back.
                Size size = measureTextRotatedFit(text, font, new SizeF(TypeHelper.castToInt(Float.valueOf(maxSize.getHeight()), 13),
                        TypeHelper.castToInt(Float.valueOf(maxSize.getWidth()), 13)), horizontalAlignment,
                        verticalAlignment).copy();
                return new Size(size.getHeight(), size.getWidth());
            }
            default:
                return clampRotatedSize(GraphicsRenderer.create(new RasterBitmap(1, 1))
                        .measureTextAtPoint(text, font, new PointF(0.0f, 0.0f), new StringFormat(StringFormat.getGenericTypographic()))
                        .copy().copy(), maxSize.copy(), MathUtils.abs(textDirection));
        }
    }

    /**
     Measures text with the generic typographic format and a single tab stop.

     @param text
     The text to be measured.
     @param font
     The font specification for the text.
     @param maxSize
     The size within which the text should be rendered.
     @param horizontalAlignment
     The horizontal text alignment.
     @param verticalAlignment
     The vertical text alignment.

     @return The measured size of the text.
     */
    private static Size measureTextRotatedFit(String text, FontSpec font, SizeF maxSize, int
            horizontalAlignment, int verticalAlignment)
    {
        GraphicsRenderer renderer = GraphicsRenderer.create(new RasterBitmap(1, 1));

        StringFormat stringFormat = new StringFormat(StringFormat.getGenericTypographic());
        // Tab stops start at offset 0 with an interval of 100.
        stringFormat.setTabStops(0.0f, new float[]{100.0f});
        stringFormat.setAlignment(rotationToOrientation(horizontalAlignment));
        stringFormat.setLineAlignment(rotationToOrientation(verticalAlignment));

        SizeF size = renderer.measureTextInSize(text, font, maxSize.copy(), stringFormat).copy();

        return new Size(
                RoundingHelper.roundToInt(size.getWidth()),
                RoundingHelper.roundToInt(size.getHeight()));
    }

    /**
     Measures the text with an unlimited width.

     @param text
     The input text to be measured.
     @param font
     The font specification to be used for measuring the text.

     @return A SizeF object representing the rounded width and height of the text.
     */
    public static SizeF measureTextUnbounded(String text, FontSpec font)
    {
        // An Integer.MAX_VALUE width keeps the text on unwrapped lines. The result is rounded to
        // whole numbers but returned as SizeF.
        SizeF size = GraphicsRenderer.create(new RasterBitmap(1, 1)).measureTextWithWidth(
                text,
                font,
                Integer.MAX_VALUE,
                new StringFormat(StringFormat.getGenericTypographic())).copy();

        int width = RoundingHelper.roundToInt(size.getWidth());
        int height = RoundingHelper.roundToInt(size.getHeight());
        return new SizeF(width, height);
    }

    /**
     Computes the bounds of the text within the given size.

     @param text
     The input text to be measured.
     @param font
     The font specification to be used for measuring the text.
     @param boundingSize
     The size constraints to measure within.

     @return A SizeF object representing the width and height of the measured text.
     */
    public static SizeF computeTextBounds(String text, FontSpec font, Size boundingSize)
    {
        return computeWrappedTextBounds(text, font, new SizeF(boundingSize.getWidth(), boundingSize.getHeight()).copy
                ());
    }

    /**
     Calculates the bounds of a given text with wrapping applied.

     @param text
     The input text to be measured.
     @param font
     The font specification to be applied to the given text.
     @param boundingSize
     The size of the text bounds within which to apply wrapping.

     @return A SizeF object representing the width and height of the wrapped text.
     */
    public static SizeF computeWrappedTextBounds(String text, FontSpec font, SizeF boundingSize)
    {
        GraphicsRenderer renderer = GraphicsRenderer.create(new RasterBitmap(1, 1));
        SizeF size = new SizeF(boundingSize.getWidth(), boundingSize.getHeight());
        int fontHeight = RoundingHelper.roundToInt(font.measureHeight(renderer));

        if (text != null && text.length() != 0)
        {
            Regex regEx = new Regex("\\n");
            Regex regExBlankLine = new Regex("^\\s{1,}$");

            // This branch handles a single line with no newline that is all whitespace or ends in
            // a whitespace character.
            if (!regEx.isMatch(text) && (regExBlankLine.isMatch(text)
                    || regExBlankLine.isMatch(StringUtils.substring(text, text.length() - 1))))
            {
                SizeF textSize = renderer.measureTextAtPoint(text, font, new PointF(0.0f, 0.0f), new StringFormat(2048)).copy();
                // Taller than one and a half lines means the text wrapped, so the plain point
                // measurement is returned as it is.
                if (textSize.getHeight() > fontHeight * 1.5f)
                {
                    return textSize;
                }

                // Measure the whitespace by surrounding it with visible characters.
                String prefix = "aaaaaaaaaa";
                String word = StringUtils.concatAll(prefix, text, prefix);
                // Both limits are about Integer.MAX_VALUE, so these measurements never wrap.
                SizeF measureConstants = new SizeF(2.1474836E09f, 2.1474836E09f);
                SizeF prefixSize = computeWrappedTextBounds(prefix, font, measureConstants.copy()).copy();
                SizeF wordSize = computeWrappedTextBounds(word, font, measureConstants.copy()).copy();

                float exceeding = wordSize.getWidth() - 2.0f * prefixSize.getWidth() > 0.0f
                        ? wordSize.getWidth() - 2.0f * prefixSize.getWidth() : fontHeight / 5.0f;
                return new SizeF(exceeding, textSize.getHeight());
            }

            StringFormat stringFormat = new StringFormat(StringFormat.getGenericTypographic());
            stringFormat.setFormatFlags(stringFormat.getFormatFlags() | 2048);

            SizeF measuredSize = renderer.measureTextInSize(text, font, size.copy(), stringFormat).copy();
            boolean isSingleLetter = false;
            // For single-line text a bar is appended, and the width grows by one line height so
            // the bar stays on the same line. The flag marks this case for the scan below.
            if (measuredSize.getHeight() < fontHeight * 1.5f)
            {
                text = StringUtils.concat(text, "|");
                size.setWidth(size.getWidth() + fontHeight);
                renderer.measureTextInSize(text, font, size.copy(), stringFormat).copyTo(measuredSize);
                isSingleLetter = true;
            }

            int textHeight = RoundingHelper.roundToInt(measuredSize.getHeight());
            // Below one pixel of height or width nothing is rendered, and the renderer's own
            // measurement is returned.
            if (textHeight >= 1 && !(measuredSize.getWidth() < 1.0f))
            {
                // The scan bitmap covers the last tenth of the measured width, at least 10 pixels,
                // and the full text height.
                int cropOffset = TypeHelper.castNumberToInt(measuredSize.getWidth() * 0.1, 14);
                if (cropOffset < 10)
                {
                    cropOffset = 10;
                }

                RasterBitmap bitmap = new RasterBitmap(cropOffset, textHeight);
                GraphicsRenderer renderer2 = GraphicsRenderer.create(bitmap);
                float lengthWidth = RoundingHelper.roundToInt(measuredSize.getWidth());

                // Render the right end of the text and scan columns from the right to find where it ends.
                if (!isSingleLetter)
                {
                    renderer2.applyOptions(ArgbColor.knownColor164().copyOf());
                    // The text is drawn shifted left so that only its rightmost cropOffset columns
                    // fall inside the bitmap.
                    FloatRectangle rect = new FloatRectangle(cropOffset - lengthWidth, 0.0f, lengthWidth, textHeight);
                    renderer2.drawTextInRect(text, font, StrokeDefaults.getDefaultStroke(), rect.copy(), stringFormat);
                    // Columns are scanned from the right. A column whose pixels all have red 255
                    // counts as blank and takes one pixel off the width. The first column that is
                    // not blank is given back and ends the scan. Example: width 57 with three
                    // blank columns on the right gives 54.
                    for (int lidx = cropOffset - 1; lidx >= 0; lidx--)
                    {
                        lengthWidth -= 1.0f;
                        int widx;
                        for (widx = 0; widx < textHeight && (bitmap.getPixel(lidx, widx).getRed() & 0xff) == 255; widx++)
                        {
                        }

                        if (widx < textHeight)
                        {
                            lengthWidth += 1.0f;
                            break;
                        }
                    }
                }
                else
                {
                    renderer2.applyOptions(ArgbColor.knownColor164().copyOf());
                    renderer2.drawTextAt(text, font, StrokeDefaults.getDefaultStroke(), cropOffset - lengthWidth, 0.0f, stringFormat);
                    // Here only the row at half the line height is checked, and the first column
                    // that is not blank is subtracted before the loop stops. Example: width 57
                    // with three blank columns gives 53.
                    for (int lidx = cropOffset - 1; lidx >= 0; lidx--)
                    {
                        lengthWidth -= 1.0f;
                        if ((bitmap.getPixel(lidx, fontHeight / 2).getRed() & 0xff) != 255)
                        {
                            break;
                        }
                    }
                }

                if (bitmap != null)
                {
                    bitmap.dispose();
                }

                if (renderer2 != null)
                {
                    renderer2.dispose();
                }

                return new SizeF(lengthWidth, textHeight);
            }

            return measuredSize;
        }

        // Null or empty text measures as zero width and one line height.
        return new SizeF(0.0f, fontHeight);
    }

    /**
     * This maps 0 and 8 to 2, 1 to 1, and 7 and 9 to 0. Any other value gives 1.
     */
    public static int rotationToOrientation(int t)
    {
        int r = 1;
        switch (t)
        {
            case 0:
            case 8:
                r = 2;
                break;
            case 1:
                r = 1;
                break;
            case 7:
            case 9:
                r = 0;
                break;
        }
        return r;
    }

    public static float measureMaxLineWidth(String text, FontSpec font, boolean canUseExternalMeasuringMethod)
    {
        // The split is on any run of whitespace, so this returns the widest word, not the widest
        // line. With external measuring, each word is measured unbounded and rounded.
        Regex wordExtractor = new Regex("\\s+");
        String[] splittedText = wordExtractor.split(text);
        SizeF size;
        float maxWidth = 0;

        for (int lineIndex = 0; lineIndex < splittedText.length; lineIndex++)
        {
            size = new SizeF();
            if (canUseExternalMeasuringMethod)
            {
                measureTextUnbounded(splittedText[lineIndex], font).copyTo(size);
            }
            else
            {
                GraphicsRenderer.create(new RasterBitmap(1, 1)).measureString(splittedText[lineIndex], font).copyTo(size);
            }
            if (size.getWidth() > maxWidth)
            {
                maxWidth = size.getWidth();
            }
        }

        return maxWidth;
    }

    /**
     Measures the difference between the plain string size and the computed text bounds.

     @param text The input text to be measured.
     @param font The font specification to be used for measuring the text.

     @return A SizeF object with the width and height difference.
     */
    public static SizeF measureTextBlock(String text, FontSpec font)
    {
        // The bounds are effectively unlimited, so the result is how much larger the plain
        // measureString size is than the pixel-trimmed bounds. It can be negative.
        Size exScaledSize = new Size(Integer.MAX_VALUE, Integer.MAX_VALUE);
        Size textSize = measureTextSize(text, font).copy();
        SizeF actualSize = computeTextBounds(text, font, exScaledSize.copy()).copy();

        return new SizeF(textSize.getWidth() - actualSize.getWidth(), textSize.getHeight() - actualSize.getHeight()
        );
    }

    public static int getLineHeight(FontSpec font)
    {
        return RoundingHelper.roundToInt(font.measureHeight(GraphicsRenderer.create(new RasterBitmap(1, 1))));
    }

    /**
     Calculates the size of a given text when it's fitted to a text shape, taking into account the text rotation.

     @param text
     The input text to be fitted within the shape.
     @param font
     The font specification for the given text.
     @param context
     The chart context used to create the shape.
     @param currentSize
     The current size of the shape bounds.
     @param textDirection
     The rotation of the text, represented as a float value.

     @return A SizeF object representing the width and height of the text when it's fitted to the shape.
     */
    static SizeF fitTextToShape(String text, FontSpec font, ChartContext context,
            SizeF currentSize, float textDirection)
    {
        // The shape is used only for measuring, so the colour is empty. It is placed at the
        // origin.
        ComponentEntry shape = createTextShape(text, font, ArgbColor.empty.copyOf(), 1, 2, context
        );
        shape.setX(0);
        shape.setY(0);

        new SizeF();

        // The switch is on the magnitude of the direction truncated to an int.
        switch (MathUtils.abs(TypeHelper.castNumberToInt(textDirection, 13)))
        {
            case 0:
            {
                // As in measureWrappedText, the width grows to the widest word when that word does
                // not fit.
                float measuredWidth = measureMaxLineWidth(text, font, true);
                SizeF maximumSize = new SizeF();
                if (measuredWidth < currentSize.getWidth())
                {
                    currentSize.copyTo(maximumSize);
                }
                else
                {
                    maximumSize = new SizeF(measuredWidth, currentSize.getHeight());
                }

                shape.setWidth(maximumSize.getWidth());
                shape.setHeight(maximumSize.getHeight());
                // The layout size is valid only after measureText has run on the text body.
                TypeHelper.cast(shape.getTextFrame(), TextBody.class).measureText();
                return new SizeF(TypeHelper.cast(shape.getTextFrame(), TextBody.class).getLayout().getWidth(),
                        TypeHelper.cast(shape.getTextFrame(), TextBody.class).getLayout().getHeight());
            }
            case 90:
            {
                // The shape gets swapped dimensions, and the measured layout is swapped back.
                shape.setHeight(currentSize.getWidth());
                shape.setWidth(currentSize.getHeight());
                TypeHelper.cast(shape.getTextFrame(), TextBody.class).measureText();
                SizeF size = new SizeF(TypeHelper.cast(shape.getTextFrame(), TextBody.class).getLayout().getWidth(),
                        TypeHelper.cast(shape.getTextFrame(), TextBody.class).getLayout().getHeight());
                return new SizeF(size.getHeight(), size.getWidth());
            }
            default:
            {
                shape.setWidth(currentSize.getWidth());
                shape.setHeight(currentSize.getHeight());
                TypeHelper.cast(shape.getTextFrame(), TextBody.class).measureText();
                // Other angles are laid out in the given size, and the rotated box is then clamped
                // to that same size.
                return Size.toSizeF(clampRotatedSize(new SizeF(TypeHelper.cast(shape.getTextFrame(), TextBody.class).getLayout().getWidth(),
                        TypeHelper.cast(shape.getTextFrame(), TextBody.class).getLayout().getHeight()).copy(),
                        currentSize.copy(), TypeHelper.castToInt(Float.valueOf(textDirection), 13)));
            }
        }
    }

    /**
     * The class holds no state, so there is nothing to copy.
     */
    public void copyStateTo(TextMeasurer2 target)
    {
    }

    public TextMeasurer2 createCopy()
    {
        TextMeasurer2 createdCopy = new TextMeasurer2();
        copyStateTo(createdCopy);
        return createdCopy;
    }

    @Override
    public Object clone()
    {
        return createCopy();
    }

    /**
     * The class holds no state, so any two instances are equal.
     */
    private boolean matchesOther(TextMeasurer2 other)
    {
        return true;
    }

    @Override
    public boolean equals(Object other)
    {
        if (ObjectHelper.referenceEquals(null, other))
        {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, other))
        {
            return true;
        }
        if (!(other instanceof TextMeasurer2))
        {
            return false;
        }

        return matchesOther((TextMeasurer2) other);
    }

    @Override
    public Object Clone()
    {
        return createCopy();
    }
}
