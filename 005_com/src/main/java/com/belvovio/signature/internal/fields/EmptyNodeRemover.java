/*
 * Acts as a NodeMerger that returns null for a node to drop and otherwise returns the node itself.
 * When the flag is set, it first prunes that node's descendants in place. The parent and clone
 * options are ignored.
 */
package com.belvovio.signature.internal.fields;

final class EmptyNodeRemover implements NodeMerger
{
    @Override
    public final Node4 mergeNodes(final Node4 parent, final Node4 node4, final boolean b, final CloneOptions cloneOptions) {
        return removeIgnoredNodes(node4, b);
    }
    
    private static Node4 removeIgnoredNodes(final Node4 node4, final boolean b) {
        boolean b2 = false;
        Label_0042: {
            // Nodes of types 11, 12, 19, 20, 31 and 32 are dropped without further checks.
            switch (node4.getNodeType()) {
                case 11:
                case 12:
                case 19:
                case 20:
                case 31:
                case 32: {
                    b2 = true;
                    break Label_0042;
                }
                default: {
                    b2 = false;
                    break Label_0042;
                }
            }
        }
        boolean b3;
        if (b2) {
            b3 = true;
        }
        else if (ContentUtils.isInlineContext(node4)) {
            Node4 parent;
            for (parent = node4; parent.getParentNode() != null && ContentUtils.isInlineContext(parent.getParentNode()); parent = parent.getParentNode()) {}
            b3 = !((CmapEntry)parent).isInline();
        }
        else {
            b3 = false;
        }
        if (b3) {
            return null;
        }
        // With b set, each child is tested recursively and detached when the test returns null.
        // The next sibling is read before the test, so removing a child does not cut the loop
        // short.
        if (b && node4.isComposite()) {
            Node4 node5 = ((CompositeNode)node4).getFirstChild();
            while (node5 != null) {
                final Node4 node6 = node5;
                node5 = node5.getNextSibling();
                if (removeIgnoredNodes(node6, true) == null) {
                    node6.remove();
                }
            }
        }
        return node4;
    }
}
