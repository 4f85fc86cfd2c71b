/*
 * Gathers text runs and images into lines for a header or footer, then places them inside content
 * bounds taken from the page margins. Every item goes into the last LineGroup. addRun starts a new
 * line when a run without bidi text would overflow the content width. After each addition
 * contentSize is recomputed as the widest line by the sum of line heights. alignLines then walks
 * the lines from top to bottom: it takes a starting y from verticalAlignment and an x for each
 * line from alignment, and each line draws onto the current page group.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.content.writer.OperationVisitor;
import com.belvovio.signature.internal.content.writer.ShapeGroup;
import com.belvovio.signature.internal.system.StringHelper;
import com.belvovio.signature.internal.system.collections.ListHelper;
import com.belvovio.signature.internal.system.drawing.PointF;
import com.belvovio.signature.internal.system.drawing.RectF;
import com.belvovio.signature.internal.system.drawing.SizeF;
import com.belvovio.signature.internal.system.io.MemoryStream;

import java.util.ArrayList;
import java.util.Iterator;

class HeaderFooterLayout
{
    protected ArrayList lines;
    protected ShapeGroup currentPage;
    protected RectF contentBounds;
    protected SizeF contentSize;
    protected PageContext pageContext;
    /**
     * Defaults to 1 and 1. When the settings scale with the document, it becomes the rendering
     * options' own array.
     */
    public double[] scaleFactors;
    public int alignment;
    public int verticalAlignment;
    private RenderContext2 fieldSource;
    com.belvovio.signature.internal.content.writer.OperationVisitor textMeasurer;
    DrawingSurface drawingTarget;

    /**
     * width and height are in inches. For example, 8.5 inches with margins not aligned gives left
     * and right of 54 each and a content width of 612 - 108 = 504 points.
     */
    public HeaderFooterLayout(
            BaseValue context,
            PageContext pageContext,
            ProjectOptions renderingOptions,
            PageSetup settings,
            int align,
            int verticalAlign,
            RenderContext2 fieldSource,
            double width,
            double height,
            OperationVisitor measurer)
    {
        this.scaleFactors = new double[]
        {
                1.0, 1.0
        };

        this.contentSize = new SizeF();
        this.contentBounds = new RectF();

        this.textMeasurer = measurer;
        this.lines = new ArrayList();
        // Creates the first line before anything is added. Nothing removes lines, so addRun and
        // addImage can always take the last element.
        newLine();
        this.currentPage = context.page;
        this.drawingTarget = context.drawingTarget;
        this.pageContext = pageContext;
        this.alignment = align;
        this.verticalAlignment = verticalAlign;
        this.fieldSource = fieldSource;
        if (settings.isHFScaleWithDoc())
        {
            this.scaleFactors = renderingOptions.scaleFactors;
        }

        float left;
        if (settings.isHFAlignMargins())
        {
            left = (float) settings.getLeftMarginInch() * 72F;
        }
        else
        {
            left = 54F;
        }

        // Header and footer margins are floored at 1 point, so a zero margin still leaves a
        // 1-point offset.
        float top = Math.max((float) settings.getHeaderMarginInch() * 72F, 1);
        float bottom = Math.max((float) settings.getFooterMarginInch() * 72F, 1);

        float right;
        if (settings.isHFAlignMargins())
        {
            right = (float) settings.getRightMarginInch() * 72F;
        }
        else
        {
            right = 54F;
        }

        PointF pos = new PointF(left, top);
        SizeF size = new SizeF((float) (width * 72 - left - right), (float) (height * 72 - top - bottom));
        this.contentBounds = new RectF(pos, size);
    }

    public LineGroup newLine()
    {
        LineGroup lineGroup = new LineGroup();
        ListHelper.add(this.lines, lineGroup);

        return lineGroup;
    }

    /**
     * Width is the largest line totalWidth and height is the sum of each line's maxAscent. Lines
     * of 100×12 and 80×14 give 100×26.
     */
    private SizeF computeContentSize()
    {
        SizeF size = SizeF.empty();

        for (Object line1 : lines)
        {
            LineGroup line = (LineGroup) line1;
            if (size.getWidth() < line.totalWidth)
            {
                size.setWidth(line.totalWidth);
            }
            size.setHeight(size.getHeight() + line.maxAscent);
        } //endfor

        return size;
    }

    /**
     * A run with special or bidi characters is split by RunSplitter. Each piece is set to Times
     * New Roman and added to the current line with no wrap check.
     */
    public void addRun(TextRun run, boolean isBidi) throws Exception
    {
        LineGroup line = (LineGroup) lines.get(lines.size() - 1);
        boolean isSpecial = TableFiller.isSpecial(run.text);

        if (isSpecial || TableFiller.isBidi(run.text))
        {
            RunSplitter splitter = new RunSplitter();
            for (Object element : splitter.split(run, isSpecial))
            {
                TextRun item = (TextRun) element;
                item.font.setName("Times New Roman");
                line.addItem(new TextRunRenderer(item, this.textMeasurer));
            }

            contentSize = computeContentSize();
            return;
        }

        TextRunRenderer renderer = new TextRunRenderer(run, this.textMeasurer);
        // Wrapping happens only when the line already has items, so an overlong first item stays
        // where it is. For example, with a width of 504, a line at 480 and a run of 30, the run
        // moves to a new line.
        if (!isBidi && line.hasItems() && line.totalWidth + renderer.width > contentBounds.getWidth())
        {
            line = newLine();

            // A wrapped run loses its leading spaces and is measured again, so the new line starts
            // flush.
            if (run.text != null && run.text.startsWith(" "))
            {
                run.text = StringHelper.trimLeading(run.text);
                renderer = new TextRunRenderer(run, this.textMeasurer);
            } //endif
        } //endif

        line.addItem(renderer);
        contentSize = computeContentSize();
    }

    /**
     * Images skip the width check and always join the current line.
     */
    public void addImage(MemoryStream glyphs, SizeF imageSize)
    {
        LineGroup line = (LineGroup) lines.get(lines.size() - 1);
        line.addItem(new ImageElement(glyphs, imageSize));
        contentSize = computeContentSize();
    }

    /**
     * A verticalAlignment of 0 starts at bounds bottom minus content height, so the block ends at
     * the bottom edge. A value of 9 starts at the top edge, and any other value starts at y 0.
     * Alignment 7 puts a line flush left, 8 flush right and 1 centred: left 54, width 504 and a
     * 100-wide line give 54 + 252 - 50 = 256. Any other alignment keeps the previous line's x,
     * which starts at 0.
     */
    public void alignLines() throws Exception
    {
        float currentLeft = 0F;
        float currentTop = 0F;

        switch (verticalAlignment)
        {
            case 0:
                currentTop = contentBounds.getBottom() - contentSize.getHeight();
                break;

            case 9:
                currentTop = contentBounds.getTop();
                break;
        }

        Iterator li = lines.iterator();
        while (li.hasNext())
        {
            LineGroup line = (LineGroup) li.next();
            switch (alignment)
            {
                case 7:
                    currentLeft = contentBounds.getLeft();
                    break;

                case 8:
                    currentLeft = contentBounds.getRight() - line.totalWidth;
                    break;

                case 1:
                    currentLeft = contentBounds.getLeft() + (contentBounds.getWidth() / 2 - line.totalWidth / 2);
                    break;
            }

            // A one-element array lets layoutItems replace the page group; the result is read back
            // afterwards.
            ShapeGroup[] page =
            {
                    this.currentPage
            };
            PointF pt = new PointF(currentLeft, currentTop);
            line.layoutItems(page, pt);

            this.currentPage = page[0];
            // Advances by the same maxAscent that computeContentSize sums, so the lines fill
            // exactly contentSize's height.
            currentTop += line.maxAscent;
        }
    }
}
