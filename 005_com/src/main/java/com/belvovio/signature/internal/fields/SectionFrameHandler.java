/*
 * Story part for type-3 stories that does not allow nesting. findPart gives a node a FrameBox2 on
 * first use and links it between its neighbouring blocks; attachPart ignores the given block and
 * clears the node's block instead.
 */
package com.belvovio.signature.internal.fields;

final class SectionFrameHandler extends StoryPartBase {
    SectionFrameHandler(ListLevels storyOwner) {
        super(storyOwner);
    }

    @Override
    final int getStoryType() {
        return 3;
    }

    @Override
    final boolean allowsNested() {
        return false;
    }

    @Override
    final StoryBlock findPart(ChildNode context, boolean hasNodes) throws Exception {
        // A block is created only when the node has none and hasNodes is true; otherwise the
        // current block, possibly null, is returned.
        if (context.getBlock() == null && hasNodes) {
            context.setBlock(new FrameBox2());
            StoryBlock[] siblingIds = this.findSiblingParts(context, false);
            this.linkBlocks(siblingIds[0], siblingIds[1], context.getBlock(), false);
        }
        return context.getBlock();
    }

    @Override
    final void attachPart(ChildNode context, StoryBlock block) {
        context.setBlock((FrameBox2) null);
    }

}
