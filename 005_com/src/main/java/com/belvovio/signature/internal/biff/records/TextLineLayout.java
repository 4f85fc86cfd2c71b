/*
 * Lays out a LineInfo's runs as measured lines and renders them as text elements on a page group.
 * layoutLines keeps adding MeasuringTextLayout objects while the line still has runs, so it relies
 * on measure taking runs from that list. renderRuns first adds a drop-cap underline element when
 * the frame needs one, then walks every LineBox and its PlacedRuns. It works out each run's font
 * size and x position, which depends on right-to-left direction and verticalAlignment, and adds
 * the element or a rotated group for single vertical characters. maxY and maxDescendWithNewLines
 * carry state from one run to the next.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.content.writer.ShapeGroup;
import com.belvovio.signature.internal.content.writer.TextElement;
import com.belvovio.signature.internal.content.writer.TextFont;
import com.belvovio.signature.internal.system.StringHelper;
import com.belvovio.signature.internal.system.collections.ListHelper;
import com.belvovio.signature.internal.system.drawing.PointF;
import com.belvovio.signature.internal.system.drawing.drawing2d.AffineMatrix;

import java.util.ArrayList;

class TextLineLayout extends TextLayoutBase
{
    TextLineLayout(LineInfo line, float left, float top, float width, double[] scaleFactors)
    {
        super(line, left, top, width, scaleFactors);
    }

    @Override
    protected void layoutLines(double[] scaleFactors) throws Exception
    {
        while (line.getRuns().size() > 0)
        {
            MeasuringTextLayout textLayout;
            // Only the first layout is flagged by the empty lines list. Top is shifted up by the
            // indent times TWIPS_PER_INCH / 72.
            textLayout = new MeasuringTextLayout(lines.size() == 0, left, top - line.getIndent() * TWIPS_PER_INCH / 72F, width, line, fontScale, scaleFactors);
            textLayout.context = context;
            textLayout.measure();
            ListHelper.add(this.lines, textLayout);
        }
    }

    @Override
    protected float measureWidth(double points, float fontScale)
    {
        return TextMeasure.measure(points, fontScale);
    }

    /**
     * Applies only to frames with text wrapping. Index 0 is never removed, since the loop stops at
     * j = 1.
     */
    @Override
    protected void trimTrailingSpaces(LineInfo line)
    {
        ArrayList runs = line.getRuns();

        if (line.getFrame() == null || !line.getFrame().isTextWrapped())
        {
            return;
        }

        // Drop trailing blank runs (kind 8) and, for alignment 8, trailing kind-4 runs, stopping after a kind-16 run
        for (int j = runs.size() - 1; j > 0; j--)
        {
            TextRun tr = (TextRun) runs.get(j);
            if ((tr.kind != 8 || tr.text == null || StringHelper.trim(tr.text).length() != 0)
                    && (tr.kind != 4 || line.getFrame().getHorizontalAlignment() != 8 || line.keepTrailingSpace))
            {
                break;
            }

            // A run that follows a kind-16 run is kept, and trimming stops there.
            if (((TextRun) runs.get(j - 1)).kind == 16)
            {
                break;
            }

            runs.remove(j);
        }
    }

    /**
     * maxDescendWithNewLines is set at each kind-1 run and then shifts the x of later runs.
     * spaceCount counts runs handled so far on a line and multiplies line.spacing in the
     * right-to-left case and for verticalAlignment 3 and 6.
     */
    @Override
    void renderRuns(ShapeGroup page) throws Exception
    {
        float maxDescendWithNewLines = 0;
        ShapeGroup textWrap = null;

        addUnderlineRun(page);

        for (int k = 0; k < this.lines.size(); k++)
        {
            LineBox line = (LineBox) this.lines.get(k);
            int spaceCount = 0;
            float currentLeft = line.left;
            for (Object o : line.items)
            {
                PlacedRun run = (PlacedRun) o;
                if (run == null)
                {
                    continue;
                }

                // If top in points is 100 and maxY is 90, the offset is 100 - 2 - 90 = 8 and maxY
                // becomes 100. A negative result is floored at 0.
                if (run.run.kind == 1)
                {
                    maxDescendWithNewLines = top / TWIPS_PER_INCH * 72 - 2F - this.maxY;
                    if (maxDescendWithNewLines < 0F)
                    {
                        maxDescendWithNewLines = 0F;
                    }

                    if (this.maxY < top / TWIPS_PER_INCH * 72)
                    {
                        this.maxY = top / TWIPS_PER_INCH * 72;
                    }
                }

                Color textColor = Color.fromArgb(run.run.font.getColor().toArgb());
                int charset = run.run.font.getCharset();

                // The run's own text is changed, so carriage returns stay replaced by spaces after
                // rendering.
                run.run.text = run.run.text.replace('\r', ' ');
                float currentX = 0F;
                String charCode = run.run.text;
                // Empty text is still drawn when underlined, so the underline appears.
                if (charCode.length() == 0 && run.run.font.getUnderline() == 0)
                {
                    continue;
                }

                // Floored at 0.1 points so that the text font never gets a zero size; subscript
                // and superscript are then reduced by SCRIPT_SCALE.
                float fontSize = Math.max(0.1F, measureWidth(run.run.font.getDoubleSize(), fontScale));
                if (run.run.font.isSubscript() || run.run.font.isSuperscript())
                {
                    fontSize *= SCRIPT_SCALE;
                } //endif

                TextFont tf = TextFont.create(run.run.font.getName(), fontSize, charset);

                TextElement textElement;
                // The x is mirrored from maxY: it is maxY minus the run's right edge, less the
                // spacing added so far.
                if (this.line.isRightToLeft())
                {
                    currentX = maxY - (line.left + run.x + run.width) - spaceCount * line.spacing;
                    textElement = new com.belvovio.signature.internal.content.writer.TextElement(tf, textColor,
                            new PointF(currentX, line.baseline - line.descent),
                            charCode,
                            run.run.font.isSuperscript(), run.run.font.isSubscript());
                }
                else
                {
                    currentX = line.left + run.x;
                    if (this.verticalAlignment == 3 || this.verticalAlignment == 6)
                    {
                        textElement = new com.belvovio.signature.internal.content.writer.TextElement(tf, textColor,
                                new PointF(currentX + spaceCount * line.spacing + maxDescendWithNewLines, line.baseline - line.descent),
                                charCode,
                                run.run.font.isSuperscript(), run.run.font.isSubscript());
                        textWrap = rotateSingleChar(line, run, textElement);
                    }
                    else
                    {
                        // Kind-1 runs start at the running currentLeft without the offset. After
                        // the rotation check, currentLeft moves past the run and the element's x
                        // is set to that new position plus the offset.
                        textElement = new com.belvovio.signature.internal.content.writer.TextElement(tf, textColor,
                                new PointF(run.run.kind == 1 ? currentLeft
                                        : currentLeft + maxDescendWithNewLines, line.baseline - line.descent),
                                charCode,
                                run.run.font.isSuperscript(), run.run.font.isSubscript());
                        textWrap = rotateSingleChar(line, run, textElement);
                        currentLeft += run.width;
                        textElement.setX(currentLeft + maxDescendWithNewLines);
                    }
                } //end if

                textElement.underline = run.run.font.getUnderline();

                // Kind-4 runs are not added but still count toward spaceCount. When a rotation
                // group exists, it is added in place of the plain element.
                if (run.run.kind != 4)
                {
                    if (textWrap != null)
                    {
                        page.add(textWrap);
                        textWrap = null;
                    }
                    else
                    {
                        page.add(textElement);
                    } //endif
                } //endif
                spaceCount++;
            } //endfor
        } //endfor
    }

    /**
     * Applies only when the frame's rotation angle is 255 and the text is one character for which
     * CharUtils.isVerticalChar holds. The group translates to (charLeft, charTop), rotates 90
     * degrees about the origin and shifts the element up by the line descent. verticalAlignment 1
     * and 8 move charLeft. Returns null otherwise, so the caller adds the plain element.
     */
    private ShapeGroup rotateSingleChar(LineBox line, PlacedRun run, TextElement textElement)
    {

        ShapeGroup group = null;
        String charCode = textElement.getText();

        if (this.line.getFrame().getRotationAngle() == 255 && charCode.length() == 1 && CharUtils.isVerticalChar(charCode.charAt(0)))
        {
            float charLeft = textElement.getMetrics().getAscent();
            float charTop = line.baseline - line.height / 2 - run.width / 2;

            if (this.verticalAlignment == 1)
            {
                charLeft -= (line.height - line.ascent) / 2;
            }
            else if (this.verticalAlignment == 8)
            {
                charLeft -= textElement.getBounds().getHeight() - line.ascent;
            }

            group = new com.belvovio.signature.internal.content.writer.ShapeGroup();
            group.add(new AffineMatrix(1, 0, 0, 1, charLeft, charTop));
            group.getTransform().rotate(90, new PointF(0, 0));
            textElement.translate(new PointF(0, -line.descent));
            group.add(textElement);
        }

        return group;

    }

    /**
     * Runs only with lines present, a drop-cap font with underline 3 or 4 and a shape of type 5.
     * Leading and trailing kind-4 runs on the last line reduce the x. For example, a top of 200
     * points with left 10 and right 5 puts the underline-only empty element at x 185.
     */
    private void addUnderlineRun(ShapeGroup page) throws Exception
    {
        if (this.lines.size() == 0)
        {
            return;
        }

        if (this.line.getShape() == null || this.line.getFrame() == null || this.line.getFrame().getDropCapFont() == null)
        {
            return;
        }

        FontInfo font = this.line.getFrame().getDropCapFont();
        if (font.getUnderline() != 3 && font.getUnderline() != 4)
        {
            return;
        }

        if (this.line.getShape().getType() != 5)
        {
            return;
        }

        Color textColor = Color.fromArgb(font.getColor().toArgb());
        float fontSize = Math.max(0.1F, measureWidth(font.getDoubleSize(), fontScale));
        if (font.isSubscript() || font.isSuperscript())
        {
            fontSize *= SCRIPT_SCALE;
        }

        TextFont tf = TextFont.create(font.getName(), fontSize, font.getCharset());
        LineBox line = (LineBox) this.lines.get(this.lines.size() - 1);

        float left = 0F;
        float right = 0F;

        if (line.items.size() > 0)
        {
            PlacedRun run = (PlacedRun) line.items.get(0);
            if (run.run.kind == 4)
            {
                left = run.width;
            } //endif
        } //endif

        // Requires at least two items, so a single kind-4 run is not subtracted twice.
        if (line.items.size() > 1)
        {
            PlacedRun run = (PlacedRun) line.items.get(line.items.size() - 1);
            if (run.run.kind == 4)
            {
                right = run.width;
            }
        }

        TextElement element = new com.belvovio.signature.internal.content.writer.TextElement(tf, textColor,
                new PointF(left, line.baseline - line.descent), "",
                font.isSuperscript(), font.isSubscript());
        element.setX(top / TWIPS_PER_INCH * 72 - left - right);
        element.underline = font.getUnderline();
        page.add(element);
    }
}
