/*
 * A story container that is not the main story and remembers its story type. It keeps its first
 * and last child in its own two fields, which override the base accessors, and builds contexts
 * with createDefaultContext.
 */
package com.belvovio.signature.internal.fields;

/**
 * Container for the layout of a story of a given story type.
 */
final class StoryContainer extends StoryBase {
    private int storyType;
    private TreeNode headPart;
    private TreeNode tailPart;

    /**
     * storyType is fixed here; StoryContainers only creates containers with types 12 to 17.
     */
    StoryContainer(DocumentLayout owner, int storyType) {
        super(owner);
        this.storyType = storyType;
    }

    @Override
    final LayoutContext2 createContext(LayoutContext previousContext) throws Exception {
        return createDefaultContext(previousContext);
    }

    @Override
    final int getStoryType() {
        return this.storyType;
    }

    @Override
    final boolean isMainStory() {
        return false;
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
}
