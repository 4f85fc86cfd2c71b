/*
 * Lays out one table cell box and sorts it into merge type 1 to 4; the cell's content is drawn
 * only for types 1 and 4. The first constructor takes the type from the column's merge kind and
 * merge-break flags, then may turn 2 into 3 after checking the row's table format and the
 * zero-height cells to its right. The second constructor always uses type 4 and shifts the element
 * by its layout distance from an anchor box. render wraps content between leaveFrame and endFrame
 * on the visitor. The static resolveBorderStyle picks a side's line, with merge-aware rules for
 * sides 3 and 0.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.EmfPlusPoint;

final class MergedCellLayout extends LayoutElement3
{
    /**
     * Set once in a constructor; isSpanning is true only for 1 and 4.
     */
    private int mergeType;
    private boolean allowEdgeMerge;
    private EmfPlusPoint cachedBounds;
    
    MergedCellLayout(final ElementBox box, final boolean allowEdgeMerge) throws Exception {
        super(box);
        this.mergeType = 0;
        this.cachedBounds = EmfPlusPoint.EMPTY;
        this.allowEdgeMerge = allowEdgeMerge;
        // Kind 0 gives 1, kind 3 gives 3, kind 1 gives 1 on a merge break or else 2, kind 2 gives
        // 3 on a merge break or else 2; any other kind throws.
        switch (((TableColumn)((ElementBox)this.node).getParentNode()).getCellMergeKind()) {
            case 0: {
                this.mergeType = 1;
                break;
            }
            case 1: {
                this.mergeType = ((((ElementBox)this.node).getLayoutBox().isMergeBreak() ? 1 : 2));
                break;
            }
            case 2: {
                this.mergeType = ((((ElementBox)this.node).getLayoutBox().isMergeBreak() ? 3 : 2));
                break;
            }
            case 3: {
                this.mergeType = 3;
                break;
            }
            default: {
                throw new IllegalStateException("Unexpected cell merge type.");
            }
        }
        final DocumentPart parentPart = (DocumentPart)((TableColumn)((ElementBox)this.node).getParentNode()).getParentNode();
        // Type 2 becomes 3 only if this row's format enables merging, edge merging is allowed, the
        // row is not terminal and the adjacent row's format does not enable merging.
        if (this.mergeType == 2 && parentPart.getTableFormat().isMergeEnabled() && allowEdgeMerge && !parentPart.isTerminal() && !((DocumentPart)parentPart.getAdjacentRow()).getTableFormat().isMergeEnabled()) {
            this.mergeType = 3;
        }
        if (this.mergeType == 2) {
            // following cells without height still belong to this merge
            for (TableColumn tableColumn = ((TableColumn)((ElementBox)this.node).getParentNode()).getRightSibling(); tableColumn != null && ((ContainerNode)tableColumn.getBox().getLayoutBox()).getHeight() <= 0; tableColumn = tableColumn.getRightSibling()) {
                // The walk stops at the first sibling with positive height or at the row end; a
                // zero-height sibling with merge kind 3 or a merge break before that point makes
                // this type 3.
                if (tableColumn.getCellMergeKind() == 3 || ((ContainerNode)tableColumn.getBox().getLayoutBox()).isMergeBreak()) {
                    this.mergeType = 3;
                    break;
                }
            }
        }
    }
    
    MergedCellLayout(final ElementBox box, final ElementBox anchorBox) throws Exception {
        super(box);
        this.mergeType = 0;
        this.cachedBounds = EmfPlusPoint.EMPTY;
        this.mergeType = 4;
        // Layout coordinates are divided by 1000: anchor x 5000 and own x 2000 give 3, so the
        // offset becomes getX3() minus 3.
        this.setOffsetX(this.getX3() - (((ContainerNode)anchorBox.getLayoutBox()).getX() - this.node.getLayoutBox().getX()) / 1000.0f);
        this.setOffsetY(this.getY3() - (((ContainerNode)anchorBox.getLayoutBox()).getY() - this.node.getLayoutBox().getY()) / 1000.0f);
    }
    
    @Override
    final void render(final RunVisitor runVisitor) throws Exception {
        // the result is not used
        ((ElementBox)this.node).isVirtual();
        // Frame calls always happen; content between them only when isSpanning is true.
        runVisitor.leaveFrame(this);
        if (this.isSpanning()) {
            this.renderSiblings(runVisitor, ((ElementBox)this.node).getChildBoxes());
            // Child boxes are rendered first, then the items from ensureLeftFloats(false).
            this.renderItems(runVisitor, ((ElementBox)this.node).ensureLeftFloats(false));
        }
        runVisitor.endFrame(this);
    }
    
    @Override
    final EmfPlusPoint getClipBounds() throws Exception {
        final EmfPlusPoint bounds4 = this.getBounds4();
        // One unit of margin on each side: bounds (10, 20, 100, 50) give a clip of (9, 19, 102,
        // 52).
        return new EmfPlusPoint(bounds4.getX() - 1.0f, bounds4.getY() - 1.0f, bounds4.getWidth() + 2.0f, bounds4.getHeight() + 2.0f);
    }
    
    final EmfPlusPoint getBounds4() throws Exception {
        // EMPTY marks the cache as unset, so computeBounds runs on the first call, and again on
        // any call while it keeps returning an empty rectangle.
        if (this.cachedBounds.isEmpty()) {
            this.cachedBounds = ShapeUtils.computeBounds((ElementBox)this.node);
        }
        return this.cachedBounds;
    }
    
    final boolean hasMergeFlag() {
        return ((TableColumn)((ElementBox)this.node).getParentNode()).isMerged();
    }
    
    final RunAttributes buildStyle() {
        final Shading shading = ((CellFormat)((TableColumn)((ElementBox)this.node).getParentNode()).getCellFormat()).getShading();
        final RunAttributes runAttributes = new RunAttributes();
        // The shading's fore colour goes to the background and its back colour to the foreground.
        runAttributes.setBackgroundColor(shading.getForeColor());
        runAttributes.setForegroundColor(shading.getBackColor());
        runAttributes.setTexture(shading.getTexture());
        return runAttributes;
    }
    
    final int getMergeType() {
        return this.mergeType;
    }
    
    final boolean isSpanning() {
        return this.mergeType == 1 || this.mergeType == 4;
    }
    
    static BorderAttribute resolveBorderStyle(final ElementBox elementBox, final int side, final BorderAttribute borderAttribute) {
        final TableColumn tableColumn = (TableColumn)elementBox.getParentNode();
        // An explicit attribute is returned unchanged, and no cell borders are looked up.
        if (borderAttribute != null) {
            return borderAttribute;
        }
        final BorderSet2 borders = ((CellFormat)tableColumn.getCellFormat()).getBorders();
        // Only sides 3 and 0 depend on merge state; every other side uses the cell's own border at
        // the end.
        if (side == 3 || side == 0) {
            final BorderSet2 cellBorders = ((CellFormat)((TableColumn)elementBox.getParentNode()).getCellFormat()).getBorders();
            final boolean hasProperty = !elementBox.getProperty(7938).isEmpty();
            LineFormat line;
            if (side == 0 || side == 3) {
                final int mergeKind = ((TableColumn)elementBox.getParentNode()).getCellMergeKind();
                final boolean ownsEdge;
                LineFormat candidate;
                if (side == 3) {
                    // On side 3 the cell owns the edge when its box is on the leading edge and is
                    // not a continuation; merge kinds 2 and 3 mean the cell joins an earlier one,
                    // whose leftmost cell then supplies the border.
                    ownsEdge = ((ContainerNode)elementBox.getLayoutBox()).isLeadingEdge() && !((ContainerNode)elementBox.getLayoutBox()).isContinuation();
                    final boolean mergedBefore = mergeKind == 2 || mergeKind == 3;
                    if (!ownsEdge && mergedBefore) {
                        candidate = LineFormat.none;
                    }
                    else if (mergedBefore) {
                        candidate = ((CellFormat)((TableColumn)elementBox.getParentNode()).getLeftmost().getCellFormat()).getBorders().getBorder(side);
                    }
                    else {
                        candidate = ((CellFormat)((TableColumn)elementBox.getParentNode()).getCellFormat()).getBorders().getBorder(side);
                    }
                }
                else {
                    // On side 0 the cell owns the edge when its box is on the trailing edge or
                    // property 7938 is non-empty; merge kinds 1 and 2 mean it joins a later cell,
                    // whose rightmost cell supplies the border.
                    ownsEdge = ((ContainerNode)elementBox.getLayoutBox()).isTrailingEdge() || hasProperty;
                    final boolean mergedAfter = mergeKind == 2 || mergeKind == 1;
                    if (!ownsEdge && mergedAfter) {
                        candidate = LineFormat.none;
                    }
                    else if (mergedAfter) {
                        candidate = ((CellFormat)((TableColumn)elementBox.getParentNode()).getRightmost().getCellFormat()).getBorders().getBorder(side);
                    }
                    else {
                        candidate = ((CellFormat)((TableColumn)elementBox.getParentNode()).getCellFormat()).getBorders().getBorder(side);
                    }
                }
                // A disabled candidate is used as it is; an enabled one is replaced by the table's
                // border for this side, or for index 4 when the cell does not own the edge.
                if (!candidate.isEnabled()) {
                    line = candidate;
                }
                else {
                    line = ((DocumentPart)((TableColumn)elementBox.getParentNode()).getParentNode()).getTableFormat().getBorders().getBorder(ownsEdge ? side : 4);
                }
            }
            else {
                line = cellBorders.getBorder(side);
            }
            return ShapeUtils.toBorderAttribute(line);
        }
        return ShapeUtils.toBorderAttribute(borders.getBorder(side));
    }
}
