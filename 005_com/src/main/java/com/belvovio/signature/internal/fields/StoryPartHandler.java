/*
 * Story part of type 2 that cannot be split. Its findPart builds an RtfShapeLayout once and caches
 * it on the start block, while attachPart clears that cache.
 */
package com.belvovio.signature.internal.fields;

final class StoryPartHandler extends StoryPartBase {

    StoryPartHandler(DocumentLayout parent) {
        super(parent);
    }

    @Override
    final int getStoryType() {
        return 2;
    }

    @Override
    final boolean canSplit() {
        return false;
    }

    @Override
    final StoryBlock findPart(ChildNode startBlock, boolean isFlatten) throws Exception {
        // A layout is built only when none is cached and isFlatten is true. It is attached before
        // buildPart fills it from parts[0] to parts[1]. Later calls return the cached object, and
        // without flatten this may return null.
        if (startBlock.getShapeLayout() == null && isFlatten) {
            startBlock.setShapeLayout(new RtfShapeLayout());
            final StoryBlock parts[] = findSiblingParts(startBlock, false);
            buildPart(parts[0], parts[1], startBlock.getShapeLayout(), false);
        }
        return startBlock.getShapeLayout();
    }

    @Override
    final void attachPart(ChildNode target, StoryBlock part) {
        // The given part is ignored; the target's cached layout is cleared.
        target.setShapeLayout(((RtfShapeLayout) (null)));
    }
}
