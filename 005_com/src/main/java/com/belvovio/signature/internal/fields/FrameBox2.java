/*
 * Layout block for a frame-type story with fixed maximum height 512 and x of 0, width taken from
 * its owner, and a y that stacks below a parent frame unless wrap mode 1 is set. findNextFrame
 * picks the node whose block continues the story and asks the owning part to fetch or create that
 * block. The three index getters return fixed slots 15-17, and isLeadingFrame holds only when the
 * leading frame is in the same section.
 */
package com.belvovio.signature.internal.fields;

final class FrameBox2 extends StoryBlock {
    @Override
    final int getMaxHeight() {
        return 512;
    }

    @Override
    final int getX() {
        return 0;
    }

    @Override
    final int getY() throws Exception {
        ChildNode fNode = (ChildNode) this.getOwner();
        // With a parent frame and wrap 0, y is the parent's bottom; with wrap 1 or no parent
        // frame, it is the node's own top.
        return fNode.getParentFrame() != null
                && ((FrameSettings) ((SectionPart) fNode.getOwnerPart()).getLayoutInfo()).getWrap() != 1
                ? fNode.getParentFrame().getBottom() : fNode.getTop();
    }

    @Override
    final int getWidth() throws Exception {
        return this.getOwner().getWidth();
    }

    @Override
    final LayoutElement findNextFrame() throws Exception {
        ChildNode frameNode = (ChildNode) this.getOwner();
        FrameSettings fo = (FrameSettings) ((SectionPart) frameNode.getOwnerPart()).getLayoutInfo();
        ChildNode nextNode = frameNode.getFollowing();
        ChildNode newFrameNode;
        // With anchor 0, no linked next frame and endnotes not suppressed, the search jumps to the
        // next frame; otherwise the following node is used, unless this node is the last in its
        // section.
        if (fo.getAnchor() == 0 && frameNode.nextFrame == null && !fo.getSuppressEndnotes()) {
            newFrameNode = (ChildNode) frameNode.findNextFrame();
        } else {
            newFrameNode = frameNode.isLastInSection() ? (ChildNode) frameNode.findNextFrame() : nextNode;
        }
        // findPart is called with true, so in SectionFrameHandler a node without a block gets a
        // new FrameBox2 linked to its neighbours.
        return ((StoryPartBase) this.getOwnerPart()).findPart(newFrameNode, true);
    }

    @Override
    protected final int getTrailingIndex() {
        return 15;
    }

    @Override
    protected final int getLeadingIndex() {
        return 16;
    }

    @Override
    protected final int getSecondaryIndex() {
        return 17;
    }

    @Override
    protected final boolean isLeadingFrame() {
        if (this.leadingFrame == null) {
            return false;
        } else {
            StoryBase2 section = this.getOwner().getOwnerPart().getSection();
            StoryBase2 leadingSection = ((LayoutElement) this.leadingFrame).getOwner().getOwnerPart().getSection();
            return section == leadingSection;
        }
    }

}
