/*
 * Base for stories whose layout is split into StoryBlock parts tied to text-body elements.
 * Subclasses find and attach parts, while the base keeps the first and last child in its own
 * fields. createBox always throws, so boxes for such a story cannot be created here.
 */
package com.belvovio.signature.internal.fields;

/**
 * Base for stories whose layout is split into parts.
 */
abstract class StoryPartBase extends StoryBase {
    private TreeNode headPart;
    private TreeNode tailPart;

    StoryPartBase(DocumentLayout element) {
        super(element);
    }

    /**
     * With checkPaired false, findPart is used by findSiblingParts to test each neighboring
     * element.
     */
    abstract StoryBlock findPart(ChildNode textBodyElement, boolean checkPaired) throws Exception;

    abstract void attachPart(ChildNode textBodyElement, StoryBlock part);

    @Override
    final LayoutContext2 createContext(LayoutContext previousContext) throws Exception {
        return createDefaultContext(previousContext);
    }

    @Override
    final TreeNode getFirstChild() {
        return this.headPart;
    }

    @Override
    final void setFirstChild(TreeNode value) {
        this.headPart = value;
    }

    @Override
    final TreeNode getLastChild() {
        return this.tailPart;
    }

    @Override
    final void setLastChild(TreeNode value) {
        this.tailPart = value;
    }

    @Override
    final LayoutElement createBox(TreeNode element) {
        throw new IllegalStateException();
    }

    // Finds the nearest part before the element and, if there is none, the nearest part after it.
    final StoryBlock[] findSiblingParts(ChildNode element, boolean excludeCurrent) throws Exception {
        StoryBlock[] parts = new StoryBlock[2];

        ChildNode current = element;
        StoryPartBase owner = this;
        StoryBlock part = null;
        // Walks backward from the item before element and stops at the first item that has a part.
        for (current = current.getPreviousItem();
             part == null && current != null;
             current = current.getPreviousItem()) {
            part = owner.findPart(current, false);
        }
        parts[0] = part;

        // The forward walk runs only when the backward walk found nothing, so at most one slot is
        // set: [0] for a part before, [1] for a part after.
        if (!(parts[0] != null)) {
            current = element;
            owner = this;
            part = null;
            for (current = current.getNextItem();
                 part == null && current != null;
                 current = current.getNextItem()) {
                part = owner.findPart(current, false);
            }
            parts[1] = part;
        }

        return parts;
    }
}
