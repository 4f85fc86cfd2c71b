/*
 * Renders one laid-out line at a time onto the canvas. beginLine sets the canvas offset, starts
 * new run and deferred-shape lists, and queues a line-number run when numbering is on. addRun only
 * queues text runs; every other public draw method except drawFormField and drawBookmark first
 * calls flushRuns, so queued text is emitted before the item that follows it. flushRuns emits
 * queued runs in three passes: backgrounds, then text inside per-run containers and link groups,
 * then strike, border and shading decorations. endLine flushes, emits collected shading, resets
 * the offset, appends shapes deferred during the line and clears the per-line state.
 */
package com.belvovio.signature.internal.docs.words.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.AnnotationElement;
import com.belvovio.signature.internal.graphics.Bookmark;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.Candidate;
import com.belvovio.signature.internal.pdf.CheckBoxAnnotation;
import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.graphics.ColorHsl;
import com.belvovio.signature.internal.pdf.EmfPlusImageInfo;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.FontMetrics2;
import com.belvovio.signature.internal.graphics.FontNames;
import com.belvovio.signature.internal.graphics.HzTables;
import com.belvovio.signature.internal.graphics.Link;
import com.belvovio.signature.internal.pdf.Matrix;
import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.graphics.MultilineTextBoxField;
import com.belvovio.signature.internal.pdf.Page;
import com.belvovio.signature.internal.pdf.PageSizeUtil;
import com.belvovio.signature.internal.pdf.PageState;
import com.belvovio.signature.internal.graphics.ShadingFill;
import com.belvovio.signature.internal.graphics.SizeUtil;
import com.belvovio.signature.internal.graphics.StateGroup;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.graphics.TextBoxField;
import com.belvovio.signature.internal.pdf.TextElement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * Draws the runs, marks, form fields and shapes of a laid-out line onto the render canvas.
 */
final class LineRenderer
{
    /**
     * Shared output target; its node stack and offset carry across calls, so each appendNode here
     * is matched by a popNode in the same method or in closeGroup.
     */
    private RenderCanvas canvas;
    /**
     * Supplies the group states whose containers wrap each pass, run and shape, and holds a link
     * stack pushed and popped around link groups and linked shapes.
     */
    private LayoutContext layoutState;
    /**
     * Collects every run in drawRunDecorations; what it gathered is emitted in endLine, inside its
     * own container.
     */
    private ShadingRenderer shadingPainter;
    /**
     * Accumulates border cells for runs with a visible border; a row is flushed to the canvas when
     * a run is the last in its border.
     */
    private BorderGrid borderGrid;
    /**
     * Renderer-wide direction; combined with each run's own direction to decide whether split
     * parts or text are reversed.
     */
    private boolean rightToLeft;
    private FontProvider fontFactory;
    /**
     * Set by beginLine and null after endLine; border drawing is skipped while it is null.
     */
    private LayoutLine currentLine;
    /**
     * Shapes that are not inline graphics, kept until endLine so they are added after the line's
     * text; null outside a line, in which case drawShape adds shapes directly.
     */
    private ArrayList deferredShapes;
    /**
     * Runs queued by addRun; null outside a line, and flushRuns does nothing while it is null or
     * empty.
     */
    private ArrayList pendingRuns;
    /**
     * Cleared while a link group is open; makeLink returns a link only when this is true, so runs
     * drawn inside a link group do not carry a second link of their own.
     */
    private boolean groupStart;
    /**
     * Two fractions of the effective font size, one per line of a double strike, measured upward
     * from the baseline.
     */
    private static float[] doubleStrikeOffsets;

    /**
     * Starts with groupStart true, so items drawn before any link group can carry their own link.
     */
    LineRenderer(RenderCanvas canvas, LayoutContext layoutState, FontProvider fontFactory, boolean rightToLeft)
    {
        this.groupStart = true;
        this.canvas = canvas;
        this.layoutState = layoutState;
        this.borderGrid = new BorderGrid(1);
        this.shadingPainter = new ShadingRenderer(canvas);
        this.rightToLeft = rightToLeft;
        this.fontFactory = fontFactory;
    }

    /**
     * Must be called before addRun or flushRuns for a line, since it creates the lists they use;
     * endLine ends the line.
     */
    final void beginLine(LayoutLine line) throws Exception
    {
        this.currentLine = line;
        this.pendingRuns = new ArrayList();
        // All later transformPoint and offsetRect calls for this line are relative to the line's
        // position until endLine resets the offset to 0.
        this.canvas.setOffset(this.currentLine.getPosition());
        this.deferredShapes = new ArrayList();
        LineNode lineNode = (LineNode) this.currentLine.node;
        DocumentSettings settings = ((StoryBlock) lineNode.getOwner()).getDocumentSettings();
        // Numbers are drawn only when numbering is on and the line has a positive number.
        if (settings.isLineNumberingOn() && lineNode.getLineNumber() > 0)
        {
            SectionNode section = (SectionNode) ((StoryBlock) lineNode.getOwner()).getContainerNode();
            DocumentBody body = (DocumentBody) section.getOwner();
            LineNumberNode number = new LineNumberNode(Integer.toString(lineNode.getLineNumber()));
            number.setFormat(RunFormat.freeze(body.getDocument().getDefaultFormat()));
            number.setParent(lineNode);
            // Line numbers go to the right of the text in bidi sections, otherwise to the left.
            if (((SectionLayout) section.getProperties()).isBidi())
            {
                // In a bidi section the number starts past the parent's width by the configured
                // distance.
                number.setX(lineNode.getLayoutParent().getWidth() + ((SectionLayout) section.getProperties()).getLineNumberDistance());
            }
            else
            {
                // Otherwise it ends that distance before the text: with distance 360, number width
                // 200 and line x 100, x is -360 - 200 - 100 = -660.
                number.setX(-((SectionLayout) section.getProperties()).getLineNumberDistance() - number.getWidth() - lineNode.getX());
            }

            // Places the number's baseline by subtracting the number's line height from the line's
            // top position and adding its ascent.
            number.setY(lineNode.getTopPosition() - number.getLineHeight() + number.getAscent());
            // The number goes through the same queue as the line's text, so it is drawn in the
            // same passes.
            this.addRun(new TextRun(number));
        }

        ShapeUtils.checkCancelled();
    }

    /**
     * Flushing first matters: the decoration pass feeds shadingPainter, whose collected runs are
     * emitted right after inside a fresh container.
     */
    final void endLine() throws Exception
    {
        this.flushRuns();
        this.canvas.appendNode(this.layoutState.getCurrentState().createContainer());
        this.shadingPainter.flush();
        this.canvas.popNode();
        // Deferred shapes and the line highlight are added after the offset is reset to 0; the
        // highlight uses the line's own left and top.
        this.canvas.setOffset(0L);
        Iterator iterator = this.deferredShapes.iterator();

        while (iterator.hasNext())
        {
            Page shape = (Page) iterator.next();
            this.canvas.addElement(shape);
        }

        // A line highlight is drawn only when the render options give a non-empty one.
        if (!this.canvas.getRenderOptions().getLineHighlight().isEmpty())
        {
            this.canvas.addPatternRect(new EmfPlusPoint(this.currentLine.getLeft(), this.currentLine.getTop(), this.currentLine.getWidth(), this.currentLine.getHeight()), this.canvas.getRenderOptions().getLineHighlight());
        }

        // After this, flushRuns does nothing and drawShape adds shapes straight to the canvas
        // until the next beginLine.
        this.currentLine = null;
        this.deferredShapes = null;
        this.pendingRuns = null;
    }

    /**
     * Nothing is drawn here; the run waits in the queue until flushRuns, which the shape, mark and
     * decoration methods call before drawing.
     */
    final void addRun(LayoutRun run)
    {
        Adapters.addItem(this.pendingRuns, run);
    }

    /**
     * Walks the queue three times so all backgrounds lie under all text and all decorations lie
     * over it. Each pass sits in a container from the current layout state, and the queue is
     * cleared at the end.
     */
    final void flushRuns() throws Exception
    {
        if (this.pendingRuns != null && this.pendingRuns.size() != 0)
        {
            GroupState lineState = this.layoutState.getCurrentState();
            this.canvas.appendNode(lineState.createContainer());
            Iterator backgrounds = this.pendingRuns.iterator();

            while (backgrounds.hasNext())
            {
                LayoutRun run = (LayoutRun) backgrounds.next();
                // First pass: field-target bookmarks, backgrounds and shading, without adding run
                // styles to the canvas.
                this.finishRun(run, false);
            }

            this.canvas.popNode();
            // URL of the previous run, used to decide whether the current run extends the open
            // link group.
            String previousUrl = null;
            ClipGroup linkGroup = null;
            Iterator runs = this.pendingRuns.iterator();

            while (runs.hasNext())
            {
                LayoutRun run = (LayoutRun) runs.next();
                // Consecutive runs with the same link share one link group.
                if (run.getLinkUrl() != null)
                {
                    // A different URL closes any open group and opens a new one whose link starts
                    // at this run's bounds. The link is pushed on the layout state, and groupStart
                    // is cleared so makeLink gives the grouped runs no link of their own.
                    if (!StringHelper.equals(run.getLinkUrl(), previousUrl))
                    {
                        this.closeGroup(linkGroup);
                        this.groupStart = false;
                        ClipGroup newGroup = new ClipGroup();
                        newGroup.setLink(new Link(this.canvas.offsetRect(run.getBounds()), run.getLinkUrl(), run.getLinkTarget()));
                        this.layoutState.pushLink(newGroup.getLink());
                        this.canvas.appendNode(newGroup);
                        linkGroup = newGroup;
                    }
                    else
                    {
                        // Same URL as the previous run: the group's link bounds grow to the union.
                        // Two runs at x 0 to 10 and 10 to 25 with one URL give one link spanning 0
                        // to 25.
                        linkGroup.getLink().setBounds(EmfPlusPoint.union(linkGroup.getLink().getBounds(), this.canvas.offsetRect(run.getBounds())));
                    }
                }
                else
                {
                    // A run without a link ends any open group.
                    this.closeGroup(linkGroup);
                    linkGroup = null;
                }

                // Each run gets its own container from the layout state's run state; it is popped
                // after the run is drawn, before the next run.
                this.openRun(run);
                this.canvas.addStyle(run.getFontInfo().getRenderStyle());
                // Tab runs: optional text-export space, optional visible symbol, then an optional
                // leader fill.
                if (run.getRunNode().getKind() == 12803)
                {
                    TabRun tabRun = (TabRun) run;
                    if (this.layoutState.isTextExport())
                    {
                        // In text export, a single-space text element is added for the tab.
                        this.drawBreakRun(tabRun);
                    }

                    if (this.canvas.getRenderOptions().isShowTabs())
                    {
                        // When tabs are shown, a symbol from a fixed 12-point font is centered in
                        // the tab; which glyph depends on the line's direction.
                        FontMetrics2 arrowFont = this.fontFactory.getFont("Wingdings 3", 12.0F, 0);
                        this.drawSymbolRun(tabRun, ((LineNode) tabRun.getRunNode().getLayoutParent()).isRightToLeft() ? "\uf021" : "\uf022", arrowFont);
                    }

                    int leaderChar;
                    // Leader styles 1 to 5 map to character codes, with styles 3 and 4 sharing
                    // one; any other style draws no leader.
                    switch (((LayoutNode) tabRun.node).getLeader())
                    {
                    case 1:
                        leaderChar = 46;
                        break;
                    case 2:
                        leaderChar = 45;
                        break;
                    case 3:
                        leaderChar = 95;
                        break;
                    case 4:
                        leaderChar = 95;
                        break;
                    case 5:
                        leaderChar = 8729;
                        break;
                    default:
                        leaderChar = 0;
                    }

                    // Fill the tab width with repeated leader characters.
                    if (leaderChar != 0)
                    {
                        // Widths here are integers; dividing by 1000 below turns them into the
                        // float units the positions use.
                        int tabWidth = tabRun.getRunNode().getLayoutWidth();
                        int charWidth = tabRun.getFont().getCharWidth(leaderChar);
                        int repeatWidth = tabRun.getRunNode().measureRepeat(charWidth, 1);
                        LayoutNode leaderNode = tabRun.getRunNode();
                        // When the tab node reports a repeat width of 0, which is needed as the
                        // divisor below, a new node of the same kind is built from a copy of the
                        // tab's format. Its position is set to -0.75 times the scaled character
                        // width, snapping to the grid is turned off, and the repeat width is
                        // measured again on it.
                        if (repeatWidth == 0)
                        {
                            tabRun.getRunNode().resetMetrics();
                            leaderNode = NodeFactory.create(12803, null, 0, null);
                            RunFormat leaderFormat = RunFormat.copyOf(tabRun.getRunNode().getFormat());
                            leaderFormat.setPosition((int) (ShapeUtils.scaleWidth(charWidth, tabRun.getRunNode().getScale()) * -0.75F));
                            leaderFormat.setSnapToGrid(false);
                            leaderNode.setFormat(RunFormat.freeze(leaderFormat));
                            leaderNode.setParent(tabRun.getRunNode().getLayoutParent());
                            leaderNode.updateMetrics();
                            repeatWidth = leaderNode.measureRepeat(charWidth, 1);
                        }

                        // Whole characters that fit, with the leftover width shifting the leader
                        // right so it ends at the tab's end. For a tab 5300 wide and a repeat
                        // width of 600: 8 characters, remainder 500, offset 0.5.
                        int count = tabWidth / repeatWidth;
                        int remainder = tabWidth % repeatWidth;
                        float offset = remainder / 1000.0F;
                        String leaderText = StringHelper.repeat((char) leaderChar, count);
                        TextRun leaderRun = new TextRun(leaderNode, leaderText);
                        // Positions are packed into a long; the x value is read from the float
                        // bits in its low 32 bits and the y value through Metrics.getY.
                        leaderRun.setPosition(Metrics.toPoint(Float.intBitsToFloat((int) tabRun.getPosition()) + offset, Metrics.getY(tabRun.getPosition())));
                        this.drawRunText(leaderRun);
                    }
                }
                else if (NodeKinds.isSpecialChar(run.getRunNode().getKind()) && this.canvas.getRenderOptions().isShowSpaces())
                {
                    switch (run.getRunNode().getKind())
                    {
                    case 9747:
                    case 10768:
                    case 10769:
                    case 10770:
                        this.drawSymbolRun(run, SymbolChars.degreeSign, run.getFont());
                        break;
                    case 10754:
                        this.drawSymbolRun(run, SymbolChars.bulletOperator, run.getFont());
                        break;
                    case 10782:
                        this.drawSymbolRun(run, SymbolChars.enclosingScreen, run.getFont());
                        break;
                    case 10783:
                        this.drawSymbolRun(run, SymbolChars.blackSquare, run.getFont());
                        break;
                    default:
                        this.drawRunText(run);
                    }
                }
                else
                {
                    this.drawRunText(run);
                }

                // Style and run container are undone for every run; previousUrl is updated
                // afterwards so the next run can compare against it.
                this.canvas.resetStyle();
                this.canvas.popNode();
                previousUrl = run.getLinkUrl();
            }

            // Closes a group still open after the last run.
            this.closeGroup(linkGroup);
            // Third pass: strike lines, borders, shading collection and run highlight, with each
            // run's style added for the duration.
            this.canvas.appendNode(lineState.createContainer());
            Iterator decorations = this.pendingRuns.iterator();

            while (decorations.hasNext())
            {
                LayoutRun run = (LayoutRun) decorations.next();
                this.drawRunDecorations(run, true);
            }

            this.canvas.popNode();
            // Cleared so the next flush does not draw these runs again.
            this.pendingRuns.clear();
        }
    }

    /**
     * Does nothing for null, so callers may call it whether or not a group is open; otherwise pops
     * the group node and its link and allows per-item links again.
     */
    private void closeGroup(ClipGroup group)
    {
        if (group != null)
        {
            this.canvas.popNode();
            this.layoutState.popLink();
            this.groupStart = true;
        }
    }

    /**
     * Pushes the run's group container; the caller must pop it.
     */
    private void openRun(LayoutRun run) throws Exception
    {
        GroupState runState = this.layoutState.getRunState(run);
        this.canvas.appendNode(runState.createContainer());
    }

    /**
     * Flushes queued runs first so the line is added after the text it crosses. The line sits 58%
     * of the height down from the top: with top 10 and height 20, y is 21.6. It is black and 0.72
     * wide.
     */
    final void drawDecoration(StrikeoutSpan span) throws Exception
    {
        this.flushRuns();
        EmfPlusPoint bounds = span.getStrikeBounds();
        float y = bounds.getTop() + bounds.getHeight() * 0.58F;
        EmfPlusPathData line = EmfPlusPathData.line(this.canvas.transformPoint(Metrics.toPoint(bounds.getX(), y)), this.canvas.transformPoint(Metrics.toPoint(bounds.getRight(), y)));
        line.setPen(new EmfPlusImageInfo(Brush2.BLACK, 0.72F));
        this.canvas.addElement(line);
    }

    /**
     * Marks that are not always shown may first add a text-export space, and are then drawn only
     * when paragraph marks are shown. Marks that are always shown go straight to drawing. An
     * unlisted type code throws.
     */
    final void drawLineEnd(LineEndMark mark) throws Exception
    {
        if (!((BreakNode) mark.getRunNode()).isAlwaysShown())
        {
            if (this.layoutState.isTextExport())
            {
                // Only type codes 0, 1, 3 and 4 get the space, each inside its own run container.
                switch (mark.getTypeCode())
                {
                case 0:
                case 1:
                case 3:
                case 4:
                    this.flushRuns();
                    this.openRun(mark);
                    this.drawBreakRun(mark);
                    this.canvas.popNode();
                    break;
                default:
                    break;
                }
            }

            if (!this.canvas.getRenderOptions().isShowParagraphMarks())
            {
                return;
            }
        }

        this.flushRuns();
        this.canvas.addStyle(mark.getFontInfo().getRenderStyle());
        switch (mark.getTypeCode())
        {
        case 0:
            // The glyph from the fixed 12-point font depends on whether the break's format is
            // bidi.
            boolean bidi = ((BreakNode) mark.node).getFormat().getBidi() != 0;
            this.drawMarkText(mark.getPosition(), bidi ? "\uf02a" : "\uf038", this.fontFactory.getFont("Wingdings 3", 12.0F, 0), Brush2.BLACK, Brush2.EMPTY, null);
            break;
        case 1:
            this.drawBreakLabel(mark.getPosition(), ".....Page Break.....");
            break;
        case 2:
            this.drawBreakLabel(mark.getPosition(), ".....Column Break.....");
            break;
        case 3:
        case 10:
            // Type codes 3 and 10 draw the same mark.
            this.drawParagraphMark(mark, "\u00b6");
            break;
        case 4:
            this.drawParagraphMark(mark, "\u00a4");
            break;
        case 5:
            this.drawBreakLabel(mark.getPosition(), ":::::Section Break (Next Page):::::");
            break;
        case 6:
            this.drawBreakLabel(mark.getPosition(), ":::::Section Break (Continuous):::::");
            break;
        case 7:
            this.drawBreakLabel(mark.getPosition(), ":::::Section Break (Even Page):::::");
            break;
        case 8:
            this.drawBreakLabel(mark.getPosition(), ":::::Section Break (Odd Page):::::");
            break;
        case 9:
            this.drawBreakLabel(mark.getPosition(), ":::::End of Section:::::");
            break;
        default:
            throw new IllegalStateException("Unknown end of line type.");
        }

        this.canvas.resetStyle();
    }

    /**
     * Follows the last child of nested containers downward and returns the first TextElement met.
     * It returns null when a container is empty or its last child is neither a text element nor a
     * container.
     */
    private static TextElement findTextBox(PageState container)
    {
        int count;
        while ((count = container.getCount()) != 0)
        {
            TextElement text;
            if ((text = Adapters.safeCast(container.get(count - 1), TextElement.class)) != null)
            {
                return text;
            }

            PageState inner;
            if ((inner = Adapters.safeCast(container.get(count - 1), PageState.class)) == null)
            {
                return null;
            }

            container = inner;
        }

        return null;
    }

    /**
     * Flushes text, then draws the shape's background inside the shape's container and builds a
     * translated group. The group is either added now or deferred to endLine, and decorations are
     * drawn before the container is popped. A link from makeLink is pushed on the layout state for
     * the whole call.
     */
    final void drawShape(ShapeRun shape) throws Exception
    {
        this.flushRuns();
        Link link = this.makeLink(shape);
        if (link != null)
        {
            this.layoutState.pushLink(link);
        }

        GroupState shapeState = this.layoutState.getShapeState(shape);
        this.canvas.appendNode(shapeState.createContainer());
        // Adds the run style, which drawRunDecorations later resets, so the decoration call below
        // passes false to avoid adding it twice.
        this.finishRun(shape, true);
        long position = shape.getPosition();
        ClipGroup group = shape.createGroup(this.canvas.getRenderOptions());
        // Clips the group to the shape's clip bounds when it has one.
        if (shape.hasClip())
        {
            group.setClip(EmfPlusPathData.fromRect(shape.getClipBounds()));
        }

        // Origin is the run position plus the shape's offset on both axes, with the baseline shift
        // subtracted from y.
        long origin = Metrics.toPoint(Float.intBitsToFloat((int) position) + Float.intBitsToFloat((int) shape.getOffset()), Metrics.getY(position) - shape.getBaselineShift() + Metrics.getY(shape.getOffset()));
        if (group.getTransform() == null)
        {
            group.setTransform(new Matrix());
        }

        long transformed = this.canvas.transformPoint(origin);
        // Moves the group to the transformed origin, creating an identity transform first when the
        // group has none.
        group.getTransform().translate(Float.intBitsToFloat((int) transformed), Metrics.getY(transformed), 1);
        group.setLink(link);
        if (group.getLink() != null)
        {
            // The group is translated, so its link keeps its size but is moved to the group-local
            // origin (0, 0).
            group.getLink().setBounds(new EmfPlusPoint(Metrics.toPoint(0.0F, 0.0F), group.getLink().getBounds().getSize()));
        }

        PageState wrapper;
        // Node types 17 and 18 are wrapped in a StateGroup with a flag value; for type 18 the flag
        // depends on whether the drawing is floating. Other types use the group as is.
        switch (shape.getShape().getNodeType())
        {
        case 17:
            wrapper = new StateGroup(64);
            wrapper.add(group);
            break;
        case 18:
            if (shape.getDrawing().getFormatOptions().isFloating())
            {
                wrapper = new StateGroup(262144);
            }
            else
            {
                wrapper = new StateGroup(64);
            }

            wrapper.add(group);
            break;
        default:
            wrapper = group;
        }

        if (this.deferredShapes != null)
        {
            ShapeNode shapeNode = (ShapeNode) shape.getRunNode();
            // Inline means wrap type 0 and an image, WordArt or OLE object; only those are drawn
            // in place while a line is open.
            boolean inlineGraphic = shapeNode.getShapeProperties().getWrapping().getWrapType() == 0 && (shapeNode.getShapeInfo().isImage() || shapeNode.getShapeInfo().isWordArt() || shapeNode.getShapeInfo().isOleObject());
            // Everything but inline graphics is drawn after the line's text.
            if (!inlineGraphic)
            {
                PageState container;
                (container = shapeState.createContainer()).add(wrapper);
                Adapters.addItem(this.deferredShapes, container);
            }
            else
            {
                this.canvas.addElement(wrapper);
            }
        }
        else
        {
            this.canvas.addElement(wrapper);
        }

        this.drawRunDecorations(shape, false);
        this.canvas.popNode();
        if (link != null)
        {
            this.layoutState.popLink();
        }

    }

    /**
     * Adds a bookmark at the transformed run position, named by the bookmark node, but only for
     * start runs; other runs only flush the queue.
     */
    final void drawCheckBox(BookmarkRun bookmarkRun) throws Exception
    {
        this.flushRuns();
        if (bookmarkRun.isStart())
        {
            Bookmark bookmark = new Bookmark(this.canvas.transformPoint(bookmarkRun.getPosition()), ((BookmarkNode) bookmarkRun.getRunNode()).getName());
            this.canvas.addElement(bookmark);
        }
    }

    /**
     * Builds a form-field element from the field type. The text color is resolved with the run
     * style briefly added, and the result carries the field's enabled state. Any other type
     * throws.
     */
    final void drawFormField(FormFieldRun field) throws Exception
    {
        this.drawFormFieldShading(field);
        long position = field.getPosition();
        String name = field.getName();
        this.canvas.addStyle(field.getFontInfo().getRenderStyle());
        Brush2 textColor = this.canvas.applyPaint(((LayoutNode) field.node).getFormat().getColor());
        this.canvas.resetStyle();
        Brush2 shading = field.getFontInfo().getShading();
        HzTables element;
        switch (field.getFieldType())
        {
        case 0:
            // Text fields: bounds start at the baseline minus the field height. A field with
            // default text gets a single text box, otherwise a multiline box built from the font
            // and the field's text lines.
            EmfPlusPoint textBounds = new EmfPlusPoint(Metrics.toPoint(Float.intBitsToFloat((int) position), Metrics.getY(position) - PageSizeUtil.getHeight(field.getSize())), field.getSize());
            if (StringHelper2.hasText(field.getDefaultText()))
            {
                element = new TextBoxField(name, textBounds, field.getDefaultText(), field.getTextFormat(), textColor, field.getMaxLength());
            }
            else
            {
                element = new MultilineTextBoxField(name, textBounds, field.getFont(), PageSizeUtil.getHeight(field.getSize()), field.getTextLines(), field.getTextFormat(), textColor, field.getMaxLength());
            }
            break;
        case 1:
            // Check boxes: a square whose side is the field height, with its top at the baseline
            // minus that height.
            EmfPlusPoint boxBounds = new EmfPlusPoint(Float.intBitsToFloat((int) position), Metrics.getY(position) - PageSizeUtil.getHeight(field.getSize()), PageSizeUtil.getHeight(field.getSize()), PageSizeUtil.getHeight(field.getSize()));
            CheckBoxAnnotation checkBox = new CheckBoxAnnotation(boxBounds, name, textColor, shading, Metrics.toPoint(field.getLeft(), field.getTop()));
            checkBox.setValue(((CheckBoxNode) field.node).isChecked());
            element = checkBox;
            break;
        case 2:
            int selectedIndex = field.getSelectedIndex();
            ArrayList items;
            // An empty list gets one space item so there is always an entry to select.
            if ((items = field.getListItems()).size() <= 0)
            {
                Adapters.addItem(items, (Object) " ");
            }

            // An out-of-range selection falls back to the first item: index 5 with 3 items becomes
            // 0.
            if (selectedIndex < 0 || selectedIndex >= items.size())
            {
                selectedIndex = 0;
            }

            // The combo box is placed at the run position with a size built from a zero value.
            AnnotationElement comboBox = new AnnotationElement(new EmfPlusPoint(position, SizeUtil.fromPoint(0L)), name, items, selectedIndex, textColor, shading, field.getFont(), Metrics.toPoint(field.getLeft(), field.getTop()), isRightToLeft(field.getRunNode()));
            element = comboBox;
            break;
        default:
            throw new IllegalStateException("Unknown form field type.");
        }

        element.setEnabled(field.isEnabled());
        this.canvas.addElement(element);
    }

    /**
     * Draws a check box as vector strokes: shading, a frame, and a cross when checked, all inside
     * the run's container.
     */
    final void drawBookmark(CheckBoxRun box) throws Exception
    {
        this.openRun(box);
        this.drawFormFieldShading(box);
        float size = box.getWidth();
        // Top of the box is the node's baseline (top position plus ascent, divided by 1000) minus
        // the box width.
        long origin = this.canvas.transformPoint(Metrics.toPoint(box.getLeft(), (box.getRunNode().getTopPosition() + box.getRunNode().getAscent()) / 1000.0F - size));
        // Inset by 1.1 on each side: a run 10 wide gives a 7.8 by 7.8 square.
        EmfPlusPoint bounds = new EmfPlusPoint(Float.intBitsToFloat((int) origin) + 1.1F, Metrics.getY(origin) + 1.1F, box.getWidth() - 2.2F, box.getWidth() - 2.2F);
        this.canvas.addStyle(box.getFontInfo().getRenderStyle());
        CheckBoxNode boxNode = (CheckBoxNode) box.node;
        Brush2 color = this.canvas.applyPaint(boxNode.getFormat().getColor());
        this.canvas.resetStyle();
        EmfPlusPathData frame = EmfPlusPathData.strokedRect(bounds, new EmfPlusImageInfo(color, 0.7F));
        this.canvas.addElement(frame);
        if (((CheckBoxNode) box.node).isChecked())
        {
            // Draw the check mark as a cross.
            EmfPlusImageInfo pen = new EmfPlusImageInfo(color, 0.5F);
            EmfPlusPathData stroke;
            (stroke = EmfPlusPathData.line(bounds.getLocation(), Metrics.toPoint(bounds.getRight(), bounds.getBottom()))).setPen(pen);
            this.canvas.addElement(stroke);
            stroke = EmfPlusPathData.line(Metrics.toPoint(bounds.getRight(), bounds.getTop()), Metrics.toPoint(bounds.getLeft(), bounds.getBottom()));
            stroke.setPen(pen);
            this.canvas.addElement(stroke);
        }

        this.canvas.popNode();
    }

    /**
     * Resolves colors and an origin, then draws the text either whole or as split parts. Emboss
     * shifts the origin by -0.8 and engrave by 0.8 on both axes, so the main text moves against
     * its effect copies.
     */
    private void drawRunText(LayoutRun run) throws Exception
    {
        FontInfo fontInfo = run.getFontInfo();
        // The text color is blended with the run format's tint before fill and outline are chosen.
        Brush2 color = this.canvas.blendPaint(run.getFontInfo().getTextColor(), run.getRunNode().getFormat().getTint());
        Brush2 textColor = resolveTextColor(run, color);
        Brush2 outlineColor = resolveOutlineColor(run, color);
        long position = this.canvas.transformPoint(run.getPosition());
        float shift;
        if (fontInfo.getEmboss())
        {
            shift = -0.8F;
        }
        else if (fontInfo.getEngrave())
        {
            shift = 0.8F;
        }
        else
        {
            shift = 0.0F;
        }

        long origin = Metrics.toPoint(Float.intBitsToFloat((int) position) + shift, Metrics.getY(position) + shift);
        // Scaling is a percentage clamped to at least 1; 100 means no transform, and 50 gives a
        // factor of 0.5.
        int scaling = Math.max(1, fontInfo.getScaling());
        Matrix transform = null;
        // Horizontal character scaling around the run's origin.
        if (scaling != 100)
        {
            // Translate, scale and translate back around the origin's x, so only the horizontal
            // scale changes.
            transform = new Matrix();
            float factor = scaling / 100.0F;
            transform.translate(-Float.intBitsToFloat((int) origin) * factor, 0.0F, 0);
            transform.scale(factor, 1.0F, 0);
            transform.translate(Float.intBitsToFloat((int) origin) / factor, 0.0F, 0);
        }

        if (run.needsSplitting(this.canvas.getRenderOptions().isShowSpaces()))
        {
            // Each part keeps its own x, shifted by the same delta that moved the whole run's
            // origin.
            float deltaX = Float.intBitsToFloat((int) origin) - Float.intBitsToFloat((int) run.getPosition());
            ArrayList parts = ShapeUtils.splitRun(run);
            // Parts are reversed only when both the renderer and the run are right-to-left.
            if (this.rightToLeft && run.isRightToLeft())
            {
                Collections.reverse(parts);
            }

            Iterator iterator = parts.iterator();
            while (iterator.hasNext())
            {
                LayoutRun part = (LayoutRun) iterator.next();
                float partX = Float.intBitsToFloat((int) part.getPosition()) + deltaX;
                long partOrigin = Metrics.toPoint(partX, Metrics.getY(origin));
                this.drawRunSequence(part, partOrigin, transform, outlineColor, textColor);
            }
        }
        else
        {
            this.drawRunSequence(run, origin, transform, outlineColor, textColor);
        }

    }

    /**
     * Draws any effect copies first and then the main text, adds the run's link, and applies the
     * line's clip and the run's hidden flag to the returned element.
     */
    private void drawRunSequence(LayoutRun run, long origin, Matrix transform, Brush2 outlineColor, Brush2 textColor) throws Exception
    {
        String text = run.getText();
        String displayText;
        if (!this.canvas.getRenderOptions().isShowSpaces())
        {
            displayText = text;
        }
        else
        {
            // When spaces are shown, each space is replaced by the bullet symbol.
            displayText = text.equals(TextChars.SPACE) ? SymbolChars.bulletOperator : text.replace(TextChars.SPACE, SymbolChars.bulletOperator);
        }

        // Text of more than one character in a right-to-left run is reversed only when the
        // renderer itself is left-to-right.
        if (displayText.length() > 1 && !this.rightToLeft && run.isRightToLeft())
        {
            displayText = StringHelper2.reverse(displayText);
        }

        this.drawTextEffects(run, origin, displayText, transform);
        TextElement element = this.createTextGroup(run, outlineColor, textColor, origin, 0.0F, displayText, transform, run.getRunNode().getEffect());
        element.setLink(this.makeLink(run));
        // A positive line clip width, in thousandths, clips the text to that width from x 0 at the
        // run's height; 50000 gives 50.
        int clipWidth = ((LineNode) this.currentLine.node).getClipWidth();
        float clip = clipWidth / 1000.0F;
        if (clip > 0.0F)
        {
            element.setClip(EmfPlusPathData.fromRect(new EmfPlusPoint(0.0F, 0.0F, clip, run.getHeight())));
        }

        if (run.isHiddenText())
        {
            element.setHidden();
        }

    }

    /**
     * Adds a single-space text element with transparent paint at the run's position, with the
     * run's link.
     */
    private void drawBreakRun(LayoutRun run) throws Exception
    {
        TextElement element;
        (element = new TextElement(run.getFont(), Candidate.transparent(), this.canvas.transformPoint(run.getPosition()), " ", 0.0F)).setLink(this.makeLink(run));
        this.canvas.addElement(element);
    }

    /**
     * No outline: the color goes in the outline slot. Outline with shadow: the block shading
     * color, or white when there is none. Outline without shadow: empty.
     */
    private static Brush2 resolveOutlineColor(LayoutRun run, Brush2 color)
    {
        FontInfo fontInfo = run.getFontInfo();
        Brush2 result = Brush2.EMPTY;
        if (fontInfo.getOutline())
        {
            if (fontInfo.getShadow())
            {
                result = getShadingColor(run);
                if (result.isEmpty())
                {
                    result = Brush2.WHITE;
                }
            }
        }
        else
        {
            result = color;
        }

        return result;
    }

    /**
     * Only outlined runs get a value in this slot; together with resolveOutlineColor, each run
     * puts its color in exactly one of the two slots.
     */
    private static Brush2 resolveTextColor(LayoutRun run, Brush2 color)
    {
        return run.getFontInfo().getOutline() ? color : Brush2.EMPTY;
    }

    /**
     * Builds a text element and adds it, possibly wrapped by an effect, only when the run width is
     * positive. The element is returned either way, so callers can set link, clip or hidden on it.
     */
    private TextElement createTextGroup(LayoutRun run, Brush2 outlineColor, Brush2 textColor, long origin, float shift, String text, Matrix transform, TextEffect effect) throws Exception
    {
        FontMetrics2 font = run.getFont();
        TextElement element;
        (element = new TextElement(font, outlineColor, textColor, Metrics.toPoint(Float.intBitsToFloat((int) origin) + shift, Metrics.getY(origin) + shift), text, PageSizeUtil.toSize(run.getRunWidth(), run.getHeight()), run.getBaselineOffset(), isRightToLeft(run.getRunNode()))).setTransform(transform);
        if (run.getRunWidth() > 0.0F)
        {
            Page output = element;
            if (effect != null)
            {
                // Offsets of the joined runs before this one and of the whole joined sequence.
                float precedingWidth;
                // Sums the widths of the unbroken chain of earlier text runs with the same format.
                // Runs 2000, 3000 and 4000 wide, asked for the middle one, give 2.0 here.
                if (effect.hasRunOffsets())
                {
                    LayoutNode node = run.getRunNode();
                    int width = 0;

                    for (LayoutNode previous = findPreviousSameFormat(node); previous != null; previous = findPreviousSameFormat(previous))
                    {
                        width += previous.getLayoutWidth();
                    }

                    precedingWidth = width / 1000.0F;
                }
                else
                {
                    precedingWidth = Float.NaN;
                }

                float totalWidth;
                // Adds the run itself and the same-format chain after it, so the example above
                // gives a total of 9.0. Both values are NaN when the effect has no run offsets.
                if (effect.hasRunOffsets())
                {
                    LayoutNode node = run.getRunNode();
                    int width = node.getLayoutWidth();

                    LayoutNode sibling;
                    for (sibling = findPreviousSameFormat(node); sibling != null; sibling = findPreviousSameFormat(sibling))
                    {
                        width += sibling.getLayoutWidth();
                    }

                    for (sibling = findNextSameFormat(node); sibling != null; sibling = findNextSameFormat(sibling))
                    {
                        width += sibling.getLayoutWidth();
                    }

                    totalWidth = width / 1000.0F;
                }
                else
                {
                    totalWidth = Float.NaN;
                }

                output = effect.applyWithOffsets(element, precedingWidth, totalWidth);
                // The effect may return a wrapper; the text element is then recovered from its
                // last nested child, which may give null.
                if ((element = Adapters.safeCast(output, TextElement.class)) == null)
                {
                    element = findTextBox((PageState) output);
                }
            }

            this.canvas.addElement(output);
        }

        return element;
    }

    /**
     * Skips non-text nodes and stops at the first earlier text run, returning it only when its
     * format matches; the search never jumps past a text run with a different format.
     */
    private static LayoutNode findPreviousSameFormat(LayoutNode node) throws Exception
    {
        for (LayoutNode previous = node.getPrevious(); previous != null; previous = previous.getPrevious())
        {
            if (NodeKinds.isTextRun(previous.getKind()))
            {
                if (previous.getFormat().sameAs(node.getFormat()))
                {
                    return previous;
                }

                return null;
            }
        }

        return null;
    }

    /**
     * Same rule as findPreviousSameFormat, looking forward.
     */
    private static LayoutNode findNextSameFormat(LayoutNode node) throws Exception
    {
        for (LayoutNode next = node.getNext(); next != null; next = next.getNext())
        {
            if (NodeKinds.isTextRun(next.getKind()))
            {
                if (next.getFormat().sameAs(node.getFormat()))
                {
                    return next;
                }

                return null;
            }
        }

        return null;
    }

    /**
     * Keeps alpha and scales each channel to 60%: (200, 100, 50) becomes (120, 60, 30).
     */
    static Brush2 shadeColor(Brush2 color)
    {
        return Brush2.fromArgb(color.getAlpha(), (int) (color.getRed() * 0.6F), (int) (color.getGreen() * 0.6F), (int) (color.getBlue() * 0.6F));
    }

    /**
     * Empty colors and grays with equal channels give black. Other colors have their lightness
     * scaled by 0.8 above 0.5 and by 1.2 otherwise, so 0.7 becomes 0.56.
     */
    static Brush2 contrastColor(Brush2 color)
    {
        Brush2 result = Brush2.BLACK;
        if (!color.isEmpty() && (color.getRed() != color.getGreen() || color.getGreen() != color.getBlue()))
        {
            ColorHsl hsl = new ColorHsl(color);
            float factor = hsl.getLightness() > 0.5D ? 0.8F : 1.2F;
            hsl.setLightness(hsl.getLightness() * factor);
            result = hsl.toColor();
        }

        return result;
    }

    /**
     * Returns the background of the owning block's shading, or empty when the run is not owned by
     * a StoryBlock.
     */
    static Brush2 getShadingColor(LayoutRun run)
    {
        if (run.node.getOwner() instanceof StoryBlock)
        {
            StoryBlock block = (StoryBlock) run.node.getOwner();
            BlockProperties properties = (BlockProperties) block.getProperties();
            return properties.getShading().getBackgroundColor();
        }
        else
        {
            return Brush2.EMPTY;
        }
    }

    /**
     * With shading equal to the font color, black. With any shading channel below 56, white: (40,
     * 200, 200) gives white. Otherwise, or without shading, opaque (192, 192, 192).
     */
    static Brush2 getShadowFallbackColor(LayoutRun run)
    {
        Brush2 shading;
        if (!(shading = getShadingColor(run)).isEmpty())
        {
            if (shading.toArgb() == run.getFontInfo().getColor().getRGB())
            {
                return Brush2.BLACK;
            }

            if (shading.getRed() < 56 || shading.getGreen() < 56 || shading.getBlue() < 56)
            {
                return Brush2.WHITE;
            }
        }

        return Brush2.fromArgb(255, 192, 192, 192);
    }

    /**
     * 4.2% of the font size: 12 gives 0.504.
     */
    static float shadowOffset(float fontSize)
    {
        return fontSize * 0.042F;
    }

    /**
     * Centers the measured symbol in the run's width: a run 20 wide with a symbol 8 wide puts it 6
     * from the run's left. The run's own baseline is kept.
     */
    private void drawSymbolRun(LayoutRun run, String symbol, FontMetrics2 font) throws Exception
    {
        long textSize = font.measureText(symbol);
        float left = Float.intBitsToFloat((int) run.getPosition());
        float width = run.getRunWidth();
        float textWidth = Float.intBitsToFloat((int) textSize);
        // Center the symbol within the run.
        long origin = Metrics.toPoint(left + (width - textWidth) / 2.0F, Metrics.getY(run.getPosition()));
        TextElement element;
        (element = new TextElement(font, Brush2.BLACK, Brush2.EMPTY, this.canvas.transformPoint(origin), symbol, textSize, 0.0F)).setLink(this.makeLink(run));
        this.canvas.addElement(element);
    }

    /**
     * Returns null for runs without a URL and while a link group is open.
     */
    private Link makeLink(LayoutRun run) throws Exception
    {
        if (run.getLinkUrl() != null && this.groupStart)
        {
            Link link = new Link(this.canvas.offsetRect(run.getBounds()), run.getLinkUrl(), run.getLinkTarget());
            return link;
        }
        else
        {
            return null;
        }
    }

    /**
     * Symbol fonts are swapped for Times New Roman at the run's size and style, so the mark
     * character is drawn from a text font.
     */
    private void drawParagraphMark(LayoutRun run, String mark) throws Exception
    {
        FontMetrics2 font;
        if (FontNames.isSymbolFont(run.getFontInfo().getName()))
        {
            font = this.fontFactory.getFont("Times New Roman", (float) run.getFontInfo().getSize(), run.getFontInfo().getFontStyle());
        }
        else
        {
            font = run.getFont();
        }

        this.drawTextEffects(run, this.canvas.transformPoint(run.getPosition()), mark, null);
        Brush2 color = this.canvas.applyPaint(run.getFontInfo().getTextColor());
        Brush2 textColor = resolveTextColor(run, color);
        Brush2 outlineColor = resolveOutlineColor(run, color);
        this.drawMarkText(run.getPosition(), mark, font, outlineColor, textColor, run.getRunNode().getEffect());
    }

    /**
     * Adds effect copies under the main text; nothing is added for animated effects. Emboss and
     * engrave take priority over shadow.
     */
    private void drawTextEffects(LayoutRun run, long origin, String text, Matrix transform) throws Exception
    {
        if (run.getRunNode().getFormat().getEffects().isAnimated())
        {
            return;
        }

        if (run.getFontInfo().getEmboss() || run.getFontInfo().getEngrave())
        {
            Brush2 baseColor;
            if ((baseColor = getShadingColor(run)).isEmpty())
            {
                baseColor = Brush2.WHITE;
            }

            // Dark is the base at 60% and light is its contrast color; engraving swaps them. Dark
            // is drawn 0.8 down-right and light 0.8 up-left.
            Brush2 darkColor = shadeColor(baseColor);
            Brush2 lightColor = contrastColor(baseColor);
            if (run.getFontInfo().getEngrave())
            {
                Brush2 swap = lightColor;
                lightColor = darkColor;
                darkColor = swap;
            }

            this.createTextGroup(run, darkColor, resolveTextColor(run, darkColor), origin, 0.8F, text, transform, null);
            this.createTextGroup(run, lightColor, resolveTextColor(run, lightColor), origin, -0.8F, text, transform, null);
        }
        else if (run.getFontInfo().getShadow())
        {
            // The shadow copy uses the fallback color for both slots and is offset by shadowOffset
            // of the font size.
            Brush2 shadowColor = getShadowFallbackColor(run);
            float fontSize = run.getFont().getFontSize();
            this.createTextGroup(run, shadowColor, shadowColor, origin, shadowOffset(fontSize), text, transform, null);
        }

    }

    /**
     * Labels use a fixed 8-point Arial face in black.
     */
    private void drawBreakLabel(long position, String text) throws Exception
    {
        FontProvider fonts = this.fontFactory;
        this.drawMarkText(position, text, fonts.getFont("Arial", 8.0F, 0), Brush2.BLACK, Brush2.EMPTY, null);
    }

    /**
     * The element is sized by measuring the text in the given font; an effect, when present, wraps
     * it before it is added.
     */
    private void drawMarkText(long position, String text, FontMetrics2 font, Brush2 outlineColor, Brush2 textColor, TextEffect effect) throws Exception
    {
        long textSize = font.measureText(text);
        TextElement element = new TextElement(font, outlineColor, textColor, this.canvas.transformPoint(position), text, textSize, 0.0F);
        Page output = element;
        if (effect != null)
        {
            output = effect.wrapText(element);
        }

        this.canvas.addElement(output);
    }

    /**
     * For field marks of types 2 and 3 whose field is a bookmark target, and only when bookmark
     * export is on, adds a bookmark at the run's x and y 0. Then draws the style background and
     * any shading.
     */
    private void finishRun(LayoutRun run, boolean applyStyle) throws Exception
    {
        FieldMarkNode fieldMark = Adapters.safeCast(run.getRunNode(), FieldMarkNode.class);
        boolean isTargetMark = fieldMark != null && (fieldMark.getMarkType() == 2 || fieldMark.getMarkType() == 3);
        BookmarkTarget target;
        if (isTargetMark && fieldMark.getRenderSettings().isExportBookmarks() && (target = Adapters.safeCast(((FieldContainer) fieldMark.getOwner().getContainerNode()).getField(), BookmarkTarget.class)) != null)
        {
            long point = Metrics.toPoint(Float.intBitsToFloat((int) run.getPosition()), 0.0F);
            Bookmark bookmark = new Bookmark(this.canvas.transformPoint(point), target.getBookmarkName());
            this.canvas.addElement(bookmark);
        }

        if (applyStyle)
        {
            this.canvas.addStyle(run.getFontInfo().getRenderStyle());
        }

        boolean visible;
        // Node kind 25604 uses the style's own visibility; all others ask the canvas, which also
        // considers styles already added.
        if (run.getRunNode().getKind() != 25604)
        {
            visible = this.canvas.isStyleVisible(run.getFontInfo().getRenderStyle());
        }
        else
        {
            visible = run.getFontInfo().getRenderStyle().isVisible();
        }

        // The background needs a visible style and a node that allows one; shading below is drawn
        // regardless.
        if (visible && !run.getRunNode().hasNoBackground())
        {
            ShapeUtils.drawStyleBackground(this.canvas.offsetRect(run.getFullBounds()), run.getFontInfo().getRenderStyle(), this.canvas);
        }

        this.drawFormFieldShading(run);
    }

    /**
     * Draws strike lines, feeds shadingPainter, adds border cells and the run highlight, then
     * resets the style, including one added by the caller.
     */
    private void drawRunDecorations(LayoutRun run, boolean applyStyle) throws Exception
    {
        if (applyStyle)
        {
            this.canvas.addStyle(run.getFontInfo().getRenderStyle());
        }

        // Strikes need the run flag and no suppression; if neither font flag is set, no line is
        // drawn.
        if (run.isStrikeThrough() && !run.isStrikeSuppressed())
        {
            float offset;
            if (run.getFontInfo().getStrikeThrough())
            {
                // Single strike at 23% of the effective size above the baseline; size 10 puts it
                // 2.3 up.
                offset = run.getFontInfo().getEffectiveSize(true) * 0.23F;
                this.drawStrike(run, Metrics.getY(run.getPosition()) - offset);
            }
            else if (run.getFontInfo().getDoubleStrikeThrough())
            {
                for (int index = 0; index < 2; ++index)
                {
                    offset = run.getFontInfo().getEffectiveSize(true) * doubleStrikeOffsets[index];
                    this.drawStrike(run, Metrics.getY(run.getPosition()) - offset);
                }
            }
        }

        this.shadingPainter.addRun(run);
        BorderLine border;
        // Borders are drawn only inside a line. The first bordered run opens a row lazily, and the
        // last bordered run flushes it.
        if ((border = run.getFontInfo().getBorder()).isVisible() && this.currentLine != null && run.getRunNode().hasBorder())
        {
            if (!this.borderGrid.hasRow())
            {
                this.borderGrid.newRow();
            }

            EmfPlusPoint bounds = run.getBounds();
            // The bounds are clamped to start no higher than 0 and to be at most the line's
            // height.
            EmfPlusPoint clipped = new EmfPlusPoint(bounds.getX(), Math.max(0.0F, bounds.getY()), bounds.getWidth(), Math.min(this.currentLine.getHeight(), bounds.getHeight()));
            // The two edges passed first carry the border only on the first and last run of the
            // bordered span; the other two always carry it.
            this.borderGrid.addCell(this.canvas.offsetRect(clipped), run.getRunNode().isFirstInBorder() ? border : BorderLine.NONE, run.getRunNode().isLastInBorder() ? border : BorderLine.NONE, border, border);
            if (run.getRunNode().isLastInBorder())
            {
                this.borderGrid.flush(this.canvas);
            }
        }

        this.canvas.resetStyle();
        // The run highlight is skipped for shapes.
        if (!this.canvas.getRenderOptions().getRunHighlight().isEmpty() && !(run instanceof ShapeRun))
        {
            this.canvas.addPatternRect(this.canvas.offsetRect(run.getBounds()), this.canvas.getRenderOptions().getRunHighlight());
        }

    }

    /**
     * Fills the run's full bounds with the shading from its font info when that is non-empty.
     */
    private void drawFormFieldShading(LayoutRun run) throws Exception
    {
        if (!run.getFontInfo().getShading().isEmpty())
        {
            EmfPlusPathData background;
            (background = EmfPlusPathData.fromRect(this.canvas.offsetRect(run.getFullBounds()))).setFill(new ShadingFill(run.getFontInfo().getShading()));
            this.canvas.addElement(background);
        }

    }

    /**
     * Spans the text width from the run's x, with a thickness of 5% of the effective size; size 10
     * gives 0.5. Animated effects wrap the line.
     */
    private void drawStrike(LayoutRun run, float y) throws Exception
    {
        long start = Metrics.toPoint(Float.intBitsToFloat((int) run.getPosition()), y);
        long end = Metrics.toPoint(Float.intBitsToFloat((int) run.getPosition()) + run.getTextWidth(), y);
        float thickness = run.getFontInfo().getEffectiveSize(true) * 0.05F;
        EmfPlusPathData line;
        (line = EmfPlusPathData.line(this.canvas.transformPoint(start), this.canvas.transformPoint(end))).setPen(new EmfPlusImageInfo(this.canvas.applyPaint(run.getFontInfo().getTextColor()), thickness));
        Page output = line;
        if (run.getRunNode().getFormat().getEffects().isAnimated())
        {
            output = run.getRunNode().getEffect().wrapPath(line);
        }

        this.canvas.addElement(output);
    }

    /**
     * Direction value 1 counts as right-to-left; anything else is left-to-right.
     */
    private static boolean isRightToLeft(LayoutNode node)
    {
        return node.getDirection() == 1;
    }

    static
    {
        doubleStrikeOffsets = new float[] {0.18F, 0.28F};
    }
}
