/*
 * A frame that holds a story part's layout. Its x position is taken from the header or footer
 * StoryBlock of its parent box, chosen by the story type.
 */
package com.belvovio.signature.internal.fields;

/**
 * Frame containing story layout elements.
 */
class StoryFrame extends LayoutElement2 {

    private StoryBlock storyPart;

    @Override
    final int getPartType() {
        return 8192;
    }

    /**
     * A height of zero or less counts as unset and is replaced by computeBottomEdge; a positive
     * height is reused.
     */
    @Override
    final int getHeight() throws Exception {
        boolean hasHeight;
        if ((hasHeight = super.getHeight() > 0) == false) {
            super.setHeight(this.computeBottomEdge());
        }
        return super.getHeight();
    }

    @Override
    final int getX() {
        return this.getStoryPart().getX();
    }

    /**
     * Looked up once and cached. Types 12 to 14 read the parent's header block, types 15 to 17 its
     * footer block, and any other type throws IllegalStateException.
     */
    final StoryBlock getStoryPart() {
        if (this.storyPart == null) {
            switch (this.getStory().getStoryType()) {
                case 12:
                case 13:
                case 14:
                    this.storyPart = ((ChildNode) this.getParentBox()).getHeaderBlock();
                    break;
                case 15:
                case 16:
                case 17:
                    this.storyPart = ((ChildNode) this.getParentBox()).getFooterBlock();
                    break;
                default:
                    throw new IllegalStateException();
            }
        }
        return this.storyPart;
    }
}
