/*
 * Matches :nth-last-of-type by counting the later siblings with the node's element name and
 * namespace URI, and letting the NthExpr judge that count.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper;

final class NthLastOfTypeSelector extends SimpleSelector {
    private NthExpr index;

    NthLastOfTypeSelector(NthExpr index) {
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
                if ((child = children[children.length - i - 1]) == node) {
                    return this.index.matches(childIndex);
                }

                // Only siblings passed before reaching the node are counted, which are those after
                // it in document order. The node itself is never counted. Example: with children
                // p, p, div, p and the node being the second p, the result is 1, coming from the
                // last p.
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
        return (new StringBuilder(":nth-last-of-type(")).append(this.index.getText()).append(")").toString();
    }

    @Override
    protected final String getPseudoClassName() {
        return (new StringBuilder("nth-last-of-type(")).append(this.index.getText()).append(")").toString();
    }
}
