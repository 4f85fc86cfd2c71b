/*
 * Holds the two halves of a background position and also passes them to CssDeclaration as a
 * two-element value list, with a getter for each half.
 */
package com.belvovio.signature.internal.fields;

final class BackgroundPositionValue extends CssDeclaration {
    private CssKeyword first;
    private CssKeyword second;

    BackgroundPositionValue(CssKeyword first, CssKeyword second) {
        super(new CssValueList(first, second));
        this.first = first;
        this.second = second;
    }

    final CssKeyword getFirst() {
        return this.first;
    }

    final CssKeyword getSecond() {
        return this.second;
    }
}
