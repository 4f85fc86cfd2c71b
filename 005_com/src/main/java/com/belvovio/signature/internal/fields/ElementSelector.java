/*
 * Function handler for one element name. It turns call arguments into a selector part by wrapping
 * them in a CssDeclaration filter and passing the descendant flag to a CategoryItem.
 */
package com.belvovio.signature.internal.fields;

final class ElementSelector extends FunctionHandler2
{
    ElementSelector(final String elementName) {
        super(elementName, false);
    }
    
    @Override
    final CssStyleDeclaration toSelectorPart(final CssValueList args, final boolean precededWithDescendant) {
        final CssDeclaration filter = new CssDeclaration(args);
        return new CssStyleDeclaration (new CategoryItem(this.getName(), filter, precededWithDescendant));
    }
}
