/*
 * Places a run of table rows as one positioned item and works out the box it occupies. create
 * picks the first and last row layouts for a row, and the constructor passes them to DocProperty
 * with the table's position settings. layoutItems ties every row in the run to the owner's
 * container and to this object. computeBounds derives x from alignment, cell borders and indent, y
 * from the offset or container, and the height through adjustHeight, which may call fitHeight to
 * split rows. The needsBreak flag is written by computeBounds and adjustHeight, read through
 * needsBreak() and cleared by reset.
 */
package com.belvovio.signature.internal.core.layout.fields;

import com.belvovio.signature.internal.pdf.Adapters;

final class FramedTableItem extends DocProperty {
    /**
     * Shared by all instances and returned by getDefaultOffset; converted through Adapters.toUnits
     * once, at class load.
     */
    private static int defaultOffset = Adapters.toUnits(19.0d);
    /**
     * Set when the rows do not fit in the space left below the item's top.
     */
    private boolean needsBreak;

    /**
     * A null first or last row falls back to the table's first or last layout, so the item then
     * spans the whole table.
     */
    private FramedTableItem(TableNode paramParagraphLayout, ContainerNode paramContainerNode1, ContainerNode paramContainerNode2) {
        super(paramParagraphLayout, paramParagraphLayout.getTableProperties().getPositionSettings(),
                paramContainerNode1 != null ? paramContainerNode1 : ((DocumentPart) paramParagraphLayout.getFirstChild()).getFirstLayout(),
                paramContainerNode2 != null ? paramContainerNode2 : ((DocumentPart) paramParagraphLayout.getLastChild()).getLastLayout());
        initialize();
    }

    static FramedTableItem create(TreeNode paramTreeNode) {
        // Any non-negative classification means no item is built and the caller gets null.
        if (ShapeUtils.classify(paramTreeNode) >= 0)
            return null;
        ContainerNode localContainerNode1 = (ContainerNode) paramTreeNode;
        ContainerNode localContainerNode2;
        // If the container's last layout belongs to the same table, the run ends there; otherwise
        // the table continues past this container, so the run ends at the last row layout of the
        // table's final part.
        if ((TableNode) ((DocumentPart) localContainerNode1.getParentNode()).getParentNode() == localContainerNode1.getContainer().getLastLayout().getParentNode().getParentNode())
            localContainerNode2 = (ContainerNode) localContainerNode1.getContainer().getLastLayout();
        else
            localContainerNode2 = ((DocumentPart) ((TableNode) ((DocumentPart) localContainerNode1.getParentNode()).getParentNode()).getLastChild()).getLastRowLayout();
        return new FramedTableItem((TableNode) ((DocumentPart) localContainerNode1.getParentNode()).getParentNode(), localContainerNode1, localContainerNode2);
    }

    @Override
    final void layoutItems() throws Exception {
        // Walks the rows from the owner to the last item, giving each the owner's container and
        // this object as properties before attaching it.
        Object localObject = (BlockLayoutNode) getOwner();
        while (localObject != null) {
            ((BlockLayoutNode) localObject).setContainer(getOwner().getContainer());
            ((ContainerNode) localObject).setProperties(this);
            ShapeUtils.attach((ContainerNode) localObject);
            if (getOwner().isActive()) {
                getOwner().getContainer();
            }
            // While the last item is inactive, the table's final layout is laid out again on each
            // pass.
            if (!(getLastItem().isActive()))
                layoutChild(((DocumentPart) ((TableNode) getNode()).getLastChild()).getLastLayout());
            if (localObject == getLastItem())
                break;
            localObject = ((ContainerNode) localObject).getNextLayout();
        }
        ShapeUtils.commit((ContainerNode) getOwner());
    }

    @Override
    final int getLayoutType() {
        return 21595;
    }

    @Override
    final int getOffset() throws Exception {
        // Only an owner that floats inside a floating parent gets an offset; anything else yields
        // 0.
        if ((!(((ContainerNode) getOwner()).isFloating())) || (!((((ContainerNode) getOwner()).getParentNode().isFloating()))))
            return 0;
        // the upper 32 bits of the packed position are used as the offset
        int i = isNested() ? 0 : (int) (getOwner().getContainer().getPackedPosition() >> 32);
        // The offset sits under the nearest earlier sibling that ShapeUtils does not ignore, or at
        // the container's content top when there is none.
        TreeNode localTreeNode = getOwner().getPreviousSibling();
        while (localTreeNode != null) {
            if (!(ShapeUtils.isIgnored(localTreeNode)))
                return localTreeNode.getBottomY() + i;
            localTreeNode = localTreeNode.getPreviousSibling();
        }
        return getOwner().getContainer().getContentTop() + i;
    }

    @Override
    final int getDefaultOffset() {
        return defaultOffset;
    }

    final boolean shouldKeepTogether() {
        // Returns true only when breaking wrapped tables is allowed, the owner item is attached,
        // and the frame has at most one column or the table is nested.
        if (getContainer().getDocumentContext().getDoNotBreakWrappedTables())
            return false;
        if (!(getOwner().getOwnerItem().isAttached()))
            return false;
        Object localObject = (FrameNode) getOwner().getParentNode().getFrameNode();
        int i = ((FrameSettings) ((FrameNode) localObject).getLayoutInfo()).getColumnsCount() > 1 && !isNested() ? 1 : 0;
        return i == 0;
    }

    @Override
    protected final boolean isOffsetEligible() {
        // Main-story tables with wrap type 2 are the one case excluded.
        boolean i = (isMainStory()) && (getSettings().getWrapType() == 2);
        return !i;
    }

    private boolean isMainStory() {
        return ((TableNode) getNode()).getOwnerItem().getStoryType() == 1;
    }

    @Override
    protected final int computeTop() throws Exception {
        int i = super.computeTop();
        int j = isMainStory() ? 0 : 1;
        // Outside the main story, with the 97-2003 compatibility flag and wrap type 2, the top
        // moves to the frame's y plus its parent frame's top offset, unless this is a text-box
        // story.
        int k = (((TableNode) getNode()).getDocumentContext().getUICompat97To2003()) && (getSettings().getWrapType() == 2) ? 1 : 0;
        if ((j != 0) && (k != 0)) {
            if ((!(((SectionStory) ((TableNode) getNode()).getOwnerItem()).isTextBoxStory())))
                i = getFrame().getLocation().getY() + (((FrameSettings) ((FrameNode) getFrame().getParentNode()).getLayoutInfo()).getTopOffset());
        }
        return i;
    }

    final void addBounds() throws Exception {
        if (!(hasBounds()))
            return;
        // The height runs from the owner's y to the last item's bottom.
        addBox(new Polygon(getBounds().getX(), getBounds().getY(), getBounds().getWidth(), getLastItem().getBottomY() - getOwner().getY()));
    }

    @Override
    final void reset() {
        super.reset();
        needsBreak = false;
    }

    @Override
    protected final Polygon computeBounds() throws Exception {
        // x starts from alignOffset of the table width; non-nested tables add a correction j that
        // depends on layout mode and alignment.
        int b = ShapeUtils.getTableWidth((TableNode) getNode());
        int j = 0;
        int i = alignOffset(b);
        if (!(isNested())) {
            if (getSettings().getLayoutMode() == 1) {
                // Alignments 1 and 3 subtract the first cell's left extent and add the last cell's
                // right extent, then subtract horizontal padding for 1 or add right spacing for 3.
                if ((getSettings().getHorizontalAlignment() == 1) || (getSettings().getHorizontalAlignment() == 3)) {
                    j = -ShapeUtils.getLeftExtent((TableColumn) ((DocumentPart) ((TableNode) getNode()).getFirstChild()).getFirstChild());
                    j += ShapeUtils.getRightExtent((TableColumn) ((TableColumn) ((DocumentPart) ((TableNode) getNode()).getFirstChild()).getLastChild()).getEndNode());
                    j += getSettings().getHorizontalAlignment() == 1 ? -getSettings().getHorizontalPadding() : getSettings().getRightSpacing();
                } else if (getSettings().getHorizontalAlignment() != 2)
                    if (!(((TableNode) getNode()).isRightToLeft())) {
                        TableColumn localTableColumn = ((TableColumn) ((DocumentPart) ((TableNode) getNode()).getFirstChild()).getFirstChild());
                        // Other alignments except 2 shift a left-to-right table left by the first
                        // cell's right extent if its parent is splittable, else by its left
                        // extent.
                        int k = localTableColumn.getParentElement().isSplittable() ? ShapeUtils.getRightExtent(localTableColumn) : ShapeUtils.getLeftExtent(localTableColumn);
                        j = -k;
                    }
            } else {
                TableColumn localTableColumn1 = (TableColumn) ((DocumentPart) ((TableNode) getNode()).getFirstChild()).getFirstChild();
                TableColumn localTableColumn2 = (TableColumn) ((TableColumn) ((DocumentPart) ((TableNode) getNode()).getFirstChild()).getLastChild()).getEndNode();
                // Right-to-left tables swap the edge cells so that m and n still measure the
                // leading and trailing edges.
                if (((TableNode) getNode()).isRightToLeft()) {
                    TableColumn localTableColumn3 = localTableColumn1;
                    localTableColumn1 = localTableColumn2;
                    localTableColumn2 = localTableColumn3;
                }
                int n;
                int m;
                // Legacy layout uses half border widths; otherwise each edge gets the negative of
                // the larger of the cell padding and the half border.
                if (((TableNode) getNode()).getDocumentContext().isLegacyLayout()) {
                    m = ShapeUtils.getBorderWidth(localTableColumn1, 1) / 2;
                    n = ShapeUtils.getBorderWidth(localTableColumn2, 2) / 2;
                } else {
                    m = -Math.max(((CellFormat) localTableColumn1.getLayoutInfo()).getLeftPadding(), ShapeUtils.getBorderWidth(localTableColumn1, 1) / 2);
                    n = -Math.max(((CellFormat) localTableColumn2.getLayoutInfo()).getRightPadding(), ShapeUtils.getBorderWidth(localTableColumn2, 2) / 2);
                }
                m = ((TableNode) getNode()).isRightToLeft() ? 0 : m;
                // Wrap alignment 2 centres the shift, so m = -60 and n = -100 give (m - n) / 2 =
                // 20; alignment 3 uses -n; any other value keeps m.
                switch (getWrapAlign()) {
                    case 1:
                    default:
                        if (getWrapAlign() != 1)
                            getWrapAlign();
                        break;
                    case 2:
                        m = (m - n) / 2;
                        break;
                    case 3:
                        m = -n;
                }
                j = m;
            }
            i += j;
        }
        // The left indent applies only outside legacy layout and only to left-to-right tables; it
        // is halved for wrap alignment 2 and dropped for 3.
        int k = ((TableNode) getNode()).getDocumentContext().isLegacyLayout() ? 0 : ((TableNode) getNode()).isRightToLeft() ? 0 : ((TableNode) getNode()).getTableProperties().getLeftIndent();
        switch (getWrapAlign()) {
            case 2:
                k /= 2;
                break;
            case 3:
                k = 0;
        }
        k += i;
        int n = getLastItem().getBottomY() - getOwner().getY();
        needsBreak = false;
        if (!(isNested())) {
            int m;
            // Framed owners measure from getOffset, plus any positive x offset under wrap type 2;
            // others measure from the container's bottom edge.
            if (isFrameBased()) {
                m = getOffset();
                if (getSettings().getWrapType() == 2)
                    m += Math.max(0, getSettings().getOffsetX());
            } else {
                FrameBase localFrameBase = (FrameBase) getContainer();
                m = localFrameBase.getBottomEdge(false);
            }
            n = adjustHeight(n, m);
        }
        int m;
        // Framed owners take y from getAdjustedY with the adjusted height; a container of element
        // type 1 uses its bottom edge, any other its content top.
        if ((isFrameBased()))
            m = getAdjustedY(n);
        else if ((getContainer().getElementType()) == 1) {
            FrameBase localFrameBase = (FrameBase) getContainer();
            m = localFrameBase.getBottomEdge(false);
        } else
            m = getContainer().getContentTop();
        // The height is measured again here, so the adjusted value only feeds getAdjustedY.
        int i1 = getLastItem().getBottomY() - getOwner().getY();
        Polygon localPolygon = new Polygon(k, m, b, i1);
        Polygon localPolygon2 = clip(localPolygon);
        // If clipping moved the top, the fit is rechecked against the new y, which can change
        // needsBreak and the box height.
        if (localPolygon.getY() != localPolygon2.getY()) {
            int n2 = adjustHeight(i1, localPolygon2.getY());
            if (i1 != n2)
                localPolygon2 = new Polygon(localPolygon2.getX(), localPolygon2.getY(), localPolygon2.getWidth(), n2);
        }
        return localPolygon2;
    }

    @Override
    final void propagateLayout() throws Exception {
        // Remembers the last properties handled, so consecutive rows sharing one item are inserted
        // once.
        Object localObject1 = null;
        DocumentPart localDocumentPart = (DocumentPart) getOwner().getParentNode();
        while (localDocumentPart != null) {
            ContainerNode localContainerNode = localDocumentPart.getFirstRowLayout();
            while (localContainerNode != null) {
                if ((localContainerNode.getProperties() != localObject1)
                        && (localContainerNode.getProperties() != null)) {
                    // Nested items go into their enclosing cell box's spacing, others into their
                    // frame's spacing.
                    ItemLayout localItemLayout = localContainerNode.getProperties()
                            .isNested() ? ((ElementBox) localContainerNode.getContainer()).getSpacing()
                            : localContainerNode.getFrame().getSpacing();
                    localItemLayout.insertItem(localContainerNode.getProperties().getNode());
                    localObject1 = localContainerNode.getProperties();
                    // walk up through enclosing cell boxes to the first one with its own properties
                    LayoutElement localLayoutElement = localContainerNode.getContainer();
                    // Climbs through cell boxes (element type 16) and calls propagateLayout on the
                    // first enclosing node that has properties, then stops.
                    while (localLayoutElement.getElementType() == 16) {
                        ElementBox localElementBox = (ElementBox) localLayoutElement;
                        ContainerNode localParentNode = (ContainerNode) localElementBox.getContainer();
                        if (localParentNode.getProperties() != null) {
                            localParentNode.getProperties().propagateLayout();
                            break;
                        }
                        localLayoutElement = localParentNode.getContainer();
                    }
                }
                localContainerNode = (ContainerNode) localContainerNode.nextNode;
            }
            localDocumentPart = (DocumentPart) localDocumentPart.getNextSibling();
        }
    }

    private boolean isFrameBased() {
        return ((ContainerNode) getOwner()).isFramed();
    }

    private int adjustHeight(int paramInt1, int paramInt2) throws Exception {
        // Nested or unattached items keep the given height and leave needsBreak untouched.
        if (isNested())
            return paramInt1;
        if (!(isAttached()))
            return paramInt1;
        Object localObject = (FrameBase) getContainer();
        boolean i = shouldKeepTogether();
        int j = (isFrameBased()) && (getSettings()
                .getWrapType() != 2) ? 1
                        : 0;
        // The space runs from the given top to the full bottom edge when rows stay together or the
        // owner is not framed with a wrap type other than 2; otherwise to the frame's bottom y.
        int k = (i) || (j == 0) ? ((FrameBase) localObject).getBottomEdgeFull(false)
                : ((FrameBase) localObject).getBottomY();
        int m = k - paramInt2;
        // With keep-together and non-negative space, a break is flagged only when fitHeight fails
        // and the wrap type is 2; otherwise, when the space is less than the height.
        if ((i) && (m >= 0)) {
            boolean n;
            if (!(n = fitHeight(m)))
                n = getSettings().getWrapType() != 2;
            needsBreak = !n;
        } else {
            needsBreak = m < paramInt1;
        }
        // Recomputed from the rows because fitHeight may have split them.
        return getLastItem().getY() + getLastItem().getFullHeight() - getOwner().getY();
    }

    final boolean fitHeight(int paramInt) throws Exception {
        // Sums row heights from the owner until one would overflow; with a limit of 500 and rows
        // of 200, the third row is reached with 100 left and goes to trySplit.
        paramInt = Math.max(paramInt, 0);
        int i = 0;
        Object localObject1 = null;
        ContainerNode localContainerNode = (ContainerNode) getOwner();
        while (localContainerNode != null) {
            if (i + localContainerNode.getFullHeight() > paramInt) {
                int k;
                if ((k = ShapeUtils.trySplit(localContainerNode, paramInt - i,
                        true)) != 5) {
                    // Results 5 and 6 leave the split point at the last row that fitted; any other
                    // result makes the overflowing row the split point.
                    if (k != 6)
                        localObject1 = localContainerNode;
                }
                if (localObject1 != null) {
                    layoutChild((ContainerNode) localObject1);
                    ContainerNode localObject2;
                    // A following row still sharing this object gets a fresh item from create, so
                    // the rest of the table is placed separately.
                    if (((localObject2 = ((ContainerNode) localObject1).getNextLayout()) != null) && (((ContainerNode) localObject2)
                            .getProperties() == ((ContainerNode) localObject1).getProperties()))
                        ((ContainerNode) localObject2).setProperties(create((TreeNode) localObject2));
                }
                break;
            }
            i += localContainerNode.getHeight();
            localObject1 = localContainerNode;
            if (localContainerNode == getLastItem())
                break;
            localContainerNode = localContainerNode.getNextLayout();
        }
        // False only when the first row neither fits nor splits.
        return localObject1 != null;
    }

    @Override
    final boolean needsBreak() {
        return needsBreak;
    }

    @Override
    protected final Polygon expandBounds(Polygon paramPolygon) {
        TableColumn localTableColumn1 = (TableColumn) (TableColumn) ((DocumentPart) ((TableNode) getNode()).getFirstChild())
                .getFirstChild();
        TableColumn localTableColumn2 = (TableColumn) ((TableColumn) ((DocumentPart) ((TableNode) getNode()).getFirstChild())
                .getLastChild())
                .getEndNode();
        // The left edge grows by horizontal padding plus half the first cell's left border;
        // padding 10 and border 4 move x by 12. The bottom grows by vertical padding plus bottom
        // spacing.
        int i = getSettings().getHorizontalPadding() + ShapeUtils.getBorderWidth(localTableColumn1, 1) / 2;
        int j = getSettings().getVerticalPadding();
        return new Polygon(paramPolygon.getX() - i, paramPolygon.getY() - j,
                paramPolygon.getWidth() + i
                        + (ShapeUtils.getBorderWidth(localTableColumn2, 2) / 2 + getSettings().getRightSpacing()),
                paramPolygon.getHeight() + j + getSettings()
                        .getBottomSpacing());
    }

    @Override
    protected final int clampHeight(int paramInt1, int paramInt2) {
        isNested();
        TableColumn localTableColumn = (TableColumn) ((ElementBox) getContainer()).getParentNode();
        RowProperties localRowProperties = ((DocumentPart) ((ContainerNode) ((ElementBox) getContainer()).getContainer())
                .getParentNode()).getRowProperties();
        int i = getContainer().getContentTop();
        // With height rule 1 the value is capped so that it plus the second argument fits the row
        // height minus the content top, never below the content top; row 1000, top 100 and values
        // 800 and 200 give 700.
        if ((localRowProperties.getHeightRule() == 1)
                && (paramInt1 + paramInt2 > localRowProperties.getHeight() - i))
            paramInt1 = Math.max(getContainer().getContentTop(), localRowProperties.getHeight() - i - paramInt2);
        return paramInt1;
    }

    @Override
    protected final int adjustWidth(int paramInt1, int paramInt2) throws Exception {
        isNested();
        // Only nested tables are limited, by the enclosing cell's width minus half its right
        // border.
        if (!(isNested()))
            return paramInt1;
        ElementBox localElementBox = (ElementBox) getContainer();
        int i = ShapeUtils.getBorderWidth((TableColumn) ((ElementBox) getContainer()).getParentNode(), 2) / 2;
        int j = localElementBox.getWidth() - i;
        int k = paramInt2;
        TableColumn localTableColumn1 = (TableColumn) ((DocumentPart) ((TableNode) ((DocumentPart) ((ContainerNode) getOwner()).getParentNode())
                .getParentNode()).getFirstChild()).getFirstChild();
        int m = Math.max(0, ShapeUtils.getBorderWidth(localTableColumn1, 1) / 2);
        int n = 0;
        // n is the widest overhang past the second argument of any row's last cell, including half
        // its right border.
        for (DocumentPart localDocumentPart = (DocumentPart) ((ContainerNode) getOwner()).getParentNode(); localDocumentPart != null; localDocumentPart = (DocumentPart) localDocumentPart
                .getNextSibling()) {
            TableColumn localTableColumn2 = (TableColumn) ((TableColumn) localDocumentPart.getLastChild())
                    .getEndNode();
            int i1 = ShapeUtils.getBorderWidth(localTableColumn2, 2) / 2;
            n = Math.max(n, localTableColumn2.getX() + localTableColumn2.getWidth() + i1 - k);
        }
        return clampWidth(paramInt1, k + m + n, j);
    }

}
