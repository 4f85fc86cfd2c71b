/*
 * Holds one parsed declaration: the property-name token, its value tokens, and whether a type 22
 * token was seen. CssParser builds it only when the value list is non-empty.
 */
package com.belvovio.signature.internal.fields;

final class Declaration
{
    private boolean important;
    private Token name;
    private TokenList values;
    
    Declaration(final Token name, final TokenList values, final boolean important) {
        this.name = name;
        this.values = values;
        this.important = important;
    }
    
     final boolean isImportant() {
        return this.important;
    }
    
     final Token getName() {
        return this.name;
    }
    
     final TokenList getValues() {
        return this.values;
    }
}
