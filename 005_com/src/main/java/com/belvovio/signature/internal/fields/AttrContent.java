/*
 * Models an attr(...) term of a content value: parse turns a function term with exactly one
 * identifier argument into an instance holding that name in lower case, and apply hands the name
 * to the registry's registerPrefix.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.core.Operators;

final class AttrContent extends ContentItem
{
    private String attrName;
    
    private AttrContent(final String s) {
        Operators.checkNotNull(s);
        this.attrName = s;
    }
    
    static AttrContent parse(final ArrowheadResolver arrowheadResolver) {
        if (!"attr".equals(arrowheadResolver.getName()) || arrowheadResolver.getArguments().getCount() != 1) {
            return null;
        }
        final CssKeyword value = arrowheadResolver.getArguments().get(0);
        // Kind 0 is an identifier; any other argument kind, such as a quoted string, makes the
        // term unsupported and parse returns null.
        if (value.getKind() != 0) {
            return null;
        }
        final String value2 = ((Identifier)value).getValue();
        Operators.checkNotNull(value2);
        return new AttrContent(value2.toLowerCase());
    }
    
    @Override
    final void apply(final NamespaceRegistry namespaceRegistry) {
        namespaceRegistry.registerPrefix(this.attrName);
    }
}
