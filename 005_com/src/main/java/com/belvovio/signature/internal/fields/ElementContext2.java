/*
 * Per-element style context: owner element, parent context, position and block fields, and the
 * element's main style. Subclasses supply the type, content and pseudo-element styles.
 */
package com.belvovio.signature.internal.fields;

abstract class ElementContext2 {
    FeatureFlags owner;
    ElementContext2 parent;
    boolean isRoot;
    int startIndex;
    int endIndex;
    int lineNumber;
    int columnNumber;
    boolean isBlock;
    private CssStyleDeclaration style;

    protected ElementContext2(FeatureFlags owner, CssStyleDeclaration style) {
        CssStyleDeclaration.noop();
        this.owner = owner;
        this.style = style;
    }

    final CssStyleDeclaration getStyle() {
        return getStyleAt(0);
    }

    abstract int getType();

    abstract ContentList getContent();

    abstract CssStyleDeclaration getBeforeStyle();

    abstract CssStyleDeclaration getAfterStyle();

    /**
     * Code 0 selects the element's own style, 1 the before style and 2 the after style. Any other
     * value gets the shared EMPTY declaration rather than null.
     */
    final CssStyleDeclaration getStyleAt(int pseudoElement) {
        switch (pseudoElement) {
            case 0:
                return this.style;
            case 1:
                return getBeforeStyle();
            case 2:
                return getAfterStyle();
            default:
                return CssStyleDeclaration.EMPTY;
        }
    }
}
