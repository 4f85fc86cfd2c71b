/*
 * Carries the inputs for resolving one declaration: the element's style, its parent's style, the
 * em base font size in pixels, and the inherit flag.
 */
package com.belvovio.signature.internal.fields;

final class ResolveContext {
    private CssStyleDeclaration style;
    private CssStyleDeclaration parentStyle;
    private double fontSize;
    private boolean inherit;

    ResolveContext(CssStyleDeclaration style, CssStyleDeclaration parentStyle, double fontSize, boolean inherit) {
        // The null checks only call CssStyleDeclaration.noop and do not change what is stored, so
        // null styles are accepted.
        if (style != null) {
            CssStyleDeclaration.noop();
        }

        if (parentStyle != null) {
            CssStyleDeclaration.noop();
        }

        this.style = style;
        this.parentStyle = parentStyle;
        this.fontSize = fontSize;
        this.inherit = inherit;
    }

    final CssStyleDeclaration getParentStyle() {
        return this.parentStyle;
    }

    final CssStyleDeclaration getStyle() {
        return this.style;
    }

    final double getFontSize() {
        return this.fontSize;
    }

    final boolean isInherit() {
        return this.inherit;
    }
}
