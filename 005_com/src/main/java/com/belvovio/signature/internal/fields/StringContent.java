/*
 * Wraps a literal text, possibly empty, and on apply passes it to the registry's removeMapping.
 */
package com.belvovio.signature.internal.fields;

final class StringContent extends ContentItem
{
    private String text;
    
    StringContent(final String text) {
        this.text = text;
    }
    
    @Override
    final void apply(final NamespaceRegistry namespaceRegistry) {
        namespaceRegistry.removeMapping(this.text);
    }
}
