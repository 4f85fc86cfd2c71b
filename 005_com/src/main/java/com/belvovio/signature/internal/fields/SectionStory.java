/*
 * Represents a root story identified by an integer story type, optionally tied to a FrameBase. Its
 * first and last ranges are not stored; they are read through its first and last containers.
 * balanceFrames attaches any missing header or footer box to a frame and fits their heights
 * against the frame height. If any header or footer position or height changed, it then
 * invalidates the frame's block chain.
 */
package com.belvovio.signature.internal.fields;

final class SectionStory extends StoryBase
{
    
     SectionStory(final DocumentLayout documentLayout, final int storyType) {
        super(documentLayout);
        this.storyType = storyType;
    }
    
    @Override
     final int getStoryType() {
        return this.storyType;
    }
    
    @Override
     final TreeNode getFirstRange() {
        return this.getFirstContainer().getFirstRange();
    }
    
    /**
     * Ranges are derived from the containers, so setting them has no effect.
     */
    @Override
     final void setFirstRange(final TreeNode chainNode) {
    }
    
    @Override
     final TreeNode getLastRange() {
        return this.getLastContainer().getLastRange();
    }
    
    @Override
     final void setLastRange(final TreeNode chainNode) {
    }
    
    /**
     * Ranges cannot be rejected from this story; any call throws IllegalStateException.
     */
    @Override
     final LayoutElement rejectRange(final TreeNode range) {
        throw new IllegalStateException();
    }
    
    @Override
     final boolean isRootStory() {
        return true;
    }
    
     final boolean isTextBoxStory() {
        switch (this.getStoryType()) {
            case 7:
            case 10:
            case 6: {
                return true;
            }
            default: {
                return false;
            }
        }
    }
    
     final FrameNode getFrameShape() {
        if (this.frame == null) {
            return null;
        }
        return (FrameNode)this.frame.getNode();
    }
    
     final FrameBase getFrame() {
        return this.frame;
    }
    
     final void setFrame(final FrameBase frameBlock) {
        this.frame = frameBlock;
    }
    
     static void balanceFrames(final FrameBase frame) throws Exception {
        // Bounds are captured before ensureSide runs, so attaching a previously absent header or
        // footer turns a MIN_VALUE entry into a real one and forces invalidation below.
        final int[] frameBounds = getFrameBounds(frame);
        ensureSide(frame, true);
        ensureSide(frame, false);
        final int headerHeight = (frame.getHeader() != null) ? frame.getHeader().getHeight() : 0;
        final int footerHeight = (frame.getFooter() != null) ? frame.getFooter().getHeight() : 0;
        if (headerHeight + footerHeight > 0) {
            final int height = frame.getHeight();
            final PageLayoutSettings settings = frame.getSection().getPageSettings();
            // Without split layout, each side's height target is the full frame height if
            // usesFullHeight holds for that side, and half otherwise: with height 1000 a side gets
            // 1000 or 500.
            if (!frame.getOptions().isSplitLayout()) {
                final int halfHeight = (int)(height * 0.5);
                FrameBox.adjustHeight(frame.getHeader(), settings.usesFullHeight(true) ? height : halfHeight);
                FrameBox.adjustHeight(frame.getFooter(), settings.usesFullHeight(false) ? height : halfHeight);
            }
            else if (!(settings.usesFullHeight(true) && settings.usesFullHeight(false))) {
                final int maxHeight = (int)(height * 0.4);
                // Only shrink when header and footer leave less than a fifth of the height free
                if (height - headerHeight - footerHeight < (int)(height * 0.2)) {
                    FrameBox frameBox = frame.getHeader();
                    FrameBox frameBox2 = frame.getFooter();
                    boolean oneSideFull = false;
                    if (settings.usesFullHeight(true)) {
                        frameBox = frame.getFooter();
                        frameBox2 = frame.getHeader();
                        oneSideFull = true;
                    }
                    else if (settings.usesFullHeight(false)) {
                        frameBox = frame.getHeader();
                        frameBox2 = frame.getFooter();
                        oneSideFull = true;
                    }
                    // When one side uses the full height, frameBox is the other side and frameBox2
                    // is the full one. With height 1000 and neither side full, both boxes target
                    // 400. With one side full, frameBox targets 400 only if the two heights sum to
                    // more than 1400, and frameBox2 then targets 1400 minus frameBox's height.
                    final int limit = (int)(height * 1.4);
                    if (!oneSideFull || headerHeight + footerHeight > limit) {
                        FrameBox.adjustHeight(frameBox, maxHeight);
                    }
                    final int target = oneSideFull ? (limit - ((frameBox == null) ? 0 : frameBox.getHeight())) : maxHeight;
                    FrameBox.adjustHeight(frameBox2, target);
                }
            }
        }
        final int[] oldBounds = frameBounds;
        final FrameBase frameBase = frame;
        final int[] newBounds = getFrameBounds(frame);
        // The first change found among the four bounds invalidates every node from the frame's
        // first range onward and ends the method, so the invalidation happens at most once.
        for (int i = 0; i < oldBounds.length; ++i) {
            if (oldBounds[i] != newBounds[i]) {
                for (TreeNode node = (BlockNode)frameBase.getFirstRange(); node != null; node = node.getNext()) {
                    node.invalidate(1);
                }
                return;
            }
        }
    }
    
    private static int[] getFrameBounds(final FrameBase frame) throws Exception {
        return new int[] { (frame.getHeader() == null) ? Integer.MIN_VALUE : frame.getHeader().getY(), (frame.getHeader() == null) ? Integer.MIN_VALUE : frame.getHeader().getHeight(), (frame.getFooter() == null) ? Integer.MIN_VALUE : frame.getFooter().getY(), (frame.getFooter() == null) ? Integer.MIN_VALUE : frame.getFooter().getHeight() };
    }
    
    /**
     * Fills a missing side from the story found by StoryLayoutCache, which may leave that side
     * null. An existing box that is incomplete has its layout state deactivated and its source
     * cleared. Returns whether a box is present, but balanceFrames ignores the result.
     */
    private static boolean ensureSide(final FrameBase frame, final boolean isHeader) throws Exception {
        FrameBox frameBox;
        if ((frameBox = isHeader ? frame.getHeader() : frame.getFooter()) == null) {
            final SectionStory sectionStory;
            if ((sectionStory = StoryLayoutCache.findStory(frame, isHeader)) != null) {
                frameBox = (FrameBox)sectionStory.getFirstContainer().getFirstRange();
            }
            if (isHeader) {
                frame.setHeader(frameBox);
            }
            else {
                frame.setFooter(frameBox);
            }
        }
        if (frameBox != null && !frameBox.isComplete()) {
            frameBox.getLayoutState().setActive(false);
            frameBox.getLayoutState().setSource(null);
            return true;
        }
        return frameBox != null;
    }
    
    private int storyType;
    private FrameBase frame;
}
