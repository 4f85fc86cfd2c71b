/*
 * Holds a vertical-align declaration, either read from a style's "vertical-align" property or
 * supplied directly; when the style has no such property the field stays null.
 */
package com.belvovio.signature.internal.fields;

final class VerticalAlignHolder
{
    private CssDeclaration verticalAlign;
    
    VerticalAlignHolder(final CssStyleDeclaration cssStyleDeclaration) {
        CssProperty value;
        if ((value = cssStyleDeclaration.get("vertical-align")) != null) {
            this.verticalAlign = value.getValue();
        }
    }
    
    VerticalAlignHolder(final CssDeclaration verticalAlign) {
        this.verticalAlign = verticalAlign;
    }
    
    final CssDeclaration getVerticalAlign() {
        return this.verticalAlign;
    }
}
