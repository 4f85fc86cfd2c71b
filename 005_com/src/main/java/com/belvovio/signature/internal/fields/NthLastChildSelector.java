/*
 * Matches :nth-last-child by finding the node among its parent's children, counting from the end,
 * and letting the NthExpr judge that position.
 */
package com.belvovio.signature.internal.fields;

final class NthLastChildSelector extends SimpleSelector {
    private NthExpr index;

    NthLastChildSelector(NthExpr index) {
        this.index = index;
    }

    @Override
    final boolean matches(XmlNode node, int depthFromTop) {
        XmlNode parent = node.getParent();
        if (parent == null) {
            return false;
        } else {
            XmlNode[] children = parent.getChildren();

            // i is the 0-based distance from the end. With three children, the last gives 0 and
            // the first gives 2. A parentless node, or one not found among the children, never
            // matches.
            for (int i = 0; i < children.length; ++i) {
                XmlNode child;
                if ((child = children[children.length - i - 1]) == node) {
                    return this.index.matches(i);
                }
            }

            return false;
        }
    }

    @Override
    final String getSelectorText(boolean histStyle) {
        return (new StringBuilder(":nth-last-child(")).append(this.index.getText()).append(")").toString();
    }

    @Override
    protected final String getPseudoClassName() {
        return (new StringBuilder("nth-last-child(")).append(this.index.getText()).append(")").toString();
    }
}
