/*
 * Repositions a table element within its container so that it sits in the free area a spacing
 * layout reports, and records the chosen horizontal span on the positioner found two levels up the
 * element's parent chain. The constructor caches the container's left margin and inner width, edge
 * measurements of the first and last columns, and the cell spacing. layoutRow then asks the layout
 * for an available rectangle around the element's current vertical band, picks a new x and y, and
 * repeats while the chosen top keeps changing. It returns 1 when nothing moved or the move was
 * undone, 0 when some pass changed the top, and 2 when it stopped on a wrapped owner.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Rectangle;

final class CellLayoutCalculator
{
    /**
     * True when the container's node type is 2; such containers report coordinates relative to a
     * hosting frame, so queries are shifted by that frame's origin.
     */
    private boolean floating;
    /**
     * Container left margin and inner width; the positioner falls back to this span when the
     * element cannot stay beside the free area.
     */
    private int startX;
    private int limitX;
    private int leftMargin;
    private int rightMargin;
    private int cellSpacing;
    private ContainerNode element;
    private ChildNode2 positioner;
    private Rectangle currentBox;

    CellLayoutCalculator(ContainerNode element) throws Exception {
        this.element = element;
        this.positioner = (ChildNode2) ((DocumentPart) this.element.getParent()).getParent();
        this.floating = this.element.getContainer().getNodeType() == 2;
        this.startX = this.element.getContainer().getLeftMargin();
        this.limitX = this.element.getContainer().getInnerWidth();
        // Column edge measurements, subtracted from the required width in the non-floating fit
        // test.
        this.leftMargin = ShapeUtils.measureLeft((TableColumn) ((DocumentPart) this.positioner.getFirst()).getFirst());
        this.rightMargin = ShapeUtils.measureRight((TableColumn) ((TableColumn) ((DocumentPart) this.element.getParent()).getLast()).getNext());
        // End position from the layout info of the first child's column, subtracted from the right
        // edge in fitsCellWidth.
        this.cellSpacing = ((TableData) ((TableColumn) ((ElementBox) this.element.getFirstChild()).getParent()).getLayoutInfo()).getEndPosition();
    }

    final int layoutRow() throws Exception {
        // A positioned element resets the positioner to the full container span before each
        // layout; otherwise, if allowed, the positioner's current x is applied again.
        if (this.element.isPositioned()) {
            this.positioner.setPosition(this.startX, this.limitX);
        } else if (this.element.canReset()) {
            this.positioner.setX(this.positioner.getCurrentX());
        }

        // Layout only proceeds with no floating frame and an owner in a table, or in a row whose
        // container has node type 16; every other case leaves the element as it is.
        if (!(this.element.getFloatingFrame() == null
                && (this.element.getOwner().isInTable()
                || this.element.getOwner().isInRow() && this.element.getContainer().getNodeType() == 16))) {
            return 1;
        }

        LayoutElement container = this.element.getContainer();
        ItemLayout layout;
        // Floating containers take their spacing layout from the hosting frame, others from the
        // element box itself.
        if (this.floating) {
            FrameBase frame = (FrameBase) ((ChildNode) container).getContainer();
            layout = frame.ensureSpacing(false);
        } else {
            layout = ((ElementBox) container).ensureSpacing(false);
        }

        if (layout == null) {
            return 1;
        }

        // Kept so the final bottom check can undo every move made by the loop.
        int originalX = this.element.getX();
        int originalY = this.element.getY();
        int result = 1;
        ChildNode2 owner = (ChildNode2) ((DocumentPart) this.element.getParent()).getParent();

        boolean repeat;
        do {
            repeat = false;
            LayoutElement area = this.element.getContainer();
            // origin of the hosting frame, x in the low and y in the high 32 bits
            long offset = this.floating ? Adapters.packPoint(area.getX(), area.getY()) : 0L;
            // The query band starts at the element's top and spans its measured spacing; with top
            // spacing it is widened upward by the top offset, so y 100, offset 12 and height 40
            // become top 88 and height 52.
            int top = this.element.getY();
            int height = ShapeUtils.measureSpacing(this.element);
            if (this.element.hasTopSpacing()) {
                int topOffset = ((ChildNode2) ((DocumentPart) this.element.getParent()).getParent()).getTopOffset();
                top -= topOffset;
                height += topOffset;
            }

            // The query is made in frame coordinates by adding the packed origin to the
            // container-local margin and top.
            Rectangle available = layout.computeAvailableRect(new Rectangle((int) offset + area.getLeftMargin(),
                    (int) (offset >> 32) + top, area.getContentWidth(), height), this.element.isFloating());
            Rectangle box;
            // A non-zero origin is subtracted again, so origin (50, 200) and an available x 70, y
            // 260 give a local box at (20, 60).
            if (Adapters.isZeroPoint(offset)) {
                box = available;
            } else {
                box = new Rectangle(available.getX() - (int) offset, available.getY() - (int) (offset >> 32),
                        available.getWidth(), available.getHeight());
            }

            this.currentBox = box;
            // Only a box whose height is below 1073741823 moves the element; otherwise this pass
            // changes nothing.
            if (this.currentBox.getHeight() < 1073741823) {
                // A positioned element with a wrapped owner ends layout at once with 2, without
                // being moved.
                if (this.element.isPositioned() && owner.isWrapped()) {
                    WrappedContainer wrappedContainer = (WrappedContainer) this.element.getContainer();
                    return 2;
                }

                long position;
                if (this.element.isPositioned()) {
                    int newY = this.currentBox.getY();
                    boolean fits;
                    int newX;
                    if (!this.element.isFloating()) {
                        // The required width is the element width plus the owner's right margin
                        // minus both column edge measurements; fitsBoxWidth also needs a positive
                        // box width.
                        fits = this.fitsBoxWidth(this.element.getWidth()
                                + ((ChildNode2) ((DocumentPart) this.element.getParent()).getParent()).getMargins().getRightMargin()
                                - (this.leftMargin + this.rightMargin));
                        // With alignment 2 and raw-width mode off, the row also has to satisfy the
                        // first column's start position not exceeding the end position of the
                        // column after the last one.
                        if (fits && ((DocumentPart) this.element.getParent()).getTableProperties().getAlignment() == 2
                                && !this.element.getDocumentContext().getLayoutRawTableWidth()) {
                            fits = ((TableData) ((TableColumn) ((ElementBox) this.element.getFirstChild()).getParent()).getLayoutInfo()).getStartPosition()
                                    <= ((TableData) ((TableColumn) ((TableColumn) ((DocumentPart) this.element.getParent()).getLast()).getNext()).getLayoutInfo()).getEndPosition();
                        }

                        newX = ShapeUtils.alignElementLeft(this.element, this.currentBox.getX(), this.currentBox.getRight());
                    } else {
                        // Floating elements take their x from the alignment; each branch adds gaps
                        // measured from the box to the container edges.
                        switch (((DocumentPart) this.element.getParent()).getTableProperties().getAlignment()) {
                            case 0:
                                newX = ShapeUtils.measureElementLeft(this.element) + this.getRightSpace();
                                break;
                            case 1:
                                newX = ShapeUtils.alignPositionerLeft(this.positioner, 1, this.currentBox.getX(), this.currentBox.getRight())
                                        + (this.getRightSpace() << 1)
                                        + (ShapeUtils.measureEdge(this.positioner) - ShapeUtils.measureTableRight((DocumentPart) this.element.getParent()));
                                break;
                            default:
                                ((DocumentPart) this.element.getParent()).getTableProperties().getAlignment();
                                newX = ShapeUtils.measureElementLeft(this.element) + this.getLeftSpace() + (this.getRightSpace() << 1);
                                break;
                        }

                        // Here fitting is tested on the right edge the new x gives, not on the
                        // width alone.
                        fits = this.fitsCellWidth(newX + this.element.getWidth());
                    }

                    // When it fits, the positioner spans the free box; otherwise the element drops
                    // to the box bottom at its measured left and the positioner is reset to the
                    // full span.
                    if (fits) {
                        this.positioner.setPosition(this.currentBox.getX(), this.currentBox.getRight());
                    } else {
                        newY = this.currentBox.getBottom();
                        newX = ShapeUtils.measureElementLeft(this.element);
                        this.positioner.setPosition(this.startX, this.limitX);
                    }

                    position = Adapters.packPoint(newX, newY);
                } else {
                    int newY = this.currentBox.getY();
                    int indent = ShapeUtils.measureOffset(this.element);
                    int newX;
                    if (!this.element.isFloating()) {
                        int boxX = this.currentBox.getX();
                        newX = boxX + indent;
                        // If the element plus indent, minus the right margin, does not fit, it
                        // moves below the box and starts at startX plus the indent.
                        if (this.fitsBoxWidth(this.element.getWidth() + indent - this.rightMargin)) {
                            this.positioner.setX(boxX);
                        } else {
                            newY = this.currentBox.getBottom();
                            newX = this.startX + indent;
                            this.positioner.setX(this.startX);
                        }
                    } else {
                        // The right edge is limitX minus the indent plus the larger of the
                        // positioner's max x and the right gap; limitX 500, indent 10 and 30 give
                        // 520, so x is 520 minus the element width.
                        int maxX = Math.max(this.positioner.getMaxX(), this.getRightSpace());
                        int right = this.limitX - indent + maxX;
                        if (this.fitsCellWidth(right)) {
                            newX = right - this.element.getWidth();
                            this.positioner.setX(maxX);
                        } else {
                            newY = this.currentBox.getBottom();
                            newX = ShapeUtils.measureShiftedLeft(this.element, indent);
                            this.positioner.setX(this.startX);
                        }
                    }

                    position = Adapters.packPoint(newX, newY);
                }

                // The packed y is taken back out, and the top offset removed when the band was
                // widened is added again.
                int newTop = (int) (position >> 32);
                if (this.element.hasTopSpacing()) {
                    newTop += this.positioner.getTopOffset();
                }

                // A changed top means the free area at the new band may differ, so another pass
                // queries the layout again.
                if (newTop != this.element.getY()) {
                    repeat = true;
                    result = 0;
                }

                // The low 32 bits of the packed point hold x.
                this.element.setX((int) position);
                this.element.setY(newTop);
            }

            // Once a connected element in a simple container reaches the container's height,
            // looping stops, and if it may reset it returns to its starting point and reports 1.
            if (this.element.isConnected() && isSimpleElement(this.element.getContainer())
                    && this.element.getY() >= this.element.getContainer().getHeight()) {
                repeat = false;
                if (this.element.canReset()) {
                    this.element.setX(originalX);
                    this.element.setY(originalY);
                    result = 1;
                }
            }
        } while (repeat);

        return result;
    }

    /**
     * Node types 8 and 16 count as simple only when connected and their own container is simple;
     * the recursion ends at the first node of any other type, which always counts as simple.
     */
    public static boolean isSimpleElement(TreeNode node) {
        switch (node.getNodeType()) {
            case 8:
            case 16:
                if (node.isConnected() && isSimpleElement(node.getContainer())) {
                    return true;
                }

                return false;
            default:
                return true;
        }
    }

    /**
     * In raw-width mode the argument is ignored and only the element width is compared with the
     * box; otherwise the right edge minus cell spacing must not pass limitX minus the left gap.
     * Both this and fitsBoxWidth read currentBox, so they are only valid after layoutRow has set
     * it.
     */
    private boolean fitsCellWidth(int right) throws Exception {
        if (this.element.getDocumentContext().getLayoutRawTableWidth()) {
            return this.element.getWidth() <= this.currentBox.getWidth();
        } else {
            return right - this.cellSpacing <= this.limitX - this.getLeftSpace();
        }
    }

    private boolean fitsBoxWidth(int width) throws Exception {
        if (this.element.getDocumentContext().getLayoutRawTableWidth()) {
            return this.element.getWidth() <= this.currentBox.getWidth();
        } else {
            return width <= this.currentBox.getWidth() && this.currentBox.getWidth() > 0;
        }
    }

    /**
     * Gap from the box's right edge to limitX; negative if the box extends past it.
     */
    private int getRightSpace() {
        return this.limitX - this.currentBox.getRight();
    }

    private int getLeftSpace() {
        return this.currentBox.getX() - this.startX;
    }
}
