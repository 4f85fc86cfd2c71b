/*
 * Matches :only-of-type. The node passes only if no sibling before or after it has the same
 * element name and namespace URI.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper;

final class OnlyOfTypeSelector extends SimpleSelector {
    @Override
    final boolean matches(XmlNode node, int depthFromTop) {
        XmlNode parent = node.getParent();
        if (parent == null) {
            return false;
        } else {
            // Scans the following siblings first, then the preceding ones, and returns false at
            // the first same-type sibling. Each path returns on the first pass of the outer loop.
            // Example: in p, div, span the p matches, but any second p fails it.
            XmlNode child = node.getNextSibling();

            while (true) {
                while (child != null) {
                    if (StringHelper.equals(child.getElementName(), node.getElementName())
                            && StringHelper.equals(child.getNamespaceUri(), node.getNamespaceUri())) {
                        return false;
                    }

                    child = child.getNextSibling();
                }

                for (child = node.getPreviousSibling(); child != null; child = child.getPreviousSibling()) {
                    if (StringHelper.equals(child.getElementName(), node.getElementName())
                            && StringHelper.equals(child.getNamespaceUri(), node.getNamespaceUri())) {
                        return false;
                    }
                }

                return true;
            }
        }
    }

    @Override
    final String getSelectorText(boolean histStyle) {
        return ":only-of-type";
    }

    @Override
    protected final String getPseudoClassName() {
        return "only-of-type";
    }
}
