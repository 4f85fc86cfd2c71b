/*
 * Matches :nth-of-type by counting the earlier siblings with the node's element name and namespace
 * URI, and passing that 0-based count to the NthExpr.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper;

final class NthOfTypeSelector extends SimpleSelector {
    private NthExpr index;

    NthOfTypeSelector(NthExpr index) {
        this.index = index;
    }

    @Override
    final boolean matches(XmlNode node, int depthFromTop) {
        XmlNode parent = node.getParent();
        if (parent == null) {
            return false;
        } else {
            XmlNode[] children = parent.getChildren();
            int childIndex = 0;

            for (int i = 0; i < children.length; ++i) {
                XmlNode child;
                if ((child = children[i]) == node) {
                    return this.index.matches(childIndex);
                }

                // A sibling counts only when both its name and its namespace are equal. Example:
                // with children p, div, p and the node being the last p, the result is 1 because
                // the div is skipped. A parentless node returns false.
                if (StringHelper.equals(child.getElementName(), node.getElementName())
                        && StringHelper.equals(child.getNamespaceUri(), node.getNamespaceUri())) {
                    ++childIndex;
                }
            }

            return false;
        }
    }

    @Override
    final String getSelectorText(boolean histStyle) {
        return (new StringBuilder(":nth-of-type(")).append(this.index.getText()).append(")").toString();
    }

    @Override
    protected final String getPseudoClassName() {
        return (new StringBuilder("nth-of-type(")).append(this.index.getText()).append(")").toString();
    }
}
