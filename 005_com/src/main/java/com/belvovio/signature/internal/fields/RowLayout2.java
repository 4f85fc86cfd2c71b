/*
 * Places a container box's lines into the free horizontal spaces left around obstacles from a wrap
 * layout. layout first lays the box out plainly with SpanLayout, then probes for a ShapeRegion at
 * the current line top through fitLine. It places the box and the boxes after it into the region's
 * spaces in reading order, measures the tallest box, and then either probes again with a taller
 * height or moves down until the line fits. The fields box and fitter are set at the start of each
 * layout call, and fitLine reads both. fitLine shifts coordinates by a packed x/y offset into the
 * fitter's space and back.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.common.Rectangle;

final class RowLayout2
{
    /**
     * Wrap layout that supplies obstacles and a bottom limit. fitLine treats a null fitter, one
     * with no obstacles, or a disabled one as unobstructed.
     */
    private ItemLayout fitter;
    private ContainerBox box;
    /**
     * One instance, reused for both the plain layout and each placement.
     */
    private SpanLayout spanTracker;
    
    RowLayout2() {
        this.spanTracker = new SpanLayout();
    }
    
    final void layout(final ContainerBox box) throws Exception {
        this.box = box;
        // Top-level boxes take the wrap layout of their parent body; other boxes take it from the
        // ancestor frame found with getAncestor(1).
        this.fitter = (this.box.isTopLevel() ? ((BodyBox) this.box.getParent()).getWrapLayout(false) : ((FrameBase) this.box.getAncestor(1)).getWrapLayout(false));
        // Cleared here because each placement at the overflow check sets the flag again.
        this.box.setOverflowing(false);
        this.spanTracker.layout(this.box, Integer.MIN_VALUE);
        if (!this.box.isActive()) {
            return;
        }
        this.box.setStartY(this.box.getY());
        // Placeholder boxes keep the plain layout and are not fitted around obstacles.
        if (ItemLayout.isPlaceholder(box)) {
            return;
        }
        // The low 32 bits hold the x offset, the high 32 bits the y offset.
        final long offset = this.box.isTopLevel() ? 0L : this.box.getParent().getOffset();
        // Clip area in the parent's content box, shifted by the packed offset. For example, offset
        // 0x0000000500000003 adds x 3 and y 5. The width is clamped at 0, and the height
        // 1073741823 is the same bound that ends the downward search below.
        Rectangle clipArea = new Rectangle((int) offset + this.box.getParent().getContentLeft(), (int) (offset >> 32) + this.box.getParent().getContentTop(), Math.max(0, this.box.getParent().getContentWidth()), 1073741823);
        // With no width there are no spaces to fit the box into.
        if (clipArea.getWidth() <= 0) {
            return;
        }
        int lineTop = this.box.getY();
        int lineHeight = this.box.getHeight();
        // Forced to at least 1, because the whole-line advance divides by lineHeight.
        if (lineHeight <= 0) {
            lineHeight = 1;
        }
        final boolean singleLine = box.hasAutoHeight();
        // Auto-height boxes probe a line one unit tall; other boxes probe with their own height.
        final int startHeight = singleLine ? 1 : lineHeight;
        ShapeRegion region = this.fitLine(lineTop, startHeight, startHeight - 1, offset, clipArea);
        // A single space as wide as the clip area means no obstacle crosses the line, so the plain
        // layout stands.
        if (region.getSpaces().getCount() == 1 && region.getSpaces().getAt(0).getWidth() == clipArea.getWidth()) {
            return;
        }
        // Taken from the first probe only; it is used at the very end for boxes that start with
        // item type 21858.
        final boolean noSpaces = region.getSpaces().getCount() == 0;
    nextLine:
        while (true) {
            // When the previous box ends with item type 21513 and this box is not the first
            // fragment, the line starts at the limit of the latest region.
            if (!this.box.isFirstFragment() && this.box.previous != null && ((ContainerBox) this.box.previous).getEndItem().getItemType() == 21513) {
                lineTop = region.getLimit();
            }
            // Each pass of the inner loop probes between these heights. A failed fit raises
            // minHeight to the region height and maxHeight to the tallest box.
            int minHeight = 0;
            int maxHeight = startHeight;
            while (true) {
                region = this.fitLine(lineTop, maxHeight, minHeight, offset, clipArea);
                // More than one space, a filled region or legacy layout turns on the
                // word-splitting checks after placement.
                final boolean multiSpace = region.getSpaces().getCount() > 1 || region.isFilled() || this.box.getSettings().isLegacyLayout();
                final ContainerBox containerBox = this.box;
                ContainerBox current = containerBox;
                boolean placed = false;
                int first = 0;
                int count = region.getSpaces().getCount();
                int step = 1;
                // Right-to-left boxes walk the spaces from last to first, using -1 as the stop
                // index. With three spaces the indices are 2, 1 and 0.
                if (current.isRightToLeft()) {
                    first = region.getSpaces().getCount() - 1;
                    count = -1;
                    step = -1;
                }
                int index = first;
                while (true) {
                    // Boxes and spaces advance together. The walk stops when the boxes run out,
                    // when the spaces run out, or when a placed box ends its paragraph.
                    if (current != null && index != count) {
                        final Rectangle space = region.getSpaces().getAt(index);
                        // Only the starting box's first placement gets indentation; every later
                        // placement starts at its space's x.
                        final boolean isFirst = containerBox == current && !placed;
                        int x;
                        if (isFirst) {
                            final int spaceX = space.getX();
                            if (current.hasFixedX()) {
                                x = current.getX();
                            }
                            else {
                                final int indent = IndentHelper.getIndent(current);
                                // Default position: the content left plus the indent for
                                // left-to-right, or the content right minus the indent and the
                                // width for right-to-left.
                                final int defaultX = current.isRightToLeft() ? (current.getParent().getContentRight() - (indent + current.getWidth())) : (current.getParent().getContentLeft() + indent);
                                // A space that starts at or before the content left leaves the
                                // default position unchanged.
                                if (spaceX <= current.getParent().getContentLeft()) {
                                    x = defaultX;
                                }
                                else {
                                    int adjustedX = spaceX;
                                    if (!current.isRightToLeft()) {
                                        final int leftIndent = ((ParagraphFormat) current.getElement()).getLeftIndent();
                                        final int firstLineIndent = ((ParagraphFormat) current.getElement()).getFirstLineIndent();
                                        final int hanging = -firstLineIndent;
                                        final boolean positiveIndent = firstLineIndent >= 0;
                                        final boolean negativeIndent = !positiveIndent;
                                        final boolean doNotSuppressIndentation = current.getSettings().getDoNotSuppressIndentation();
                                        final boolean numbered = ((ListFormat) ((ParagraphFormat) current.getElement()).getListFormat()).isNumbered();
                                        int extra = 0;
                                        // On the first line, a numbered list (with indentation not
                                        // suppressed) or a negative first-line indent (with it
                                        // suppressed) adds the left indent, and a positive
                                        // first-line indent is added as well. Later lines add only
                                        // for numbered lists with indentation not suppressed, plus
                                        // the hanging amount. For example, left 720, first-line
                                        // -360, suppressed and first line: extra is 720.
                                        if (current.isFirstLine()) {
                                            if (doNotSuppressIndentation) {
                                                if (numbered) {
                                                    extra = leftIndent;
                                                }
                                            }
                                            else if (negativeIndent) {
                                                extra = leftIndent;
                                            }
                                            if (positiveIndent) {
                                                extra += firstLineIndent;
                                            }
                                        }
                                        else if (doNotSuppressIndentation && numbered) {
                                            extra = leftIndent;
                                            if (negativeIndent) {
                                                extra += hanging;
                                            }
                                        }
                                        adjustedX = spaceX + extra;
                                    }
                                    // The box never starts left of its default position.
                                    x = Math.max(adjustedX, defaultX);
                                }
                            }
                        }
                        else {
                            x = space.getX();
                        }
                        // Whether the box holds only the item that ends it.
                        boolean endsLine;
                        if (current.getSettings().isLegacyLayout()) {
                            endsLine = false;
                        }
                        else {
                            final LayoutItem endItem = current.getEndItem();
                            // Only end items other than type 21514 qualify. Skippable items at the
                            // start are passed over to find the first real item.
                            if (ItemTypes.isEndType(endItem.getItemType()) && endItem.getItemType() != 21514) {
                                LayoutItem item;
                                for (item = current.getStartItem(); item.isSkippable(); item = TextCursor.nextNode((LayoutItem) item.next)) {
                                }
                                item.getParent();
                                if (endItem.getItemType() == 21513) {
                                    // For item type 21513 this also requires the last fragment.
                                    endsLine = (current.isLastFragment() && item == endItem);
                                }
                                else if (item == endItem) {
                                    endsLine = true;
                                }
                                else if (item.getLength() > 1) {
                                    // A first item longer than one unit means the box holds more
                                    // than the end item.
                                    endsLine = false;
                                }
                                else {
                                    // A one-unit item counts only when the end item comes straight
                                    // after it.
                                    endsLine = (TextCursor.nextNode((LayoutItem) item.next) == endItem);
                                }
                            }
                            else {
                                endsLine = false;
                            }
                        }
                        final boolean singleSpace = region.getSpaces().getCount() == 1 && !current.getSettings().isLegacyLayout();
                        // Such boxes, and any box when the region has one space outside legacy
                        // layout, are placed even when they do not fit.
                        final boolean mustPlace = endsLine || singleSpace;
                        final boolean fits = x < space.getRight();
                        // Overflow is flagged only when the box must be placed, does not fit, and
                        // the region step is 1.
                        current.setOverflowing(!fits && endsLine && region.getStep() == 1);
                        final int spaceRight = space.getRight();
                        final int contentRight = containerBox.getParent().getContentRight();
                        int rightIndent;
                        if (containerBox.isRightToLeft()) {
                            rightIndent = IndentHelper.getIndent(containerBox);
                        }
                        else {
                            rightIndent = ((ParagraphFormat) containerBox.getElement()).getRightIndent();
                        }
                        final int rightLimit = contentRight - rightIndent;
                        // The right edge is rightLimit when the space reaches the content right,
                        // and otherwise the smaller of the two. For example, content right 10000,
                        // right indent 500, space right 6000 and x 2000 give a width of 4000.
                        final int width = (spaceRight != contentRight ? Math.min(rightLimit, spaceRight) : rightLimit) - x;
                        if (!mustPlace && (!fits || width <= 0)) {
                            index += step;
                            continue;
                        }
                        boolean skip;
                        // For a positive step, a box starting with item type 9217 or 25604 skips a
                        // space that is narrower than its first item's width. Locked boxes instead
                        // get a minimum width of 1.
                        if (region.getStep() <= 0) {
                            skip = false;
                        }
                        else {
                            final LayoutItem startItem = current.getStartItem();
                            if (startItem.getItemType() != 9217 && startItem.getItemType() != 25604) {
                                skip = false;
                            }
                            else if (current.isLocked()) {
                                current.setMinWidth(1);
                                skip = false;
                            }
                            else {
                                final int itemWidth = startItem.getWidthAt(0);
                                final Rectangle targetSpace = region.getSpaces().getAt(index);
                                final int available = targetSpace.getRight() - x;
                                skip = itemWidth > available;
                                // A box that must be placed goes in anyway. Its minimum width
                                // becomes the available width unless the parent has layout type 2
                                // and the space reaches the parent's width or is the only one.
                                if (skip && mustPlace) {
                                    final boolean fullWidth = targetSpace.getRight() == current.getParent().getWidth();
                                    final boolean keepWidth = current.getParent().getLayoutType() == 2 && (fullWidth || region.getSpaces().getCount() == 1);
                                    if (!keepWidth) {
                                        current.setMinWidth(available);
                                    }
                                    skip = false;
                                }
                            }
                        }
                        if (skip) {
                            index += step;
                            continue;
                        }
                        current.setMeasuring(true);
                        current.setLeft(x);
                        current.setWidth(width);
                        placed = true;
                        // Later placements in legacy layout pass 0 as the span x, not the space's
                        // x.
                        final int spanX = !isFirst && current.getSettings().isLegacyLayout() ? 0 : space.getX();
                        current.setTop(space.getY());
                        this.spanTracker.layout(current, spanX);
                        current.setMeasuring(false);
                        current.isActive();
                        // A box whose last text runs straight on into a following text item is
                        // unmarked and tried in the next space. A trailing hyphen, en dash or em
                        // dash, or item type 9752, ends the word.
                        if (multiSpace) {
                            // A word that goes on in the next item must not be split between spaces.
                            final LayoutItem lastItem = (LayoutItem) current.getLastChild();
                            boolean continuesWord;
                            if (!ItemTypes.isTextType(lastItem.getItemType())) {
                                continuesWord = false;
                            }
                            else if (lastItem.isEmptyText()) {
                                continuesWord = false;
                            }
                            else {
                                switch (lastItem.getText().charAt(lastItem.getText().length() - 1)) {
                                    case '-':
                                    case '\u2013':
                                    case '\u2014':
                                        continuesWord = false;
                                        break;
                                    default:
                                        if (lastItem.getItemType() == 9752) {
                                            continuesWord = false;
                                            break;
                                        }
                                        continuesWord = ItemTypes.isTextType(TextCursor.nextNode((LayoutItem) lastItem.next).getItemType());
                                        break;
                                }
                            }
                            if (continuesWord) {
                                current.setLaidOut(false);
                                index += step;
                                continue;
                            }
                            final LayoutItem lastNode = TextCursor.nextNode((LayoutItem) current.getLastNode());
                            final LayoutItem following;
                            boolean crossesBox;
                            // A last node of type 12803 followed by a text item in a different box
                            // also sends this box to the next space.
                            if ((following = TextCursor.nextNode((LayoutItem) lastNode.next)) != null) {
                                crossesBox = (ContainerBox) lastNode.getParent() != (ContainerBox) following.getParent() && lastNode.getItemType() == 12803 && ItemTypes.isTextType(following.getItemType());
                            }
                            else {
                                crossesBox = false;
                            }
                            if (crossesBox) {
                                current.setLaidOut(false);
                                index += step;
                                continue;
                            }
                        }
                        // Read before current moves on; a box that ends its paragraph closes the
                        // walk over the spaces.
                        final boolean endsParagraph = ItemTypes.isEndType(((LayoutItem) current.getLastChild()).getItemType());
                        current = (ContainerBox) current.next;
                        if (!endsParagraph) {
                            index += step;
                            continue;
                        }
                    }
                    int maxBoxHeight;
                    // -1 means nothing was placed, so the line cannot fit. Otherwise this is the
                    // tallest of the placed boxes.
                    if (containerBox == current) {
                        maxBoxHeight = -1;
                    }
                    else {
                        int tallest = 0;
                        for (ContainerBox item = containerBox; item != current; item = (ContainerBox) item.next) {
                            tallest = Math.max(tallest, item.getHeight());
                        }
                        maxBoxHeight = tallest;
                    }
                    boolean fitsHeight;
                    // A box taller than the probe raises maxHeight and fails this pass, so a
                    // taller probe follows at the same top; single-line boxes never do this.
                    if (maxBoxHeight > maxHeight && !singleLine) {
                        maxHeight = maxBoxHeight;
                        fitsHeight = false;
                    }
                    else {
                        fitsHeight = maxBoxHeight >= 0 && (maxBoxHeight <= region.getHeight() || singleLine);
                        if (fitsHeight) {
                            final int lineBottom = lineTop + maxBoxHeight;
                            // Outside legacy layout under a parent of layout type 2, a movable
                            // line that passes the fitter's bottom limit, taken relative to the
                            // parent, is pushed one unit below that limit. Boxes that start with a
                            // break item are not moved.
                            if (!this.box.getSettings().isLegacyLayout() && this.box.getParent().getLayoutType() == 2) {
                                final int bottomLimit = this.fitter.getBottomLimit() - this.box.getParent().getY();
                                if (lineBottom > bottomLimit && ShapeUtils.isMovable(this.box, true) && !ItemTypes.isBreakType(this.box.getStartItem().getItemType())) {
                                    this.box.setTop(bottomLimit + 1);
                                }
                            }
                        }
                        if (!fitsHeight && region.getSpaces().getCount() > 0) {
                            this.box.setStartY(lineTop);
                        }
                    }
                    // If the region is shorter than needed, leaving this loop probes again at the
                    // same top with the new bounds.
                    if ((minHeight = region.getHeight()) < maxHeight && !fitsHeight) {
                        break;
                    }
                    final boolean legacyUnfilled = !region.isFilled() && this.box.getSettings().isLegacyLayout();
                    // A single space, or an unfilled region in legacy layout, jumps straight to
                    // the region limit.
                    if (region.getSpaces().getCount() <= 1 || legacyUnfilled) {
                        lineTop = region.getLimit();
                    }
                    else {
                        // Advance by whole line heights past the region's limit.
                        final int distance = region.getLimit() - lineTop;
                        // Rounds up to whole lines. Top 100, limit 350 and line height 120 give
                        // 250/120 = 2 with a remainder, so 3 lines and a new top of 460.
                        int lines = distance / lineHeight;
                        if (distance % lineHeight != 0) {
                            lines++;
                        }
                        lineTop += lineHeight * lines;
                    }
                    // A line that still does not fit restarts from the new top with fresh bounds,
                    // until the top reaches the clip height.
                    if (!fitsHeight && lineTop < 1073741823) {
                        continue nextLine;
                    }
                    if (singleLine && noSpaces && !box.getSettings().isLegacyLayout() && box.getStartItem().getItemType() == 21858) {
                        // Probe-sized boxes with no free space at all, starting with item type
                        // 21858, end up with height 1.
                        box.setHeight(1);
                    }
                    return;
                }
            }
        }
    }
    
    /**
     * Returns the free spaces in a probe band at the given top and height. The band is returned
     * whole when there is no fitter, no obstacle, or the fitter is disabled.
     */
    private ShapeRegion fitLine(final int top, final int height, final int minHeight, final long offset, final Rectangle area) throws Exception {
        // Subtracting the x offset undoes the shift already applied to the clip area.
        Rectangle rect = new Rectangle(area.getX() - (int) offset, top, area.getWidth(), height);
        if (this.fitter != null && this.fitter.getObstacles().getCount() != 0) {
            if (this.fitter.isDisabled()) {
                return new ShapeRegion(rect, height);
            }
            if (!Adapters.isZero(offset)) {
                // The fitter works in offset coordinates, so the band is shifted here and the
                // region is shifted back afterwards.
                rect = new Rectangle(rect.getX() + (int) offset, rect.getY() + (int) (offset >> 32), rect.getWidth(), rect.getHeight());
            }
            final int spaceBefore = this.box.getSpacing().getSpaceBefore();
            int spaceAfter = this.box.getSpacing().getSpaceAfter();
            final int lineY = rect.getY();
            int lineHeight = rect.getHeight();
            final boolean legacy = this.box.getSettings().isLegacyLayout();
            // In legacy layout with space after, the line gap is taken off that space, and the
            // line height shrinks to the rest, but never below 1.
            if (legacy && spaceAfter > 0) {
                spaceAfter -= this.box.getSpacing().lineGap;
                lineHeight = Math.max(1, height - spaceAfter);
            }
            // The text band leaves out the space after and, outside legacy layout, the space
            // before as well.
            int textY = rect.getY();
            int textHeight = rect.getHeight() - spaceAfter;
            if (!legacy) {
                textY += spaceBefore;
                textHeight -= spaceBefore;
            }
            // One-unit probes ignore spacing so that the band never becomes empty or negative.
            if (height == 1) {
                textY = rect.getY();
                textHeight = height;
            }
            final ShapeRegion region = this.fitter.fit(rect, lineY, lineHeight, textY, textHeight, minHeight);
            if (!Adapters.isZero(offset)) {
                region.offset(-(int) offset, -(int) (offset >> 32));
            }
            return region;
        }
        return new ShapeRegion(rect, height);
    }
}
