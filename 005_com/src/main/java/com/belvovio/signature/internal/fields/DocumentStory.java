/*
 * Implements a story of type 4 that is not special. Its first and last children come from the
 * first child of its first block and the last child of its last block, and its layout uses the
 * base class default.
 */
package com.belvovio.signature.internal.fields;

final class DocumentStory extends StoryBase
{
    DocumentStory(final ListLevels streamWriter) {
        super(streamWriter);
    }
    
    @Override
    final TreeNode getFirstChild() {
        return this.getFirstBlock().getFirstChild();
    }
    
    @Override
    final TreeNode getLastChild() {
        return this.getLastBlock().getLastChild();
    }
    
    @Override
    final int getStoryType() {
        return 4;
    }
    
    @Override
    final boolean isSpecialStory() {
        return false;
    }
    
    @Override
    final LayoutContext2 createLayout(final ColorProperty2 colorProperty2) throws Exception {
        return this.createDefaultLayout(colorProperty2);
    }
}
