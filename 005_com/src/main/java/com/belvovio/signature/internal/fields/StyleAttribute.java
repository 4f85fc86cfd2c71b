/*
 * Renders a CSS declaration as an element's style attribute; write skips the attribute entirely
 * when the declaration has no entries, and getValue builds the CSS text afresh from the
 * declaration on each call.
 */
package com.belvovio.signature.internal.fields;

final class StyleAttribute extends Attribute
{
    private CssStyleDeclaration style;
    
    StyleAttribute(final CssStyleDeclaration style)
    {
        super("style");
        this.style = style;
    }
    
    @Override
    final void write(final XhtmlDocumentWriter xhtmlDocumentWriter)
    {
        if (this.style.getCount() != 0)
        {
            xhtmlDocumentWriter.writeAttribute(this.getName(), this.getValue());
        }
    }
    
    final CssStyleDeclaration getStyle()
    {
        return this.style;
    }
    
    @Override
    final String getValue()
    {
        return this.style.withRules().toCssString();
    }
}
