/*
 * A story level that forwards first and last child to its first and last sections. It creates
 * layout boxes for part types 8 and 32 and resets its text body whenever a child is added. Its
 * static helpers find the enclosing story of an element and the nearest earlier item that has a
 * header or footer block.
 */
package com.belvovio.signature.internal.fields;

/**
 * Resolves story layout element from hierarchy.
 */
class StoryResolver extends StoryBase2 {
    @Override
    final TreeNode getFirstChild() {
        return this.getFirst().getFirstChild();
    }

    @Override
    final TreeNode getLastChild() {
        return this.getLast().getLastChild();
    }

    @Override
    final LayoutElement createBox(TreeNode element) throws Exception {
        // Types 8 and 32 reuse the previous sibling's parent box when there is one; only the first
        // such element asks the owning StoryPartBase for a part. Other types throw
        // IllegalStateException.
        switch (element.getPartType()) {
            case 8:
            case 32: {
                element.getParentBox();
                if (element.previousSibling != null) {
                    return element.previousSibling.getParentBox();
                }
                // The part is looked up for node 2 of the text body, with checkPaired true.
                StoryBlock part = ((StoryPartBase) this.getOwner()).findPart(((ChildNode) this.getTextBody().getNode(2)), true);
                StoryPartBase partOwner = (StoryPartBase) part.getOwner();
                part.getParentBox();
                return part;
            }
            default:
                throw new IllegalStateException("Unexpected part type.");
        }
    }

    @Override
    final void addChild(LayoutNode child) throws Exception {
        // The text body is reset after each added child, following the base addChild.
        super.addChild(child);
        this.resetTextBody();
    }

    static LayoutItem resolveStory(TreeNode element) {
        element.isActive();
        element.getStory();
        // The story is the nearest ancestor of type 2 above the element's owner, cast to
        // StoryResolver.
        return ((StoryResolver) (element.getOwner()).findAncestor(2)).getTextBody();
    }

    final LayoutItem getStory() {
        return this.getTextBody();
    }

    /**
     * Type 2 walks previousSibling links to the nearest item with a header block, and type 3 walks
     * getPreviousItem to the nearest item with a footer block. Each returns null if none is found,
     * and any other type throws IllegalStateException.
     */
    static ChildNode findStoryOfType(ChildNode textBodyElement, int storyType) {
        switch (storyType) {
            case 2:
                for (ChildNode story = (ChildNode) textBodyElement.previousSibling; story != null; story = (ChildNode) story.previousSibling) {
                    if (story.getHeaderBlock() != null) {
                        return story;
                    }
                }
                break;
            case 3:
                for (ChildNode story = textBodyElement.getPreviousItem(); story != null; story = story.getPreviousItem()) {
                    if (story.getFooterBlock() != null) {
                        return story;
                    }
                }
                break;
            default:
                throw new IllegalStateException("Unexpected story type.");
        }
        return null;
    }
}
