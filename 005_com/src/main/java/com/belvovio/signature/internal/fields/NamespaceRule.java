/*
 * Statement created with code 2 for a namespace at-rule. The prefix token stays null when none is
 * given, while CssParser returns the rule only after setting the URI token.
 */
package com.belvovio.signature.internal.fields;

final class NamespaceRule extends CssStatement
{
    private Token prefix;
    private Token namespaceUri;
    
    public NamespaceRule() {
        super(2);
    }
    
     final Token getPrefix() {
        return this.prefix;
    }
    
     final void setPrefix(final Token value) {
        this.prefix = value;
    }
    
     final Token getNamespaceUri() {
        return this.namespaceUri;
    }
    
     final void setNamespaceUri(final Token value) {
        this.namespaceUri = value;
    }
}
