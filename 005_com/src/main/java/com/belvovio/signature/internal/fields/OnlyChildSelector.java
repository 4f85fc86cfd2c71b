/*
 * Matches :only-child: if the parent's last child has no previous sibling, the parent has exactly
 * one child, and that child is this node. Parentless nodes never match.
 */
package com.belvovio.signature.internal.fields;

final class OnlyChildSelector extends SimpleSelector {
    @Override
    final boolean matches(XmlNode node, int depthFromTop) {
        XmlNode parent = node.getParent();
        if (parent == null) {
            return false;
        } else {
            XmlNode lastChild = parent.getLastChild();
            return lastChild != null && lastChild.getPreviousSibling() == null;
        }
    }

    @Override
    final String getSelectorText(boolean histStyle) {
        return ":only-child";
    }

    @Override
    protected final String getPseudoClassName() {
        return "only-child";
    }
}
