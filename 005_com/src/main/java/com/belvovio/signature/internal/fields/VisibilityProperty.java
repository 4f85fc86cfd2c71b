/*
 * Accepts only visible, hidden or collapse for visibility, with visible as the default.
 */
package com.belvovio.signature.internal.fields;

final class VisibilityProperty extends KeywordProperty
{
    VisibilityProperty() {
        super("visibility", true, CssValue.visible);
    }
    
    @Override
    protected final boolean isAllowed(final CssValue cssValue) {
        return cssValue.matchesValue(CssValue.visible) || cssValue.matchesValue(CssValue.hidden) || cssValue.matchesValue(CssValue.collapse);
    }
}
