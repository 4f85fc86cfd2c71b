/*
 * A story part that owns up to two frames, created lazily from copies of StoryContainers at
 * indexes the subclass chooses. getTotalHeight sums both frame heights, and getHeight adds the
 * part's computed bottom edge, caching the sum in the base height. setParentBox and remove keep
 * the frames and the owning StoryPartBase in step with the part's parent. appendChild keeps the
 * first and last child in layout order, using isBefore to compare nodes that may have different
 * owners or stories.
 */
package com.belvovio.signature.internal.fields;

/**
 * Story part with a primary frame and an optional secondary frame.
 */
abstract class StoryBlock extends LayoutElement2 {
    private StoryFrame primaryFrame;
    /**
     * Typed TreeNode because it can hold a ContainerBox when the helper has no container for the
     * secondary index.
     */
    private TreeNode secondaryFrame;
    /**
     * Integer.MIN_VALUE marks the bottom edge as not yet computed; invalidateLayout resets it to
     * that value.
     */
    private int cachedHeight = Integer.MIN_VALUE;

    protected abstract boolean isLeadingFrame() throws Exception;

    protected abstract int getTrailingIndex();

    protected abstract int getLeadingIndex();

    protected abstract int getSecondaryIndex();

    @Override
    final void setParentBox(LayoutElement element) {
        // Frames get the same parent box as the part, so they move with it when the part is
        // reparented.
        super.setParentBox(element);

        if (this.primaryFrame != null) {
            this.primaryFrame.setParentBox(element);
        }

        if (this.secondaryFrame != null) {
            this.secondaryFrame.setParentBox(element);
        }
    }

    @Override
    final void remove() throws Exception {
        // Clears this part from the owner's mapping through attachPart while the parent box is
        // still set, then drops the parent, then unlinks the part from its owner.
        if (null != this.getParentBox()) {
            ((StoryPartBase) this.getOwner()).attachPart(((ChildNode) this.getParentBox()), (StoryBlock) null);
            this.setParentBox((LayoutElement) null);
        }

        if (null != this.getOwner()) {
            this.getOwner().unlinkChild(this);
        }
    }

    @Override
    final int getHeight() throws Exception {
        // Computed once while the base height holds Integer.MIN_VALUE, as bottom edge plus the
        // heights of both frames, which creates the frames if needed.
        if (super.getHeight() == Integer.MIN_VALUE) {
            super.setHeight(this.computeBottomEdge() + this.getTotalHeight());
        }

        return super.getHeight();
    }

    @Override
    final int getBottomEdge() throws Exception {
        if (this.cachedHeight == Integer.MIN_VALUE) {
            this.cachedHeight = this.computeBottomEdge();
        }

        return this.cachedHeight;
    }

    @Override
    final void invalidateLayout(int width) {
        this.cachedHeight = Integer.MIN_VALUE;
    }

    final StoryFrame getPrimaryFrame() throws Exception {
        int index;
        if (this.primaryFrame == null) {
            // isLeadingFrame picks the leading or trailing index; the frame is the first child of
            // a fresh container copy and takes this part's width and parent box at creation.
            index = this.isLeadingFrame() ? this.getLeadingIndex() : this.getTrailingIndex();
            this.primaryFrame = (StoryFrame) this.getConnection().getHelper().copyContainer(index).getFirstChild();
            this.primaryFrame.setWidth(this.getWidth());
            this.primaryFrame.setParentBox(this.getParentBox());
        }

        return this.primaryFrame;
    }

    final StoryFrame getSecondaryFrame() throws Exception {
        if (this.secondaryFrame == null) {
            StoryContainer container;
            // If the helper has no container at the secondary index, a ContainerBox is stored
            // instead, so later calls neither copy again nor take the width.
            if ((container = this.getConnection().getHelper().copyContainer(this.getSecondaryIndex())) != null) {
                this.secondaryFrame = (StoryFrame) container.getFirstChild();
                this.secondaryFrame.setWidth(this.getWidth());
            } else {
                this.secondaryFrame = new ContainerBox();
            }

            this.secondaryFrame.setParentBox(this.getParentBox());
        }

        // The stored node is returned through safeCast to StoryFrame.
        return com.belvovio.signature.internal.pdf.Adapters.safeCast(this.secondaryFrame, StoryFrame.class);
    }

    /**
     * Calling this creates both frames if they do not exist yet.
     */
    final int getTotalHeight() throws Exception {
        int height = this.getPrimaryFrame().getHeight();

        if (this.getSecondaryFrame() != null) {
            height += this.getSecondaryFrame().getHeight();
        }

        return height;
    }

    @Override
    final void appendChild(TreeNode child) throws Exception {
        child.getOwner();
        child.setLayoutState(1);
        this.setLayoutState(3);
        child.setParentBox(this);

        // Both checks run, so the first appended child becomes both first and last, and a later
        // child replaces an end only if it lies beyond it.
        if (null == this.getLastChild() || isBefore(this.getLastChild(), child)) {
            this.setLastChild(child);
        }

        if (null == this.getFirstChild() || isBefore(child, this.getFirstChild())) {
            this.setFirstChild(child);
        }
    }

    // Checks if first node precedes second node in layout.
    private static boolean isBefore(TreeNode first, TreeNode second) {
        // Siblings under one owner are ordered by scanning the owner's children from the first;
        // whichever node is met first decides. If neither node is found, IllegalStateException is
        // thrown.
        if (first.getOwner() == second.getOwner()) {
            for (TreeNode child = first.getOwner().getFirstChild();
                 child != null;
                 child = child.nextSibling) {
                if (child == first) {
                    return true;
                }

                if (child == second) {
                    return false;
                }
            }

            throw new IllegalStateException();
        }

        // Same story: compares the ancestor boxes of type 40, lifting a type-8 box to its owner
        // when the two types differ. Returns true when firstBox is reached walking backward from
        // secondBox, excluding when both are the same box.
        StoryResolver firstStory = (StoryResolver) first.getOwner().findAncestor(2);
        StoryResolver secondStory = (StoryResolver) second.getOwner().findAncestor(2);
        if (firstStory == secondStory) {
            LayoutNode firstBox = first.getOwner().findAncestor(40);
            LayoutNode secondBox = second.getOwner().findAncestor(40);
            if (firstBox.getNodeType2() != secondBox.getNodeType2()) {
                if (firstBox.getNodeType2() == 8) {
                    firstBox = firstBox.getOwner();
                } else {
                    secondBox = secondBox.getOwner();
                }
            }

            for (LayoutNode item = secondBox.getPrevious();
                 item != null;
                 item = item.getPrevious()) {
                if (item == firstBox) {
                    return true;
                }
            }

            return false;
        }

        // Different stories: true when firstStory is reached walking backward from secondStory.
        for (StoryResolver story = (StoryResolver) secondStory.getPrevious();
             story != null;
             story = (StoryResolver) story.getPrevious()) {
            if (story == firstStory) {
                return true;
            }
        }

        return false;
    }
}
