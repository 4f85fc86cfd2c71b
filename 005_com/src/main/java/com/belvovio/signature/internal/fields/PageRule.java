/*
 * Statement created with code 4 for a page at-rule. CssParser fills its page selectors, its own
 * declarations and any nested selector rules found in the block. Each collection starts empty and
 * is appended to through its getter.
 */
package com.belvovio.signature.internal.fields;

final class PageRule extends CssStatement
{
    private MediaQueryListCollection selectors;
    private DeclarationList declarations;
    private FormatStateList nestedRules;
    
    PageRule() {
        super(4);
        this.selectors = new MediaQueryListCollection();
        this.declarations = new DeclarationList();
        this.nestedRules = new FormatStateList();
    }
    
     final MediaQueryListCollection getSelectors() {
        return this.selectors;
    }
    
     final DeclarationList getDeclarations() {
        return this.declarations;
    }
    
     final FormatStateList getNestedRules() {
        return this.nestedRules;
    }
}
