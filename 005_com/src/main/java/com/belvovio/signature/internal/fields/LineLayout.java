/*
 * Computes the vertical metrics of one line by scanning a chain of layout items that starts at a
 * given item and sorting each one by its kind. layOut drives the scan; addLeadingItem,
 * updateExtents and updateMaxHeight fold each chosen item into shared state: the top and bottom
 * extents, the tallest ascent and descent, the items that set each extent, and the largest item
 * height. computeBaselineOffset reads that state together with the text alignment that layOut
 * stores, so alignment must be set before any item is measured. Anchor items are held back and
 * measured only after the scan; copy yields a shallow clone of the accumulated state.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import java.util.ArrayList;

final class LineLayout implements Cloneable {

    /**
     * Set by updateExtents to the rightmost item's right extent minus its baseline offset, clamped
     * so it is never negative.
     */
    int bottomExtent;
    int spaceBefore;
    int spaceAfter;
    int borderBefore;
    int borderAfter;
    int paddingBefore;
    int paddingAfter;
    int extraSpaceA;
    /**
     * Set by updateExtents to the leftmost item's left extent plus its baseline offset, clamped at
     * zero.
     */
    int topExtent;
    /**
     * Largest getHeight seen; it only grows, except when a line-starting item clears the state.
     */
    int maxItemHeight;
    /**
     * Once set to true it stays true, because addLeadingItem only ever assigns true; cloned copies
     * carry it over.
     */
    private boolean startsLine;
    private int textAlign;
    /**
     * Null means nothing has been measured yet; computeBaselineOffset then uses zero for the line
     * ascent and descent.
     */
    private LayoutItem tallestItem;
    private LayoutItem leftmostItem;
    private LayoutItem rightmostItem;
    private int maxAscent;
    private int maxDescent;
    private int leftOffset;
    private int rightOffset;

    /**
     * A null first item returns at once and leaves all earlier state untouched; the scan does not
     * reset state on its own.
     */
    final void layOut(LayoutItem firstItem) throws Exception {
        if (firstItem == null) {
            return;
        }
        LayoutContext2 context = (LayoutContext2) ((ContainerBox) firstItem.getContainer())
                .getContext();
        this.textAlign = ((LayoutFormat) context.getFormat()).getTextAlign();
        // Once an anchor is seen while a break candidate is pending, this flag freezes
        // pendingBreak and fallbackBreak, since every branch that changes them first checks it.
        boolean anchorAfterPendingBreak = false;
        boolean insideField = false;
        LayoutItem pendingBreak = null;
        LayoutItem fallbackBreak = null;
        LayoutItem leadingItem = null;
        LayoutItem floatingAnchor = null;
        ArrayList<LayoutItem> anchors = new ArrayList<LayoutItem>();
        for (LayoutItem item = firstItem; item != null; item = item.getNextItem()) {
            switch (item.getKind()) {
                case 0:
                    //track whether we are between the first and last run of a field of type 70
                    if (item instanceof FieldSpan) {
                        FieldSpan fld = (FieldSpan) item;
                        if (fld.getFieldType() == 70) {
                            if (fld.getFirstRun() == fld) {
                                insideField = true;
                            } else if (fld.getLastRun() == fld) {
                                insideField = false;
                            }
                        }
                    }
                    break;
                case 9216:
                case 9217:
                case 9238:
                case 9244:
                case 9245:
                case 9747:
                case 11284:
                case 11285:
                    // Inside a type-70 field, these two kinds become break candidates instead of
                    // being measured.
                    if (insideField
                            && (item.getKind() == 9238 || item.getKind() == 9747)) {
                        if (leadingItem == null && !anchorAfterPendingBreak) {
                            pendingBreak = item;
                        }
                        break;
                    }
                    // Flagged items and items of type 5121 are still measured but never count as
                    // the leading item, so the break candidates below can still be used.
                    if (item.getItemType() != 5121 && !item.isFlagged()) {
                        leadingItem = item;
                    }
                    addLeadingItem(item);
                    break;
                case 10754:
                case 10768:
                case 10769:
                case 10770:
                case 10782:
                case 12803:
                    // Inside a type-70 field this one kind is measured as a leading item rather
                    // than kept as a break candidate.
                    if (insideField && item.getKind() == 10769) {
                        leadingItem = item;
                        addLeadingItem(item);
                        break;
                    }
                    // Later candidates overwrite earlier ones, so the last candidate before any
                    // leading item wins.
                    if (leadingItem == null && !anchorAfterPendingBreak) {
                        pendingBreak = item;
                    }
                    break;
                case 21513:
                case 21514:
                case 21515:
                case 21537:
                case 21577:
                case 21586:
                case 21595:
                case 21639:
                case 21779:
                case 21788:
                case 21857:
                case 21858:
                case 21859:
                case 21860:
                case 21861:
                    // These kinds must be ColorProperty2 instances; an opaque one becomes the
                    // fallback and drops the pending candidate, so a later break kind can become
                    // pending again.
                    if (leadingItem == null
                        && !anchorAfterPendingBreak
                        && !((ColorProperty2) item).isTransparent()) {
                        pendingBreak = null;
                        fallbackBreak = item;
                    }
                    break;
                case 25604:
                    //only anchors that are not floating take part in the line
                    if (!item.getOwner().getFrameFormat().isFloating()) {
                        // Recomputed for each anchor; once true it stays true, because
                        // pendingBreak can no longer change after that.
                        anchorAfterPendingBreak = pendingBreak != null;
                        // Only the last anchor of type 5121 is kept, and it is measured after all
                        // other anchors.
                        if (item.getItemType() == 5121) {
                            floatingAnchor = item;
                            break;
                        }
                        Adapters.add(anchors, item);
                    }
                    break;
                default:
                    break;
            }
        }

        LayoutItem nextToSet = null;
        if (leadingItem == null) {
            // When no leading item was found, the pending break wins over the fallback.
            nextToSet = pendingBreak != null ? pendingBreak : fallbackBreak;
        }

        if (nextToSet != null) {
            // With no anchors the candidate's extents count; otherwise only its height does, and
            // the anchors set the extents.
            if (anchors.size() == 0) {
                addLeadingItem(nextToSet);
            } else {
                updateMaxHeight(nextToSet);
            }

        }
        for (LayoutItem f : anchors) {
            updateExtents(f);

        }
        if (floatingAnchor != null) {
            updateExtents(floatingAnchor);
        }
    }

    final int getBeforeSpacing() {
        return this.spaceBefore + this.borderBefore + this.paddingBefore;
    }

    final int getAfterSpacing() {
        return this.spaceAfter + this.borderAfter + this.paddingAfter;

    }

    /**
     * Shallow: the clone shares the same LayoutItem references as this object.
     */
    final LineLayout copy() {
        return (LineLayout) this.memberwiseClone();
    }

    /**
     * An item is measured if its line-start flag matches the current state or if its total extent
     * is larger than the current one. Example: the line does not start, the item does, and its
     * extents 12+4=16 exceed 10+3=13, so the state is cleared and rebuilt from this item.
     */
    private void addLeadingItem(LayoutItem item) throws Exception {
        if (startsLine == item.startsLine()
            || item.getLeftExtent() + item.getRightExtent()
               > this.topExtent + this.bottomExtent) {

            if (item.startsLine() && !this.startsLine) { //clear all line height
                this.topExtent = 0;
                this.bottomExtent = 0;
                maxItemHeight = 0;
                this.tallestItem = null;
                this.leftmostItem = null;
                this.rightmostItem = null;
                this.maxAscent = 0;
                this.maxDescent = 0;
                this.leftOffset = 0;
                this.rightOffset = 0;
                this.startsLine = true;
            }
            updateExtents(item);
        }
    }

    /**
     * The first item sets every metric. After that, the tallest item is chosen by ascent plus
     * descent, and extents are compared after shifting by baseline offset. Example with alignment
     * 0 and maxAscent 10: an item with ascent 6 gets offset 4; a left extent of 8 gives 12, which
     * beats 10+0, so topExtent becomes 12.
     */
    private void updateExtents(LayoutItem leadingItem) throws Exception {
        int leftMaxOffset = 0;
        int rightMaxOffset = 0;
        if (this.tallestItem == null) {
            this.tallestItem = leadingItem;
            this.maxAscent = this.tallestItem.getAscent();
            this.maxDescent = this.tallestItem.getDescent();
            this.leftmostItem = leadingItem;
            this.leftOffset = this.leftmostItem.getLeftExtent();
            this.rightmostItem = leadingItem;
            this.rightOffset = this.rightmostItem.getRightExtent();
        } else {
            if (leadingItem.getAscent() + leadingItem.getDescent()
                > (this.maxAscent + this.maxDescent)) {
                this.tallestItem = leadingItem;
                this.maxAscent = this.tallestItem.getAscent();
                this.maxDescent = this.tallestItem.getDescent();
            }
            int delta = computeBaselineOffset(leadingItem);
            // These are computed after the tallest item may have changed, so the stored extremes
            // are re-shifted against the new line metrics.
            leftMaxOffset = computeBaselineOffset(this.leftmostItem);
            rightMaxOffset = computeBaselineOffset(this.rightmostItem);
            if (leadingItem.getLeftExtent() + delta > this.leftOffset + leftMaxOffset) {
                this.leftmostItem = leadingItem;
                this.leftOffset = this.leftmostItem.getLeftExtent();
                leftMaxOffset = delta;
            }
            if (leadingItem.getRightExtent() - delta > this.rightOffset - rightMaxOffset) {
                this.rightmostItem = leadingItem;
                this.rightOffset = this.rightmostItem.getRightExtent();
                rightMaxOffset = delta;
            }
        }
        this.topExtent = Math.max(this.leftOffset + leftMaxOffset, 0);
        this.bottomExtent = Math.max(this.rightOffset - rightMaxOffset, 0);
        updateMaxHeight(leadingItem);
    }

    private void updateMaxHeight(LayoutItem leadingItem) throws Exception {
        if (leadingItem.getHeight() > this.maxItemHeight) {
            this.maxItemHeight = leadingItem.getHeight();
        }
    }

    final int computeBaselineOffset(LayoutItem item) throws Exception {
        int minUpper = this.tallestItem == null ? 0 : this.maxAscent;
        int minLower = this.tallestItem == null ? 0 : this.maxDescent;
        switch (this.textAlign) {
            case 0:
                return minUpper - item.getAscent();
            case 1:
                return (minUpper - item.getAscent()) / 2
                       - (minLower - item.getDescent()) / 2;
            case 3:
                return (item.getDescent() - minLower) / 2;
        }
        return 0;
    }

    /**
     * The class implements Cloneable, so the catch is there only to satisfy the checked exception.
     */
    private Object memberwiseClone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException cnse) {
            throw new IllegalStateException(cnse);
        }
    }
}
