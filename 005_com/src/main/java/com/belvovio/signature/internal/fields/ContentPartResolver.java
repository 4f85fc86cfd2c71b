/*
 * For part types 8 and 32, returns the first StoryFrame of the owning StoryContainer, inserting an
 * empty frame first if the container has none, so every such element maps to that one frame. Any
 * other part type throws IllegalStateException.
 */
package com.belvovio.signature.internal.fields;

/**
 * Resolves content part layout element.
 */
final class ContentPartResolver extends StoryBase2 {
    @Override
    final LayoutElement createBox(TreeNode element) throws Exception {
        switch (element.getPartType()) {
            case 8:
            case 32: {
                element.getParentBox();
                StoryContainer container = (StoryContainer) this.getOwner();
                if (container.getFirstChild() == null) {
                    container.insert(null, null, new StoryFrame(), false);
                }
                return (StoryFrame) container.getFirstChild();
            }
            default:
                throw new IllegalStateException("Unexpected part type.");
        }
    }
}
