/*
 * Turns paragraph-like elements and shapes into runs for layout. A standalone TextBlock is first
 * wrapped in a new Paragraph. A Paragraph becomes a TextRun: buildRunStyle derives its style from
 * the paragraph's geometry and the global settings, the rows are then broken into lines, and
 * appendLines converts those lines into LineInfo children of the run. A Shape becomes a ShapeRun.
 * State is shared through options: the current Y position, the last container, the vertical shift
 * and the root run. Each paragraph reads the current Y left by the element before it and then
 * moves it down to its own bottom, so elements must be laid out in document order.
 */
package com.aspose.note.internal.layout;

import com.aspose.note.internal.drawing.PointF;
import com.aspose.note.internal.drawing.RectangleF;
import com.aspose.note.internal.elements.Anchor;
import com.aspose.note.internal.v.Container;
import com.aspose.note.internal.v.Element;
import com.aspose.note.internal.elements.Line;
import com.aspose.note.internal.elements.Paragraph;
import com.aspose.note.internal.elements.Row;
import com.aspose.note.internal.elements.Shape;
import com.aspose.note.internal.elements.TextBlock;
import com.aspose.note.internal.elements.TextItem;
import com.aspose.note.internal.fixed2float.Fixed2Float;
import com.aspose.note.internal.interop.Operators;
import com.aspose.note.internal.navigation.ElementFinder;
import com.aspose.note.internal.numerics.ArrayMath;
import com.aspose.note.internal.runs.LineInfo;
import com.aspose.note.internal.runs.Run;
import com.aspose.note.internal.runs.RunStyle;
import com.aspose.note.internal.runs.ShapeRun;
import com.aspose.note.internal.v.TextRun;
import com.aspose.note.internal.styles.StyleConverter;
import com.aspose.note.internal.util.FloatUtil;
import com.aspose.note.internal.util.MathUtil;
import com.aspose.note.internal.util.StringUtil;
import com.aspose.note.system.collections.ArrayList;
import com.aspose.note.system.exceptions.InvalidOperationException;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Keeps lastRun and a cache flag between calls, so each instance should lay out elements of a
 * single flow in sequence.
 */
public class ParagraphLayouter extends LayoutBase {
    /**
     * Passed unchanged into every ShapeRun this instance creates. It changes only through
     * setKeepTogether.
     */
    private boolean keepTogether = false;
    /**
     * Set by the latest layoutElement call: true after a paragraph or shape, false after the
     * fallback path. layout reads it right after that call to decide whether the new run goes into
     * the root run.
     */
    private boolean cacheResult;

    /**
     * Most recent text run. appendLines adds merged line infos to it directly, so it must point at
     * the current TextRun before lines are appended.
     */
    private Run lastRun = null;
    /**
     * Paragraph last styled by buildRunStyle. It is cleared whenever a paragraph does not share
     * the previous container.
     */
    private Paragraph lastBlock = null;

    /**
     * Rows whose text block holds more than 150 characters always end with '\r' instead of a
     * joining space.
     */
    protected static final int MAX_TEXT_LENGTH = 150;

    public ParagraphLayouter(LayoutBase parent, LayoutOptions options) {
        super(parent, options);
    }

    public ParagraphLayouter(LayoutOptions options) {
        this(null, options);
    }

    /**
     * Passes lastRun through a one-element array so layoutElement can return the new run.
     * layoutElement clears that slot first, so the passed value is not read. The run is added to
     * the root run only when layout succeeded and the element was a paragraph or shape.
     */
    @Override
    public boolean layout(Element element) {
        Run[] temp = new Run[]{lastRun};
        boolean success = layoutElement(element, temp);
        lastRun = temp[0];
        if (success && this.cacheResult)
            options.getRootRun().add(lastRun);
        return success;
    }

    /**
     * Returns the produced run through run[0] and reports success. Text containers and shapes
     * always return true; any other element takes the base class result.
     */
    public boolean layoutElement(Element element, Run[] run) {
        boolean success = true;
        // Cleared so that the fallback path leaves no stale run for the caller.
        run[0] = null;
        if (isTextContainer(element)) {
            TextBlock currentTextBlock = null;
            if (element instanceof TextBlock)
                currentTextBlock = (TextBlock) element;
            // a standalone text block is wrapped into a paragraph first.
            if (currentTextBlock != null) {
                // The new paragraph takes the block's parent, so the recursive call sees the same
                // container and transform as the original text block.
                Paragraph textBlock = new Paragraph();
                textBlock.setParent(element.getParent());
                for (TextItem p : (Iterable<TextItem>) currentTextBlock)
                    textBlock.add(p.getElement());
                // The recursion always enters the Paragraph branch, because the wrapper is a
                // Paragraph.
                return layoutElement(textBlock, run);
            }

            Paragraph block = (Paragraph) element;
            // Called before any geometry is read for the style.
            block.prepare();
            RunStyle style = buildRunStyle(block);
            // Keys 3 and 2 are removed only when all three conditions hold: layout mode 0, flow
            // mode 0 and indentation disabled.
            if (Fixed2Float.getInstance().getSettings().getLayoutMode() == 0
                    && Fixed2Float.getInstance().getSettings().getFlowMode() == 0
                    && !Fixed2Float.getInstance().getSettings().isIndentEnabled()) {
                // drop the indentation attributes.
                style.remove(3);
                style.remove(2);
            }
            run[0] = new TextRun(style, block);
            // lastRun must equal run[0] here, because appendLines adds merged lines to lastRun and
            // all other lines to run[0].
            lastRun = run[0];

            ArrayList lines;
            // Layout mode 1 appends fixed separators per row. Every other mode decides per row
            // between a space and '\r'.
            if (Fixed2Float.getInstance().getSettings().getLayoutMode() == 1)
                lines = collectLines(block);
            else
                lines = collectLinesWithSpacing(block, style);

            // combine the spacing of all lines that define one
            int lineSpacing = 0;
            // Takes the largest spacing among the lines that define one. Lines without spacing are
            // skipped; for example, spacings of none, 12 and 18 give 18. If no line defines
            // spacing, key 30 is left untouched.
            for (Line line : (Iterable<Line>) lines) {
                if (!line.hasLineSpacing())
                    continue;
                lineSpacing = (lineSpacing == 0) ? line.lineSpacing : MathUtil.max(lineSpacing, line.lineSpacing);
            }

            if (lineSpacing != 0)
                style.set(30, Operators.box(Integer.valueOf(lineSpacing)));

            appendLines(lines, run);

            if (lines.size() > 0) {

                // adjust the first line when its spacing factor differs from 1.
                Line line = Operators.castAs(lines.get_Item(0), Line.class);
                // Corrects key 1 by the font height times (1 - factor). A 20-point font with
                // factor 1.5 lowers it by 10; factor 0.8 raises it by 4. The factor itself is
                // stored under key 32.
                if (line != null && !FloatUtil.areEqual(line.getLineSpacingFactor(), 1.0f)) {
                    float difference = line.getFont().getHeight() * (1.0f - line.getLineSpacingFactor());
                    style.set(1,
                            Operators.box(Float.valueOf(Operators.unbox(style.get(1), float.class).floatValue() + difference)));
                    style.set(32, Operators.box(Float.valueOf(line.getLineSpacingFactor())));
                }
            }

            cacheResult = true;
        } else if (isShape(element)) {
            // Shapes at the top level produce their own ShapeRun in run[0], because run[0] was
            // just cleared.
            layoutShape((Shape) element, run);
            cacheResult = true;
        } else {
            // Delegates to the base layout. With cacheResult false, layout does not add anything
            // to the root run, and run[0] stays null.
            success = super.layout(element);
            cacheResult = false;
        }

        return success;
    }

    /**
     * Compares the shape with the element found before it. It takes three absolute differences:
     * left edges, right edges and orientation angles, counting each as 0 when there is no previous
     * element. The smallest difference picks the value stored under key 11. For example,
     * differences of 5, 2 and 10 select index 1, giving 2.
     */
    private static RunStyle computeAlignment(Shape element) {
        // look for the previous item to compare the position with.
        Element previous = ElementFinder.findPrevious(element, new boolean[]{false});

        double horizontal = MathUtil.abs(element.getBounds().getLeft()
                - (previous != null ? previous.getBounds().getLeft() : 0));

        double vertical = MathUtil.abs(element.getBounds().getRight()
                - (previous != null ? previous.getBounds().getRight() : 0));

        double diagonal = MathUtil.abs(element.getOrientation().getAngle()
                - (previous != null ? previous.getOrientation().getAngle() : 0));

        int valign = 0;
        int[] minIndex = {0};
        ArrayMath.findMinIndex(new double[]{horizontal, vertical, diagonal}, minIndex);
        // Maps the index to a value: 0 gives 0, 1 gives 2 and 2 gives 1. Any other index throws.
        switch (minIndex[0]) {
            case 0: // horizontal
                valign = 0;
                break;
            case 1: // vertical
                valign = 2;
                break;
            case 2: // angular
                valign = 1;
                break;
            default:
                throw new InvalidOperationException("Please report exception.");
        }

        RunStyle style = new RunStyle();
        style.add(11, valign);
        return style;
    }

    /**
     * True only when the parent is a Container that is not inline. ShapeRun receives the negation.
     */
    private static boolean isFloatingFrame(Element element) {
        return element.getParent() instanceof Container
                && !((Container) element.getParent()).isInline();
    }

    /**
     * Walks the collected items in order. Consecutive lines may be merged into currentLine when
     * the settings allow it; every finished line becomes a LineInfo. A shape item first flushes
     * the pending line and is then laid out, so the shape run follows its preceding text.
     */
    private void appendLines(ArrayList lines, Run[] run) {
        Line currentLine = null;
        Line previous = null;
        float avgLeftIndent = 0;
        // Null when run[0] is not a TextRun; fragments are then not attached.
        TextRun grunit = Operators.castAs(run[0], TextRun.class);

        for (int i = 0; i < lines.size(); i++) {
            Line line = Operators.castAs(lines.get_Item(i), Line.class);
            if (line != null) {
                // attach fragments with the line
                attachFragments(line, grunit);

                if (currentLine != null) {
                    // A join needs all of these: the pending text has no '\r', canJoin succeeds,
                    // layout mode is not 0, and either merging is off outside layout mode 1 or
                    // flow mode is not 0. Only the joined line's text is kept.
                    if (StringUtil.indexOf(currentLine.getText(), "\r") == -1
                            && line.canJoin(currentLine)
                            && ((Fixed2Float.getInstance().getSettings().getLayoutMode() != 1 && !Fixed2Float
                            .getInstance().getSettings().isLineMergeEnabled()) || Fixed2Float.getInstance().getSettings().getFlowMode() != 0)
                            && Fixed2Float.getInstance().getSettings().getLayoutMode() != 0) {
                        currentLine.setText(
                                StringUtil.concat(new String[]{
                                        currentLine.getText(),
                                        line.getText()}));
                    } else {
                        // The pending line is emitted and the new line becomes pending. previous
                        // remembers the emitted line for the final split.
                        LineInfo info = buildLineInfo(currentLine);
                        lastRun.add(info);
                        previous = currentLine;
                        currentLine = line;
                    }
                } else {
                    // First line seen: previous stays null because currentLine was null.
                    previous = currentLine;
                    currentLine = line;
                }
            } else {
                // Flushes the pending text before the shape. previous is not reset here.
                if (currentLine != null) {
                    LineInfo info = buildLineInfo(currentLine);
                    run[0].add(info);
                    currentLine = null;
                }

                // attempt to add shape here
                Shape shapeLine = Operators.castAs(lines.get_Item(i), Shape.class);
                if (shapeLine != null)
                    layoutShape(shapeLine, run);
            }
        }

        // The last pending line is split at the right edge of the line before it. When the split
        // returns exactly one space, that space is prepended to the line's text before it is
        // emitted.
        if (currentLine != null) {
            if (previous != null) {
                ArrayList left = new ArrayList();
                float[] lindentValue = {0f};
                String textOfLastLine = currentLine.splitText(previous.getBounds().getRight(), -1,
                        lindentValue, left, 0, 0);
                float currentLineLeftIndent = lindentValue[0];
                // keep a single leading space returned by the split.
                if (" ".equals(textOfLastLine)) {
                    currentLine.setText(StringUtil.concat(new String[]{textOfLastLine,
                            currentLine.getText()}));
                }
            }
            LineInfo info = buildLineInfo(currentLine);
            run[0].add(info);
        }
    }

    // Adds the fragments of the line to the style of the text run.
    private static void attachFragments(Line line,
                                        TextRun grunit) {
        if (line.getFragments().size() > 0 && grunit != null) {
            if (!grunit.getStyle().contains(25))
                grunit.getStyle().add(25, new ArrayList());
            ((ArrayList) grunit.getStyle().get(25)).addRange(line
                    .getFragments());
        }
    }

    // Adds the shape to the run and moves the current position below it.
    private void layoutShape(Shape iblock, Run[] run) {
        ShapeRun adapter = new ShapeRun(iblock,
                !isFloatingFrame(iblock),
                this.keepTogether, iblock.getWrapType(), computeAlignment(iblock));

        if (run[0] == null)
            run[0] = adapter;
        else
            run[0].add(adapter);

        boolean hasEffect = false;
        // With a previous element, the shape's bottom-left point is transformed through it using
        // the options transform; without one, the raw point is used.
        Element background = ElementFinder.findPrevious(iblock, new boolean[]{hasEffect});

        PointF dim = background == null ? new PointF(iblock.getBounds().getLeft(),
                iblock.getBounds().getBottom()) : background.transform(
                new PointF(iblock.getBounds().getLeft(), iblock.getBounds().getBottom()),
                options.getTransform()).copy();

        // The shape's bottom becomes the current Y, so the next paragraph measures its indent from
        // below the shape.
        options.setCurrentY(dim.getY());
    }

    /**
     * Builds a fresh style per line from the line's font, colors, font style, spacing, height,
     * width and size width. The background is added only when present, the baseline shift only
     * when it is non-zero, and either the wrapped flag (key 31) or the line spacing (key 30)
     * depending on the setting.
     */
    private static LineInfo buildLineInfo(Line reference) {
        RunStyle style = new RunStyle();
        style.add(23, reference.getFont());
        style.add(21, StyleConverter.convert(
                reference.getForeground()).getValue());
        if (reference.getBackground() != null)
            style.add(40, StyleConverter
                    .convert(reference.getBackground()));
        style.add(27, reference.getFontStyle());
        style.add(39, reference.getCharacterSpacing());
        style.add(28, reference.getHeight());
        style.add(29, reference.getWidth());
        style.add(6, reference.getSize().getWidth());

        if (!Fixed2Float.getInstance().getSettings().useLineSpacing())
            style.add(31, reference.isWrapped());
        else
            style.add(30, reference.lineSpacing);
        if (!FloatUtil.areEqual(reference.getBaselineShift(), 0))
            style.add(35, Operators.box(reference.getBaselineShift()));

        LineInfo info = new LineInfo(reference.getText(), style, reference.getPosition());
        return info;
    }

    /**
     * Breaks each row's text blocks into lines. The right bound is -1 when wrapMode is 0 and the
     * block's right edge otherwise. Shapes are kept as items. The last line of every row but the
     * final one gets ' ' or '\r', depending on preserveLineBreaks; with three rows, rows 0 and 1
     * get a separator.
     */
    private ArrayList collectLines(Paragraph block) {
        // collect every lines in the sentence.
        ArrayList lines = new ArrayList();
        for (int i = 0; i < block.getRowCount(); i++) {
            Row rowEL = block.getRow(i);

            // Rows holding more than one child get flag 3 cleared before their children are
            // processed.
            if (rowEL.getChildCount() > 1)
                rowEL.setFlag(3, false);
            for (int j = 0; j < rowEL.getChildCount(); j++) {
                TextBlock text = null;
                if (rowEL.getChild(j) instanceof TextBlock)
                    text = (TextBlock) rowEL.getChild(j);
                if (text == null) {
                    Shape shape = null;
                    if (rowEL.getChild(j) instanceof Shape)
                        shape = (Shape) rowEL.getChild(j);
                    if (shape != null) {
                        lines.addItem(shape);
                    }
                } else {
                    ArrayList line = text.breakLines(options.wrapMode,
                            block.getBounds().getLeft(), options.wrapMode == 0 ? -1 : block
                                    .getBounds().getRight());
                    // An empty break result adds nothing. When the last item is not a Line, the
                    // row gets no separator.
                    if (line.size() != 0) {
                        Line iline = null;
                        if (line.get_Item(line.size() - 1) instanceof Line)
                            iline = (Line) line
                                    .get_Item(line.size() - 1);
                        // every row but the last ends with a separator.
                        if (iline != null
                                && i != block.getRowCount() - 1)
                            iline.setText(StringUtil.concat(new Object[]{
                                    iline.getText(),
                                    Operators.box(Character.valueOf(!options.preserveLineBreaks ? ' ' : '\r'))}));
                        lines.addRange(line);
                    }
                }
            }
        }
        return lines;
    }

    /**
     * Like collectLines, but the separator is chosen per row from a look-ahead at the next row.
     * Decisions are recorded in found and applied only after all rows are processed.
     */
    private ArrayList collectLinesWithSpacing(Paragraph block,
                                              RunStyle style) {
        ArrayList lines = new ArrayList();
        Map<TextBlock, ArrayList> precomputed = new HashMap<TextBlock, ArrayList>();
        Map<Line, Boolean> found = new HashMap<Line, Boolean>();

        List<Line> lastLines = new LinkedList<Line>();
        for (int i = 0; i < block.getRowCount(); i++) {
            // get a list of lines for this piece of text.
            Row rowEL = block.getRow(i);
            Line nextLine = null;
            ArrayList preRow = null;

            // pre-render the text of the next row.
            if (i < block.getRowCount() - 1) {
                Row nextRowEL = block.getRow(i + 1);
                if (nextRowEL.getChildCount() > 0
                        && Operators.isInstance(nextRowEL.getChild(0), TextBlock.class)) {
                    TextBlock block0 = (TextBlock) nextRowEL.getChild(0);
                    preRow = block0.breakLines(options.wrapMode,
                            block.getBounds().getLeft(), options.wrapMode == 0 ? -1 : block
                                    .getBounds().getRight());
                    precomputed.put(block0, preRow);
                    if (preRow.size() > 0) {
                        nextLine = null;
                        if (preRow.get_Item(0) instanceof Line)
                            nextLine = (Line) preRow.get_Item(0);
                    }
                }
            }

            if (rowEL.getChildCount() > 1)
                rowEL.setFlag(3, false);
            for (int j = 0; j < rowEL.getChildCount(); j++) {
                TextBlock text = null;
                if (rowEL.getChild(j) instanceof TextBlock)
                    text = (TextBlock) rowEL.getChild(j);
                if (text == null) {
                    Shape shape = null;
                    if (rowEL.getChild(j) instanceof Shape)
                        shape = (Shape) rowEL.getChild(j);
                    if (shape != null) {
                        lines.addItem(shape);
                    }
                } else {
                    ArrayList line = null;
                    // Reuses the look-ahead result when this text block was already broken for the
                    // previous row.
                    if (precomputed.containsKey(text))
                        line = precomputed.get(text);
                    else
                        line = text.breakLines(options.wrapMode,
                                block.getBounds().getLeft(), options.wrapMode == 0 ? -1 : block
                                        .getBounds().getRight());
                    if (line.size() != 0) {
                        Line iline = null;
                        if (line.get_Item(line.size() - 1) instanceof Line)
                            iline = (Line) line
                                    .get_Item(line.size() - 1);
                        // Only rows other than the last are decided. skip being true later selects
                        // '\r'.
                        if (iline != null && (i != block.getRowCount() - 1)) {
                            boolean skip = false;

                            // long text always ends with a line break.
                            skip = text.getText().length() > MAX_TEXT_LENGTH;
                            // Next, the first line of the next row is tested against its line
                            // limit; too wide a line forces '\r'.
                            if (!skip) {
                                skip = nextLine != null
                                        && nextLine.getWidth() > TextBlock.getLineLimit(nextLine);
                            }
                            // check whether the first non-blank line of the next row
                            // fits into the space left on the right.
                            if (!skip && preRow != null) {
                                for (Object obj : preRow) {
                                    Line nextCurrent = (Line) obj;
                                    if (StringUtil.isNullOrEmpty(StringUtil.trim(
                                            nextCurrent.getText(), new char[]{' '})))
                                        continue;

                                    skip = block.getBounds().getRight()
                                            - text.getBounds().getRight() >= nextCurrent.getFont().measureWidth(
                                            StringUtil.concat(new String[]{" ",
                                                    nextCurrent.getText()})) - 1;

                                    // Only the first non-blank line of the next row is tested.
                                    break;
                                }
                            }
                            lastLines.add(iline);
                            found.put(iline, skip);
                        }
                        lines.addRange(line);
                    }
                }
            }
        }

        // If any row was decided and line breaks are preserved, key 3 is removed from the
        // paragraph style.
        if (found.size() > 0 && options.preserveLineBreaks)
            style.remove(3);


        // Appends '\r' when line breaks are preserved or the row was decided true, and ' '
        // otherwise. Because this runs after the loop, every look-ahead measurement used row text
        // without separators.
        for (Line lline : lastLines)
            lline.setText(lline.getText()
                    + (!options.preserveLineBreaks && !found
                    .get(lline) ? ' ' : '\r'));
        return lines;
    }

    /**
     * Walks up the parent chain, starting with the element itself, and returns the first Anchor.
     * It returns null for null input or when there is no Anchor.
     */
    private Anchor findContainer(Element element) {
        if (element == null)
            return null;
        Anchor a = Operators.castAs(element, Anchor.class);
        if (a != null)
            return a;
        return findContainer(element.getParent());
    }

    /**
     * Computes the paragraph's run style from its geometry and the settings. It also updates
     * options: lastContainer, the vertical shift and the current Y. The next paragraph's result
     * therefore depends on this call having run.
     */
    private RunStyle buildRunStyle(Paragraph block) {
        RunStyle style = new RunStyle();

        // calc line spacing
        float lineSpacing = block.getLineSpacing();
        float extraSpacing = 0.0f;

        // start a new line unless the paragraph shares the previous container.
        boolean newLine = true;
        // The paragraph continues the previous one only when its parent has the same bounds and
        // text as the last container.
        if (options.lastContainer != null
                && block.getParent() != null
                && (RectangleF.areEqual(options.lastContainer.getBounds(),
                block.getParent().getBounds()) && StringUtil.areEqual(
                options.lastContainer.getText(),
                block.getParent().getText())))
            newLine = false;
        else
            lastBlock = null;

        Anchor container = findContainer(block.getParent());
        // A new line outside any anchor takes the line height under key 13 when wrapMode is 0, and
        // the baseline otherwise.
        if (newLine && container == null) {
            float offset = options.wrapMode == 0 ? block.getLineHeight() : block
                    .getBaseLine();
            style.add(13, offset
            );
        } else {
            float baseLine = block.getBaseLine();
            float lineHeight = block.getLineHeight();

            style.add(26, lineHeight);

            if (Fixed2Float.getInstance().getSettings().getLayoutMode() == 0) {
                if (options.wrapMode == 0) {
                    // With baseline 14 and line height 12, extraSpacing is 2; key 37 gets -2, and
                    // key 1 is lowered by 2 later.
                    if (baseLine > lineHeight) {
                        extraSpacing = baseLine - lineHeight;
                        style.add(37, -extraSpacing);
                    } else {
                        if (!options.preserveLineBreaks)
                            style.add(4, lineHeight
                                    - baseLine);
                    }
                }
            } else {
                if (options.wrapMode == 0) {
                    // Adds the fractional part of lineHeight % baseline when that fraction is at
                    // least 0.4. With line height 25.5 and baseline 12, the remainder 1.5 has
                    // fraction 0.5, so the baseline becomes 12.5. With line height 25.2, the
                    // fraction is 0.2 and the baseline is unchanged.
                    if (baseLine < lineHeight) {
                        float height = lineHeight % baseLine;
                        float n = height - (float) MathUtil.floor(height);

                        // fractions below 0.4 are ignored.
                        baseLine += n < 0.4 ? 0 : n;
                    }
                }
            }

            if (Fixed2Float.getInstance().getSettings().getLayoutMode() == 0
                    && Fixed2Float.getInstance().getSettings().getFlowMode() == 0) {
                // Only for a paragraph nested in a paragraph: the baseline's excess over the line
                // height goes to key 4, and the baseline is capped at the line height.
                if (Operators.castAs(block.getParent(), Paragraph.class) != null
                        && baseLine > lineHeight) {
                    style.add(4, baseLine
                            - lineHeight);
                    baseLine = lineHeight;
                }
            }
            style.add(13, baseLine);
        }


        // Alignment is forced to 0 in layout mode 0 with wrapMode 0. Value 3 also records the
        // block width under key 6.
        int textAlign = Fixed2Float.getInstance().getSettings().getLayoutMode() == 0
                && options.wrapMode == 0 ? 0 : block.getAlignment();

        style.add(11, textAlign);

        if (textAlign == 3)
            style.add(6, block.getBounds().getWidth());

        // The top-left corner is transformed through the parent with the options transform, or
        // used raw when there is no parent.
        PointF dim = (block.getParent() == null ? new PointF(block.getBounds()
                .getLeft(), block.getBounds().getTop()) : block.getParent().transform(
                new PointF(block.getBounds().getLeft(), block.getBounds().getTop()),
                options.getTransform())).copy();

        // Inside an anchor, X comes from the anchor's transform while Y keeps the parent's result.
        if (container != null) {
            PointF cs = container.transform(
                    new PointF(block.getBounds().getLeft(),
                            block.getBounds().getTop()), options.getTransform()).copy();
            dim.setX(cs.getX());
        }

        // Distance from the current Y, left by the previous paragraph or shape, to this
        // paragraph's top. A current Y of 100 and a top of 130 give 30.
        float indent = dim.getY() - options.getCurrentY();
        if (newLine) {
            if (container != null && block.getChildCount() > 0) {
                float markerIndent = block.getRow(0).getBounds().getY();

                // walk up from the last container to the anchor of this paragraph.
                Element findFormerGroup = options.lastContainer;
                // Climbs from the last container until an element matches the anchor's bounds and
                // text, or none is left.
                while (findFormerGroup != null
                        && (!RectangleF.areEqual(findFormerGroup.getBounds(),
                        container.getBounds())
                        || !StringUtil.areEqual(findFormerGroup.getText(),
                        container.getText())))
                    findFormerGroup = findFormerGroup.getParent();

                // The measured indent is used only when it exceeds 1 and the previous content
                // shares this anchor. Otherwise the first row's Y minus the anchor's Y is used;
                // for example, 48 - 40 gives 8.
                float spaceIndent = indent > 1 && findFormerGroup != null ? indent
                        : markerIndent - container.getBounds().getY();
                style.add(4, spaceIndent);
            } else {
                // negative values are clamped to zero.
                if (indent < 0)
                    indent = 0;
                style.add(4, indent);
            }
        } else if (options.preserveLineBreaks || options.wrapMode != 0) {
            // negative values are clamped to zero.
            if (indent < 0)
                indent = 0;
            style.add(4, indent);
        }

        // Updated after the comparison above, so the next paragraph compares against this one's
        // parent.
        options.lastContainer = block.getParent();

        // An X at or beyond the root run's key 6 value is reset to 0. With a root value of 600, an
        // X of 620 becomes 0.
        if (options.getRootRun().getStyle().contains(6)
                && dim.getX() >= ((Float) options.getRootRun().getStyle().get(6))) {
            dim.setX(0);
        }
        style.add(2, dim.getX());

        // The transformed bottom-right corner supplies the current Y for the next element.
        PointF gdim = (block.getParent() == null ? new PointF(block.getBounds()
                .getRight(), block.getBounds().getBottom()) : block.getParent().transform(
                new PointF(block.getBounds().getRight(), block.getBounds().getBottom()),
                options.getTransform())).copy();

        // Applies only to multi-row paragraphs without preserved breaks whose parent is narrower
        // than the root run's key 6 value.
        if (block.getRowCount() > 1
                && !options.preserveLineBreaks
                && options.getRootRun().getStyle().contains(6)
                && (block.getParent() != null && block.getParent().getBounds()
                .getWidth() < (Float) options.getRootRun().getStyle().get(6))
                && block.getRowCount() > 1) {

            // only a paragraph without an outer container gets the indentation.
            float ourIntent = 0.0f;
            // The right edge is used only when the parent has no parent of its own; otherwise key
            // 3 gets 0.
            if (block.getParent() == null || block.getParent().getParent() == null)
                ourIntent = block.getBounds().getRight();

            if (ourIntent < 0)
                ourIntent = 0;

            style.add(3, ourIntent);
        }

        // With a width of 300 and a line spacing of 20, rio is 1 + 14/5 = 3.8. A height of 76 then
        // adds 76 - 20 = 56 to the vertical shift.
        float rio = 1
                + ((block.getBounds().getWidth()
                / lineSpacing - 1) / 5);

        options.setVerticalShift(options.getVerticalShift() + block.getBounds().getHeight()
                - block.getBounds().getHeight() / rio);
        options.setCurrentY(gdim.getY());

        RectangleF iba = new RectangleF();

        // Keys 1, 0 and 7, and key 41 when the right edge is tracked, are set only when the first
        // item of the first row is a TextBlock; otherwise key 1 stays absent.
        TextBlock imgPara = Operators.castAs(block.getItem(0, 0).getElement(), TextBlock.class
        );
        if (imgPara != null) {
            float drawInit = imgPara.getLineHeight();
            // A filled or bordered block is measured by its first item's bounds. Its X is replaced
            // by the block's own X when layout mode is 1 or merging is enabled, and flow mode is
            // 0.
            if (imgPara.hasFill() || imgPara.hasBorder()) {
                imgPara.getItem(0).getElement().getBounds().copyTo(iba);

                if (Fixed2Float.getInstance().getSettings().getLayoutMode() == 1
                        || Fixed2Float.getInstance().getSettings().isLineMergeEnabled()) {
                    if (Fixed2Float.getInstance().getSettings().getFlowMode() == 0)
                        iba.setX(imgPara.getBounds().getX());
                }

            } else {
                imgPara.getBounds().copyTo(iba);
            }

            float ogRowInit = 0;
            // In flow modes other than 0, a gap between the current Y and the rectangle's top that
            // is positive and smaller than the font size is added. With a current Y of 212, a top
            // of 205 and a font size of 11, the gap is 7.
            if (Fixed2Float.getInstance().getSettings().getFlowMode() != 0) {
                float reRowInit = options.getCurrentY() - iba.getTop();
                if (reRowInit > 0 && reRowInit < block.getFontSize())
                    ogRowInit = options.getCurrentY() - iba.getTop();
            }

            // With Y 205, no gap, line height 14 and extraSpacing 2, key 1 becomes 189.
            style.add(1, iba.getY() + ogRowInit
                    - drawInit - extraSpacing);
            style.add(0, iba.getX());
            if (Fixed2Float.getInstance().getSettings().isRightEdgeTracked())
                style.add(41, block.getBounds().getRight());
            // Height plus one and a half font sizes: a height of 20 with font size 12 gives 38.
            style.add(7, iba.getHeight() + block.getFontSize() * 1.5f);
        }

        lastBlock = block;

        return style;
    }

    private static boolean isTextContainer(Element element) {
        return element instanceof Paragraph
                || element instanceof TextBlock;
    }

    private static boolean isShape(Element element) {
        return element instanceof Shape;
    }

    /**
     * Sets the keep-together flag passed to the shape runs.
     *
     * @param value
     */
    public void setKeepTogether(boolean value) {
        this.keepTogether = value;
    }
}
