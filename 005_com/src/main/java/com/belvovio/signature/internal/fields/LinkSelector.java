/*
 * Matches :link as any element named a that has an href attribute, whatever its value, and ignores
 * the pseudo-element argument.
 */
package com.belvovio.signature.internal.fields;

final class LinkSelector extends SimpleSelector {
    @Override
    final boolean matches(XmlNode element, int pseudoElement) {
        if ("a".equals(element.getElementName()) && element.getAttribute("href") != null)
            return true;

        return false;
    }

    @Override
    final String pseudoString(boolean pseudoElement) {
        return ":link";
    }

    @Override
    protected final String selectorText() {
        return "link";
    }
}
