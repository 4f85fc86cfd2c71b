/*
 * Wraps another selector and inverts its match. It reports the wrapped selector's specificity
 * unchanged and renders itself as not(...) around the inner selector's text.
 */
package com.belvovio.signature.internal.fields;

final class NotSelector extends SimpleSelector {
    private AbstractStyleValue selector;

    NotSelector(AbstractStyleValue selector) {
        this.selector = selector;
    }

    @Override
    final boolean matches(XmlNode element, int pseudoElement) {
        return !selector.matches(element, pseudoElement);
    }

    @Override
    final InlineVersion getSpecificity() {
        return selector.getSpecificity();
    }

    @Override
    final String pseudoString(boolean pseudoElement) {
        // The pseudoElement flag is passed through to the inner selector, whereas selectorText
        // always renders the inner part with false.
        return new StringBuilder(":not(")
                .append(selector.pseudoString(pseudoElement)).append(")")
                .toString();
    }

    @Override
    protected final String selectorText() {
        AbstractStyleValue selector;
        return new StringBuilder("not(")
                .append((selector = this.selector).pseudoString(false))
                .append(")")
                .toString();
    }
}
