/*
 * Finds the border block before a story node. It starts from the given previous block or, without
 * one, from the last block of an earlier type-3 story. The result is kept only when its level-2
 * ancestor is connected or is the node itself; otherwise null is returned.
 */
package com.belvovio.signature.internal.fields;

final class ParagraphLocator extends StoryResolver {
    @Override
    final LayoutNode copyNode() {
        return new ParagraphLocator();
    }

    static BlockLayoutNode resolveBlock(BlockLayoutNode prevNode, ChildNode frm) {
        if (prevNode == null) {
            ChildNode prvFrm = findStoryOfType(frm, 3);
            if (prvFrm == null) {
                // Without an earlier type-3 story, the first footer layout entry is used: a
                // type-32 entry holds the block as its first child, while a type-4 section holds
                // it one level deeper. That block is returned as is, skipping the border search
                // below.
                StoryResolver locators = (StoryResolver) frm.getConnection().getFooterLayout().getFirst();
                if (locators == null) {
                    return null;
                }
                switch (locators.getFirst().getNodeType2()) {
                    case 32:
                        return (BlockLayoutNode) locators.getFirst().getFirstChild();
                    case 4:
                        ChildNode2 section = (ChildNode2) locators.getFirst();
                        return (BlockLayoutNode) ((CompositeLayoutNode) section.getFirst()).getFirstChild();
                    default:
                        throw new IllegalStateException("Unexpected layout type.");
                }
            }
            prevNode = (BlockLayoutNode) prvFrm.getBlock().getLastChild();
        }
        // No border block before prevNode means there is nothing to locate.
        BlockLayoutNode bm = prevNode.findPrevBorderNode();
        if (bm == null) {
            return null;
        }
        TreeNode prntFrm;
        return (prntFrm = resolveStory(bm).getAncestor(2)).isConnected() || prntFrm == frm ? bm : null;
    }

}
