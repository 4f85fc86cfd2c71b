/*
 * Collects static helpers for shape import, styling, binary strings, page rendering and layout.
 * Imported shape properties become fill and line styles, and line-shape XML attributes become a
 * bounding box with flip flags. Theme colours are resolved with alpha adjustments, and
 * length-prefixed strings are read and written. A page range is rendered through a save delegate,
 * layout parts are moved between stories to honour keep-with-next, a stroke builder is chosen for
 * a path, and two point chains are merged. State is carried only by the arguments, and several
 * helpers change the objects they receive.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.common.AlphaBrush;
import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.common.BinaryWriter;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.PageSource;
import com.belvovio.signature.internal.pdf.PathUtils;
import com.belvovio.signature.internal.common.PointPacking;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

/**
 * Declares only static methods and no fields, so callers use the helpers without creating an
 * instance.
 */
class ShapeUtils implements ContentWriter2 {

    /**
     * Copies the fill and line settings of the shape geometry into the style set.
     */
    static void applyFillAndLine(ShapeGeometry shapeGeometry, StyleSet2 effectiveStyles) {
        // A null geometry leaves the style set untouched: neither fill nor line is assigned.
        if (shapeGeometry == null) return;
        Annotation2 line;
        Brush2 fillColor;

        // The fill is null when the geometry has no properties or property 385 is not set
        // directly; otherwise the Brush2 is wrapped in a FunctionHandler.
        effectiveStyles.setFill(
                shapeGeometry.getProperties() == null
                        ? null
                        : ((fillColor = (Brush2) shapeGeometry.getProperties().getDirectProperty(385)) == null
                        ? null
                        : new FunctionHandler(ColorEntry.fromColor(fillColor))));

        if (shapeGeometry.getProperties() == null) {
            line = createDefaultLine();
        } else {
            // Property 508 is unboxed straight to boolean, so it must resolve to a Boolean value
            // whenever properties exist.
            if ((Boolean) shapeGeometry.getProperties().getProperty(508)) {
                ShapeDefaults properties = shapeGeometry.getProperties();
                if (properties == null) {
                    line = createDefaultLine();
                } else {
                    // The line is built from properties 448 (colour), 459 (width) and 461 (style)
                    // as soon as any one of the listed keys is present, so all three must resolve
                    // to castable values even when only one was set.
                    if (properties.hasAnyProperty(459, 448, 449, 462, 471)) {
                        line = new Annotation2();
                        line.setFill(
                                new FunctionHandler(ColorEntry.fromColor(
                                        (Brush2) shapeGeometry.getProperties().getProperty(448))));
                        line.setWidth((Integer) shapeGeometry.getProperties().getProperty(459));
                        line.setLineStyle((Integer) shapeGeometry.getProperties().getProperty(461));
                    } else {
                        line = createDefaultLine();
                    }
                }
            } else {
                line = createDefaultLine();
            }
        }
        // Unlike the fill, the line is never null: every path ends in either a built line or the
        // default one.
        effectiveStyles.setLine(line);
    }

    /**
     * Picks the chart type's default label position, then keeps it only if the custom position's
     * group permits it. The result is therefore either that default or 0, and never
     * customLabelPosition itself.
     */
    static int mapDataLabelPosition(int chartType, int customLabelPosition, ErrorHandler warnings) {
        // Default data labels position for the chart type
        int dataLabelPosition;
        switch (chartType) {
            case 1:
                dataLabelPosition = 2;
                break;
            case 2:
                dataLabelPosition = 3;
                break;
            case 3:
                dataLabelPosition = 9;
                break;
            case 4:
            case 5:
            case 10:
                dataLabelPosition = 8;
                break;
            case 6:
            case 7:
            case 8:
                dataLabelPosition = 1;
                break;
            case 9:
                dataLabelPosition = 6;
                break;
            case 11:
                dataLabelPosition = 5;
                break;
            case 12:
                dataLabelPosition = 7;
                break;
            case 13:
                dataLabelPosition = 4;
                break;
            default:
                dataLabelPosition = 0;
        }

        // Example: chartType 3 gives 9 and custom 2 permits 9, so 9 is returned. chartType 1 gives
        // 2, which custom 0 does not permit, so 0 is returned. chartType 2 gives 3, which custom
        // 11 permits.
        switch (customLabelPosition) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 6:
            case 15:
                switch (dataLabelPosition) {
                    case 1:
                    case 3:
                    case 6:
                    case 8:
                    case 9:
                        return dataLabelPosition;
                    default:
                        return 0;
                }
            case 7:
            case 8:
            case 9:
            case 12:
                switch (dataLabelPosition) {
                    case 2:
                    case 3:
                    case 5:
                    case 7:
                        return dataLabelPosition;
                    default:
                        return 0;
                }
            case 10:
            case 11:
                switch (dataLabelPosition) {
                    case 3:
                    case 4:
                    case 5:
                    case 7:
                        return dataLabelPosition;
                    default:
                        return 0;
                }
            // Custom values outside the listed groups, such as 5 or 13, also report warning 65536
            // before falling back to 0.
            default:
                addErrorMessage(warnings, 65536, "Data labels position is reset to default.");
                return 0;
        }
    }

    /**
     * Builds a fresh Annotation2 whose only change is a DisabledOption fill, so each caller gets
     * its own instance.
     */
    private static Annotation2 createDefaultLine() {
        Annotation2 borders = new Annotation2();
        DisabledOption option = new DisabledOption();
        borders.setFill(option);
        return borders;
    }

    /**
     * Walks the children of groupName and reads only "header-footer-properties" elements into the
     * frame. Other elements are skipped so the reader stays aligned. When no matching child
     * exists, an empty frame is returned.
     */
    static FrameTransform readHeaderFooterProperties(OdfImporter context, String groupName) {
        FrameTransform frame = new FrameTransform();
        XmlReader reader = context.getXmlReader();
        while (reader.moveToNextChild(groupName)) {
            if ("header-footer-properties".equals(reader.getLocalName())) {
                HeaderFooterReader.readHeaderFooterProperties(context, frame);
            } else {
                reader.skipElement();
            }
        }
        return frame;
    }

    static void readShapeElement(final OdfImporter reader, CompositeNode parent, RunProperties2 run, String groupName) {
        // The element name is captured before the attribute loop moves the reader, because
        // readShapeContent needs it later.
        String tag = reader.getXmlReader().getLocalName();

        DrawingShape shape = new DrawingShape(reader.getContext());

        if (run != null) run.applyTo(shape.getFillSettings());

        final ShapeDefaults shapeProperties = new ShapeDefaults();
        ShapeDefaults shapeSettings;
        (shapeSettings = new ShapeDefaults()).setProperty(4155, 20);

        final ShapeDefaults finalShapeSettings = shapeSettings;

        // Clears any style name left from a previous element before the common attributes, which
        // may set one, are read.
        reader.setStyleName(null);

        // Reads the coordinates (optional attributes)
        final XmlReader largeAttributesReader = reader.getXmlReader();
        // Holds x1, y1, x2 and y2 in that order. Coordinates missing from the element stay 0.
        final double[] coords = new double[4];

        while (largeAttributesReader.moveToNextAttribute()) {
            // Attributes that readCommonAttribute does not consume go to readCoordinate. A missing
            // readCommonAttribute result is the only route there.
            if (!reader.readCommonAttribute(reader, finalShapeSettings, groupName))
                // Attributes that are not common ones are the line coordinates
                readCoordinate(largeAttributesReader, coords);
        }

        // Runs after every attribute has been seen, because the bounds need both end points.
        writeBounds(finalShapeSettings, coords);

        // Read frame properties
        FrameReader.readFrame(reader, shapeProperties);

        // Frame properties and shape settings are separate objects; each is applied to the shape
        // on its own, and the shape is appended to the parent only after its content has been
        // read.
        shape.applyProperties(shapeProperties);
        shapeSettings.copyTo(shape.getShapeSettings());
        reader.readShapeContent(reader, tag, shapeSettings);
        parent.appendChild(shape);
    }

    static void readCoordinate(XmlReader reader, double[] coords) {
        // The value is parsed before the name is checked, so every non-common attribute goes
        // through LengthParser, even those other than x1..y2.
        double coord = LengthParser.parseLength(reader.getValue());
        if ("x1".equals(reader.getLocalName())) coords[0] = coord;
        else if ("y1".equals(reader.getLocalName())) coords[1] = coord;
        else if ("x2".equals(reader.getLocalName())) coords[2] = coord;
        else if ("y2".equals(reader.getLocalName())) coords[3] = coord;
    }

    /**
     * Converts two end points into left, top, width and height plus a flip code in property 4096.
     * Example: (5,1)-(2,4) gives left 2, top 1, width 3, height 3, and code 1 because x1 > x2.
     */
    static void writeBounds(ShapeDefaults shapeProperties, double[] coords) {
        shapeProperties.setProperty(4129, Math.min(coords[0], coords[2]));
        shapeProperties.setProperty(4130, Math.min(coords[1], coords[3]));
        shapeProperties.setProperty(4131, Math.abs(coords[0] - coords[2]));
        shapeProperties.setProperty(4132, Math.abs(coords[1] - coords[3]));

        final boolean reflectionVert = coords[0] > coords[2];
        final boolean reflectionHoz = coords[1] > coords[3];

        // Code 3 marks both comparisons, 1 only x, and 2 only y. When neither holds, 4096 is not
        // written, so any earlier value is kept.
        if (reflectionVert && reflectionHoz) shapeProperties.setProperty(4096, 3);
        else if (reflectionVert) shapeProperties.setProperty(4096, 1);
        else if (reflectionHoz) shapeProperties.setProperty(4096, 2);
    }

    static Brush2 resolveColorWithAlpha(final Object color, Object alpha, Object secondAlpha, ThemeOverride overrides) {
        Brush2 resolvedBrush = null;

        // Null is returned when there are no overrides, when both alpha values are given, or when
        // the colour name is empty. The arguments are cast to String, so non-string values throw.
        if (overrides == null) return null;
        if (alpha != null && secondAlpha != null) return null;
        if (!StringHelper2.hasText((String) color)) return null;

        // The colour name is mapped to a theme colour slot and resolved against the overrides
        // before any alpha is applied.
        resolvedBrush = overrides.getColorScheme().getColor(ThemeColorNames.fromName((String) color)).resolve(overrides, null);

        if (StringHelper2.hasText((String) alpha)) {
            int alphaValue = NumberFormatter.parseInt((String) alpha);
            AlphaBrush wrapper = new AlphaBrush(resolvedBrush);

            // The first alpha pulls brightness toward 1 as b*c + (1-c). Example: alpha 51 gives c
            // = 0.2, so brightness 0.5 becomes 0.1 + 0.8 = 0.9. Alpha 255 leaves it unchanged.
            double colorCoeff = (double) alphaValue / 255;
            double brushCoeff = 1 - colorCoeff;
            wrapper.setBrightness(wrapper.getBrightness() * colorCoeff + brushCoeff);

            resolvedBrush = wrapper.toBrush();
        } else if (StringHelper2.hasText((String) secondAlpha)) {
            int alphaValue = NumberFormatter.parseInt((String) secondAlpha);
            AlphaBrush wrapper = new AlphaBrush(resolvedBrush);

            // The second alpha only scales brightness down: alpha 51 turns 0.5 into 0.1. Alpha 255
            // again leaves it unchanged.
            double colorCoeff = (double) alphaValue / 255;
            wrapper.setBrightness(wrapper.getBrightness() * colorCoeff);

            resolvedBrush = wrapper.toBrush();
        }

        return resolvedBrush;
    }

    static String readUnicodeString(BinaryReader reader) throws Exception {
        String result = "";
        // Reads a 16-bit header as unsigned. The low 15 bits are the character count, and a set
        // high bit marks single-byte text.
        int length = reader.readShort() & 0xffff;
        boolean isUnicode = (length & 0x8000) == 0;

        // Clear the very high bit, which is the Ascii/Unicode flag
        length &= 0x7fff;

        // A zero count reads no further bytes and returns an empty string.
        if (length > 0) {
            if (isUnicode) {
                // UTF-16 text takes two bytes per character. Header 0x0003 reads 6 bytes, while
                // 0x8003 reads 3 single-byte characters.
                length <<= 1;
            }

            byte[] resultBytes = reader.readBytes(length);
            result = CharsetHelper.getEncoding(isUnicode).decode(resultBytes);
        }

        return result;
    }

    /**
     * Writes the character count with the high bit clear, so readUnicodeString decodes the result
     * as UTF-16. The count must stay below 0x8000, because a set high bit would be read back as
     * the single-byte flag.
     */
    static void writeUnicodeString(BinaryWriter writer, String string) throws Exception {
        if (StringHelper2.hasText(string)) {
            // Character count
            writer.writeShort((short) string.length());
            writer.writeBytes(CharsetHelper.getEncoding(true).getBytes(string));
        } else {
            // string is empty
            writer.writeShort((short) 0);
        }
    }

    /**
     * Matches the bytes writeUnicodeString produces: a 2-byte header plus two bytes per character.
     * "abc" gives 8, and a null or empty string gives 2.
     */
    static int getStringSize(String string) {
        return StringHelper2.hasText(string) ? (2 + ((string.length()) << 1)) : 2;
    }

    /**
     * Renders each page in the range through saveDelegate and returns the last page's result, or
     * null when nothing is saved.
     */
    static ContentTypeHolder renderPages(ElementHandler eventHandler, ShapeLayoutContext context, ResourceResolver saveDelegate) throws Exception {
        ContentTypeHolder result = null;
        PageRange options = ((RenderOptionsBase) context.saveOptions).getPageRange();
        // Example: 10 pages with a start index of 8 leave 2 available. With a requested count of
        // 5, only pages 8 and 9 are rendered.
        int availablePageCount = context.owner.getPageCount() - options.getPageIndex();
        if (availablePageCount <= 0)
            throw new IllegalStateException("Page index of the first page to render must be less than document page count.");

        int pagesCountToRender = Math.min(options.getPageCount(), availablePageCount);
        for (int pageNum = 0; pageNum < pagesCountToRender; pageNum++) {
            int pageIndex = options.getPageIndex() + pageNum;
            PageInfo args = new PageInfo();
            args.setPageIndex(pageIndex);
            // The default name puts the page index before the extension with a backslash
            // separator. For "out/doc.png", page 8 becomes "out\doc_8.png". With no output path,
            // the name is empty.
            args.setPageFileName(!StringHelper2.hasText(context.outputPath) ? "" : StringHelper.format("{0}\\{1}_{2}{3}", PathUtils.getDirectoryName(context.outputPath), PathUtils.getFileNameWithoutExtension(context.outputPath), Integer.valueOf(pageIndex), PathUtils.getExtension(context.outputPath)));

            // The handler runs before the checks below, so it may replace the file name or attach
            // a custom source.
            eventHandler.handle(args);

            if (StringHelper2.hasText(args.getPageFileName()) || args.hasSource()) {
                // Each page gets its own context limited to one page at its own index, so the
                // shared options are not changed for the other pages.
                ShapeLayoutContext saveContext = new ShapeLayoutContext(context.owner, context.documentModel, args.getPageFileName(), context.saveOptions);

                ((RenderOptionsBase) saveContext.saveOptions).setPageCount(1);
                ((RenderOptionsBase) saveContext.saveOptions).setPageIndex(pageIndex);

                if (args.hasSource()) {
                    OutputTarget outputTarget = args.buildFrame();
                    saveContext.documentModel = outputTarget.getOrCreateBuffer();

                    // With a custom source, the result is saved into the target's buffer and then
                    // flushed. The target is not closed here.
                    result = saveDelegate.save(saveContext);

                    outputTarget.flush();

                } else {
                    PageSource pageSource = Adapters.createFileStream(args.getPageFileName(), 2);

                    try {
                        saveContext.documentModel = pageSource;

                        result = saveDelegate.save(saveContext);
                    } finally {
                        if (pageSource != null) {
                            pageSource.close();
                        }
                    }
                }
            } else
                throw new IllegalStateException("Document page file cannot be written. When saving the document either output file name should be specified or custom streams should be provided via PageSavingCallback. Please see documentation for details.");
        }

        return result;
    }

    /**
     * Returns the writer only when the options are RenderOptionsBase. Any other options type, or
     * null, yields null.
     */
    static ElementHandler getDocumentOfNode(SaveOptionsBase nodeSaveOptions) {
        RenderOptionsBase settingsHolder = Adapters.safeCast(nodeSaveOptions, RenderOptionsBase.class);

        if (settingsHolder != null) return settingsHolder.getWriter();

        return null;
    }

    /**
     * Lays out a story and can move its leading column continuation into a neighbouring story. It
     * finishes by applying keep-with-next rules when the story is of node type 2.
     */
    static void layoutStory(StoryLayout story, boolean ignoreLayout) throws Exception {
        // The flag is cleared first. Later steps set it only on stories that receive moved parts.
        story.setNeedsLayout(false);

        if (story.isActive() && !story.isEmpty()) {
            if (!(story instanceof StoryBlock) && (story.getOwner().getStoryType() != 5)) {
                ContainerBox moveTargetForFootRefs = null;

                // The move applies only when the first matching part is a column that has a
                // predecessor. The column's last item must not match CopyForeignLayoutPairs, its
                // layout must allow moves, and it must sit under a different parent than the
                // story's first child.
                if (!story.isEmpty() && !story.hasNoPrevious()) {
                    TreeNode firstChild = findFirstMatch(story);

                    if (firstChild != null && firstChild.getNodeType() == 32) {
                        ContainerBox firstColumn = (ContainerBox) firstChild;
                        if (!CopyForeignLayoutPairs.match(((LayoutItem) firstColumn.getLastChild()).getItemType())
                                && ((FarEastOptions) ((LayoutContext2) firstColumn.getParent()).getLayoutInfo()).allowsMove()
                                && story.getFirstChild().getParent() != firstColumn.getParent()
                                && !firstColumn.hasNoPrevious()) {
                            moveTargetForFootRefs = ((LayoutContext2) firstColumn.getParent()).getContinuation();
                        }
                    }
                }

                if (moveTargetForFootRefs != null) {
                    ((StoryLayout) moveTargetForFootRefs.getContainer()).setNeedsLayout(true);
                    // Moves the continuation before the element that follows its container, and
                    // marks that container's story for another layout pass.
                    moveTargetForFootRefs.moveBefore((LayoutElement) moveTargetForFootRefs.getContainer().next);
                }
            }

            if ((story.getOwner().getStoryType() != 5) || (story.getSectionSettings().isEnabled())) {

                // Requires at least three children, since child 2 is cast to BodyLayout
                // unconditionally.
                BodyLayout paragraph = (BodyLayout) story.getChildAt(2);

                // For story types 2 and 3, the last part is laid out only when that body has no
                // siblings.
                if (!((story.getOwner().getStoryType() == 2 || story.getOwner().getStoryType() == 3) &&
                        ((paragraph.getPreviousSibling() != null) || (paragraph.getNextSibling() != null)))) {
                    switch (story.getLastChild().getNodeType()) {
                        case 8:
                            if (story.getSectionSettings().isEnabled()) {
                                ContainerNode table = (ContainerNode) story.getLastChild();
                                // A trailing table part is processed only when section settings
                                // are enabled. Ignoring layout also requires the table itself to
                                // be ignorable.
                                processTable(table, ignoreLayout && table.isIgnorable());
                            }
                            break;
                        case 32:
                            layoutColumn((ContainerBox) story.getLastChild(), ignoreLayout);
                            break;
                        default:
                            // Only table (8) and column (32) parts may end a story.
                            throw new IllegalStateException("Unexpected part type.");
                    }
                }
            }

            // Apply "keep with next" rules.
            if (story.getNodeType() == 2) layoutParagraph((BodyLayout) story);
        }
    }

    /**
     * Finds the part that should move to the next body so that keep-with-next chains stay
     * together. When a part is found, it moves before the next body and this paragraph is marked
     * for layout.
     */
    private static void layoutParagraph(BodyLayout paragraph) throws Exception {
        if (!paragraph.isEmpty() && !paragraph.hasNoPrevious()) {
            BlockLayoutNode firstChild = findFirstMatch(paragraph);
            if (firstChild == null) return;

            // A leading table part with a predecessor disables the fit-based stop below. A leading
            // column with a predecessor ends processing.
            boolean ignoreKeepFlag = firstChild.getNodeType() == 8 && !firstChild.hasNoPrevious();
            if (firstChild.getNodeType() == 32 && !firstChild.hasNoPrevious()) return;

            // Walk the chain of parts kept with the next one.
            BlockLayoutNode node = firstChild;
            BlockLayoutNode peer;
            // Follows keep-with-next links while each node has a peer in the preceding container.
            // A peer that fits stops the walk unless the keep flag is being ignored. Leaving this
            // paragraph sets node to null.
            while (node != null && node.getKeepWithNext() && (peer = findPeerNode(node)) != null) {
                if (peer.fitsIn((LayoutElement) null)) {
                    peer.getContainer();
                    node.isPageBreakBefore();
                    if (!ignoreKeepFlag) break;
                }

                if ((node = getNextLayoutNode(node)) != null && node.getContainer() != paragraph) {
                    node = null;
                }
            }

            BlockLayoutNode candidate = node;
            // When the walk ran off the chain and this body is not a page break, the paragraph's
            // first child is moved instead.
            if (candidate == null) {
                if (!paragraph.isPageBreak()) {
                    candidate = (BlockLayoutNode) paragraph.getFirstChild();
                }
            } else if (candidate.isPageBreakBefore()) {
                candidate = null;
            } else {
                BlockLayoutNode notchedTopNode = findPeerNode(firstChild);
                // The table-specific rule applies only when the candidate, its peer and the first
                // part are all tables. The candidate's row must have a predecessor, it must be in
                // a different grid from the peer, and section settings must be disabled.
                if (candidate.getNodeType() == 8 && notchedTopNode.getNodeType() == 8 && firstChild.getNodeType() == 8
                        && !candidate.getParent().hasNoPrevious()
                        && candidate.getParent().getParent() != notchedTopNode.getParent().getParent()
                        && !candidate.getStory().getSectionSettings().isEnabled()) {
                    candidate.getKeepWithNext();
                    ContainerNode table;
                    (table = (ContainerNode) candidate).getContainer();
                    BodyLayout tableBody = (BodyLayout) table.getContainer();
                    BlockLayoutNode following = getNextLayoutNode(table);

                    // Look for a following part that ends the "keep with next" chain.
                    boolean dropCandidate;
                    // Scans the parts after the table within the same body. Reaching the end of
                    // the body drops the candidate. A non-keep column, or a non-keep table part
                    // whose row has no predecessor and lies in a different grid, keeps the
                    // candidate's previous sibling as the part to move.
                    search:
                    while (true) {
                        if (following == null || following.getContainer() != tableBody) {
                            dropCandidate = true;
                            break;
                        }
                        if (!following.getKeepWithNext()) {
                            switch (following.getNodeType()) {
                                case 8: {
                                    LayoutNode grandParent = following.getParent().getParent();
                                    ChildNode2 row = (ChildNode2) table.getParent();
                                    if (grandParent != (DocumentPart) row.getParent() && following.getParent().hasNoPrevious()) {
                                        dropCandidate = false;
                                        break search;
                                    }
                                    break;
                                }
                                case 32:
                                    dropCandidate = false;
                                    break search;
                                default:
                                    break;
                            }
                        }
                        following = getNextLayoutNode(following);
                    }

                    if (dropCandidate) {
                        candidate = null;
                    } else {
                        candidate = (BlockLayoutNode) candidate.getPreviousSibling();
                    }
                } else {
                    candidate.getContainer();
                    candidate.hasNoPrevious();
                    (candidate = (BlockLayoutNode) candidate.getPreviousSibling()).hasNoNext();

                    boolean keepCandidate;
                    if (!ignoreKeepFlag) {
                        boolean unnotched;
                        check:
                        {
                            // Decides whether the part before the candidate can move. A column
                            // candidate is blocked only when its column peer, with sections
                            // disabled, holds an item of type 25604 whose wrap type is neither 0
                            // nor 3.
                            if (candidate.getNodeType() == 32) {
                                if (notchedTopNode.getNodeType() == 32 && !notchedTopNode.getSectionSettings().isEnabled()) {
                                    ContainerBox activeCell = (ContainerBox) notchedTopNode;
                                    // Check frames along the column's items.
                                    for (LayoutItem currentItem = (LayoutItem) activeCell.getFirstChild();
                                         currentItem != null && currentItem.getParent() == activeCell.getParent();
                                         currentItem = (LayoutItem) currentItem.next) {
                                        if (currentItem.getItemType() == 25604) {
                                            FrameWrap notchedTopNodeFrame = ((LayoutItem2) currentItem).getShape().getWrapInfo();
                                            if (notchedTopNodeFrame.getWrapType() != 0 && notchedTopNodeFrame.getWrapType() != 3) {
                                                unnotched = false;
                                                break check;
                                            }
                                        }
                                    }
                                    unnotched = true;
                                } else {
                                    unnotched = true;
                                }
                            } else if (notchedTopNode.getNodeType() == 8) {
                                unnotched = true;
                            } else {
                                // For a table candidate, the grid counts when it matches the grid
                                // of its container's first child; it is then blocked if the last
                                // row's border grid has a page break before it.
                                ContainerNode paraCandidate = (ContainerNode) candidate;
                                DocumentPart grid = (DocumentPart) ((ChildNode2) paraCandidate.getParent()).getParent();
                                if (grid == paraCandidate.getContainer().getFirstChild().getParent().getParent()) {
                                    unnotched = !((ChildNode2) grid.getLastNode()).getBorderGrid().isPageBreakBefore();
                                } else {
                                    unnotched = true;
                                }
                            }
                        }
                        keepCandidate = unnotched;
                    } else {
                        keepCandidate = true;
                    }

                    if (!keepCandidate) {
                        candidate = null;
                    }
                }
            }

            if (candidate != null) {
                paragraph.setNeedsLayout(true);
                candidate.moveBefore((BodyLayout) paragraph.next);
            }
        }
    }

    /**
     * Steps to the parent's next layout container. A table part without one climbs to its grid's
     * next container. The result is that container's last child, or the last row's last child for
     * a grid (type 4).
     */
    private static BlockLayoutNode getNextLayoutNode(BlockLayoutNode container) {
        LayoutNode nextContainer = container.getParent().getNext();
        if (nextContainer == null && container.getNodeType() == 8) {
            ContainerNode containerNode = (ContainerNode) container;
            nextContainer = ((DocumentPart) ((ChildNode2) containerNode.getParent()).getParent()).getNext();
        }

        if (nextContainer == null)
            return null;

        switch (nextContainer.getLayoutType()) {
            case 8:
            case 32:
                return (BlockLayoutNode) nextContainer.getLastChild();
            case 4: {
                DocumentPart grid = (DocumentPart) nextContainer;
                return (BlockLayoutNode) ((ChildNode2) grid.getLastNode()).getLastChild();
            }
            default:
                throw new IllegalStateException("Unexpected layout type.");
        }
    }

    /**
     * Returns the first child of the parent's preceding container, or null when there is none.
     */
    private static BlockLayoutNode findPeerNode(BlockLayoutNode container) {
        LayoutNode container2 = container.getParent().getPrecedingContainer();
        if (container2 == null)
            return null;
        return (BlockLayoutNode) container2.getFirstChild();
    }

    /**
     * Returns the first suitable block part owned by the given layout element, or null.
     */
    private static BlockLayoutNode findFirstMatch(LayoutElement container) throws Exception {
        // Walking starts at the last child and moves forward by next sibling while nodes still
        // belong to the container.
        TreeNode node = container.getLastChild();
        while ((node != null) && (node.getContainer() == container)) {
            switch (node.getNodeType()) {
                case 8:
                    ContainerNode nodeTable = (ContainerNode) node;
                    if (!nodeTable.isBreakOnly()) return nodeTable;
                    break;
                case 32:
                    ContainerBox box = (ContainerBox) node;
                    if (!(((LayoutContext2) box.getParent()).isContinued())) {
                        return box;
                    }
                    // A continued column jumps to its continuation. The following getNextSibling
                    // then skips the continuation itself.
                    node = ((LayoutContext2) box.getParent()).getContinuation();
                    break;
                default:
                    break;
            }

            node = node.getNextSibling();
        }

        return null;
    }

    /**
     * Without a pen, or with extrusion, the simple builder is used. An aligned builder is used
     * when the pen alignment is not 1, its brush is defined, and it is not dash style 2 with dash
     * cap 2. Otherwise any nonzero dash style selects the dashed builder.
     */
    static ShapeWrapper3 createLineRenderer(EmfPlusPathData fillPath, ShapeEffects effects) {
        if ((fillPath.getPen() == null) || (effects.isExtruded())) return new SimpleStrokeBuilder(fillPath, effects);

        if ((fillPath.getPen() != null) && (fillPath.getPen().getAlignment() != 1) &&
                Adapters.isDefined(fillPath.getPen().getBrush()) &&
                !((fillPath.getPen().getDashStyle() == 2) && (fillPath.getPen().getDashCap() == 2)))
            return new AlignedStrokeBuilder(fillPath, effects);
        else if (fillPath.getPen().getDashStyle() != 0) return new DashedStrokeBuilder(fillPath, effects);

        return new SimpleStrokeBuilder(fillPath, effects);
    }

    /**
     * Reduces the width by 2, but not below 2.
     */
    static float clampMinWidth(float unfilledArea) {
        float pathWidth;
        // Example: 10 gives 8, and 3 gives 2 because 1 is below the floor.
        if ((pathWidth = (unfilledArea - 2f)) < 2f) pathWidth = 2f;
        return pathWidth;
    }

    /**
     * Combines two paths into a new one.
     *
     * @return The combination of the two paths, or an empty group.
     */
    static ShapeGroup combineRuns(PointChain outerPoly, PointChain innerPoly) {
        if ((outerPoly == null) && (innerPoly == null)) return new ShapeGroup();
        else if ((innerPoly == null) || (innerPoly.size() == 0)) return new ShapeGroup(outerPoly);
        else if ((outerPoly == null) || (outerPoly.size() == 0)) return new ShapeGroup(innerPoly);

        // Both chains are forced clockwise in place, so the caller's chains are changed even when
        // they are later merged by mergChains.
        outerPoly.setClockwise(true);
        innerPoly.setClockwise(true);

        // Chains that are not ordered by isOrdered are merged another way, and the marks are not
        // cleared on that path.
        if (!isOrdered(outerPoly, innerPoly)) return mergeChains(outerPoly, innerPoly);

        int[] baseIndex = new int[1];
        int outerIndex = outerPoly.indexOfMinXY();
        int innerIndex = innerPoly.indexOfMinXY();
        boolean combineInReverse;
        // A chain whose points all carry mark 1 decides the direction. Otherwise the leftmost
        // minimum point, with the lower y breaking ties, sends the merge in reverse from the outer
        // chain.
        if (outerPoly.allMarked(1)) {
            combineInReverse = false;
        } else if (innerPoly.allMarked(1)) {
            combineInReverse = true;
        } else {
            // Points are packed into a long: x in the low 32 bits
            long outerPoint = outerPoly.get(outerIndex).getPacked();
            long innerPoint = innerPoly.get(innerIndex).getPacked();
            float outerX = Float.intBitsToFloat((int) outerPoint);
            float innerX = Float.intBitsToFloat((int) innerPoint);
            // Example: outer x 1.0 and inner x 2.0 give reverse from the outer start index. Equal
            // x values fall back to comparing y.
            combineInReverse = outerX < innerX
                    || (outerX == innerX && PointPacking.getY(outerPoint) < PointPacking.getY(innerPoint));
        }

        baseIndex[0] = combineInReverse ? outerIndex : innerIndex;

        PointChain combined = mergeShape(outerPoly, innerPoly, baseIndex[0],
                combineInReverse, false);

        // Marks set during the merge are cleared so they do not affect a later call with the same
        // chains.
        outerPoly.clearMarks();
        innerPoly.clearMarks();

        return new ShapeGroup(combined);
    }

}
