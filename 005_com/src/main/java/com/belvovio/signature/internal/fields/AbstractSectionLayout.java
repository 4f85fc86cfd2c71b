/*
 * Lays out a one-unit item at a fixed index, whose height is the parent's maximum height capped at
 * 13050 and placed so that 82 percent of it rises above the parent ContainerBox's baseline.
 */
package com.belvovio.signature.internal.fields;

abstract class AbstractSectionLayout extends LayoutItem {
    private int index;

    AbstractSectionLayout(int index) {
        this.index = index;
    }

    @Override
    final int getIndex() {
        return this.index;
    }

    @Override
    final int getLength() {
        return 1;
    }

    @Override
    final int computeMaxHeight() throws Exception {
        getParent().computeMaxHeight();
        return Math.min(getParent().computeMaxHeight(), 13050);
    }

    @Override
    final int getHeight() throws Exception {
        return this.computeMaxHeight();
    }

    @Override
    final int getY() throws Exception {
        // E.g. height 1000 gives 820, so with baseline 900 the top is 80, and any baseline under
        // 820 clamps to 0.
        int heightWithPaddings = this.computeMaxHeight() * 82 / 100;
        return Math.max(0, ((ContainerBox)this.getParent()).getBaseline() - heightWithPaddings);
    }
}
