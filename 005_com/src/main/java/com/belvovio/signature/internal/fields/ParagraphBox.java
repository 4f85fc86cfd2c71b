/*
 * Presents a paragraph's layout boxes to the renderer as one paragraph, possibly split across
 * several boxes. Rendering walks the first box and its following siblings. The bounds methods
 * combine geometry from the first box with geometry from the last segment (the outer block).
 * Borders, bounds, extra height and outline entries are computed on first use from layout values
 * in thousandths of a point, converted to points, and cached in fields. Formatting queries read
 * the paragraph format from the box's LayoutContext2 context.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;

/**
 * Represents the individual paragraph.
 */
final class ParagraphBox extends LayoutElement3 {
    private ContainerBox outerBlock;
    /**
     * The negative sentinel marks the value as not computed yet; getExtraHeight fills it in on
     * first use.
     */
    private float extraHeight = -Float.MAX_VALUE;
    /**
     * EMPTY marks the bounds as not computed yet; getOuterBounds checks isEmpty before building
     * them.
     */
    private com.belvovio.signature.internal.pdf.EmfPlusPoint outerBounds = com.belvovio.signature.internal.pdf.EmfPlusPoint.EMPTY;
    /**
     * An empty list means not computed yet, so getSegmentBounds builds the list when the count is
     * zero.
     */
    private com.belvovio.signature.internal.pdf.RectangleList segmentBounds = new com.belvovio.signature.internal.pdf.RectangleList();
    /**
     * Left, top and right are taken from the first box, and bottom from the outer block, because
     * the paragraph may continue across boxes.
     */
    private BorderAttribute borderLeft, borderTop, borderRight, borderBottom;
    private ArrayList outlineEntries;

    ParagraphBox(TreeNode node) {
        super(node);
    }

    /// <summary>
    /// Draws the paragraph object on the renderer.
    /// </summary>
    /// <param name="renderer">The rendering device the paragraph is to be drawn upon</param>
    @Override
    final void render(RunVisitor renderer) throws Exception {
        // A positive state on the first box drops the whole paragraph, and no renderer calls are
        // made.
        int revisionType = getRevisionState((ContainerBox) this.node);
        if (revisionType > 0)
        //The node should be collapsed.
        {
            return;
        }

        // Rendering of the paragraph's boxes is bracketed by leaveRow here and endRow after the
        // loop.
        renderer.leaveRow(this);

        boolean undone = false;
        for (currentBox = (ContainerBox) node;
             !undone && (currentBox != null);
             currentBox = currentBox.getNextSibling()) {
            // The state is re-read only while it is still zero. Once a box gives a negative value,
            // every later box is rendered. Once a box gives a positive value, every later box is
            // skipped.
            if (revisionType == 0) {
                revisionType = getRevisionState(currentBox);
            }

            if (revisionType <= 0) {
                ParagraphLayout para2 = new ParagraphLayout(currentBox, this.node.getLayoutEngine());
                para2.render(renderer);
            }

            // The loop ends after handling the last box with no next box.
            undone = currentBox.hasNoNext();
        }
        renderer.endRow(this);
    }

    final RunAttributes getFontInfo() {
        return ShapeUtils.toRunAttributes(((FarEastOptions) ((LayoutContext2) ((ContainerBox) this.node).getContext()).getParagraphFormat()).getRunFormat());
    }

    final ArrayList getOutlineEntries() throws Exception {
        if (this.outlineEntries == null) {
            // Entries are gathered only for a paragraph that is not a continuation, is either the
            // last piece or split, and either has its own outline level other than 9 or has extra
            // outline levels in its context.
            boolean flag = !((ContainerBox) this.node).isContinued()
                    && (((ContainerBox) this.node).hasNoNext() || ((ContainerBox) this.node).isSplit())
                    && (((FarEastOptions) ((LayoutContext2) ((ContainerBox) this.node).getContext()).getParagraphFormat()).getOutlineLevel() != 9
                    || (((LayoutContext2) ((ContainerBox) this.node).getContext()).getOutlineLevels().size() > 0));
            if (flag) {
                DocumentLayout dlay = ((LayoutContext2) ((ContainerBox) this.node).getContext()).getConnection();
                ArrayList entries = dlay.getOutlineEntries((LayoutContext2) ((ContainerBox) this.node).getContext());
                // A null or empty result returns null without caching, so the lookup runs again on
                // the next call.
                if ((entries == null) || (entries.size() == 0)) {
                    return null;
                }

                this.outlineEntries = new ArrayList();
                for (int c = 0; c < entries.size(); c++) {
                    // With an own level, entry 0 takes that level and entry c takes outline level
                    // c-1; otherwise entry c takes outline level c. Example: own level 2 with
                    // levels [3, 4] and three entries gives 2, 3, 4.
                    int level = (((FarEastOptions) ((LayoutContext2) ((ContainerBox) this.node).getContext()).getParagraphFormat()).getOutlineLevel() != 9)
                            ? ((c == 0) ? ((FarEastOptions) ((LayoutContext2) ((ContainerBox) this.node).getContext()).getParagraphFormat()).getOutlineLevel() :
                            ((Integer) ((LayoutContext2) ((ContainerBox) this.node).getContext()).getOutlineLevels().get(c - 1)).intValue())
                            : ((Integer) ((LayoutContext2) ((ContainerBox) this.node).getContext()).getOutlineLevels().get(c)).intValue();
                    com.belvovio.signature.internal.pdf.Adapters.addToList(this.outlineEntries, new OutlineEntry(level, (String) entries.get(c)));
                }
            }
        }

        return this.outlineEntries;
    }

    final boolean isBorderVisible() throws Exception {
        // A context flagged as having no borders hides all borders, whatever the individual sides
        // say.
        if (((LayoutContext2) ((ContainerBox) this.node).getContext()).hasNoBorders()) {
            return false;
        }
        if (((ContainerBox) this.node).getBorders().getLeftBorder().isVisible()) {
            return true;
        }
        if (((ContainerBox) this.node).getBorders().getTopBorder().isVisible()) {
            return true;
        }
        if (((ContainerBox) this.node).getBorders().getRightBorder().isVisible()) {
            return true;
        }
        // The bottom side is checked on the last segment, to match getBorderBottom.
        return getOuterBlock().getBorders().getBottomBorder().isVisible();
    }

    final boolean isBorderSuppressed() throws Exception {
        // Suppression is decided by the last segment's borders alone.
        return getOuterBlock().getBorders().isSuppressed(true);
    }

    final TabStopCollection getTabStops() {
        TabStopCollection stops = new TabStopCollection();

        FarEastOptions wf = (FarEastOptions) ((LayoutContext2) ((ContainerBox) this.node).getContext()).getParagraphFormat();
        // A list with no stops yields an empty collection.
        if (0 < wf.getTabStopList().getCount()) {
            int[] rawPos = wf.getTabStopList().getPositions();
            float[] pos = new float[rawPos.length];

            for (int i = 0; i < pos.length; i++) {
                // Positions are stored in thousandths of a point; for example, 36000 becomes a
                // stop at 36.0 points.
                pos[i] = rawPos[i] / 1000.0f;
            }

            int[] kinds = wf.getTabStopList().getKinds();
            int[] align = wf.getTabStopList().getAlignments();

            // The loop runs to the list's count and indexes the position, alignment and kind
            // arrays in step with one another.
            for (int i = 0; i < wf.getTabStopList().getCount(); i++) {
                stops.add(pos[i], align[i], kinds[i]);
            }
        }

        return stops;
    }

    final BorderAttribute getBorderLeft() throws Exception {
        if (this.borderLeft == null) {
            this.borderLeft = ShapeUtils.toBorderAttribute(((ContainerBox) this.node).getBorders().getLeftBorder());
        }
        return this.borderLeft;
    }

    final BorderAttribute getBorderTop() throws Exception {
        if (this.borderTop == null) {
            this.borderTop = ShapeUtils.toBorderAttribute(((ContainerBox) this.node).getBorders().getTopBorder());
        }
        return this.borderTop;
    }

    final BorderAttribute getBorderRight() throws Exception {
        if (this.borderRight == null) {
            this.borderRight = ShapeUtils.toBorderAttribute(((ContainerBox) this.node).getBorders().getRightBorder());
        }
        return this.borderRight;
    }

    final BorderAttribute getBorderBottom() throws Exception {
        if (this.borderBottom == null) {
            // The bottom border comes from the last segment, because that segment is where the
            // paragraph ends.
            this.borderBottom = ShapeUtils.toBorderAttribute(getOuterBlock().getBorders().getBottomBorder());
        }
        return this.borderBottom;
    }

    final float getExtraHeight() throws Exception {
        if (this.extraHeight < 0) {
            LineLayout lineFormat = getOuterBlock().getLineLayout();
            // Measures from this box's top down to the end of the last segment's bottom spacing
            // and border. Example: last segment Y 50000, spacing and border parts summing to 6000,
            // and this box's Y 40000 give 16000, which is 16 points.
            int i = getOuterBlock().getY() + lineFormat.paddingBefore + lineFormat.borderBefore + lineFormat.extraSpaceA + lineFormat.spaceAfter + lineFormat.borderAfter - ((ContainerBox) this.node).getY();
            this.extraHeight = i / 1000.0f;
        }
        return this.extraHeight;
    }

    final float getLeftIndent() throws Exception {
        // An absolutely positioned box uses its own X. Otherwise the indent is the context
        // indentation plus the parent's left margin. The left border width is then subtracted.
        // Example: 18000 plus 72000 gives 90 points, and a 1.5 point border leaves 88.5.
        return ((((ContainerBox) this.node).hasAbsolutePosition()
                ? ((ContainerBox) this.node).getX()
                : (((LayoutContext2) ((ContainerBox) this.node).getContext()).getIndentation() + ((ContainerBox) this.node).getParentBox().getLeftMargin())) / 1000.0f) - this.getBorderLeft().getTotalWidth();
    }

    final float getTopEdge() throws Exception {
        // The top edge sits below the box's before-padding, so the top border area is excluded.
        return (((ContainerBox) this.node).getY() + ((ContainerBox) this.node).getLineLayout().paddingBefore) / 1000.0f;
    }

    final com.belvovio.signature.internal.pdf.RectangleList getSegmentBounds() throws Exception {
        if (this.segmentBounds.getCount() == 0) {
            com.belvovio.signature.internal.pdf.RectangleList segments = new com.belvovio.signature.internal.pdf.RectangleList();
            // Each box from this one onward adds one rectangle: its inner border bounds moved to
            // the box's position, clipped, and shifted by its vertical shift. The walk stops after
            // the last segment.
            for (ContainerBox box = (ContainerBox) this.node; box != null; box = (ContainerBox) box.nextBox) {
                com.belvovio.signature.internal.pdf.IntRectangle r = box.getBorders().getInnerBounds();
                com.belvovio.signature.internal.pdf.IntRectangle retval = this.clipToLimit(new com.belvovio.signature.internal.pdf.IntRectangle(r.getX() + box.getX(), r.getY() + box.getY(), r.getWidth(), r.getHeight()), box);
                segments.add(com.belvovio.signature.internal.pdf.Adapters.toFloatRectangle(com.belvovio.signature.internal.pdf.IntRectangle.fromEdges(retval.getLeft(), retval.getTop() + box.getVerticalShift(), retval.getRight(), retval.getBottom() + box.getVerticalShift())));

                if (box == this.getOuterBlock()) {
                    //Counted fully
                    break;
                }
            }
            // If no box produced a rectangle, the list stays empty and is rebuilt on the next
            // call.
            this.segmentBounds = segments;
        }
        return this.segmentBounds;
    }

    final com.belvovio.signature.internal.pdf.EmfPlusPoint getOuterBounds() throws Exception {
        if (this.outerBounds.isEmpty()) {
            com.belvovio.signature.internal.pdf.IntRectangle r = ((ContainerBox) this.node).getBorders().getFrameBounds();
            com.belvovio.signature.internal.pdf.IntRectangle lr = new com.belvovio.signature.internal.pdf.IntRectangle(r.getX() + ((ContainerBox) this.node).getX(), r.getY() + ((ContainerBox) this.node).getY(), r.getWidth(), r.getHeight());
            com.belvovio.signature.internal.pdf.IntRectangle r2 = this.getOuterBlock().getBorders().getFrameBounds();
            com.belvovio.signature.internal.pdf.IntRectangle rr = this.clipToLimit(new com.belvovio.signature.internal.pdf.IntRectangle(r2.getX() + this.getOuterBlock().getX(), r2.getY() + this.getOuterBlock().getY(), r2.getWidth(), r2.getHeight()), this.getOuterBlock());
            // Horizontally the union of the first box and last segment frames is taken. The top
            // comes from the first box and the bottom from the clipped last segment, so the result
            // covers every piece.
            int left = Math.min(lr.getLeft(), rr.getLeft());
            int top = lr.getTop();
            int right = Math.max(lr.getRight(), rr.getRight());
            int bottom = rr.getBottom();
            // Only this box's vertical shift is applied to both edges.
            this.outerBounds = com.belvovio.signature.internal.pdf.Adapters.toFloatRectangle(com.belvovio.signature.internal.pdf.IntRectangle.fromEdges(left, top + ((ContainerBox) this.node).getVerticalShift(), right, bottom + ((ContainerBox) this.node).getVerticalShift()));
        }
        return this.outerBounds;
    }

    private ContainerBox getOuterBlock() {
        if (this.outerBlock == null) {
            // The last segment is looked up once and reused by the border, height, bounds and
            // clipping methods.
            this.outerBlock = ((ContainerBox) node).getLastSegment();
        }
        return this.outerBlock;
    }

    final int getOutlineLevel() {
        return ((FarEastOptions) ((LayoutContext2) (((ContainerBox) node).getContext())).getParagraphFormat()).getOutlineLevel();
    }

    final int getListLevel() {
        return ((FarEastOptions) ((LayoutContext2) (((ContainerBox) node).getContext())).getParagraphFormat()).getListFormat().getLevel();
    }

    final int getListId() {
        return ((FarEastOptions) ((LayoutContext2) (((ContainerBox) node).getContext())).getParagraphFormat()).getListFormat().getId();
    }

    final int getListHash() {
        // Returns the context object's hash code, so paragraphs sharing one context report the
        // same value.
        return ((LayoutContext2) (((ContainerBox) node).getContext())).hashCode();
    }

    final boolean isNumbered() {
        return ((FarEastOptions) ((LayoutContext2) (((ContainerBox) node).getContext())).getParagraphFormat()).isNumbered();
    }

    final LayoutContext2 getListNode() {
        return (LayoutContext2) (((ContainerBox) node).getContext());
    }

    private com.belvovio.signature.internal.pdf.IntRectangle clipToLimit(com.belvovio.signature.internal.pdf.IntRectangle r, ContainerBox b) {
        // Stretches the rectangle down to the parent's bottom edge when it fits above it.
        if (b.isInGroup() && b.getParentBox().getClipMode() == 2048)
        {
            // The stretch happens only when the parent has no next box or its next box is empty.
            if ((b.getParentBox().nextBox == null) || ((BoxNode) b.getParentBox().nextBox).isEmpty()) {
                // The limit comes from the outer block's parent, even though the conditions above
                // were checked on the given box's parent.
                int parentBottom = ((ChildShape) getOuterBlock().getParentBox()).getGroupIndex();

                // The rectangle's bottom plus the outer block's after-padding must not pass the
                // limit. Example: Y 1000, height 2000, padding 500 and a limit of 5000 give 3500,
                // which fits, so the height becomes 4000.
                if (r.getY() + r.getHeight() + getOuterBlock().getLineLayout().paddingAfter <= parentBottom) {
                    r = new com.belvovio.signature.internal.pdf.IntRectangle(r.getX(), r.getY(), r.getWidth(), parentBottom - r.getY());
                }
            }
        }
        return r;
    }
}
