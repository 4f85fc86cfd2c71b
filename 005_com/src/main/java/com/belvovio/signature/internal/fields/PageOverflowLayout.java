/*
 * Lays out one StoryBlock within a given height through one RowHeightCalculator, and keeps that
 * part and the engine's state for isOverflow and measureHeight. When the first layout pass leaves
 * an overflow element, an empty part is removed. Otherwise the part's frames are laid out, and the
 * part is laid out again in the height left after them. The results describe the last part passed
 * to layoutPart.
 */
package com.belvovio.signature.internal.fields;

/**
 * Lays out a story part and its frames within the available height.
 */
final class PageOverflowLayout {
    private StoryBlock currentPart;
    /**
     * One engine is reused for every layout call, so isOverflow and measureHeight reflect
     * whichever layout ran last.
     */
    private RowHeightCalculator layoutEngine = new RowHeightCalculator();

    final void layoutPart(StoryBlock part, int availableHeight, boolean multiFrame, boolean isOversized)
            throws Exception {
        if (part != null) {
            part.isActive();
        }

        this.currentPart = part;
        // tryLayout returns true only when the engine reports an overflow element, so frame layout
        // and the second pass run only in that case.
        if (tryLayout(availableHeight, multiFrame, isOversized)) {
            // An empty part is removed and setActive is skipped for it.
            if (this.currentPart.isEmpty()) {
                this.currentPart.remove();
                return;
            }

            // Each frame is laid out with the bound 1073741823 before getTotalHeight reads the
            // frame heights below.
            this.layoutEngine.layout(this.currentPart.getPrimaryFrame(), 1073741823, true, false);
            this.currentPart.getPrimaryFrame().getHeight();

            if (this.currentPart.getSecondaryFrame() != null) {
                this.layoutEngine.layout(this.currentPart.getSecondaryFrame(), 1073741823, true, false);
                this.currentPart.getSecondaryFrame().getHeight();
            }

            // Lay out the part again in the height left after its frames.
            tryLayout(Math.max(0, availableHeight - this.currentPart.getTotalHeight()), multiFrame, true);
        }

        if (this.currentPart.isEmpty()) {
            this.currentPart.isActive();
        }

        this.currentPart.setActive(true);
    }

    /**
     * Reports the engine's overflow state from its last layout call.
     */
    final boolean isOverflow() {
        if (this.layoutEngine != null && this.layoutEngine.isOverflow()) {
            return true;
        }
        return false;
    }

    /**
     * Returns 0 with no part; otherwise the engine's consumed height plus the heights of both
     * frames.
     */
    final int measureHeight() throws Exception {
        if (this.currentPart == null) {
            return 0;
        }

        this.currentPart.isActive();
        int height;
        if (this.layoutEngine == null) {
            height = 0;
        } else {
            this.currentPart.isActive();
            height = this.layoutEngine.getConsumedHeight();
        }

        return height + this.currentPart.getTotalHeight();
    }

    final StoryBlock getPart() {
        return this.currentPart;
    }

    /**
     * A negative height skips layout and returns false; the second pass clamps with Math.max, so
     * it always reaches the engine.
     */
    private boolean tryLayout(int availableHeight, boolean multiFrame, boolean isOversized) throws Exception {
        if (availableHeight < 0) {
            return false;
        }

        this.layoutEngine.layout(this.currentPart, availableHeight, multiFrame, isOversized);

        this.currentPart.isActive();
        if (this.layoutEngine.getOverflowElement() != null) return true;
        else return false;
    }
}
