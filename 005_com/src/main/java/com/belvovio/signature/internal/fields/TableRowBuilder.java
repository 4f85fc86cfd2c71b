/*
 * Builds a FarEastOptions format from a node's resolved paragraph attributes, together with the
 * border set, tab stops, shading, list label and frame that the format refers to. build resolves
 * the node's properties and sends each id/value pair through one switch that writes onto builders
 * created fresh for each call. It then runs post-passes in order: automatic spacing,
 * normalisation, list lookup, the frame decision, border interning and the last-in-cell test. Each
 * shared sub-object is passed through its intern method before it is attached. The instance fields
 * hold only the state of the current build call; getWrapMode and hasAnyAttribute are static
 * helpers.
 */
package com.belvovio.signature.internal.fields;

final class TableRowBuilder {
    private RenderSettings dataSource;
    private ShapeLookupTables context;

    private FarEastOptions cellFormat;
    private TabStopsBuilder tabStops;
    private BorderSet2 borderSet;
    /**
     * Stays true unless attribute 1290 or 1292 appears in the properties; when a frame is kept, it
     * lets a frame with horizontal anchor 1 default to horizontal alignment 1.
     */
    private boolean alignmentUnset;
    /**
     * Height rule and value start from the default for attribute 1430 and are replaced when the
     * node carries 1430; they are read only when a frame is kept, through FrameWrap.computeHeight.
     */
    private int heightRule;
    private int heightValue;

    /**
     * Attribute ids checked on the preceding paragraph or on the last row of a preceding table; if
     * any of them has a local value there, the current paragraph's frame is not suppressed.
     */
    private static int[] dropCapExcludeIds = new int[]
            {
                    1292,
                    1302,
                    1290,
                    1320,
                    1300,
                    1330,
            };

    /**
     * Ids checked on the first row of a preceding table; a local value for any of them keeps the
     * frame without looking at the last row.
     */
    private static int[] borderExcludeIds = new int[]
            {
                    4170,
                    4190,
                    4180,
                    4150,
                    4200,
                    4160,
            };

    TableRowBuilder(ShapeLookupTables context, RenderSettings dataSource) {
        this.context = context;
        this.dataSource = dataSource;
    }

    /**
     * Returns the object held in cellFormat. The format, border set and tab-stop builder are
     * replaced on each call, so a later call writes to new builders and not to an earlier result.
     */
    final FarEastOptions build(Node4 node) {
        ParagraphFormat props = DocumentNodeConverter.resolveProperties(node, this.dataSource);
        this.cellFormat = new FarEastOptions(this.context);
        this.borderSet = new BorderSet2(this.context, false);
        this.tabStops = new TabStopsBuilder(this.context, false);
        Brush2 shading = new Brush2(this.context, false);
        ListLabelFormat listLabel = new ListLabelFormat(this.context, false);
        // The frame is cleared first; the frame block after the loop runs only if
        // getFrameOrNull(false) then finds a frame.
        this.cellFormat.setFrame((FrameWrap) null);
        boolean spaceBeforeAuto = false;
        boolean spaceAfterAuto = false;
        this.alignmentUnset = true;
        // The default height is scaled by 50 like the other lengths, e.g. a default value of 240
        // gives 12000.
        RuleValuePair defaultHeight = (RuleValuePair) ParagraphFormat.getDefaultAttr(1430);
        this.heightValue = defaultHeight.getValue() * 50;
        this.heightRule = defaultHeight.getRule();

        for (int i = 0; i < props.getCount(); ++i) {
            int attrId = props.getKeyAt(i);
            Object value = props.getValueAt(i);
            // Null values are skipped, so none of the casts in the switch receives null.
            if (value == null) {
                continue;
            }

            switch (attrId) {
                // Both the alignment (1290) and the left offset (1292) count as an explicit
                // horizontal position and clear alignmentUnset; the vertical attributes leave it
                // unchanged.
                case 1290:
                    this.alignmentUnset = false;
                    this.cellFormat.getFrame().setHorizontalAlignment(((Integer) value).intValue());
                    break;
                case 1292:
                    this.alignmentUnset = false;
                    this.cellFormat.getFrame().setLeft(((Integer) value).intValue() * 50);
                    break;
                case 1300:
                    this.cellFormat.getFrame().setVerticalAlignment(((Integer) value).intValue());
                    break;
                case 1302:
                    this.cellFormat.getFrame().setTop(((Integer) value).intValue() * 50);
                    break;
                case 1310:
                    if (((Integer) value).intValue() <= 0) {
                        value = Integer.MIN_VALUE;
                    }

                    this.cellFormat.getFrame().setWidth(((Integer) value).intValue() * 50);
                    break;
                case 1320:
                    this.cellFormat.getFrame().setHorizontalSpace(((Integer) value).intValue());
                    break;
                case 1330:
                    this.cellFormat.getFrame().setVerticalSpace(((Integer) value).intValue());
                    break;
                case 1340:
                    this.cellFormat.getFrame().setWrapType(((Integer) value).intValue());
                    break;
                case 1430:
                    RuleValuePair height = (RuleValuePair) value;
                    this.heightValue = height.getValue() * 50;
                    this.heightRule = height.getRule();
                    break;
                case 1480:
                    this.cellFormat.getFrame().setOrientation(((Integer) value).intValue());
                    break;
                case 1490:
                    // One value feeds both top and bottom space, e.g. 4 becomes 200 for each side;
                    // 1500 does the same for left and right.
                    int verticalSpace = ((Integer) value).intValue() * 50;
                    this.cellFormat.getFrame().setTopSpace(verticalSpace);
                    this.cellFormat.getFrame().setBottomSpace(verticalSpace);
                    break;
                case 1500:
                    int horizontalSpace = ((Integer) value).intValue() * 50;
                    this.cellFormat.getFrame().setLeftSpace(horizontalSpace);
                    this.cellFormat.getFrame().setRightSpace(horizontalSpace);
                    break;
                case 1350:
                case 1360:
                case 1370:
                case 1380:
                case 1390:
                    // map the attribute to its slot in the border set
                    int borderIndex;
                    // Ids 1350, 1360, 1370 and 1380 map to slots 3, 1, 0 and 2, and 1390 maps to
                    // slot 4. A later value for the same slot overwrites the earlier one.
                    switch (attrId) {
                        case 1350:
                            borderIndex = 3;
                            break;
                        case 1360:
                            borderIndex = 1;
                            break;
                        case 1370:
                            borderIndex = 0;
                            break;
                        case 1380:
                            borderIndex = 2;
                            break;
                        case 1390:
                        default:
                            borderIndex = 4;
                            break;
                    }

                    Border border = (Border) value;
                    // The border's width and distance are cast to float and combined with style,
                    // color, shadow and art flag into one LineFormat for the slot.
                    this.borderSet.setBorder(borderIndex, LineFormat.create(this.context, (float) border.getLineWidth(), border.getLineStyle(), border.getColorValue(), (float) border.getDistanceFromText(), border.getShadow(), border.getArtFlag()));
                    break;
                case 1070:
                    this.cellFormat.setSnapToGrid(((Boolean) value).booleanValue());
                    break;
                case 1090:
                    this.cellFormat.setKeepWithNext(((Boolean) value).booleanValue());
                    break;
                case 1240:
                    this.cellFormat.setAddSpaceBetweenFarEastAndAlpha(((Boolean) value).booleanValue());
                    break;
                case 1250:
                    this.cellFormat.setAddSpaceBetweenFarEastAndDigit(((Boolean) value).booleanValue());
                    break;
                case 1260:
                    this.cellFormat.setWidowControl(((Boolean) value).booleanValue());
                    break;
                case 1560:
                    this.cellFormat.setMirrorIndents(((Boolean) value).booleanValue());
                    break;
                case 1150:
                    // Applied only while the left indent is still 0. A nonzero 1155 seen earlier
                    // therefore wins, and a 1155 seen later overwrites this value either way.
                    if (this.cellFormat.getLeftIndent() == 0) {
                        this.cellFormat.setLeftIndent(((Integer) value).intValue() * 50);
                    }
                    break;
                case 1155:
                    // percentage of the usable page width
                    if (((Integer) value).intValue() != 0) {
                        int usableWidth = PageGeometry.getUsableWidth(node.getMainDocument());
                        // The percentage is taken before scaling, with integer division, e.g.
                        // usable width 999 and value 10 give 9990 / 100 = 99, then 99 * 50 = 4950.
                        this.cellFormat.setLeftIndent(usableWidth * ((Integer) value).intValue() / 100 * 50);
                    }
                    break;
                case 1160:
                    if (this.cellFormat.getRightIndent() == 0) {
                        this.cellFormat.setRightIndent(((Integer) value).intValue() * 50);
                    }
                    break;
                case 1165:
                    // Same percentage arithmetic as 1155, and the right indent is also flagged as
                    // relative.
                    if (((Integer) value).intValue() != 0) {
                        int usableWidth = PageGeometry.getUsableWidth(node.getMainDocument());
                        this.cellFormat.setRightIndent(usableWidth * ((Integer) value).intValue() / 100 * 50);
                        this.cellFormat.setRightIndentRelative(true);
                    }
                    break;
                case 1170:
                    // Skipped once 1175 has flagged the first-line indent as relative, so a
                    // nonzero 1175 wins over 1170 whatever their order.
                    if (!this.cellFormat.isFirstLineIndentRelative()) {
                        this.cellFormat.setFirstLineIndent(((Integer) value).intValue() * 50);
                    }
                    break;
                case 1175:
                    if (((Integer) value).intValue() != 0) {
                        this.cellFormat.setFirstLineIndent(((Integer) value).intValue());
                        this.cellFormat.setFirstLineIndentRelative(true);
                    }
                    break;
                case 1592:
                    this.cellFormat.setStartIndent(((Integer) value).intValue() * 50);
                    break;
                case 1593:
                    this.cellFormat.setEndIndent(((Integer) value).intValue() * 50);
                    break;
                case 12:
                case 14:
                case 1125:
                case 10010:
                    // These ids are not read for their value; their presence only sets the
                    // special-attributes flag.
                    this.cellFormat.setHasSpecialAttributes(true);
                    break;
                case 1000:
                    this.cellFormat.setStyleIndex(((Integer) value).intValue());
                    break;
                case 1020:
                    this.cellFormat.setAlignment(((Integer) value).intValue());
                    break;
                case 1022:
                    this.cellFormat.setBidi(((Boolean) value).booleanValue());
                    break;
                case 1040:
                    this.cellFormat.setKeepTogether(((Boolean) value).booleanValue());
                    break;
                case 1050:
                    this.cellFormat.setPageBreakBefore(((Boolean) value).booleanValue());
                    break;
                case 1060:
                    this.cellFormat.setSuppressLineNumbers(((Boolean) value).booleanValue());
                    break;
                case 1080:
                    this.cellFormat.setContextualSpacing(((Boolean) value).booleanValue());
                    break;
                case 1110:
                    // List level and id are only collected here; they are resolved against the
                    // list definition after the loop, and only when the id is nonzero.
                    listLabel.setLevel(((Integer) value).intValue());
                    break;
                case 1120:
                    listLabel.setId(((Integer) value).intValue());
                    break;
                case 1130:
                    this.cellFormat.setKinsoku(((Boolean) value).booleanValue());
                    break;
                case 1140:
                    TabStopCollection tabStopList = (TabStopCollection) value;
                    int tabCount = 0;

                    // The first pass counts stops that are not cleared and calls markChanged with
                    // the compacted index, e.g. stops [A, cleared, B updated] give tabCount 2 and
                    // markChanged(1).
                    for (int j = 0; j < tabStopList.getCount(); ++j) {
                        if (!tabStopList.getTabStop(j).isClear()) {
                            if (tabStopList.getTabStop(j).isUpdated()) {
                                this.tabStops.markChanged(tabCount);
                            }

                            ++tabCount;
                        }
                    }

                    int[] positions = new int[tabCount];
                    int[] alignments = new int[tabCount];
                    int[] leaders = new int[tabCount];
                    int tabIndex = 0;

                    // The second pass fills the arrays in the same compacted order, so index k in
                    // positions, alignments and leaders is the stop that markChanged(k) referred
                    // to.
                    for (int j = 0; j < tabStopList.getCount(); ++j) {
                        TabStop2 tabStop = tabStopList.getTabStop(j);
                        if (!tabStop.isClear()) {
                            positions[tabIndex] = tabStop.getPositionTwips() * 50;
                            alignments[tabIndex] = tabStop.getAlignment();
                            leaders[tabIndex] = tabStop.getLeader();
                            ++tabIndex;
                        }
                    }

                    this.tabStops.setPositions(positions);
                    this.tabStops.setAlignments(alignments);
                    this.tabStops.setLeaders(leaders);
                    this.cellFormat.setTabStops(TabStopsBuilder.intern(this.tabStops));
                    break;
                case 1200:
                    this.cellFormat.setSpaceBefore(((Integer) value).intValue() * 50);
                    break;
                case 1210:
                    // The auto-spacing flags are only recorded here and applied after the loop, so
                    // they override 1200 and 1220 whatever the property order.
                    spaceBeforeAuto = ((Boolean) value).booleanValue();
                    break;
                case 1220:
                    this.cellFormat.setSpaceAfter(((Integer) value).intValue() * 50);
                    break;
                case 1230:
                    spaceAfterAuto = ((Boolean) value).booleanValue();
                    break;
                case 1280:
                    this.cellFormat.setOutlineLevel(((Integer) value).intValue());
                    break;
                case 1410:
                    this.cellFormat.setSuppressAutoHyphens(((Boolean) value).booleanValue());
                    break;
                case 1460:
                    RunAttributes shadingAttrs = (RunAttributes) value;
                    shading.setForeColor(DocumentNodeConverter.normalizeColor(shadingAttrs.getBackgroundColor()));
                    shading.setBackColor(DocumentNodeConverter.normalizeColor(shadingAttrs.getForegroundColor()));
                    shading.setTexture(shadingAttrs.getTexture());
                    this.cellFormat.setShading(Brush2.intern(shading));
                    break;
                case 1470:
                    this.cellFormat.setWordWrap(((Boolean) value).booleanValue());
                    break;
                case 1510:
                    this.cellFormat.setBaselineAlignment(((Integer) value).intValue());
                    break;
                case 1650:
                    LineSpacingValue lineSpacing = (LineSpacingValue) value;
                    // The spacing value is scaled by 50, while the rule is copied unscaled.
                    this.cellFormat.setLineSpacing(lineSpacing.getValue() * 50);
                    this.cellFormat.setLineSpacingRule(lineSpacing.getRule());
                    break;
                default:
                    break;
            }
        }

        // automatic spacing is marked with Integer.MIN_VALUE
        if (!node.getMainDocument().getCompatibilityOptions().getDoNotUseHTMLParagraphAutoSpacing()) {
            if (spaceBeforeAuto) {
                this.cellFormat.setSpaceBefore(Integer.MIN_VALUE);
            }

            if (spaceAfterAuto) {
                this.cellFormat.setSpaceAfter(Integer.MIN_VALUE);
            }
        }

        // Normalisation runs after the automatic-spacing markers are written, so it sees the final
        // spacing values.
        this.cellFormat.normalizeSpacing();
        this.cellFormat.normalizeIndents();
        // For a nonzero list id, the level's alignment, trailing character and indent (scaled by
        // 50) are copied from the owner document's list definition, and the label is then
        // interned.
        if (listLabel.getId() != 0) {
            ListDefinition listDefinition = node.getOwnerDocument().getLists().findListDocument(listLabel.getId());
            ListLevel listLevel = listDefinition.getListLevels().getLevel(listLabel.getLevel());
            listLabel.setAlignment(listLevel.getAlignment());
            listLabel.setTrailingCharacter(listLevel.getTrailingCharacter());
            listLabel.setIndentX(listLevel.getIndentX() * 50);
            this.cellFormat.setListLabel(ListLabelFormat.intern(listLabel));
        }

        // A frame present without custom formatting in props is replaced by DEFAULT_FORMAT; one
        // with custom formatting goes through the suppression test below.
        if (this.cellFormat.getFrameOrNull(false) != null) {
            if (ParagraphFormatChecker.hasCustomFormatting(props)) {
                boolean suppressFrame;
                // suppressFrame can only be true for a type-8 node that ends a section and holds
                // only runs. It is true if its root parent is not type 3. With root type 3, a
                // paragraph that is not preceded by empty nodes is also suppressed when the
                // previous node is of another type, or is a type-8 or type-5 node lacking the
                // exclude attributes.
                if (node.getNodeType() != 8) {
                    suppressFrame = false;
                } else {
                    Paragraph2 paragraph = (Paragraph2) node;

                    if (paragraph.isEndOfSection() && paragraph.hasOnlyRuns()) {
                        if (paragraph.getRootParent().getNodeType() == 3) {
                            if (paragraph.isPrecededByEmptyNodes()) {
                                suppressFrame = false;
                            } else {
                                Node4 previous = paragraph.findPreviousNode();
                                if (previous.getNodeType() == 8) {
                                    ParagraphFormat previousProps = ((Paragraph2) previous).computeParaAttrs(9);
                                    suppressFrame = !hasAnyAttribute(previousProps, dropCapExcludeIds);
                                } else if (previous.getNodeType() == 5) {
                                    Table table = (Table) previous;
                                    if (hasAnyAttribute(table.getFirstRow().getAttributes(), borderExcludeIds)) {
                                        suppressFrame = false;
                                    } else {
                                        ParagraphFormat rowProps = DocumentNodeConverter.resolveRowProperties(table.getLastRow(), 1);
                                        suppressFrame = !hasAnyAttribute(rowProps, dropCapExcludeIds);
                                    }
                                } else {
                                    suppressFrame = true;
                                }
                            }
                        } else {
                            suppressFrame = true;
                        }
                    } else {
                        suppressFrame = false;
                    }
                }

                if (!suppressFrame) {
                    int dropCapPosition = props.getDropCapPosition();
                    FrameWrap frame = this.cellFormat.getFrame();
                    // Drop-cap adjustments apply only for a nonzero position, and the frame's wrap
                    // type is then always set to 2.
                    if (dropCapPosition != 0) {
                        boolean verticalAnchored = frame.hasVerticalAnchor() && frame.getVerticalAnchor() != 2;
                        // The vertical position is reset to alignment 0 and space 2 only when top
                        // is 0 and there is no vertical anchor other than 2.
                        boolean adjustVertical = frame.getTop() == 0 && !verticalAnchored;

                        if (adjustVertical) {
                            frame.setVerticalAlignment(0);
                            frame.setVerticalSpace(2);
                        }

                        // With horizontal anchor 2, the horizontal reset needs left 0 and vertical
                        // anchor 2; any other anchor follows the vertical decision. Example:
                        // position 1, anchor not 2, top 0 and no vertical anchor give horizontal
                        // alignment -1 and space 2, unless an alignment is already nonzero.
                        boolean adjustHorizontal = frame.getHorizontalAnchor() == 2
                                ? frame.getLeft() == 0 && frame.getVerticalAnchor() == 2
                                : adjustVertical;
                        boolean hasHorizontalAlignment = frame.getHorizontalAlignment() != 0;

                        if (adjustHorizontal && !hasHorizontalAlignment) {
                            frame.setHorizontalAlignment(-dropCapPosition);
                            frame.setHorizontalSpace(2);
                        }

                        frame.setWrapType(2);
                    }

                    // After the drop-cap step, the wrap type is adjusted, the height is computed
                    // from the stored rule and value, and overlap is set to the inverse of
                    // attribute 1660.
                    DocumentNodeConverter.adjustWrapType(this.cellFormat.getFrame(), 8);
                    this.cellFormat.getFrame().setHeight(FrameWrap.computeHeight(this.heightValue, this.heightRule));
                    frame = this.cellFormat.getFrame();
                    frame.setAllowOverlap(!((Boolean) props.fetchParaAttr(1660)).booleanValue());

                    // A frame with horizontal anchor 1 whose properties had neither 1290 nor 1292
                    // gets horizontal alignment 1.
                    if (this.alignmentUnset && this.cellFormat.getFrame().getHorizontalAnchor() == 1) {
                        this.cellFormat.getFrame().setHorizontalAlignment(1);
                    }

                    DocumentNodeConverter.adjustVerticalAlignment(this.cellFormat.getFrame());
                    // The finished frame is interned, and the interned frame replaces the working
                    // one.
                    this.cellFormat.setFrame(FrameWrap.intern(this.cellFormat.getFrame()));
                } else {
                    this.cellFormat.setFrame(FarEastOptions.DEFAULT_FORMAT);
                }
            } else {
                this.cellFormat.setFrame(FarEastOptions.DEFAULT_FORMAT);
            }
        }

        // Borders are interned and attached on every call, even when no border attribute was seen.
        this.cellFormat.setBorders(BorderSet2.intern(this.borderSet));

        boolean lastInCell;
        Node4 current = node;
        // lastInCell is true only for a type-8 node in a cell with a type-7 ancestor whose parent
        // is type 28. It is also true when the parent is type 7 and only type-9 and type-10 nodes
        // follow the node in pre-order within its type-28 ancestor.
        if (node.getNodeType() == 8) {
            if (!current.isInCell() || current.getAncestor(7) == null) {
                lastInCell = false;
            } else if (current.getParentNode().getNodeType() == 28) {
                lastInCell = true;
            } else if (current.getParentNode().getNodeType() == 7) {
                CompositeNode scope = current.getAncestor(28);
                // skip bookmark starts and ends that follow the paragraph
                while ((current = current.nextPreOrder(scope)) != null
                        && (current.getNodeType() == 9 || current.getNodeType() == 10)) {
                }
                // A null current means the walk ran past the end of the type-28 scope. A paragraph
                // followed only by two type-9 nodes is last; one followed by any other node is
                // not.
                lastInCell = current == null;
            } else {
                lastInCell = false;
            }
        } else {
            lastInCell = false;
        }

        this.cellFormat.setLastInCell(lastInCell);
        this.cellFormat.setWrapMode(getWrapMode(node));
        return this.cellFormat;
    }

    /**
     * Returns 0 for a node that is not type 8 or when the paragraph has visible inline content;
     * otherwise returns 1 if a visible floating shape was seen, else 2.
     */
    static int getWrapMode(Node4 node) {
        if (node.getNodeType() != 8) {
            return 0;
        } else {
            Paragraph2 paragraph = (Paragraph2) node;
            boolean hasVisibleFloating = false;
            boolean hasInlineContent = false;

            // The scan stops at the first inline item: a visible type-18 shape with wrap type 0,
            // or a RowContainer without attribute 130. Hidden shapes never count. Example: one
            // hidden inline shape and one visible shape with wrap type 3 give 1.
            for (Node4 child = ShapeUtils.asNode(paragraph.getFirstChild()); child != null; child = child.findNextNode()) {
                boolean visible;
                if (child.getNodeType() == 18) {
                    DrawingShape shape = (DrawingShape) child;
                    visible = !shape.getShapeAttrs().getHidden();
                    if (shape.getWrapType() == 0) {
                        if (visible) {
                            hasInlineContent = true;
                            break;
                        }
                    } else {
                        hasVisibleFloating |= visible;
                    }
                } else if (child instanceof RowContainer) {
                    RowContainer container = (RowContainer) child;
                    if (!ShapeUtils.hasAttribute(container, 130)) {
                        hasInlineContent = true;
                        break;
                    }
                }
            }

            if (hasInlineContent) {
                return 0;
            } else {
                return hasVisibleFloating ? 1 : 2;
            }
        }
    }

    /**
     * Returns true at the first id with a non-null local value, and false when none has one or the
     * id array is empty.
     */
    private static boolean hasAnyAttribute(RevisionAwareNode attrs, int[] ids) {
        int[] idList = ids;
        int length = ids.length;

        for (int i = 0; i < length; ++i) {
            int id = idList[i];
            if (attrs.getLocalValue(id) != null) {
                return true;
            }
        }

        return false;
    }
}
