/*
 * Implements :root by matching only elements named html, ignoring the specificity argument; it
 * prints as ":root" in both forms.
 */
package com.belvovio.signature.internal.fields;

final class RootPseudoClass extends SimpleSelector {
    RootPseudoClass() {
    }

    @Override
    final boolean matches(XmlNode node, int specificity) {
        return "html".equals(node.getElementName());
    }

    @Override
    final String toSelectorText(boolean fullForm) {
        return ":root";
    }

    @Override
    protected final String getPseudoName() {
        return "root";
    }
}
