/*
 * Turns laid-out document parts into drawing visuals and provides helpers for table grid widths
 * and CJK character classes. buildTableContent drives the main path. It makes a translated group
 * that is clipped when asked, collects the anchored visuals from the part chain, and lets
 * splitPartsByType pass runs of table rows to layoutRowRun and runs of paragraphs to layoutRows.
 * Each of those two helpers returns the first part it did not consume. Layout coordinates are in
 * thousandths of a point, and applyOffset and the border bounds divide them by 1000. createColumns
 * derives per-column width limits from the cells of a table and files multi-column constraints
 * under the last grid column they cover.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.core.render.layout.util.ObjectRef;
import com.belvovio.signature.internal.drawing.ArgbColor;
import com.belvovio.signature.internal.drawing.DrawingUtil;
import com.belvovio.signature.internal.drawing.FloatRect;
import com.belvovio.signature.internal.drawing.GroupVisual;
import com.belvovio.signature.internal.drawing.IntList;
import com.belvovio.signature.internal.drawing.IntRect;
import com.belvovio.signature.internal.drawing.LayerVisual;
import com.belvovio.signature.internal.drawing.PathShape;
import com.belvovio.signature.internal.drawing.RenderSettings;
import com.belvovio.signature.internal.drawing.TransformMatrix;
import com.belvovio.signature.internal.drawing.Visual;
import java.util.ArrayList;
import java.util.List;

/**
 * Instances serve as an AbsoluteValueProvider; every other method is static and is called on the
 * class.
 */
class ShapeUtils implements AbsoluteValueProvider {
    private static RenderSettings renderSettings;

    ShapeUtils() {}

    @Override
    public final double absolute(double d) {
        // Negative inputs are negated, so -2.5 gives 2.5; -0.0 and NaN fail the test and come back
        // unchanged.
        if (d < 0)
            return -1 * d;
        else
            return d;
    }

    static void applyOffset(GroupVisual group, int x, int y) {
        // A missing transform is created first so the translation always has a matrix to act on;
        // an existing transform is translated further rather than replaced.
        if (null == group.getTransform())
            group.setTransform(new TransformMatrix());
        // Example: x = 72000 and y = 36000 move the group by 72 and 36 points.
        TransformMatrix transform = group.getTransform();
        // coordinates are kept in thousandths of a point
        transform.translate(x / 1000.0F, y / 1000.0F, 0);
    }

    static ArrayList collectParts(LayoutElement element) throws Exception {
        // Wraps collectPartsInto with a fresh list, so an element without anchored visuals yields
        // an empty list, not null.
        ArrayList refs = new ArrayList();
        collectPartsInto(refs, element);
        return refs;
    }

    static void collectPartsInto(ArrayList target, LayoutElement element) throws Exception {
        // Follows the chain from the first part through getNextPart; parts without an anchored
        // visual are skipped.
        for (LayoutPart part = element.getFirstPart(); part != null; part = part.getNextPart()) {
            if (null != part.getAnchoredVisual())
                DrawingUtil.addItem(target, part.getAnchoredVisual());
        }
    }

    static void splitPartsByType(LayoutElement element, ObjectRef<ArrayList> tables, ObjectRef<ArrayList> graphics) throws Exception {
        // Both refs get fresh empty lists before the type check, so callers can read and extend
        // them even when the element is not one of the listed container kinds and nothing is
        // added.
        tables.set(new ArrayList<>());
        graphics.set(new ArrayList<>());
        switch (element.getPartType()) {
            case 2:
            case 16:
            case 1024:
            case 2048: {
                LayoutPart next;
                // Each helper consumes a run of parts and returns the first part it did not take,
                // which becomes the next loop position; a null return ends the walk. Row runs add
                // table visuals to the first list, and paragraph runs add border and tab visuals
                // to the first list and decoration lines to the second.
                for (LayoutPart part = element.getFirstPart(); part != null; part = next) {
                    switch (part.getPartType()) {
                        case 8:
                            // Rows are drawn here without shading, with all rows rather than
                            // headers only, and into a new grid for each run.
                            next = layoutRowRun(part, tables.get(), false, false, new BorderGrid(0));
                            break;
                        case 32:
                            next = layoutRows(part, tables.get(), graphics.get());
                            break;
                        default:
                            // Any other part type directly inside these containers is rejected
                            // with an exception naming the part and container classes.
                            throw new IllegalStateException("Invalid part '" + part.getClass().getName() + "' in container '" + part.getContainer().getClass().getName() + "'.");
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    static LayoutPart layoutRowRun(LayoutPart block, List target, boolean applyShading, boolean headerRowsOnly, BorderGrid builder) throws Exception {
        // The builder belongs to the caller and keeps what is drawn into it; in header-only mode
        // nothing is built or added here, and the drawn borders stay in the builder that was
        // passed in.
        LayoutPart cur = block;
        while (true) {
            FrameNode node = (FrameNode) cur;
            // The check runs before drawing, so in header-only mode the first non-header row is
            // neither drawn nor consumed and is the part returned; if block itself is not a header
            // row, block is returned and nothing is drawn.
            if (headerRowsOnly && !((DocumentPart) node.getParent()).getRowFormat().isHeader())
                break;
            TreeWalker walker = TreeWalker.create(node);
            // Every element the walker yields is drawn as an ElementBox into the shared grid.
            while (walker.moveNext()) {
                RenderVisitor.drawBorders(builder, (ElementBox) walker.getCurrent(), applyShading);
            }
            cur = cur.getNextPart();
            // The run also ends at the last part or at any part that is not a table row, and that
            // part is returned to the caller.
            if (cur == null || cur.getPartType() != 8)
                break;
            FrameNode curNode = (FrameNode) cur;
            ChildNode2 curTable = (ChildNode2) ((DocumentPart) curNode.getParent()).getParent();
            ChildNode2 nodeTable = (ChildNode2) ((DocumentPart) node.getParent()).getParent();
            // a run of rows ends where the next row belongs to another table
            if (curTable != nodeTable)
                break;
            // A new grid row is opened only once the next part is known to be a row of the same
            // table.
            builder.newRow();
        }
        Visual rect = null;
        if (!headerRowsOnly) {
            // build may return null, in which case nothing is added to target.
            rect = builder.build();
        }
        if (rect != null) {
            FrameNode node = (FrameNode) block;
            // The built visual is placed at the position of the first row of the run, not of the
            // last row drawn.
            applyOffset((GroupVisual) rect, node.getX(), node.getY());
            if (applyShading) {
                LayerVisual buffer;
                (buffer = new LayerVisual(8192)).addChild(rect);
                rect = buffer;
            }
            target.add(rect);
        }
        return cur;
    }

    static void applyClip(GroupVisual group, IntRect rect) {
        // The integer rect is converted to a FloatRect and then to a path shape that becomes the
        // group's clip.
        group.setClip(PathShape.fromRect(DrawingUtil.toFloatRect(rect)));
    }

    static IntRect computeContentRect(LayoutPart part, int width, int height) throws Exception {
        LayoutPart ancestor;
        // The ancestor found with 2049 decides the width: a 2048 part is treated as a shape and
        // anything else as a frame inside a section. findAncestor must return a part here, or
        // getPartType cannot be called.
        switch ((ancestor = part.findAncestor(2049)).getPartType()) {
            case 2048: {
                ChildShape shape = (ChildShape) ancestor;
                // x is set to minus the part's offset reported by computeOffset, so an offset of
                // 3000 gives x = -3000; the width takes the larger of the part and shape widths,
                // so a part wider than its shape is still covered.
                int offset = (int) LayoutPart.computeOffset(part, 0L, 2048, false, false);
                return new IntRect(-offset, 0, Math.max(part.getWidth(), shape.getWidth()), height);
            }
            default: {
                FrameBase frame = (FrameBase) ancestor;
                FrameSection section = (FrameSection) frame.getParent();
                // Inside a frame the width is the full page width from the section settings and
                // the offset is measured up to the type-1 ancestor, so the rect spans the page
                // whatever the part's own width.
                int pageWidth = ((FrameSettings) section.getFormat()).getPageWidth();
                int offset = (int) LayoutPart.computeOffset(part, 0L, 1, false, false);
                return new IntRect(-offset, 0, pageWidth, height);
            }
        }
    }

    static PageBorderBox buildBorderRect(FrameBase frame) throws Exception {
        FrameSection section = (FrameSection) frame.getParent();
        FrameSettings borderOptions = (FrameSettings) section.getFormat();
        // the page border is drawn on all pages, on the first page only, or on all but the first page
        boolean isPartOfCell = borderOptions.getBorderAppliesTo() == 0 || (borderOptions.getBorderAppliesTo() == 1 && section.getFirstFrame() == frame) || (borderOptions.getBorderAppliesTo() == 2 && section.getFirstFrame() != frame);
        // The border is built before applicability is checked; the border indices read below are 1
        // for left, 2 for right, 3 for top and 0 for bottom.
        PageBorderBox borderRect = new PageBorderBox(BorderConverter.createBorder(borderOptions, 1, 3, 2, 0));
        // Returns null when the border does not apply to this frame or is not visible, so callers
        // must handle a missing border.
        if (isPartOfCell && borderRect.isVisible()) {
            borderRect.setZOrder(borderOptions.getBorderZOrder());
            switch (borderOptions.getBorderDistanceFrom()) {
                case 0: {
                    // Distance mode 0 measures from the text area: each edge moves outward by that
                    // side's spacing value in thousandths and is then converted to points; for
                    // example, content left 72000 with spacing 4000 gives left = 68.0.
                    float left = (frame.getContentLeft() - borderOptions.getBorders().getBorder(1).getSpacingValue()) / 1000.0F;
                    float right = (frame.getContentRight() + borderOptions.getBorders().getBorder(2).getSpacingValue()) / 1000.0F;
                    // When the border placement surrounds the header and a header exists, the top
                    // edge starts at the header instead of the content top; the bottom edge treats
                    // the footer the same way.
                    int contentTop = section.getBorderPlacement().surroundsHeader() && frame.getHeader() != null ? frame.getHeader().getY() : frame.getContentTop(false);
                    float top = (contentTop - borderOptions.getBorders().getBorder(3).getSpacingValue()) / 1000.0F;
                    int contentBottom = section.getBorderPlacement().surroundsFooter() && frame.getFooter() != null ? frame.getFooter().getBottom() : frame.getContentBottom(false);
                    float bottom = (contentBottom + borderOptions.getBorders().getBorder(0).getSpacingValue()) / 1000.0F;
                    // The bounds store width and height as the differences between the computed
                    // edges.
                    borderRect.setBounds(new FloatRect(left, top, right - left, bottom - top));
                    break;
                }
                default: {
                    // Any other mode measures from the page edge: getSpacing is used as points
                    // without dividing, while page width and height are divided by 1000; for
                    // example, page width 612000 and right spacing 24 give right = 588.
                    float left = borderOptions.getBorders().getBorder(1).getSpacing();
                    float right = borderOptions.getPageWidth() / 1000.0F - borderOptions.getBorders().getBorder(2).getSpacing();
                    float top = borderOptions.getBorders().getBorder(3).getSpacing();
                    float bottom = borderOptions.getPageHeight() / 1000.0F - borderOptions.getBorders().getBorder(0).getSpacing();
                    borderRect.setBounds(new FloatRect(left, top, right - left, bottom - top));
                    break;
                }
            }
            return borderRect;
        }
        return null;
    }

    static GroupVisual buildTableContent(LayoutElement table, boolean isStrictFormat) throws Exception {
        // The group is placed at the table's position and, when isStrictFormat is set, clipped to
        // the table's size.
        GroupVisual wrapper = buildPartGroup(table, isStrictFormat);
        ArrayList fields = collectParts(table);
        ObjectRef<ArrayList> items = new ObjectRef<>(null);
        ObjectRef<ArrayList> forms = new ObjectRef<>(null);
        // Both lists come back non-null from splitPartsByType, so the addAll calls below always
        // receive a list.
        splitPartsByType(table, items, forms);
        ArrayList paragraphs = items.get();
        ArrayList graphics = forms.get();
        // Children are added in this order: decoration lines, then anchored visuals, then table
        // borders, paragraph borders and tab lines.
        graphics.addAll(fields);
        graphics.addAll(paragraphs);
        wrapper.addChildren(graphics);
        return wrapper;
    }

    static RunAttributes toShadingAttributes(ShadingInfo shading) {
        RunAttributes obj = new RunAttributes();
        // A null shading gives an attributes object with default values instead of null, so the
        // result can go straight to a style tracker.
        if (shading != null) {
            obj.setBackgroundColor(shading.getForeColor());
            obj.setForegroundColor(shading.getBackColor());
            obj.setTexture(shading.getTexture());
        }
        return obj;
    }

    static BorderAttribute toBorderOptions(BorderLineInfo lineFormat) {
        BorderAttribute options = new BorderAttribute();
        if (lineFormat != null) {
            options.setColor(lineFormat.getColor());
            options.setDistanceFromText(lineFormat.getSpacing());
            options.setFrame(lineFormat.isFrame());
            options.setShadow(lineFormat.hasShadow());
            options.setLineStyle(lineFormat.getLineStyle());
            // The line width is copied only for a non-zero line style; style 0 keeps the default
            // width.
            if (lineFormat.getLineStyle() != 0)
                options.setLineWidth(lineFormat.getLineWidth());
        }
        return options;
    }

    static GroupVisual buildPartGroup(LayoutPart cell, boolean isShading) throws Exception {
        GroupVisual group = new GroupVisual();
        // The group is placed at the cell's position before any clip is set.
        applyOffset(group, cell.getX(), cell.getY());
        if (isShading)
            applyClip(group, new IntRect(0, 0, cell.getWidth(), cell.getHeight()));
        return group;
    }

    static LayerVisual createEmptyBuffer(LayoutPart cell) {
        // Each call returns a new LayerVisual constructed with 0.
        return new LayerVisual(0);
    }

    static GraphicsContextStack buildRunSegments(LayoutPart cell, Visual rect) {
        // Styles are pushed from closest to farthest: the shape fill first, then the part's own
        // shading or, without it, the shading of each enclosing cell and paragraph from the
        // nearest to the outermost.
        GraphicsContextStack tracker = new GraphicsContextStack(rect, cell.getDocumentLayout().getDisplayScale());
        boolean inheritStyle = true;
        ChildShape shape;
        // A non-empty fill color of an enclosing shape is pushed as a foreground color before any
        // shading.
        if (cell.getContainer() instanceof ChildShape && !ArgbColor.areEqual((shape = (ChildShape) cell.getContainer()).getFillColor(), ArgbColor.EMPTY)) {
            RunAttributes style;
            (style = new RunAttributes()).setForegroundColor(shape.getFillColor());
            tracker.addStyle(style);
        }
        LayoutItem part;
        // Own shading applies only to type-64 parts and, when present, stops the ancestor walk
        // below.
        if (cell.getPartType() == 64 && !(part = (LayoutItem) cell).getItemFormat().getShading().isEmpty()) {
            tracker.addStyle(toShadingAttributes(part.getItemFormat().getShading()));
            inheritStyle = false;
        }
        // without own shading, the shading of the enclosing cells and paragraphs is used
        if (inheritStyle)
            for (LayoutNode item = cell.getParent(); item != null; item = item.getParent())
                switch (item.getNodeType()) {
                    case 16: {
                        CellBox row = (CellBox) item;
                        // Cell formats are null-checked before their shading is read, and a cell
                        // without a format adds nothing.
                        if (null != (CellFormatInfo) row.getFormat() && !((CellFormatInfo) row.getFormat()).getShading().isEmpty())
                            tracker.addStyle(toShadingAttributes(((CellFormatInfo) row.getFormat()).getShading()));
                        break;
                    }
                    case 32: {
                        LayoutContext2 section = (LayoutContext2) item;
                        // Paragraph shading is added only when it is not empty.
                        if (!((ParagraphFormatInfo) section.getFormat()).getShading().isEmpty())
                            tracker.addStyle(toShadingAttributes(((ParagraphFormatInfo) section.getFormat()).getShading()));
                        break;
                    }
                    default:
                        break;
                }
        return tracker;
    }

    private static LayoutPart layoutRows(LayoutPart block, List target, List target2) throws Exception {
        // One grid, created with 2, collects borders across consecutive paragraphs until a
        // paragraph flushes it.
        BorderGrid builder = new BorderGrid(2);
        boolean stop = false;
        while (!stop) {
            ParagraphBox para = new ParagraphBox(block);
            int blockType;
            // Decoration lines are made for each segment bound when the font info is visible; they
            // are skipped only when ElementKinds reports the list kind as both a bullet and a
            // numbered kind.
            if (para.getFontInfo().isVisible() && para.getSegmentBounds().getCount() > 0
                    && (!ElementKinds.isBulletKind(blockType = ((ContainerBox) block).getListFormat().getKind()) || !ElementKinds.isNumberedKind(blockType))) {
                for (int i = 0; i < para.getSegmentBounds().getCount(); i++)
                    target2.add(createDecorationLine(para.getSegmentBounds().getAt(i), para.getFontInfo()));
            }
            float[] tabHandles;
            // Each tab stop position becomes a line spanning the paragraph's top edge and extra
            // height, and these lines go to the same list as the borders.
            if (0 < (tabHandles = para.getTabStops().toArray()).length) {
                float top = para.getTopEdge();
                float height = para.getExtraHeight();
                for (int i = 0; i < tabHandles.length; i++)
                    target.add(RenderVisitor.createTabLine(tabHandles[i], top, height));
            }
            boolean hasBorders = true;
            // A visible border opens a new grid row; a suppressed border keeps the grid open so
            // the next paragraph's border joins the same visual.
            if (para.isBorderVisible()) {
                builder.newRow();
                builder.addBorders(para.getOuterBounds(), para.getBorderLeft(), para.getBorderTop(), para.getBorderRight(), para.getBorderBottom());
                if (para.isBorderSuppressed())
                    hasBorders = false;
            }
            // The next block is taken after the paragraph's last part, so parts inside the
            // paragraph are never visited as blocks.
            block = ((ContainerBox) block).getLastPart().getNextPart();
            // The run stops at the end of the chain or at any part that is not a paragraph, and
            // that part is returned.
            stop = (block == null) || (block.getPartType() != 32);
            // The grid is built when it has content and either the current paragraph does not
            // suppress its border or the run has ended, so a pending grid is always emitted at the
            // end. For example, paragraphs A and B with suppressed borders followed by C without
            // give one visual after C.
            if (builder.hasContent() && (hasBorders || stop)) {
                target.add(builder.build());
            }
        }
        return block;
    }

    static boolean isOpeningPunctuation(char ch) {
        // True for any of the opening brackets, quotation marks and other marks listed in the
        // string.
        return containsChar("〈《「『【〔（［｛‘“・；", ch);
    }

    static boolean isSeparatorPunctuation(char ch) {
        // The test is split into full-width commas and full stops, and closing brackets and
        // quotation marks; a match in either is enough.
        return containsChar("、。，．", ch) || containsChar("〉》」』】〕）］｝’”", ch);
    }

    static boolean isSymbolOrPunctuation(char ch) {
        // Compares the UTF-16 unit against fixed ranges; surrogate units fall outside all of them,
        // so characters above the Basic Multilingual Plane always test false.
        return ch == '\u02c7' || (ch >= '\u02c9' && ch <= '\u02cb') || ch == '\u02d9' || (ch >= '\u1100' && ch <= '\u11f0')
                || ch == '\u2010' || (ch >= '\u2015' && ch <= '\u2029') || (ch >= '\u2030' && ch <= '\u2046')
                || (ch >= '\u2100' && ch <= '\u2138') || (ch >= '\u2190' && ch <= '\u2193') || ch == '\u2225'
                || (ch >= '\u2460' && ch <= '\u24fe') || (ch >= '\u25a0' && ch <= '\u2613')
                || (ch >= '\u261a' && ch <= '\u2639') || (ch >= '\u263b' && ch <= '\u266f')
                || (ch >= '\u2700' && ch <= '\u2704') || (ch >= '\u2706' && ch <= '\u2709')
                || (ch >= '\u270c' && ch <= '\u2727') || (ch >= '\u2729' && ch <= '\u274b') || ch == '\u274d'
                || (ch >= '\u274f' && ch <= '\u2752') || ch == '\u2756' || (ch >= '\u2758' && ch <= '\u275e')
                || (ch >= '\u2761' && ch <= '\u2767') || (ch >= '\u2776' && ch <= '\u2794')
                || (ch >= '\u2798' && ch <= '\u27af') || (ch >= '\u27b1' && ch <= '\u27be')
                || (ch >= '\u27c0' && ch <= '\u27ff') || (ch >= '\u2b4d' && ch <= '\u2b4f')
                || (ch >= '\u2b5a' && ch <= '\u2bff') || ch == '\u2c2f' || ch == '\u2c5f'
                || (ch >= '\u2c80' && ch <= '\u2cff') || ch == '\u2d26' || (ch >= '\u2d28' && ch <= '\u2d2c')
                || (ch >= '\u2d2e' && ch <= '\u2d2f') || (ch >= '\u2d97' && ch <= '\u2d9f') || ch == '\u2da7'
                || ch == '\u2daf' || ch == '\u2db7' || ch == '\u2dbf' || ch == '\u2dc7' || ch == '\u2dcf'
                || ch == '\u2dd7' || (ch >= '\u2ddf' && ch <= '\u2e16') || (ch >= '\u2e18' && ch <= '\u2fff')
                || (ch >= '\u3001' && ch <= '\u3243') || (ch >= '\u3250' && ch <= '\u33fe')
                || (ch >= '\u3400' && ch <= '\u4db5') || (ch >= '\u4e00' && ch <= '\u9fbb')
                || (ch >= '\ua48d' && ch <= '\ua48f') || (ch >= '\uac00' && ch <= '\ud7a3')
                || (ch >= '\uf900' && ch <= '\ufad9') || (ch >= '\ufe10' && ch <= '\ufe19')
                || (ch >= '\ufe30' && ch <= '\ufe4f') || (ch >= '\uff01' && ch <= '\uff60')
                || (ch >= '\uffe0' && ch <= '\ufffd');
    }

    static boolean isCjkChar(char ch) {
        // True for kana or unified ideographs; other CJK ranges, such as compatibility ideographs,
        // are not included.
        return isJapaneseKana(ch) || isCjkIdeograph(ch);
    }

    static boolean isCjkIdeograph(char ch) {
        // Covers U+4E00 to U+9FFF inclusive, the CJK Unified Ideographs block.
        return ch >= '一' && ch <= '鿿';
    }

    static boolean isJapaneseKana(char ch) {
        // Covers U+3040 to U+30FF inclusive, the Hiragana and Katakana blocks.
        return ch >= '぀' && ch <= 'ヿ';
    }

    static boolean isHalfWidthFormChar(char ch) {
        // Two ranges of the Halfwidth and Fullwidth Forms block, U+FF61 to U+FFDC and U+FFE8 to
        // U+FFEF; the full-width range U+FF01 to U+FF60 is not included.
        return ch >= '\uff61' && ch <= '\uffdc' || ch >= '\uffe8' && ch <= '\uffef';
    }

    private static boolean containsChar(String s, char ch) {
        // A linear scan of s; an empty s always gives false.
        return s.indexOf(ch) >= 0;
    }

    static ColumnBox[] createColumns(ChildNode2 s) throws Exception {
        int count;
        // A table grid with no columns is rejected before any arrays are made.
        if ((count = s.getGrid().getCount()) <= 0)
            throw new IllegalArgumentException("Parameter name: count");
        ColumnBox[] columns = new ColumnBox[count];
        for (int i = 0; i < count; i++)
            columns[i] = new ColumnBox();

        // computeColumnLists fills the columns and returns the spanning constraints,
        // adjustRowWidths then receives both, and distributeRowWidths runs last on the filled
        // columns.
        ArrayList[] rows = computeColumnLists(s, columns);
        adjustRowWidths(columns, rows);
        distributeRowWidths(s, columns);
        return columns;
    }

    private static ArrayList[] computeColumnLists(ChildNode2 table, ColumnBox[] columns) throws Exception {
        ArrayList[] slots = new ArrayList[columns.length];
        IntList rowWidths = new IntList();
        for (DocumentPart section = (DocumentPart) table.getFirstBox(); section != null; section = (DocumentPart) section.getNextBox()) {
            // The row format is refreshed before its values are read here and later in
            // assignGridSpans.
            section.getRowFormat().refresh();
            int totalSpan = 0;
            // Cells are read up to the end-of-row marker, which does not count toward the span
            // total.
            for (CellBox cell = (CellBox) section.getFirstBox(); cell != null && !cell.isEndOfRow(); cell = (CellBox) cell.getNextBox()) {
                int span = ((CellFormatInfo) cell.getFormat()).getGridSpan();
                // col is the last grid column the cell covers: totalSpan 2 and span 3 give col 4,
                // which needs at least five columns.
                int col = totalSpan + span - 1;
                if (columns.length <= col)
                    throw new LayoutException("Unexpected condition during grid calculation: grid count does not match row cell span count.");
                if (span == 1) {
                    ColumnBox column = columns[totalSpan];
                    if (((CellFormatInfo) cell.getFormat()).getGridSpan() == 1) {
                        column.setSpan(1);
                        // Limits only grow: each column keeps the largest value seen among the
                        // single-span cells in that column across all rows.
                        column.setMinimum(Math.max(column.getMinimum(), cell.getMinimum()));
                        column.setMinWidth(Math.max(column.getMinWidth(), cell.getMinWidth()));
                        column.setMaxWidth(Math.max(column.getMaxWidth(), cell.getMaxWidth()));
                        column.setContentWidth(Math.max(column.getContentWidth(), cell.getContentWidth()));
                        PreferredWidth cellWidth;
                        // Point widths feed the fixed width, and percent widths feed the percent
                        // width.
                        if ((cellWidth = ((CellFormatInfo) cell.getFormat()).getPreferredWidth()).isPoints())
                            column.setFixedWidth(Math.max(column.getFixedWidth(), cellWidth.getPoints()));
                        else if (cellWidth.isPercent())
                            column.setPercentWidth(Math.max(column.getPercentWidth(), cellWidth.getPercent()));
                        else {
                            // the result is not used: any other width kind is handled like an auto width
                            cellWidth.isAuto();
                            // For any other width kind, the content width raises the fixed width
                            // only while the column reports an auto width.
                            if (column.isAutoWidth())
                                column.setFixedWidth(Math.max(column.getFixedWidth(), cell.getContentWidth()));
                        }
                    }
                } else if (((CellFormatInfo) cell.getFormat()).getPreferredWidth().isPoints()) {
                    // Spanning cells with a point width are kept as constraints in the list for
                    // their last column; spanning cells with other widths add nothing here.
                    ArrayList ordered;
                    if ((ordered = slots[col]) == null) {
                        ordered = new ArrayList<>();
                        slots[col] = ordered;
                    }
                    DrawingUtil.addItem(ordered, new ColumnBox(cell));
                }
                // totalSpan advances by the span, so it always names the first free grid column
                // for the next cell.
                totalSpan += span;
            }

            // Holds one entry per row in row order, which assignGridSpans relies on to match rows
            // by index.
            rowWidths.add(totalSpan);
        }

        assignGridSpans(table, rowWidths, slots);
        return slots;
    }

    // rows with fewer grid columns than the table get their trailing width as a spanning constraint
    private static void assignGridSpans(ChildNode2 table, IntList rowWidths, ArrayList[] slots) {
        // The list for the last column is created even when no row adds to it, so after this call
        // the last slot is never null.
        int columnCount;
        int lastIndex = (columnCount = slots.length) - 1;
        ArrayList ordered;
        if ((ordered = slots[lastIndex]) == null) {
            ordered = new ArrayList<>();
            slots[lastIndex] = ordered;
        }
        int mismatchRowIndex = 0;
        for (DocumentPart section = (DocumentPart) table.getFirstBox(); section != null; section = (DocumentPart) section.getNextBox()) {
            // Rows are walked in the same order as in computeColumnLists, so entry i of rowWidths
            // belongs to the i-th row.
            int currRowWidth = rowWidths.get(mismatchRowIndex);
            mismatchRowIndex++;
            int spanWidth;
            // Only a row that covers fewer columns and has a positive width-after adds a
            // constraint; for example, 5 columns, a row spanning 3 and a width-after of 1440 add a
            // box with span 2 and fixed width 1440.
            if ((spanWidth = columnCount - currRowWidth) > 0 && section.getRowFormat().getWidthAfter() > 0) {
                ColumnBox box;
                (box = new ColumnBox()).setSpan(spanWidth);
                box.setFixedWidth(section.getRowFormat().getWidthAfter());
                DrawingUtil.addItem(ordered, box);
            }
        }
    }

}
