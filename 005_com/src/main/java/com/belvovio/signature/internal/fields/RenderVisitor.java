/*
 * RenderVisitor walks a laid-out page tree through RunVisitor callbacks and turns each begin/end
 * pair into graphics nodes on a GraphicsContextStack. Begin methods open a group or boundary and
 * the matching end methods pop it, so callbacks must arrive properly nested. createPage or
 * createPairPage must run first, because they create the draw context that every callback writes
 * into. Text runs go to a LayoutPainter, and borders collect in BorderGrid instances that are
 * flushed when a cell, paragraph or field run closes. An ElementVisitor and an OperandTracker get
 * matching start/end notifications, and three ObjectStacks carry state between nested callbacks.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;
import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.EmfPlusImageInfo;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.Heading;
import com.belvovio.signature.internal.pdf.ImageValidationOptions;
import com.belvovio.signature.internal.pdf.ImageValidator;
import com.belvovio.signature.internal.pdf.ObjectStack;
import com.belvovio.signature.internal.pdf.Page3;
import com.belvovio.signature.internal.pdf.PageSizeUtil;
import com.belvovio.signature.internal.pdf.PointPacking;
import com.belvovio.signature.internal.pdf.Rectangle;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

final class RenderVisitor extends RunVisitor {
    /**
     * One BorderGrid per open field run; currentLayout reads the top entry, so drawing groups and
     * merged cells add borders to the grid of the innermost enclosing field run.
     */
    private ObjectStack layoutStack = new ObjectStack();
    /**
     * Clip bounds pushed by spanning merged cells; beginParagraph intersects paragraph backgrounds
     * with the top entry, and an EMPTY entry means no clipping.
     */
    private ObjectStack clipStack = new ObjectStack();
    /**
     * Rebuilt on each processPage call; collects paragraph borders and is flushed when a
     * paragraph, cell or shape-bounds box ends.
     */
    private BorderGrid bodyLayout;
    /**
     * Used only by drawBorderSet for layout-level border sets, which are flushed as soon as they
     * are added.
     */
    private BorderGrid borderLayout;
    private LayoutPainter contentRenderer;
    private LineRenderer borderRenderer;
    /**
     * Null until createPage or createPairPage assigns it; every callback depends on it.
     */
    private GraphicsContextStack drawContext;
    private ElementVisitor contentWriter;
    /**
     * Passed to each LayoutPainter and reported by isFinished.
     */
    private boolean compactMode;
    /**
     * Packed offsets pushed while a row group's cells render; beginFieldRun shifts its content up
     * by the top entry's Y.
     */
    private ObjectStack offsetStack = new ObjectStack();
    private OperandTracker structureTracker;

    /**
     * Uses a NoOpListener as content writer and leaves compact mode off.
     */
    RenderVisitor() {
        this(new NoOpListener(), false);
    }

    RenderVisitor(ElementVisitor contentWriter) {
        this(contentWriter, false);
    }

    /**
     * The line renderer and operand tracker both keep a reference to this visitor.
     */
    RenderVisitor(ElementVisitor contentWriter, boolean compactMode) {
        this.borderRenderer = new LineRenderer(this);
        this.structureTracker = new OperandTracker(this);
        this.contentWriter = contentWriter;
        this.compactMode = compactMode;
    }

    /**
     * Builds one page from the frame node's size, paper tray and orientation, stores the new draw
     * context before rendering so every callback can reach it, then renders the whole tree into
     * the returned frame.
     */
    final Page3 createPage(RowLayout3 page, RenderSettings renderOptions) throws Exception {
        // The third Page3 argument is true only when the frame's orientation value is 2.
        Page3 frame = new Page3(Adapters.toPackedSize(((FrameBase) page.node).getSize()), ((FrameBase) page.node).getPaperTray(), ((FrameBase) page.node).getOrientation() == 2);
        this.drawContext = new GraphicsContextStack(frame, renderOptions);
        // The content writer gets the page size and context before any element callback runs.
        this.contentWriter.addTimedEntry(frame.getSize(), this.drawContext);
        processPage(page);
        return frame;
    }

    /**
     * Pushes an optional page background fill, creates a fresh painter and fresh border grids, and
     * then lets page.render drive the callbacks. Because everything is rebuilt here, each half of
     * a paired page starts with empty border state. Afterwards the color mode may post-process the
     * rendered node, and the fill style is popped.
     */
    private void processPage(RowLayout3 page) throws Exception {
        boolean applyFill;
        DrawingShape background = page.document.getPageShape();
        // The flag is kept so that the style pushed here is reset exactly once at the end of the
        // method.
        if (applyFill = background != null && background.getFilled()) {
            RunAttributes gradientFill = FillResolver.resolveFill(background);
            this.drawContext.addStyle(gradientFill);
        }
        FontSubstitutionResolver fontResolver = page.document.getFontResolver();
        this.contentRenderer = new LayoutPainter(this.drawContext, this.contentWriter, fontResolver, this.compactMode);
        this.bodyLayout = new BorderGrid(2);
        this.borderLayout = new BorderGrid(3);
        // Initializes the page's node tree before any callback reads it.
        TreeNode.initialize(page.node);
        page.render(this);
        // Mode 0 leaves the output as is; mode 1 runs ImageValidator with default options over the
        // current node; any other mode throws, but only after the page has been rendered.
        switch (this.drawContext.getRenderOptions().getEffects().getColorMode()) {
            case 0: {
                break;
            }
            case 1: {
                ImageValidator.apply(this.drawContext.getCurrentNode(), new ImageValidationOptions());
                break;
            }
            default: {
                throw new IllegalArgumentException();
            }
        }
        if (applyFill) {
            this.drawContext.resetStyle();
        }
    }

    /**
     * Places up to two pages on one sheet, split at the midline of the longer dimension. For
     * example, with width 842 and height 595, the sheet counts as vertical and halfSize is 421. A
     * first page 400 wide gets offsetX 21, so its right edge meets the midline, and the second
     * page starts at offsetX 421. Either page may be null and is then skipped.
     */
    final Page3 createPairPage(RowLayout3 first, RowLayout3 second, long pageSize, int trayType, RenderSettings renderOptions) throws Exception {
        // The low 32 bits of the packed size hold the width as float bits
        boolean vertical = Float.intBitsToFloat((int) pageSize) >= PageSizeUtil.getHeight(pageSize);
        // Half of the larger dimension, which is the position of the split line.
        float halfSize = Math.max(Float.intBitsToFloat((int) pageSize), PageSizeUtil.getHeight(pageSize)) / 2.0f;
        // The orientation flag is true only when the width is less than the height.
        Page3 frame = new Page3(pageSize, trayType, !vertical);
        this.drawContext = new GraphicsContextStack(frame, renderOptions);
        this.contentWriter.addTimedEntry(frame.getSize(), this.drawContext);
        float offsetX = 0.0f;
        float offsetY = 0.0f;
        if (first != null) {
            if (vertical) {
                // Shifts the first page toward the midline so that its far edge touches it.
                offsetX = halfSize - first.getWidth();
            } else {
                offsetY = halfSize - first.getHeight();
            }
            this.renderAt(first, offsetX, offsetY);
        }
        if (second != null) {
            // Both offsets are reset, so the second page moves along one axis only.
            offsetX = 0.0f;
            offsetY = 0.0f;
            if (vertical) {
                offsetX = halfSize;
            } else {
                offsetY = halfSize;
            }
            this.renderAt(second, offsetX, offsetY);
        }
        return frame;
    }

    /**
     * Wraps a full processPage run in a group translated by the given offset; popNode balances
     * createGroup.
     */
    private void renderAt(RowLayout3 item, float offsetX, float offsetY) throws Exception {
        if (item == null) {
            return;
        }
        this.drawContext.createGroup(PointPacking.pack(offsetX, offsetY));
        this.processPage(item);
        this.drawContext.popNode();
    }

    /**
     * True when the section has any frames, floating blocks or special items; beginLayout and
     * endLayout use this to decide whether a wrapping group exists.
     */
    private boolean hasRenderableContent(RowLayout3 item) {
        RenderSettings settings = this.drawContext.getRenderOptions();
        boolean hasFrames = item.node.getSectionInfo().getFrames().size() > 0;
        boolean hasShapes = item.hasFloatingBlocks(false);
        boolean hasElements = hasShapes || item.hasSpecialItems();
        if (hasElements || hasFrames) {
            return true;
        }
        return false;
    }

    /**
     * The wrapping group opens only when content is renderable, and endLayout pops it under the
     * same test, so the test must give the same answer at both ends or the context stack will go
     * out of balance. Unflagged border sets are drawn here, before the children.
     */
    @Override
    final void beginLayout(RowLayout3 item) throws Exception {
        if (this.hasRenderableContent(item)) {
            this.drawContext.createGroup(PointPacking.pack(0.0f, 0.0f));
        }
        ShapeUtils.drawLayout(item, this.drawContext);
        if (this.hasRenderableContent(item)) {
            this.borderRenderer.drawFrame(item, this.drawContext);
        }
        // Border sets are considered only for frames that have at least one child.
        if (((FrameBase) item.node).getFirstChild() != null) {
            BorderSet3 borders = item.getLayoutCache();
            if (borders != null && !borders.isFlagged()) {
                drawBorderSet(borders);
            }
        }
    }

    /**
     * Flagged border sets are drawn here, after the children, which is the reverse of beginLayout.
     * Then an optional highlight overlay is added, and the transform is applied to the wrapping
     * group before it is popped.
     */
    @Override
    final void endLayout(RowLayout3 layoutItem) throws Exception {
        if (((FrameBase) layoutItem.node).getFirstChild() != null) {
            BorderSet3 borders = layoutItem.getLayoutCache();
            if (borders != null && borders.isFlagged()) {
                drawBorderSet(borders);
            }
        }
        ShapeUtils.finishLayout(layoutItem, this.drawContext);
        if (this.hasRenderableContent(layoutItem)) {
            this.borderRenderer.drawDecorations(layoutItem, this.drawContext);
        }
        if (!this.drawContext.getRenderOptions().getHighlightColor().isEmpty()) {
            this.drawContext.addPatternRect(new EmfPlusPoint(layoutItem.getX3(), layoutItem.getY3(), layoutItem.getWidth(), layoutItem.getHeight()), this.drawContext.getRenderOptions().getHighlightColor());
        }
        // The current node must be the group opened in beginLayout, which holds only if every
        // nested callback popped what it pushed.
        if (this.hasRenderableContent(layoutItem)) {
            ClipGroup group = (ClipGroup) this.drawContext.getCurrentNode();
            group.setTransform(layoutItem.getMatrix());
            this.drawContext.popNode();
        }
    }

    /**
     * Adds a single row with the bounds and four sides, then flushes it straight into the draw
     * context.
     */
    private void drawBorderSet(BorderSet3 borders) throws Exception {
        if (borders != null) {
            this.borderLayout.newRow();
            this.borderLayout.addCellBorders(borders.getBounds(), borders.getBorderLeft(), borders.getBorderTop(), borders.getBorderRight(), borders.getBorderBottom());
            this.borderLayout.flush(this.drawContext);
        }
    }

    @Override
    final void beginGroup(GroupLayout node) throws Exception {
        this.drawContext.createGroup(node.getPackedLocation());
    }

    @Override
    final void endGroup() {
        this.drawContext.popNode();
    }

    @Override
    final void beginCell(CellLayout cel) throws Exception {
        // Cells open a boundary of type 2, which endCell pops.
        this.drawContext.beginBoundary(cel.getPackedLocation(), 2);
    }

    /**
     * Flushes body borders before popping so they land inside the cell boundary. The note color
     * overlay is added after the pop, so it sits outside the boundary.
     */
    @Override
    final void endCell(CellLayout cel) throws Exception {
        this.bodyLayout.flush(this.drawContext);
        this.drawContext.popNode();
        if (!this.drawContext.getRenderOptions().getNoteColor().isEmpty()) {
            this.drawContext.addPatternRect(new EmfPlusPoint(cel.getX3(), cel.getY3(), cel.getWidth(), cel.getHeight()), this.drawContext.getRenderOptions().getNoteColor());
        }
        // Integer.MIN_VALUE marks a cell with no label column, and then no line is drawn.
        if (cel.getLabelX() != Integer.MIN_VALUE) {
            // Collect the vertical ranges of floats that cross the label column
            ArrayList segments = new ArrayList();
            Iterable floats = ((FrameBase) ((CompositeNode) cel.node).getContainer()).ensureLeftFloats(false);
            if (floats != null) {
                for (DocProperty crossObject : (Iterable<DocProperty>) floats) {
                    // Only floats with ids 21595 or 21537 are considered.
                    if (crossObject.getId() != 21595 && crossObject.getId() != 21537) continue;
                    Rectangle rectangle = cel.toRelativeRect(crossObject);
                    // A float counts only when it strictly spans the label column. For example, a
                    // float from x 10000 to 30000 is kept for a label at 20000 but skipped for a
                    // label at 10000.
                    if (cel.getLabelX() <= rectangle.getX() || cel.getLabelX() >= rectangle.getRight()) continue;
                    Adapters.addItem(segments, new IntRange(rectangle.getY(), rectangle.getBottom()));
                }
            }
            // The full vertical extent of the row, from the relative Y down by the base offset,
            // from which the float ranges are subtracted.
            IntRange rowBounds = new IntRange(cel.getRelativeY(), cel.getRelativeY() + cel.getBaseOffset());
            Iterable<IntRange> boundsList = rowBounds.subtract(segments);
            // Positions are in thousandths, so a label at 72000 draws at 72.0.
            float posX = cel.getLabelX() / 1000.0f;
            for (IntRange bounds : boundsList) {
                EmfPlusPathData line = EmfPlusPathData.createLine(PointPacking.pack(posX, (float) bounds.getStart() / 1000.0f), PointPacking.pack(posX, (float) bounds.getEnd() / 1000.0f));
                line.setPen(new EmfPlusImageInfo(Brush2.DEFAULT));
                this.drawContext.addElement(line);
            }
        }
    }

    /**
     * Inline nodes notify the content writer, and endElement resets it. Boundary types 512, 256
     * and 8192 open a boundary and every other type opens a plain group; in both cases endElement
     * pops exactly one node.
     */
    @Override
    final void beginElement(LayoutElement3 element) throws Exception {
        if (element.isInlineNode()) {
            this.contentWriter.addEffect(element);
        }
        ClipGroup group;
        int boundaryType = element.node.getBoundaryType();
        boolean isBoundaryEntry = boundaryType == 512 || boundaryType == 256 || boundaryType == 8192;
        group = isBoundaryEntry ? this.drawContext.beginBoundary(element.getPackedLocation(), boundaryType) : this.drawContext.createGroup(element.getPackedLocation());
        // A clip is set only when the clip bounds differ from EMPTY, and a transform only when a
        // matrix exists.
        if (!element.getClipBounds().equals(EmfPlusPoint.EMPTY)) {
            group.setClip(EmfPlusPathData.fromRectangle(element.getClipBounds()));
        }
        if (element.getMatrix() != null) {
            group.setTransform(element.getMatrix());
        }
    }

    @Override
    final void endElement(LayoutElement3 elem) {
        this.drawContext.popNode();
        if (elem.isInlineNode()) {
            this.contentWriter.reset();
        }
    }

    /**
     * Opens a clipped boundary of the node's own type and registers a marker, which endShapeBounds
     * removes.
     */
    @Override
    final void beginShapeBounds(ShapeBoundsBox segment) throws Exception {
        this.contentWriter.addMarker(segment);
        ClipGroup chart = this.drawContext.beginBoundary(segment.getPackedLocation(), segment.node.getBoundaryType());
        chart.setClip(EmfPlusPathData.fromRectangle(segment.getClipBounds()));
    }

    /**
     * Flushes borders inside the boundary before popping it. Headers get the comment color overlay
     * and other segments get the revision color, so at most one overlay is added.
     */
    @Override
    final void endShapeBounds(ShapeBoundsBox segment) throws Exception {
        this.bodyLayout.flush(this.drawContext);
        this.drawContext.popNode();
        if (segment.isHeader() && !this.drawContext.getRenderOptions().getCommentColor().isEmpty()) {
            this.drawContext.addPatternRect(new EmfPlusPoint(segment.getX3(), segment.getY3(), segment.getWidth(), segment.getHeight()), this.drawContext.getRenderOptions().getCommentColor());
        } else if (!segment.isHeader() && !this.drawContext.getRenderOptions().getRevisionColor().isEmpty()) {
            this.drawContext.addPatternRect(new EmfPlusPoint(segment.getX3(), segment.getY3(), segment.getWidth(), segment.getHeight()), this.drawContext.getRenderOptions().getRevisionColor());
        }
        this.contentWriter.removeMarker(segment);
    }

    @Override
    final void beginFieldRun(FieldRun layout) throws Exception {
        this.structureTracker.pushStart(layout);
        this.contentWriter.addFrame(layout);
        this.drawContext.endBoundary();
        layout.setForcedDuration(this.drawContext.getBoundaryDepth());
        ClipGroup content = this.drawContext.createGroup(layout.getPackedLocation());
        // Only inside a row group with a non-zero offset: the content is moved up by the pushed Y.
        if (this.offsetStack.size() > 0 && !PointPacking.areEqual((Long) this.offsetStack.peek(), 0L)) {
            content.getTransform().translate(0.0f, -PointPacking.getY((Long) this.offsetStack.peek()), 1);
        }
        this.layoutStack.push(new BorderGrid(0));
    }

    /**
     * Undoes beginFieldRun in reverse order, flushing the field run's grid while its group is
     * still current.
     */
    @Override
    final void endFieldRun(FieldRun ctx) {
        this.currentLayout().flush(this.drawContext);
        this.layoutStack.pop();
        this.drawContext.popNode();
        this.drawContext.reopenBoundary();
        this.contentWriter.removeFrame(ctx);
        this.structureTracker.pushEnd(ctx);
    }

    @Override
    final void beginDrawingGroup(DrawingGroup2 layout) {
        try {
            ContainerNode paragraph = (ContainerNode) layout.node;
            // Row groups first render the table's cells in a separate group, moved up by the table
            // indent and clipped to the first content's area, with a vertical offset pushed for
            // nested field runs.
            if (paragraph.isRowGroup()) {
                DrawingObject item = (DrawingObject) paragraph.getParent();
                ChildNode2 table = (ChildNode2) item.getParent();
                int totalIndent = table.getIndent();
                float indentOffset = (float) totalIndent / 1000.0f;
                ClipGroup section = this.drawContext.createGroup(PointPacking.pack(Float.intBitsToFloat((int) layout.getPackedLocation()), PointPacking.getY(layout.getPackedLocation()) - indentOffset));
                TreeNode firstContent = ((DrawingObject) table.getFirst()).getFirstChild();
                long renderBounds = TreeNode.computeBounds(firstContent, 0L, 2, true, false);
                // The high 32 bits of the packed bounds minus the content's own Y offset. For
                // example, 15000 - 5000 gives 10000, which is pushed as 10.0.
                int yOffset = (int) (renderBounds >> 32) - ((ContainerNode) firstContent).getOffsetY();
                section.setClip(EmfPlusPathData.fromRectangle(Adapters.toRectangleF(ShapeUtils.computeOffset(firstContent, 0, totalIndent))));
                this.offsetStack.push(PointPacking.pack(0.0f, (float) yOffset / 1000.0f));
                // Render the row group's cells with the vertical offset pushed above
                DrawingObject cell = (DrawingObject) table.getFirst();
                // Starts at the table's first child and follows getPrevious links, stopping at
                // null or at a non-cell. Each cell is rendered re-entrantly through this visitor.
                while (cell != null && cell.getCellFormat().isCell()) {
                    new DrawingGroup2(cell.getFirstChild(), true).render(this);
                    cell = (DrawingObject) cell.getPrevious();
                }
                this.offsetStack.pop();
                // Shifts the current grid back by the indent so its borders line up with the
                // unshifted content.
                this.currentLayout().offset(0.0f, -indentOffset);
                this.drawContext.popNode();
            }
            // Every drawing group, row group or not, opens one group here, which endDrawingGroup
            // pops; the row-group section was already popped above.
            this.structureTracker.pushStart(layout);
            this.contentWriter.addBlock(layout);
            this.drawContext.createGroup(layout.getPackedLocation());
            this.currentLayout().newRow();
        }
        catch (Exception cf) {
            throw new RuntimeException(cf);
        }
    }

    @Override
    final void endDrawingGroup(DrawingGroup2 span) {
        this.drawContext.popNode();
        this.contentWriter.removeBlock(span);
        this.structureTracker.pushEnd(span);
    }

    /**
     * Spanning cells push a style and draw their background, then open a clipped group. With the
     * merge flag they also open a second group at the origin with the element's transform, and
     * push EMPTY so that nested paragraphs are not clipped. Non-spanning cells push nothing onto
     * clipStack.
     */
    @Override
    final void beginMergedCell(MergedCellLayout mergedCellLayout) throws Exception {
        this.structureTracker.pushStart(mergedCellLayout);
        this.contentWriter.addItem(mergedCellLayout);
        if (mergedCellLayout.isSpanning()) {
            this.drawContext.addStyle(mergedCellLayout.buildStyle());
            EmfPlusPoint boundsInContext = mergedCellLayout.getBounds4();
            // Turns context-relative bounds into page bounds. For example, bounds at (2, 3) with
            // X3 100 and Y3 200 give a rectangle at (102, 203).
            EmfPlusPoint layoutBounds = new EmfPlusPoint(boundsInContext.getX() + mergedCellLayout.getX3(), boundsInContext.getY() + mergedCellLayout.getY3(), boundsInContext.getWidth(), boundsInContext.getHeight());
            ShapeUtils.drawInBounds(layoutBounds, mergedCellLayout.buildStyle(), this.drawContext);
        }
        ClipGroup table = this.drawContext.createGroup(mergedCellLayout.getPackedLocation());
        if (mergedCellLayout.isSpanning()) {
            table.setClip(EmfPlusPathData.fromRectangle(mergedCellLayout.getClipBounds()));
            EmfPlusPoint parentBounds = mergedCellLayout.getBounds4();
            if (mergedCellLayout.hasMergeFlag()) {
                ClipGroup trimmedTable = this.drawContext.createGroup(0L);
                trimmedTable.setTransform(((ElementBox) mergedCellLayout.node).buildTransform(trimmedTable.getTransform()));
                parentBounds = EmfPlusPoint.EMPTY;
            }
            this.clipStack.push(parentBounds);
        }
    }

    /**
     * Mirrors beginMergedCell by popping the inner transformed group first when one was opened.
     */
    @Override
    final void endMergedCell(MergedCellLayout node) {
        try {
            if (node.hasMergeFlag() && node.isSpanning()) {
                this.drawContext.popNode();
            }
            this.drawContext.popNode();
            // Merge types 1 to 3 add this element's borders to the current field run grid.
            switch (node.getMergeType()) {
                case 1: 
                case 2: 
                case 3: {
                    BorderGrid tableLayout = this.currentLayout();
                    RenderVisitor.drawBorders(tableLayout, (ElementBox) node.node, false);
                    break;
                }
            }
            if (node.isSpanning()) {
                this.drawContext.resetStyle();
            }
            this.contentWriter.removeItem(node);
            this.structureTracker.pushEnd(node);
            // Type 3 renders a copy of the element through this visitor after this cell's
            // notifications close, but before its clip entry is popped, so the copy's paragraphs
            // still see that clip.
            if (node.getMergeType() == 3) {
                ElementBox sourceContainer = (ElementBox) node.node;
                ElementBox backupElement = ShapeUtils.copyElement(sourceContainer, false);
                MergedCellLayout backupLayout = new MergedCellLayout(backupElement, sourceContainer);
                backupLayout.render(this);
            }
            if (node.isSpanning()) {
                this.clipStack.pop();
            }
        }
        catch (Exception cf) {
            throw new RuntimeException(cf);
        }
    }

    /**
     * Builds the bounds of the element's client area: the container's inner height minus any
     * padding, offset by the element position in thousandths plus the container's X3 and Y3. For
     * example, an x of 12000 with an X3 of 30 gives an xOffset of 42. With mergedCell true, a thin
     * border is passed as the fallback to each side lookup.
     */
    static void drawBorders(BorderGrid layout, ElementBox element, boolean mergedCell) throws Exception {
        ContainerNode container = (ContainerNode) element.getContainer();
        int clientHeight = container.getInnerHeight();
        if (container.hasPadding()) {
            clientHeight -= container.getPadding();
        }
        EmfPlusPoint relativeBounds = Adapters.toRectangleF(new Rectangle(0, 0, element.getWidth(), clientHeight));
        DrawingGroup2 tableContextInfo = new DrawingGroup2((ContainerNode) element.getContainer());
        float xOffset = (float) element.getX() / 1000.0f + tableContextInfo.getX3();
        float yOffset = (float) element.getY() / 1000.0f + tableContextInfo.getY3();
        EmfPlusPoint borderBounds = new EmfPlusPoint(relativeBounds.getX() + xOffset, relativeBounds.getY() + yOffset, relativeBounds.getWidth(), relativeBounds.getHeight());
        BorderStyle cellBorder = mergedCell ? ShapeUtils.createBorder(LineFormat.thin) : null;
        BorderStyle verticalBorder5 = MergedCellLayout.resolveBorderStyle(element, 1, cellBorder);
        BorderStyle horizontalBorder = MergedCellLayout.resolveBorderStyle(element, 2, cellBorder);
        BorderStyle initialBorder = MergedCellLayout.resolveBorderStyle(element, 3, cellBorder);
        BorderStyle verticalBorder6 = MergedCellLayout.resolveBorderStyle(element, 0, cellBorder);
        BorderStyle diagonalBorder1 = MergedCellLayout.resolveBorderStyle(element, 6, cellBorder);
        BorderStyle diagonalBorder2 = MergedCellLayout.resolveBorderStyle(element, 7, cellBorder);
        layout.addBorders(borderBounds, verticalBorder5, horizontalBorder, initialBorder, verticalBorder6, diagonalBorder1, diagonalBorder2, ((TableColumn) element.getParent()).getCellBorders());
    }

    /**
     * The pushed style is reset in endParagraph. Backgrounds are drawn for visible paragraphs when
     * the parent frame is floating or the style can be applied, and each segment is clipped by the
     * innermost merged cell.
     */
    @Override
    final void beginParagraph(ParagraphBox layout) throws Exception {
        this.structureTracker.pushStart(layout);
        this.contentWriter.addRegion(layout);
        this.drawContext.addStyle(layout.getFontInfo());
        ContainerBox paragraph = (ContainerBox) layout.node;
        if (!paragraph.isHidden()) {
            BlockNode parent = (BlockNode) paragraph.getParent();
            if (((LayoutInfo) parent.getLayoutInfo()).getFrameProperties().isFloating() || this.drawContext.canApplyStyle(layout.getFontInfo())) {
                EmfPlusPoint clipBounds = this.clipStack.size() > 0 ? (EmfPlusPoint) this.clipStack.peek() : EmfPlusPoint.EMPTY;
                for (int i = 0; i < layout.getSegmentBounds().getCount(); i++) {
                    EmfPlusPoint medBounds = layout.getSegmentBounds().get(i);
                    if (!clipBounds.isEmpty()) {
                        medBounds = EmfPlusPoint.intersect(medBounds, clipBounds);
                    }
                    ShapeUtils.drawInBounds(medBounds, layout.getFontInfo(), this.drawContext);
                }
            }
        }
        // This group is popped at the start of endParagraph.
        this.drawContext.createTransformedGroup(layout.getPackedLocation(), layout.isNumbered());
        Iterable entries = layout.getOutlineEntries();
        if (entries != null) {
            for (OutlineEntry e : (Iterable<OutlineEntry>) entries) {
                // Outline entries that are null or whose trimmed title is blank produce no
                // heading.
                if (e == null || !StringHelper2.hasText(StringHelper.trim(e.getTitle()))) continue;
                Heading boundCtx = new Heading(this.drawContext.offsetBy(0L), e.getLevel(), e.getTitle());
                this.drawContext.addElement(boundCtx);
            }
        }
    }

    /**
     * Draws one vertical line for each tab position, spanning the extra height from the top edge.
     * When the border is visible but suppressed, its row is left pending in bodyLayout for a later
     * flush, such as the next paragraph's or the cell's.
     */
    @Override
    final void endParagraph(ParagraphBox layout) throws Exception {
        this.drawContext.popNode();
        float[] tabPositions = layout.getTabStops().getPositions();
        float topBounds = layout.getTopEdge();
        float extraHeight = layout.getExtraHeight();
        for (int i = 0; i < tabPositions.length; i++) {
            this.drawContext.addElement(lineSegment(tabPositions[i], topBounds, extraHeight));
        }
        if (layout.isBorderVisible()) {
            this.bodyLayout.newRow();
            this.bodyLayout.addCellBorders(layout.getOuterBounds(), layout.getBorderLeft(), layout.getBorderTop(), layout.getBorderRight(), layout.getBorderBottom());
            if (!layout.isBorderSuppressed()) {
                this.bodyLayout.flush(this.drawContext);
            }
        } else {
            this.bodyLayout.flush(this.drawContext);
        }
        this.drawContext.resetStyle();
        if (!this.drawContext.getRenderOptions().getBackgroundColor().isEmpty()) {
            ContainerBox paragraph = (ContainerBox) layout.node;
            // The wider of the paragraph's right edge and its outer block's right edge. For
            // example, 400000 with a left indent of 72 and a border of 1.5 gives a width of 329.5.
            int rightEdge = Math.max(paragraph.getRightEdge(), ((BlockNode) paragraph.getParent()).getOuterBlock().getRightEdge());
            this.drawContext.addPatternRect(new EmfPlusPoint(layout.getLeftIndent(), layout.getTopEdge(), rightEdge / 1000.0f - layout.getLeftIndent() + layout.getBorderTop().getTotalWidth(), layout.getExtraHeight()), this.drawContext.getRenderOptions().getBackgroundColor());
        }
        this.contentWriter.removeRegion(layout);
        this.structureTracker.pushEnd(layout);
    }

    /**
     * A vertical line from top down to top plus height, drawn with the default pen.
     */
    static EmfPlusPathData lineSegment(float x, float top, float height) {
        EmfPlusPathData fpath = EmfPlusPathData.createLine(PointPacking.pack(x, top), PointPacking.pack(x, top + height));
        fpath.setPen(new EmfPlusImageInfo(Brush2.DEFAULT));
        return fpath;
    }

    @Override
    final void beginLine(ParagraphLayout extentsCtx) throws Exception {
        // The painter starts the line before the tracker closes open blocks; endLine reverses this
        // order.
        this.contentRenderer.beginLine(extentsCtx);
        this.structureTracker.closeOpenBlocks(extentsCtx);
    }

    @Override
    final void endLine(ParagraphLayout extentsCtx) throws Exception {
        this.structureTracker.finishBlock(extentsCtx);
        this.contentRenderer.endLine();
    }

    @Override
    final void visitWordRun(WordRun kerning) {
        this.contentRenderer.addRun(kerning);
    }

    @Override
    final void visitSpacer(SpacerLayout kerning) {
        this.contentRenderer.addRun(kerning);
    }

    @Override
    final void visitBlock(BlockLayout visitInfo) throws Exception {
        this.contentRenderer.drawDecoration(visitInfo);
    }

    @Override
    final void visitElementRun(ElementRun context) {
        this.contentRenderer.addRun(context);
    }

    @Override
    final void visitFieldCode(FieldCodeLayout layout) throws Exception {
        this.contentRenderer.drawLineEnd(layout);
    }

    @Override
    final void visitShape(ShapeLayout shapeRun) throws Exception {
        this.contentRenderer.drawShape(shapeRun);
    }

    @Override
    final void visitCheckBox(CheckBoxLayout checkBox) throws Exception {
        // Only checked boxes draw anything.
        if (checkBox.isChecked()) {
            this.contentRenderer.drawBookmark(checkBox);
        }
    }

    @Override
    final void visitFormField(AbstractFormFieldLayout formField) throws Exception {
        this.contentRenderer.drawFormField(formField);
    }

    @Override
    final void visitShapeRun(ShapeRun context) throws Exception {
        // Pending runs are flushed before the tracker handles the close, so the text comes out
        // ahead of it.
        this.contentRenderer.flushRuns();
        this.structureTracker.handleClose(context);
    }

    @Override
    final void visitRunLayout(RunLayout kerning) throws Exception {
        this.contentRenderer.drawCheckBox(kerning);
    }

    private BorderGrid currentLayout() {
        return (BorderGrid) this.layoutStack.peek();
    }

    final GraphicsContextStack getDrawContext() {
        return this.drawContext;
    }

    @Override
    final boolean isFinished() {
        return this.compactMode;
    }
}
